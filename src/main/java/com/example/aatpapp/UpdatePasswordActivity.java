/*
 * Collects the old password and the new one typed twice, checks them on the device, and sends the
 * stored user id with the old and new password to the server on a background task only when every
 * check passes. onCreate must bind the views and load default shared preferences before onClickOK
 * runs, since the checks read the bound fields and the request reads the stored id. The server's
 * reply comes back to onPostExecute on the main thread as a map. Its numeric "success" code picks
 * a warning, a success dialog that closes the screen, or an error dialog.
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

/**
 * Changes the logged-in user's password: old password, new password and its repeat, checked as on
 * the registration form.
 */
public class UpdatePasswordActivity extends AppCompatActivity {
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password1)
    EditText mEtNewPassword1;
    @BindView(R.id.et_new_password2)
    EditText mEtNewPassword2;

    /**
     * Default preferences, from which the logged-in user's int "id" is read at submit time.
     */
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        // Hands this screen to ActivityManage, as every activity shown here does in onCreate.
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_OK)
    public void onClickOK() {
        String oldPassword = mEtOldPassword.getText().toString();
        String password1 = mEtNewPassword1.getText().toString();
        String password2 = mEtNewPassword2.getText().toString();
        // The checks run in a fixed order and stop at the first failure: any empty field, then a
        // new password shorter than six characters, then a mismatch. For example, old "a1", new
        // "abc12" and repeat "xyz" shows only the length warning, because "abc12" has five
        // characters.
        if (oldPassword.equals("") || password1.equals("") || password2.equals("")) {
            new SweetAlertDialog(UpdatePasswordActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("密码未填写完整")
                    .setContentText("原密码、新密码是必填项")
                    .setConfirmText("确定")
                    .show();
        }
        else if (password1.length() < 6) {
            // Only the first new password is measured; the repeat must equal it to get past the
            // next check, so it ends up with the same length.
            new SweetAlertDialog(UpdatePasswordActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("密码错误")
                    .setContentText("密码不能小于6位")
                    .setConfirmText("确定")
                    .show();
        }
        else if (!password1.equals(password2)) {
            new SweetAlertDialog(UpdatePasswordActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("密码错误")
                    .setContentText("两次输入密码不同，请重新输入")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Confirming the mismatch warning clears both new-password fields but
                            // keeps the old password.
                            mEtNewPassword1.setText("");
                            mEtNewPassword2.setText("");
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        }
        else {
            // The id defaults to 0 when none is stored. password1 is sent as the new password, and
            // at this point it equals password2. The three values travel as Objects in this order,
            // which doInBackground reads by index.
            new WebUpdatePasswordAsyncTask().execute(shared.getInt("id", 0), oldPassword, password1);
        }
    }

    private class WebUpdatePasswordAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.updatePassword(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Codes 0, 1 and 2 each have a branch; any other code matches no case and nothing is
            // shown.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(UpdatePasswordActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("修改密码失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The screen closes only after the user confirms this dialog.
                    new SweetAlertDialog(UpdatePasswordActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("密码修改成功")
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
                    new SweetAlertDialog(UpdatePasswordActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
