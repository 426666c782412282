/*
 * A filter form for technical requests, with city, field and year spinners and a keyword box. On
 * creation it fetches the "FieldCode" list and fills the field spinner with "全部" followed by each
 * value. If the screen was opened with extras, it then restores every control from them. Query
 * turns the city and field positions into codes through PositionToCode, takes the year text and
 * keyword as shown, and opens TechRequestListActivity with the four strings as extras.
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

public class TechRequestFilterActivity extends AppCompatActivity {
    @BindView(R.id.sp_city_code)
    Spinner mSpCityCode;
    @BindView(R.id.sp_field_code)
    Spinner mSpFieldCode;
    @BindView(R.id.sp_year)
    Spinner mSpYear;
    @BindView(R.id.et_key)
    EditText mEtKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_request_filter);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        //获取领域
        new WebGetFieldCodeListAsyncTask().execute("FieldCode");
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_query)
    public void onClickQuery() {
        // A new PositionToCode is made for each call. Both spinners' positions go through the same
        // toCode conversion.
        String cityCode = new PositionToCode().toCode(mSpCityCode.getSelectedItemPosition());
        String fieldCode = new PositionToCode().toCode(mSpFieldCode.getSelectedItemPosition());
        // The year is sent as the displayed text, either "全部" or a year number.
        String year = mSpYear.getSelectedItem().toString();
        String key = mEtKey.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);// 城市代码|字符串
        bundle.putString("fieldCode", fieldCode);// 领域代码|字符串
        bundle.putString("year", year);// 年份|字符串
        bundle.putString("key", key);// 关键字|字符串
        // The four extras are cityCode, fieldCode, year and key, all strings.
        startActivity(new Intent(this, TechRequestListActivity.class).putExtras(bundle));
    }

    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String, Integer, Map> {
        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // "全部" goes first at position 0, so the server's values start at position 1;
                    // for example the third value sits at position 3.
                    List<String> list = new ArrayList<>();
                    list.add("全部");
                    // Each enumerate entry must have a "value"; its toString becomes the item
                    // label.
                    for (Map map1 : (List<Map>) map.get("enumerate")) {
                        list.add(map1.get("value").toString());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(TechRequestFilterActivity.this, android.R.layout.simple_spinner_item, list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//adapter设置下拉选项列表
                    mSpFieldCode.setAdapter(adapter);//adapter绑定到spinner上
                    // Restoring runs only after the adapter is set, so the field selection points
                    // into a filled list.
                    Bundle bundle = getIntent().getExtras();
                    // Without extras, as on a fresh open, every control keeps its default
                    // selection.
                    if (bundle != null) {
                        // cityCode and fieldCode are parsed as spinner positions, so they must be
                        // decimal integer strings; any other text throws NumberFormatException.
                        mSpCityCode.setSelection(Integer.parseInt(bundle.getString("cityCode")));
                        mSpFieldCode.setSelection(Integer.parseInt(bundle.getString("fieldCode")));
                        // Years are listed from 2016 downward after "全部", so year y sits at
                        // position 2017 - y; for example 2015 gives 2.
                        if (bundle.getString("year").equals("全部")) {
                            mSpYear.setSelection(0);
                        } else {
                            mSpYear.setSelection(2017 - Integer.parseInt(bundle.getString("year")));
                        }
                        // The keyword is restored as plain text.
                        mEtKey.setText(bundle.getString("key"));
                    }
                    break;
                case 0:
                    // On failure the field spinner stays empty and nothing from the extras is
                    // restored.
                    new SweetAlertDialog(TechRequestFilterActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取领域列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestFilterActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
