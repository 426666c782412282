/*
 * Collects query criteria for intellectual property and opens the list screen with them as intent
 * extras. onCreate binds the views, registers the activity with ActivityManage and starts an
 * AsyncTask that fetches the type enumeration off the main thread. Its onPostExecute runs on the
 * main thread and fills the type spinner. A query reads two spinner positions through
 * PositionToCode, the year spinner's text and the keyword box, then sends all four as strings
 * under the keys cityCode, typeCode, year and key, which IntellectualPropertyListActivity reads
 * back.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.PositionToCode;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Query form for intellectual property: city, type (loaded from the server), year and keyword,
 * passed on to IntellectualPropertyListActivity.
 */
public class IntellectualPropertyFilterActivity extends AppCompatActivity {

    @BindView(R.id.sp_city_code)
    Spinner mSpCityCode;                                            //地市

    @BindView(R.id.sp_type_code)
    Spinner mSpTypeCode;                                            //类型

    @BindView(R.id.sp_year)
    Spinner mSpYear;                                                //时间

    @BindView(R.id.et_key)
    EditText mEtKey;                                                //名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intellectual_property_filter);
        // Binding must follow setContentView, because the views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        // Registered with the same ActivityManage helper that the home button later calls.
        ActivityManage.add(this);

        //获取知识产权类型列表
        new WebGetTypeCodeListAsyncTask().execute("IntellectualPropertyTypeCode");
    }

    //返回上一个页面
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    //跳转到主页
    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    //点击查询
    @OnClick(R.id.btn_query)
    public void onClickQuery() {
        // City and type are sent as whatever PositionToCode makes of the selected index, not as
        // the text shown.
        String cityCode = new PositionToCode().toCode(mSpCityCode.getSelectedItemPosition());
        String typeCode = new PositionToCode().toCode(mSpTypeCode.getSelectedItemPosition());
        // The year goes as the displayed item text, and the keyword goes as typed, so an empty box
        // sends an empty string.
        String year = mSpYear.getSelectedItem().toString();
        String key = mEtKey.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);     //地市
        bundle.putString("typeCode", typeCode);     //类型
        bundle.putString("year", year);             //时间
        bundle.putString("key", key);               //名称
        startActivity(new Intent(this, IntellectualPropertyListActivity.class).putExtras(bundle));
    }

    /****************************** 线程 ******************************/

    //获取知识产权类型列表
    private class WebGetTypeCodeListAsyncTask extends AsyncTask<String, Integer, Map> {

        @Override
        protected Map doInBackground(String... strings) {
            // strings[0] is the enumeration name passed by onCreate; the network call runs here,
            // on the background thread.
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // The response map must carry a numeric success flag: 1 fills the spinner, 0 shows a
            // warning, 2 shows an error, and any other value changes nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(IntellectualPropertyFilterActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取类型列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // "全部" comes first so that position 0 stands for all types.
                    List<String> list = new ArrayList<>();
                    list.add("全部");
                    // Each server entry adds its value text, so entry i lands at spinner position
                    // i + 1; with two entries the spinner holds 全部 at 0, then the first at 1 and
                    // the second at 2.
                    for (Map map1 : (List<Map>) map.get("enumerate")) {
                        list.add(map1.get("value").toString());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            IntellectualPropertyFilterActivity.this,
                            android.R.layout.simple_spinner_item,
                            list
                    );
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Setting the adapter replaces any entries from the layout, and the selection
                    // starts at position 0.
                    mSpTypeCode.setAdapter(adapter);
                    break;

                case 2:
                    new SweetAlertDialog(IntellectualPropertyFilterActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
