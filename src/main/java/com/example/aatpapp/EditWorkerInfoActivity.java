/*
 * Shows the signed-in worker's name and email for editing and saves them back. onCreate starts a
 * fetch task with the stored user id and user type, and its result fills the two fields. The OK
 * button sends the id with the edited name and email through an update task. A successful update
 * closes the screen after the user confirms.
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

public class EditWorkerInfoActivity extends AppCompatActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    private SharedPreferences shared;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_worker_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared= PreferenceManager.getDefaultSharedPreferences(this);
        // Both stored values default to 0 when absent. The fetch needs the user type as well as
        // the id, unlike the update.
        new WebGetWorkerInfoUserAsyncTask().execute(shared.getInt("id",0),shared.getInt("userType",0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    /**
     * Sends whatever the fields hold, including empty text. The argument order id, name, email
     * must match how the update task passes objects[0] to objects[2].
     */
    @OnClick(R.id.btn_OK)
    public void onClickOK(){
        String name=mEtName.getText().toString();
        String email=mEtEmail.getText().toString();
        new WebUpdateWorkerInfoUserAsyncTask().execute(shared.getInt("id",0),name,email);
    }

    /**
     * Reports the update result. Code 0 warns and 2 errors, both with the server's msg as title.
     * Code 1 shows success and finishes the activity when confirmed, and other codes show nothing.
     */
    private class WebUpdateWorkerInfoUserAsyncTask extends AsyncTask<Object,Integer,Map>{
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.updateWorkerInfoUser(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // The code is read through Number.intValue, so whichever numeric type the map holds is
            // accepted.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditWorkerInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("修改个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(EditWorkerInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(EditWorkerInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("个人信息修改成功")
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
            }
        }
    }

    /**
     * Fetches the worker profile with id and user type. On code 1 the name comes from the user map
     * and the email from a user map nested inside it. Codes 0 and 2 show dialogs and leave the
     * fields unfilled.
     */
    private class WebGetWorkerInfoUserAsyncTask extends AsyncTask<Integer,Integer,Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getWorkerInfoUser(integers[0],integers[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditWorkerInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(EditWorkerInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    mEtName.setText((CharSequence)((Map)map.get("user")).get("name"));
                    mEtEmail.setText((CharSequence)((Map)((Map)map.get("user")).get("user")).get("email"));
                    break;
            }
        }
    }
}
