/*
 * Shows the current user's push preferences, namely cities, fields, forms and a keyword, as
 * readable text. City and form names come from string-array resources. Field names are fetched
 * from the server's enum list, and only a successful reply starts the preference request, because
 * its handler indexes into the field names. init runs on create and again on restart, so coming
 * back from the edit screen reloads the values.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomFormActivity extends AppCompatActivity {
    @BindView(R.id.tv_citys)
    TextView mTvCitys;
    @BindView(R.id.tv_fields)
    TextView mTvFields;
    @BindView(R.id.tv_forms)
    TextView mTvForms;
    @BindView(R.id.tv_key)
    TextView mTvKey;

    private SharedPreferences shared;
    /**
     * Each array is indexed by the numeric codes stored in the push preference.
     */
    private String[] citys;
    private String[] fields;
    private String[] forms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_form);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        init();
    }

    private void init() {
        citys = getResources().getStringArray(R.array.cityCode);
        forms = getResources().getStringArray(R.array.formCode);
        // Loads resources first, then the field list; the preference request is started from that
        // reply, not here.
        new WebGetFieldCodeListAsyncTask().execute("FieldCode"); //领域字典表中领域
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }
    @OnClick(R.id.tv_edit)
    public void onClickEdit() {
        // The edit screen returns here through onRestart, which refreshes the display.
        startActivity(new Intent(this, CustomFormEditActivity.class));
    }

    /**
     * 获取推送偏好设置
     */
    private class WebGetPushPreferenceAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... param) {
            return UrlRequestConnection.getPushPreference(param[0]);
        }

        @Override
        protected void onPostExecute(Map result) {
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(CustomFormActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setContentText("获取推送偏好设置失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    // Each code string is a comma-separated list of array indexes, for example
                    // cityCode "0,3" selects citys[0] and citys[3].
                    String[] cityCodes = ((String) ((Map) result.get("pushPreference")).get("cityCode")).split(",");
                    String[] fieldCodes = ((String) ((Map) result.get("pushPreference")).get("fieldCode")).split(",");
                    String[] formCodes = ((String) ((Map) result.get("pushPreference")).get("formCode")).split(",");
                    String key = (String) ((Map) result.get("pushPreference")).get("key");
                    String cityString = "";
                    for (String cityCode : cityCodes) {
                        // Each name is joined with a trailing comma, so "0,3" builds "A,B," from
                        // names A and B.
                        cityString += citys[Integer.parseInt(cityCode)] + ",";
                    }
                    // Removes the last comma, turning "A,B," into "A,B".
                    cityString = cityString.substring(0, cityString.length() - 1);
                    mTvCitys.setText(cityString);
                    String fieldString = "";
                    for (String fieldCode : fieldCodes) {
                        // Field codes index the fields array built by the field-list reply.
                        fieldString += fields[Integer.parseInt(fieldCode)] + ",";
                    }
                    fieldString = fieldString.substring(0, fieldString.length() - 1);
                    mTvFields.setText(fieldString);
                    String formString = "";
                    for (String formCode : formCodes) {
                        formString += forms[Integer.parseInt(formCode)] + ",";
                    }
                    formString = formString.substring(0, formString.length() - 1);
                    mTvForms.setText(formString);
                    mTvKey.setText(key);
                    break;
                case 2:
                    new SweetAlertDialog(CustomFormActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    /**
     * 获取领域字典
     */
    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String, Integer, Map> {
        @Override
        protected Map doInBackground(String... param) {
            return UrlRequestConnection.getEnumList(param[0]);
        }

        @Override
        protected void onPostExecute(Map result) {
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(CustomFormActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setContentText("获取领域列表失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    List<String> temp = new ArrayList<>();
                    // "全部" goes first at index 0, so server values begin at index 1 and field
                    // codes count from there.
                    temp.add("全部");
                    List<Map> enumList = (List<Map>) result.get("enumerate");
                    for (Map enumerate : enumList) {
                        temp.add(enumerate.get("value").toString());
                    }
                    // The array is filled before the preference request below, whose reply reads
                    // it.
                    fields = temp.toArray(new String[temp.size()]);
                    // The preference request uses the current user's "id" preference, defaulting
                    // to 0.
                    new WebGetPushPreferenceAsyncTask().execute(shared.getInt("id", 0));
                    break;
                case 2:
                    new SweetAlertDialog(CustomFormActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }
}
