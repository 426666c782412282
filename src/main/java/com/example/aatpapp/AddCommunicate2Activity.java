/*
 * Shows a form for submitting a new entry for review, with a spinner of field codes filled from
 * the server. On creation it binds the views, opens a local database session and starts a
 * background fetch whose result fills the spinner. Pressing the add button validates the form,
 * disables the button and sends fourteen values in a background task. The result map's "success"
 * code chooses what happens next: a warning or an error dialog (both re-enable the button), or a
 * success dialog that closes the screen once confirmed. The database session is opened in onCreate
 * and closed in onDestroy.
 */
package com.example.aatpapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.greendao.DaoMaster;
import com.example.aatpapp.greendao.DaoSession;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.PositionToCode;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddCommunicate2Activity extends AppCompatActivity {
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.sp_field_code)
    Spinner mSpFieldCode;
    @BindView(R.id.et_key_word1)
    EditText mEtKeyWord1;
    @BindView(R.id.et_key_word2)
    EditText mEtKeyWord2;
    @BindView(R.id.et_key_word3)
    EditText mEtKeyWord3;
    @BindView(R.id.et_key_word4)
    EditText mEtKeyWord4;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_man)
    EditText mEtMan;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * Default preferences; only the stored "id" is read, at submit time, and 0 is sent when no id
     * is stored.
     */
    private SharedPreferences shared;
    /**
     * Opened in dbInit and closed in onDestroy, so it is open for the whole life of the screen.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;

    /**
     * Loads the spinner choices off the main thread and applies them in onPostExecute on the main
     * thread.
     */
    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String, Integer, Map> {
        @Override
        protected Map doInBackground(String... strings) {
            // strings[0] is the enum list name; init passes "FieldCode".
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Drops the result if the screen is already closing, so no dialog or adapter is set on
            // a finishing activity.
            if (isFinishing()) return;
            // Codes 0 (warning), 1 (data) and 2 (error) are handled; any other value leaves the
            // screen unchanged.
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(AddCommunicate2Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取领域列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    List<String> fieldCodeList = new ArrayList<>();
                    // A prompt entry sits at index 0, so the first server value is at spinner
                    // position 1; onClickAdd converts the selected position to a code.
                    fieldCodeList.add("请选择");
                    List<Map> fieldCodeMapList = (List<Map>) map.get("enumerate");
                    for (Map fieldCodeMap : fieldCodeMapList) {
                        // Server order is kept, so each entry's spinner position is its list index
                        // plus one.
                        fieldCodeList.add(fieldCodeMap.get("value").toString());
                    }
                    ArrayAdapter<String> fieldCodeAdapter = new ArrayAdapter<>(AddCommunicate2Activity.this, android.R.layout.simple_spinner_item, fieldCodeList);
                    fieldCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpFieldCode.setAdapter(fieldCodeAdapter);
                    break;
                case 2:
                    new SweetAlertDialog(AddCommunicate2Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Sends the form off the main thread; its fourteen arguments are positional and must match the
     * order built in onClickAdd.
     */
    private class WebAddCommunicateAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addCommunicate(objects[0], objects[1], objects[2], objects[3], objects[4], objects[5], objects[6], objects[7], objects[8], objects[9], objects[10], objects[11], objects[12], objects[13]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // As in the field code task, results that arrive after the screen starts finishing are
            // ignored.
            if (isFinishing()) return;
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    // The button was disabled before sending; re-enabling it here lets the user
                    // retry after a rejected submission.
                    findViewById(R.id.btn_add).setEnabled(true);
                    new SweetAlertDialog(AddCommunicate2Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("提交审核失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // On success the button stays disabled, and the screen finishes only when the
                    // dialog is confirmed, so a second submit can't be made from it.
                    new SweetAlertDialog(AddCommunicate2Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("提交审核成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                    break;
                case 2:
                    findViewById(R.id.btn_add).setEnabled(true);
                    new SweetAlertDialog(AddCommunicate2Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_communicate2);
        // Binding must come before init, because the fetch result writes to mSpFieldCode.
        ButterKnife.bind(this);
        // Registers the screen with ActivityManage, whose finishTo is used by the home button.
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        dbInit();
        init();
    }

    private void init() {
        new WebGetFieldCodeListAsyncTask().execute("FieldCode");
    }

    private void dbInit(){
        // Opens the "aatp-db" database; onDestroy closes it through this session.
        daoSession = DaoMaster.newDevSession(this,"aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in dbInit.
        daoSession.getDatabase().close();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd(){
        String title = mEtTitle.getText().toString();
        // Converts the spinner position to a field code; the code "000" is treated as no choice in
        // the check below.
        String fieldCode = new PositionToCode().toCode(mSpFieldCode.getSelectedItemPosition());
        List<String> keyWordList = new ArrayList<>();
        // Only non-empty keyword boxes are kept, so blank boxes add no empty items between commas.
        if (!mEtKeyWord1.getText().toString().equals("")) {
            keyWordList.add(mEtKeyWord1.getText().toString());
        }
        if (!mEtKeyWord2.getText().toString().equals("")) {
            keyWordList.add(mEtKeyWord2.getText().toString());
        }
        if (!mEtKeyWord3.getText().toString().equals("")) {
            keyWordList.add(mEtKeyWord3.getText().toString());
        }
        if (!mEtKeyWord4.getText().toString().equals("")) {
            keyWordList.add(mEtKeyWord4.getText().toString());
        }
        // Joins keywords with commas and removes the trailing comma, e.g. "a", "", "c" gives
        // "a,c," and then "a,c"; with no keywords it stays "".
        String keyWords = "";
        for(String key: keyWordList){
            keyWords+=key+",";
        }
        if (!keyWords.equals("")) {
            keyWords = keyWords.substring(0, keyWords.length() - 1);
        }
        String content = mEtContent.getText().toString();
        String man = mEtMan.getText().toString();
        String phone = mEtPhone.getText().toString();
        String email = mEtEmail.getText().toString();
        String company = mEtCompany.getText().toString();
        String address = mEtAddress.getText().toString();
        // Title, a field code other than "000" and content are required; man, phone, email,
        // company and address may be empty.
        if(title.equals("") || fieldCode.equals("000") || content.equals("")){
            new SweetAlertDialog(AddCommunicate2Activity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("信息未填写完整")
                    .setConfirmText("确定")
                    .show();
        } else {
            // Disabled before the request starts, so repeated taps can't send the form twice while
            // it is pending.
            findViewById(R.id.btn_add).setEnabled(false);
            // Positional arguments: 2, then the form values, an empty string after content, 1, the
            // stored user id and 100; their order must match what addCommunicate expects.
            new WebAddCommunicateAsyncTask().execute(2,title, fieldCode, keyWords, content,"", man, phone, email, company, address,1,shared.getInt("id",0),100);
        }
    }
}
