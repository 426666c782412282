/*
 * Lets the user pick a city, a field, a year and a keyword, then opens InResearchListActivity with
 * them as the string extras "cityCode", "fieldCode", "year" and "key". onCreate starts a task that
 * loads the field list from the server. When the list arrives, the field spinner gets an adapter
 * with "全部" first. If this screen was started with extras, all four inputs are then restored from
 * them. The restore runs only after the adapter is set, so that a field position can be selected.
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

public class InResearchFilterActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_in_research_filter);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        //异步获取领域枚举列表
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
        // Both spinner positions go through PositionToCode before being sent. The year is sent as
        // the selected item's text, and the keyword is sent as typed, possibly empty.
        String cityCode = new PositionToCode().toCode(mSpCityCode.getSelectedItemPosition());
        String fieldCode = new PositionToCode().toCode(mSpFieldCode.getSelectedItemPosition());
        String year = mSpYear.getSelectedItem().toString();
        String key = mEtKey.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);
        bundle.putString("fieldCode", fieldCode);
        bundle.putString("year", year);
        bundle.putString("key", key);
        startActivity(new Intent(this, InResearchListActivity.class).putExtras(bundle));
    }

    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String, Integer, Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchFilterActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取领域列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The fixed "全部" entry sits at position 0, so the server's i-th enum value
                    // lands at position i + 1.
                    List<String> values = new ArrayList<>();
                    values.add("全部");
                    // Only each entry's "value" is shown. The "enumerate" list must be present, or
                    // the loop throws.
                    List<Map> enumList = (List<Map>) map.get("enumerate");
                    for (Map enumerate : enumList) {
                        values.add(enumerate.get("value").toString());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(InResearchFilterActivity.this, android.R.layout.simple_spinner_item, values);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpFieldCode.setAdapter(adapter);

                    Bundle bundle = getIntent().getExtras();

                    // When the starting Intent carries extras, cityCode and fieldCode must parse
                    // as ints, and they are used directly as spinner positions. year must also be
                    // present.
                    if (bundle != null) {
                        mSpCityCode.setSelection(Integer.parseInt(bundle.getString("cityCode")));
                        mSpFieldCode.setSelection(Integer.parseInt(bundle.getString("fieldCode")));
                        if (bundle.getString("year").equals("全部")) {
                            mSpYear.setSelection(0);
                        } else {
                            // The year position is 2017 minus the year, e.g. "2015" selects
                            // position 2. A year that is neither "全部" nor numeric throws
                            // NumberFormatException.
                            mSpYear.setSelection(2017 - Integer.parseInt(bundle.getString("year")));
                        }
                        mEtKey.setText(bundle.getString("key"));
                    }

                    break;
                case 2:
                    new SweetAlertDialog(InResearchFilterActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
