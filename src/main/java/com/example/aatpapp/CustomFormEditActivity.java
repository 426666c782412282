/*
 * Lets the user choose push preferences in three categories (cities, fields and forms) and a
 * keyword, then sends the choices to the server. City and form rows come from string resources.
 * Field rows come from a server enum list, and only after that list arrives is the user's saved
 * preference fetched and used to tick rows. A spinner picks which category the single list view
 * shows: mapList is refilled with that category's row maps, and sp records the choice, so item
 * clicks edit the matching category list. On OK, each category becomes a code string and is
 * uploaded with the key and the stored user id.
 */
package com.example.aatpapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemSelected;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.PositionToCode;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFormEditActivity extends AppCompatActivity {
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.lv_custom_form)
    ListView mLvCustomForm;

    /**
     * Binds mapList rows to the list item layout; it must be refreshed with notifyDataSetChanged
     * after any row or list change.
     */
    private SimpleAdapter adapter;

    /**
     * Each list holds one map per row with a Boolean "check" and a String "text"; row 0 is always
     * the select-all row.
     */
    private List<Map<String,Object>> cityList = new ArrayList<>();
    private List<Map<String,Object>> fieldList = new ArrayList<>();
    private List<Map<String,Object>> formList = new ArrayList<>();
    /**
     * Holds the same map objects as the category list currently shown, so toggling "check" in
     * cityList, fieldList or formList changes the visible rows once the adapter is notified.
     */
    private List<Map<String,Object>> mapList = new ArrayList<>();
    private SharedPreferences shared;
    /**
     * Spinner position: 0 cities, 1 fields, 2 forms. It decides which list onItemClickCustomForm
     * edits.
     */
    private int sp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_form_edit);
        ButterKnife.bind(this);
        ActivityManage.add(this);

        // The stored "id" is sent with both the preference fetch and the update; if no id is
        // stored, 0 is sent.
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init() {
        String[] strings = getResources().getStringArray(R.array.cityCode);
        cityList = arrayToList(strings);
        strings = getResources().getStringArray(R.array.formCode);
        formList = arrayToList(strings);

        // fieldList stays empty until this task succeeds, and the saved preference is only
        // requested from its success handler.
        new WebGetFieldCodeListAsyncTask().execute("FieldCode");
        // Shows cities first, matching the initial sp of 0.
        mapList.addAll(cityList);
        adapter = new SimpleAdapter(this,mapList,R.layout.listview_item_custom_form,
                new String[]{"check","text"},new int[]{R.id.cb_custom_form,R.id.tv_custom_form});
        mLvCustomForm.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_OK)
    public void onClickOK() {
        // An empty string means nothing was chosen in that category, which the check before upload
        // rejects.
        String cityString = "";
        String fieldString = "";
        String formString = "";
        String key = mEtKey.getText().toString();

        // "000" stands for "all"; otherwise a comma separated list of the checked codes
        if ((Boolean)cityList.get(0).get("check")) {
            cityString = "000";
        } else {
            // Starts at 1 because row 0 is the select-all row. For example, with rows 1 and 3
            // checked, the result is toCode(1) + "," + toCode(3) + ",", and the trailing comma is
            // cut off below.
            for (int i = 1; i < cityList.size(); i++) {
                if ((Boolean)cityList.get(i).get("check")) {
                    cityString += new PositionToCode().toCode(i) + ",";
                }
            }
            if (!cityString.equals("")) {
                cityString = cityString.substring(0,cityString.length()-1);
            }
        }

        // Until the field list has loaded it is empty, so fieldString stays empty and blocks the
        // upload.
        if (!fieldList.isEmpty() && (Boolean)fieldList.get(0).get("check")) {
            fieldString = "000";
        } else {
            for (int i = 1; i < fieldList.size(); i++) {
                if ((Boolean)fieldList.get(i).get("check")) {
                    fieldString += new PositionToCode().toCode(i) + ",";
                }
            }
            if (!fieldString.equals("")) {
                fieldString = fieldString.substring(0,fieldString.length()-1);
            }
        }

        // Like cityList, formList comes from a resource array and is assumed to have at least row
        // 0.
        if ((Boolean)formList.get(0).get("check")) {
            formString = "000";
        } else {
            for (int i = 1; i < formList.size(); i++) {
                if ((Boolean)formList.get(i).get("check")) {
                    formString += new PositionToCode().toCode(i) + ",";
                }
            }
            if (!formString.equals("")) {
                formString = formString.substring(0,formString.length()-1);
            }
        }

        // All three categories need a value; the key may be empty.
        if (!cityString.equals("") && !fieldString.equals("") && !formString.equals("")) {
            // Arguments are id, cities, fields, forms and key, in the order the update task passes
            // them on positionally.
            new WebUpdatePushPreferenceAsyncTask().execute(shared.getInt("id",0),cityString,fieldString,formString,key);
        } else {
            new SweetAlertDialog(this,SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("无法设置")
                    .setContentText("每项请至少选择一个")
                    .setConfirmText("确定")
                    .show();
        }
    }

    @OnItemSelected(R.id.sp_custom_form)
    public void onItemSelectCustomForm(int p) {
        // Stored before the switch so that later item clicks go to the list now on screen.
        sp = p;
        switch (p) {
            case 0:
                // clear plus addAll copies the row references, so the maps stay shared with the
                // category list.
                mapList.clear();
                mapList.addAll(cityList);
                break;
            case 1:
                mapList.clear();
                mapList.addAll(fieldList);
                break;
            case 2:
                mapList.clear();
                mapList.addAll(formList);
                break;
            // Any other position leaves the displayed list unchanged, but sp still records it, so
            // item clicks are then ignored.
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    // Item 0 toggles every item; otherwise item 0 is checked only while all items are checked
    @OnItemClick(R.id.lv_custom_form)
    public void onItemClickCustomForm(int p) {
        // p indexes mapList, which matches the category list chosen by sp because mapList holds
        // that entire list in the same order.
        switch (sp) {
            case 0:
                cityList.get(p).put("check",!(Boolean)cityList.get(p).get("check"));
                if (p == 0) {
                    for (int i = 0; i < cityList.size(); i++) {
                        // Every row takes row 0's new state, so selecting all ticks each row and
                        // deselecting it clears them all.
                        cityList.get(i).put("check",cityList.get(0).get("check"));
                    }
                } else {
                    // Row 0 is set true and then cleared if any row is unchecked. For example,
                    // with rows 0..2 all false, clicking row 1 makes row 1 true, then row 2 false
                    // turns row 0 back off; clicking row 2 next leaves every row true, so row 0
                    // stays checked.
                    cityList.get(0).put("check",true);
                    for (int i = 0; i < cityList.size(); i++) {
                        if (!(Boolean)cityList.get(i).get("check")) {
                            cityList.get(0).put("check",false);
                        }
                    }
                }
                break;
            case 1:
                fieldList.get(p).put("check",!(Boolean)fieldList.get(p).get("check"));
                if (p == 0) {
                    for (int i = 0; i < fieldList.size(); i++) {
                        fieldList.get(i).put("check",fieldList.get(0).get("check"));
                    }
                } else {
                    fieldList.get(0).put("check",true);
                    for (int i = 0; i < fieldList.size(); i++) {
                        if (!(Boolean)fieldList.get(i).get("check")) {
                            fieldList.get(0).put("check",false);
                        }
                    }
                }
                break;
            case 2:
                formList.get(p).put("check",!(Boolean)formList.get(p).get("check"));
                if (p == 0) {
                    for (int i = 0; i < formList.size(); i++) {
                        formList.get(i).put("check",formList.get(0).get("check"));
                    }
                } else {
                    formList.get(0).put("check",true);
                    for (int i = 0; i < formList.size(); i++) {
                        if (!(Boolean)formList.get(i).get("check")) {
                            formList.get(0).put("check",false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Every row starts unchecked with the array element as its text, keeping the array's order and
     * index.
     */
    private List<Map<String,Object>> arrayToList(String[] strings) {
        List<Map<String,Object>> list = new ArrayList<>();
        Map<String,Object> map;
        for (int i = 0; i < strings.length; i++) {
            map = new HashMap<>();
            map.put("check",false);
            map.put("text",strings[i]);
            list.add(map);
        }
        return list;
    }

    /**
     * Parameters are passed positionally as id, city, field, form and key codes; the result map
     * carries a numeric "success" and optionally "msg".
     */
    private class WebUpdatePushPreferenceAsyncTask extends AsyncTask<Object,Integer,Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return  UrlRequestConnection.updatePushPreference(objects[0],objects[1],objects[2],objects[3],objects[4]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // 0 shows a failure warning with the server message, 1 shows success, and 2 shows the
            // message as an error; any other value shows nothing.
            switch (((Number)(map.get("success"))).intValue()) {
                case 0:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("个性化设置修改失败")
                            .setContentText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("个性化设置修改成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    // The activity closes only after the user confirms the success
                                    // dialog.
                                    CustomFormEditActivity.this.finish();
                                }
                            })
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    private class WebGetPushPreferenceAsyncTask extends AsyncTask<Integer,Integer,Map> {

        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getPushPreference(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number)(map.get("success"))).intValue()) {
                case 0:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取偏好设置失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The preference map holds comma-separated code strings under cityCode,
                    // fieldCode and formCode, plus the key text.
                    String cityString = ((String) (((Map)(map.get("pushPreference"))).get("cityCode")));
                    String fieldString = ((String) ((Map)(map.get("pushPreference"))).get("fieldCode"));
                    String formString = ((String) ((Map)(map.get("pushPreference"))).get("formCode"));
                    String key = ((String) ((Map)(map.get("pushPreference"))).get("key"));

                    String[] cities = cityString.split(",");
                    String[] fields = fieldString.split(",");
                    String[] forms = formString.split(",");

                    // A first code of "000" ticks every row, including the select-all row.
                    if (cities[0].equals("000")) {
                        for (int i = 0; i < cityList.size(); i++) {
                            cityList.get(i).put("check",true);
                        }
                    } else {
                        for (int i = 0; i < cities.length; i++) {
                            // Each code is parsed as an integer and used directly as a row index,
                            // so it must lie within the list size. Rows are only ticked here,
                            // never cleared, and rely on starting unchecked.
                            cityList.get(Integer.parseInt(cities[i])).put("check",true);
                        }
                    }

                    if (fields[0].equals("000")) {
                        for (int i = 0; i < fieldList.size(); i++) {
                            fieldList.get(i).put("check",true);
                        }
                    } else {
                        for (int i = 0; i < fields.length; i++) {
                            fieldList.get(Integer.parseInt(fields[i])).put("check",true);
                        }
                    }

                    if (forms[0].equals("000")) {
                        for (int i = 0; i < formList.size(); i++) {
                            formList.get(i).put("check",true);
                        }
                    } else {
                        for (String form : forms) {
                            formList.get(Integer.parseInt(form)).put("check", true);
                        }
                    }

                    // Refreshes whichever category is shown; its rows are the same maps that were
                    // just changed.
                    adapter.notifyDataSetChanged();
                    mEtKey.setText(key);
                    break;
                case 2:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String,Integer,Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number)(map.get("success"))).intValue()) {
                case 0:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("获取领域列表失败")
                            .setContentText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    List<String> list = new ArrayList<>();
                    // A leading "全部" entry becomes row 0, the select-all row, so enum values start
                    // at row 1, in line with the other categories.
                    list.add("全部");
                    List<Map> enumerateList = ((List<Map>) (map.get("enumerate")));
                    for (Map enumerate:enumerateList) {
                        list.add(enumerate.get("value").toString());
                    }
                    String[] strings = list.toArray(new String[list.size()]);
                    // fieldList is replaced with a new list. mapList keeps any references copied
                    // earlier until the spinner selects fields again.
                    fieldList = arrayToList(strings);

                    // Fetched only now because the saved field codes index rows of fieldList,
                    // which was empty before this point.
                    new WebGetPushPreferenceAsyncTask().execute(shared.getInt("id",0));
                    break;
                case 2:
                    new SweetAlertDialog(CustomFormEditActivity.this,SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
