/*
 * Lets an expert user view and edit a name and an email. onCreate reads the stored id from default
 * shared preferences and starts a background fetch whose result fills both fields. Tapping OK
 * sends the id with the two current field values to an update task. Each task's success code
 * selects a warning, success or error dialog, and only a confirmed success closes the screen.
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

public class EditExpertInfoActivity extends AppCompatActivity {
    /**
     * Set in onCreate. Both tasks read the key "id" from it, which falls back to 0 when absent.
     */
    private SharedPreferences shared;

    /**
     * 视图相关变量
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_email)
    EditText mEtEmail;

    /**
     * 回退按钮监听
     */
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        this.finish();
    }

    /**
     * 修改按钮监听
     */
    @OnClick(R.id.btn_OK)
    public void onClickOK() {
        // The views are read here on the main thread, because the task's worker thread must not
        // touch them.
        String name = mEtName.getText().toString();
        String email = mEtEmail.getText().toString();

        // The order must match WebUpdateExpertInfoUserAsyncTask: params[0] is the Integer id,
        // params[1] is name and params[2] is email.
        new WebUpdateExpertInfoUserAsyncTask().execute(this.shared.getInt("id",0),name,email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_expert_info);
        // Bound after setContentView and before the fetch starts, so the fields exist by the time
        // its result arrives.
        ButterKnife.bind(this);
        ActivityManage.add(this);

        this.shared = PreferenceManager.getDefaultSharedPreferences(this);

        new WebGetExpertInfoUserAsyncTask().execute(this.shared.getInt("id",0));
    }

    /**
     * 获取专家用户个人资料的异步任务
     * 参数:用户id
     * 返回:success,msg,user
     */
    private class WebGetExpertInfoUserAsyncTask extends AsyncTask<Integer, Integer,Map> {

        @Override
        protected Map doInBackground(Integer... params) {
            return UrlRequestConnection.getExpertInfoUser(params[0]);
        }

        @Override
        protected void onPostExecute(Map webResult) {
            // intValue accepts any Number the result map holds. Code 0 shows msg with a fixed
            // failure line, 1 fills the fields, 2 shows msg as an error, and other values are
            // ignored.
            switch (((Number)webResult.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditExpertInfoActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // setText replaces any text the field got back when the screen was recreated.
                    mEtName.setText((CharSequence)((Map) webResult.get("user")).get("name"));
                    // Unlike the company and staff screens, email here is read straight from the
                    // user map, not from a nested "user" map.
                    mEtEmail.setText((CharSequence)((Map) webResult.get("user")).get("email"));
                    break;
                case 2:
                    new SweetAlertDialog(EditExpertInfoActivity.this,SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 修改专家用户个人资料的异步任务
     * 参数:id,name,email
     * 返回:success,msg
     */
    private class WebUpdateExpertInfoUserAsyncTask extends AsyncTask<Object, Integer,Map> {

        @Override
        protected Map doInBackground(Object... params) {
            // Each element passes through as an Object, so the update call gets the Integer id and
            // the two strings in execute order.
            return UrlRequestConnection.updateExpertInfoUser(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(Map webResult) {
            // The codes mean the same as in the fetch. A failure leaves the screen and the user's
            // edits in place for another try.
            switch (((Number)webResult.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditExpertInfoActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(webResult.get("msg").toString())
                            .setContentText("修改个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(EditExpertInfoActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("个人信息修改成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The dialog is cancelled before finishing; this is the only
                                    // path on which an update closes the screen.
                                    sweetAlertDialog.cancel();
                                    EditExpertInfoActivity.this.finish();
                                }
                            }).show();
                    break;
                case 2:
                    new SweetAlertDialog(EditExpertInfoActivity.this,SweetAlertDialog.ERROR_TYPE)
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
