/*
 * Lets a staff user view and edit six profile fields: name, email, education, works, school and
 * address. onCreate reads the stored id from default shared preferences and starts a fetch task
 * whose result fills the fields. Tapping OK sends the id and the six current values, in a fixed
 * order, to an update task. Each task's success code picks a warning, success or error dialog, and
 * only a confirmed successful update closes the screen.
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

public class EditStaffInfoActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before either task runs; its "id" entry falls back to 0 when absent.
     */
    private SharedPreferences shared;

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_email)
    EditText mEtEmail;

    @BindView(R.id.et_education)
    EditText mEtEducation;

    @BindView(R.id.et_works)
    EditText mEtWorks;

    @BindView(R.id.et_school)
    EditText mEtSchool;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * 回退按钮监听
     */
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        // Leaves without sending, so edits not yet submitted are lost.
        this.finish();
    }

    /**
     * 修改按钮监听
     */
    @OnClick(R.id.btn_OK)
    public void onClickOK() {
        // Field text is captured here on the main thread; the update task's worker thread receives
        // only these strings.
        String name = mEtName.getText().toString();
        String email = mEtEmail.getText().toString();
        String education = mEtEducation.getText().toString();
        String works = mEtWorks.getText().toString();
        String school = mEtSchool.getText().toString();
        String address = mEtAddress.getText().toString();

        // Index order is the contract with the update task: 0 id, 1 name, 2 email, 3 education, 4
        // works, 5 school, 6 address.
        new WebUpdateStaffInfoUserAsyncTask().execute(this.shared.getInt("id",0),
                name,email,education,works,school,address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_staff_info);
        // Binding must follow setContentView and come before the fetch, so the fields are set
        // before its result can arrive.
        ButterKnife.bind(this);
        ActivityManage.add(this);

        this.shared = PreferenceManager.getDefaultSharedPreferences(this);

        new WebGetStaffInfoUserAsyncTask().execute(this.shared.getInt("id",0));
    }

    /**
     * 获取职员用户个人资料的异步任务
     * 参数:用户id
     * 返回:success,msg,user
     */
    private class WebGetStaffInfoUserAsyncTask extends AsyncTask<Integer, Integer,Map> {

        @Override
        protected Map doInBackground(Integer... params) {
            return UrlRequestConnection.getStaffInfoUser(params[0]);
        }

        @Override
        protected void onPostExecute(Map webResult) {
            // Number.intValue handles whichever numeric type the result map holds. Code 0 warns
            // with msg, 1 fills the fields, 2 shows msg as an error, and anything else does
            // nothing.
            switch (((Number)webResult.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditStaffInfoActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // setText replaces any text the fields got back when the screen was recreated.
                    mEtName.setText((CharSequence)((Map) webResult.get("user")).get("name"));
                    // Email comes from a map nested under the user map's own "user" key (user →
                    // user → email), while the other five fields sit directly in user.
                    mEtEmail.setText((CharSequence)((Map)((Map) webResult.get("user")).get("user")).get("email"));
                    mEtEducation.setText((CharSequence)((Map) webResult.get("user")).get("education"));
                    mEtWorks.setText((CharSequence)((Map) webResult.get("user")).get("works"));
                    mEtSchool.setText((CharSequence)((Map) webResult.get("user")).get("school"));
                    mEtAddress.setText((CharSequence)((Map) webResult.get("user")).get("address"));
                    break;
                case 2:
                    new SweetAlertDialog(EditStaffInfoActivity.this,SweetAlertDialog.ERROR_TYPE)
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
     * 修改职员用户个人资料的异步任务
     * 参数:id,name,email,education,works,school,address
     * 返回:success,msg
     */
    private class WebUpdateStaffInfoUserAsyncTask extends AsyncTask<Object, Integer,Map> {

        @Override
        protected Map doInBackground(Object... params) {
            // The seven arguments pass straight through by position, so any change to onClickOK's
            // order must be mirrored here.
            return UrlRequestConnection.updateStaffInfoUser(params[0], params[1],params[2],params[3],params[4],
                    params[5],params[6]);
        }

        @Override
        protected void onPostExecute(Map webResult) {
            // The codes mean the same as in the fetch. On 0 or 2 the screen stays open with the
            // user's edits.
            switch (((Number)webResult.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditStaffInfoActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setContentText("修改个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(EditStaffInfoActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("个人信息修改成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancels the dialog, then finishes, so confirming success
                                    // closes this screen.
                                    sweetAlertDialog.cancel();
                                    EditStaffInfoActivity.this.finish();
                                }
                            }).show();
                    break;
                case 2:
                    new SweetAlertDialog(EditStaffInfoActivity.this,SweetAlertDialog.ERROR_TYPE)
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
