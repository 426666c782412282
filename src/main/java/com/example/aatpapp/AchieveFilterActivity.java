/*
 * Lets the user pick a city, a category, a year and a keyword, then opens AchieveListActivity with
 * them. onCreate starts a task that loads the category names into the type spinner. Only after
 * that list arrives are earlier choices carried in the intent restored, because selecting a
 * category position needs the adapter to be in place. onClickQuery reads the four inputs and sends
 * them on as string extras.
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

public class AchieveFilterActivity extends AppCompatActivity {

    @BindView(R.id.sp_city_code)
    Spinner mSpCityCode;                                            //地市

    @BindView(R.id.sp_type_code)
    Spinner mSpTypeCode;                                            //分类

    @BindView(R.id.sp_year)
    Spinner mSpYear;                                                //时间

    @BindView(R.id.et_key)
    EditText mEtKey;                                                //成果名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_filter);
        ButterKnife.bind(this);

        ActivityManage.add(this);

        //获取成果分类列表
        new WebGetTypeCodeListAsyncTask().execute("AchievementsTypeCode");
    }

    //返回上一个页面
    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    //跳转到主页
    @OnClick(R.id.btn_home)
    public void onClickHome(){
        ActivityManage.finishTo(MainActivity.class);
    }

    //点击查询
    @OnClick(R.id.btn_query)
    public void onClickQuery(){
        // The selected position, not the item text, is turned into a code by a new PositionToCode
        // instance.
        String cityCode = new PositionToCode().toCode(mSpCityCode.getSelectedItemPosition());
        String typeCode = new PositionToCode().toCode(mSpTypeCode.getSelectedItemPosition());
        // The year goes out as the displayed item text, for example "全部" or a year string.
        String year = mSpYear.getSelectedItem().toString();
        String key = mEtKey.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);     //地市
        bundle.putString("typeCode", typeCode);     //分类
        bundle.putString("year", year);             //时间
        bundle.putString("key", key);               //成果名

        // These bundle keys are the same ones read back when the screen is restored.
        startActivity(new Intent(this, AchieveListActivity.class).putExtras(bundle));
    }

    /****************************** 线程 ******************************/

    //获取成果分类列表
    private class WebGetTypeCodeListAsyncTask extends AsyncTask<String, Integer, Map>{

        @Override
        protected Map doInBackground(String... strings) {
            // The enum name given in onCreate, "AchievementsTypeCode", selects which list the
            // server returns.
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveFilterActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取分类列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // "全部" comes first so that position 0 stands for all categories. Each entry's
                    // "value" follows in server order, so position 1 is the first entry.
                    List<String> list = new ArrayList<>();
                    list.add("全部");

                    List<Map> enumList = (List<Map>) map.get("enumerate");
                    for(Map map1 : enumList){
                        list.add(map1.get("value").toString());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            AchieveFilterActivity.this,
                            android.R.layout.simple_spinner_item,
                            list
                    );
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // The adapter is set only on success. On failure the spinner keeps whatever
                    // the layout gave it.
                    mSpTypeCode.setAdapter(adapter);

                    //初始化
                    Bundle bundle = getIntent().getExtras();
                    // Restoring happens only when the screen was started with extras. "cityCode"
                    // and "typeCode" are parsed as spinner positions, so a non-numeric string
                    // throws NumberFormatException here.
                    if(bundle != null) {
                        mSpCityCode.setSelection(Integer.parseInt(bundle.getString("cityCode")));
                        mSpTypeCode.setSelection(Integer.parseInt(bundle.getString("typeCode")));

                        // "全部" selects position 0. Otherwise the position is 2021 minus the year,
                        // so "2020" selects position 1 and "2019" position 2.
                        if(bundle.getString("year").equals("全部"))
                            mSpYear.setSelection(0);
                        else mSpYear.setSelection(2021 - Integer.parseInt(bundle.getString("year")));

                        // The keyword is put back as plain text.
                        mEtKey.setText(bundle.getString("key"));
                    }

                    break;

                case 2:
                    new SweetAlertDialog(AchieveFilterActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
