/*
 * Shows a login form that prefills the last saved username, checks that neither field is empty,
 * then runs the login request on a background AsyncTask while a non-cancelable progress dialog is
 * shown. The numeric "success" value in the returned map picks the outcome. With 0, a warning
 * shows the server message and confirming it clears the password. With 1, the session fields are
 * stored in default shared preferences and the screen closes. With 2, an error dialog shows the
 * message as its title.
 */
package com.example.aatpapp;

import android.content.Intent;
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

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    private SweetAlertDialog dialog;

    private SharedPreferences shared;

    private String username;

    /**
     * Empty override, so any orientation change requested through this method on this activity is
     * ignored.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist, and it must come before init,
        // which reads mEtUsername.
        ButterKnife.bind(this);
        ActivityManage.add(this);

        // Must be assigned before init and before any login result, since both read or write it.
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        init();
    }

    private void init() {
        // Falls back to an empty string when no username has been stored yet, so the field starts
        // blank on first use.
        mEtUsername.setText(shared.getString("username",""));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        // Kept in a field because a successful result stores it in preferences; the password is
        // only passed to the task.
        username = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();
        // Only exact empty strings are rejected; a field holding just spaces passes this check.
        if (username.equals("") || password.equals("")) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("无法登陆")
                    .setContentText("用户名或密码不能为空")
                    .setConfirmText("确定")
                    .show();
        } else {
            dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            dialog.setTitleText("正在登陆...");
            // The user cannot dismiss the dialog while the request runs; each handled result case
            // dismisses it.
            dialog.setCancelable(false);
            dialog.show();
            // Argument order matters: doInBackground reads strings[0] as the username and
            // strings[1] as the password.
            new WebLoginAsyncTask().execute(username, password);
        }
    }

    @OnClick(R.id.btn_reg)
    public void onClickReg() {
        startActivity(new Intent(this, RegActivity.class));
    }

    private class WebLoginAsyncTask extends AsyncTask <String,Integer,Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.login(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(Map mp) {
            // Reading the value as a Number accepts any numeric boxed type the response parser
            // produced.
            switch (((Number) mp.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("登陆失败")
                            .setContentText(mp.get("msg").toString())
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    mEtPassword.setText("");
                                    sweetAlertDialog.cancel();
                                    // Confirming the warning clears the password for a retry.
                                }
                            })
                            .show();

                    // Closes the progress dialog only after the warning is shown, so a dialog is
                    // on screen throughout.
                    dialog.dismiss();
                    break;
                case 1:
                    // Integer.parseInt runs on toString(), so "id" may arrive as a string or an
                    // integer type; a value printed as "12.0" would throw NumberFormatException.
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putBoolean("isOnline", true);
                    editor.putString("username", username);
                    editor.putInt("id", Integer.parseInt(mp.get("id").toString()));
                    editor.putString("name", mp.get("name").toString());
                    editor.putInt("userType", Integer.parseInt(mp.get("userType").toString()));
                    editor.putString("userTypeName", mp.get("userTypeName").toString());
                    editor.putString("photo", mp.get("photo").toString());
                    // apply() updates the in-memory preferences at once, so screens opened next
                    // read the new session values.
                    editor.apply();

                    dialog.dismiss();

                    // Closing this activity returns the user to whichever screen opened the login.
                    finish();
                    break;
                case 2:
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(mp.get("msg").toString())
                            .setConfirmText("确定")
                            .show();

                    dialog.dismiss();
                    break;
            }
        }
    }
}
