/*
 * Lets a company user view and edit a twelve-field profile. onCreate reads the stored user id from
 * default shared preferences and starts a background fetch, whose result fills the twelve text
 * fields. Tapping OK reads the fields back in a fixed order and sends them, with the same id, to
 * an update task. Each task's success code chooses a warning, success or error dialog, and a
 * confirmed successful update closes the screen. Both clicks and both tasks depend on the shared
 * field, which onCreate assigns before any click can reach onClickOK.
 */
package com.example.aatpapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.Map;

public class EditCompanyInfoActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by both tasks for the key "id". When no id is stored, getInt
     * falls back to 0, so both tasks send id 0.
     */
    private SharedPreferences shared;

    /**
     * 视图相关变量
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_email)
    EditText mEtEmail;

    @BindView(R.id.et_brief)
    EditText mEtBrief;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.et_boss_name)
    EditText mEtBossName;

    @BindView(R.id.et_boss_phone)
    EditText mEtBossPhone;

    @BindView(R.id.et_man)
    EditText mEtMan;

    @BindView(R.id.et_man_phone)
    EditText mEtManPhone;

    @BindView(R.id.et_man_mobile)
    EditText mEtManMobile;

    @BindView(R.id.et_man_fax)
    EditText mEtManFax;

    @BindView(R.id.et_man_email)
    EditText mEtManEmail;

    @BindView(R.id.et_man_QQ)
    EditText mEtManQQ;

    /**
     * 回退按钮监听
     */
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        // Closes the screen without sending anything, so edits not yet submitted are dropped.
        this.finish();
    }

    /**
     * 修改按钮监听
     */
    @OnClick(R.id.btn_OK)
    public void onClickOK() {
        // Text is read here on the main thread because the update task's doInBackground runs on a
        // worker thread and gets only these strings.
        String name = this.mEtName.getText().toString();
        String email = this.mEtEmail.getText().toString();
        String brief = this.mEtBrief.getText().toString();
        String address = this.mEtAddress.getText().toString();
        String bossName = this.mEtBossName.getText().toString();
        String bossPhone = this.mEtBossPhone.getText().toString();
        String man = this.mEtMan.getText().toString();
        String manPhone = this.mEtManPhone.getText().toString();
        String manMobile = this.mEtManMobile.getText().toString();
        String manFax = this.mEtManFax.getText().toString();
        String manEmail = this.mEtManEmail.getText().toString();
        String manQQ = this.mEtManQQ.getText().toString();

        // Argument order is the contract with WebUpdateCompanyInfoUserAsyncTask. Index 0 is the
        // Integer id, 1 is name, 2 is email, and so on up to 12 for manQQ. Reordering one side
        // without the other sends values to the wrong fields.
        new WebUpdateCompanyInfoUserAsyncTask().execute(this.shared.getInt("id", 0), name, email, brief, address,
                bossName, bossPhone, man, manPhone, manMobile, manFax, manEmail, manQQ);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_info);
        // Binding comes after setContentView so the views exist, and before the fetch starts so
        // the EditText fields are set when its result arrives.
        ButterKnife.bind(this);
        ActivityManage.add(this);

        this.shared = PreferenceManager.getDefaultSharedPreferences(this);

        // Runs once per onCreate, with the stored id or 0.
        new WebGetCompanyInfoUserAsyncTask().execute(this.shared.getInt("id", 0));
    }

    /**
     * 获取企业用户个人资料的异步任务
     * 参数:用户id
     * 返回:success,msg,user
     */
    private class WebGetCompanyInfoUserAsyncTask extends AsyncTask<Integer, Integer, Map> {

        @Override
        protected Map doInBackground(Integer... params) {
            return UrlRequestConnection.getCompanyInfoUser(params[0]);
        }

        @Override
        protected void onPostExecute(Map webResult) {
            // Casting to Number and calling intValue accepts whatever numeric type the result map
            // holds; for example, 1.0 selects case 1. Code 0 shows the server msg with a fixed
            // failure line, 1 fills the fields, 2 shows msg as an error, and any other value does
            // nothing.
            switch (((Number) webResult.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(EditCompanyInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Each value comes from the nested "user" map and must be a CharSequence.
                    // Email alone sits one level deeper, under that map's own "user" key, as in
                    // {user:{name:…, user:{email:…}}}.
                    mEtName.setText((CharSequence) ((Map) webResult.get("user")).get("name"));
                    mEtEmail.setText((CharSequence) ((Map) ((Map) webResult.get("user")).get("user")).get("email"));
                    mEtBrief.setText((CharSequence) ((Map) webResult.get("user")).get("brief"));
                    mEtAddress.setText((CharSequence) ((Map) webResult.get("user")).get("address"));
                    mEtBossName.setText((CharSequence) ((Map) webResult.get("user")).get("bossName"));
                    mEtBossPhone.setText((CharSequence) ((Map) webResult.get("user")).get("bossPhone"));
                    mEtMan.setText((CharSequence) ((Map) webResult.get("user")).get("man"));
                    mEtManPhone.setText((CharSequence) ((Map) webResult.get("user")).get("manPhone"));
                    mEtManMobile.setText((CharSequence) ((Map) webResult.get("user")).get("manMobile"));
                    mEtManFax.setText((CharSequence) ((Map) webResult.get("user")).get("manFax"));
                    mEtManEmail.setText((CharSequence) ((Map) webResult.get("user")).get("manEmail"));
                    mEtManQQ.setText((CharSequence) ((Map) webResult.get("user")).get("manQQ"));
                    break;
                case 2:
                    new SweetAlertDialog(EditCompanyInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                // An unknown code gives no feedback and leaves the fields as the layout set them.
                default:
                    break;
            }

        }
    }

    /**
     * 修改企业用户个人资料的异步任务
     * 参数:id,name,email,brief,address,bossName,bossPhone,man,manPhone,manMobile,manFax,manEmail,manQQ
     * 返回:success,msg
     */
    private class WebUpdateCompanyInfoUserAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... params) {
            // The thirteen execute arguments pass through by position. params[0] is the Integer id
            // and params[1] to params[12] are the strings in onClickOK's order.
            return UrlRequestConnection.updateCompanyInfoUser(params[0], params[1], params[2], params[3], params[4],
                    params[5], params[6], params[7], params[8], params[9], params[10], params[11], params[12]);
        }

        @Override
        protected void onPostExecute(Map webResult) {
            // The codes mean the same as in the fetch task. On 0 or 2 the screen stays open with
            // the user's edits, so the user can try again.
            switch (((Number) webResult.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(EditCompanyInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setContentText("修改个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(EditCompanyInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("个人信息修改成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancels the dialog, then finishes; this is the only path on
                                    // which an update closes the screen.
                                    sweetAlertDialog.cancel();
                                    EditCompanyInfoActivity.this.finish();
                                }
                            }).show();
                    break;
                case 2:
                    new SweetAlertDialog(EditCompanyInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

}
