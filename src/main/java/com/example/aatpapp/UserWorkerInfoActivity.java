/*
 * Shows a worker's name, username and email, fetched for the "id" and "userType" stored in default
 * shared preferences. A background task sends both values when the activity is created and again
 * on every restart, so changes saved in the edit screen show on return. The reply's numeric
 * "success" picks the branch: 0 shows a warning dialog, 1 fills the three views, and 2 shows an
 * error dialog. Both dialogs are titled with the reply's "msg".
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

import java.util.Map;

public class UserWorkerInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_email)
    TextView mTvEmail;

    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_worker_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Both preferences default to 0 when unset. The argument order matters, because the task
        // reads id from index 0 and userType from index 1.
        new WebGetWorkerInfoUserAsyncTask().execute(shared.getInt("id", 0), shared.getInt("userType", 0));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the fetch after the user leaves another activity, such as the one onClickEdit
        // opens.
        new WebGetWorkerInfoUserAsyncTask().execute(shared.getInt("id", 0), shared.getInt("userType", 0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.ll_edit)
    public void onClickEdit(){
        startActivity(new Intent(UserWorkerInfoActivity.this, EditWorkerInfoActivity.class));
    }

    private class WebGetWorkerInfoUserAsyncTask extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            // Runs off the main thread; the returned map is handled in onPostExecute on the main
            // thread.
            return UrlRequestConnection.getWorkerInfoUser(integers[0], integers[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // A success code outside 0 to 2 is ignored and leaves the views unchanged.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(UserWorkerInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    mTvName.setText((CharSequence) ((Map)map.get("user")).get("name"));
                    // Username and email come from a "user" map nested inside the top-level "user"
                    // map, while name is read from the outer map.
                    mTvUsername.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("username"));
                    mTvEmail.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("email"));
                    break;
                case 2:
                    new SweetAlertDialog(UserWorkerInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
