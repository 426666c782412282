/*
 * Loads a staff profile in the background and shows it. onCreate and onRestart each start a new
 * WebGetStaffInfoUserAsyncTask with the stored id, doInBackground asks UrlRequestConnection for
 * the profile map, and onPostExecute, back on the main thread, chooses what to show from its
 * "success" code. Returning from EditStaffInfoActivity goes through onRestart, so any edits are
 * fetched again. The text fields must already be bound by ButterKnife before the first result
 * arrives, which onCreate ensures by binding before it starts the task.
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

/**
 * Shows the logged-in staff user's profile, fetched by the user id in default shared
 * preferences.
 */
public class UserStaffInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_works)
    TextView mTvWorks;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Kept as a field so onRestart can read the id again without looking up the preferences a
     * second time.
     */
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_staff_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // If no "id" is stored, getInt returns 0 and 0 is the id that gets sent. A new task is
        // created on every call because an AsyncTask instance can be executed only once.
        new WebGetStaffInfoUserAsyncTask().execute(shared.getInt("id", 0));
    }

    @Override
    protected void onRestart() {
        // Refetches after returning from EditStaffInfoActivity.
        super.onRestart();
        new WebGetStaffInfoUserAsyncTask().execute(shared.getInt("id", 0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.ll_edit)
    public void onClickEdit(){
        startActivity(new Intent(UserStaffInfoActivity.this, EditStaffInfoActivity.class));
    }

    private class WebGetStaffInfoUserAsyncTask extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            // integers[0] is the id given to execute; this call runs off the main thread.
            return UrlRequestConnection.getStaffInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Casting to Number and calling intValue accepts any numeric type the response map
            // holds. A code other than 0, 1 or 2 matches no case, so nothing is shown.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    // Code 0 shows a warning whose title is the server's "msg" text, with a fixed
                    // content line.
                    new SweetAlertDialog(UserStaffInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Name, education, works, school and address are read from the outer "user"
                    // map, while username and email come from a second "user" map nested inside
                    // it, e.g. {"success":1,"user":{"name":…,"user":{"username":…,"email":…}}}.
                    mTvName.setText((CharSequence) ((Map)map.get("user")).get("name"));
                    mTvUsername.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("username"));
                    mTvEmail.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("email"));
                    mTvEducation.setText((CharSequence) ((Map)map.get("user")).get("education"));
                    mTvWorks.setText((CharSequence) ((Map)map.get("user")).get("works"));
                    mTvSchool.setText((CharSequence) ((Map)map.get("user")).get("school"));
                    mTvAddress.setText((CharSequence) ((Map)map.get("user")).get("address"));
                    break;
                case 2:
                    // Code 2 shows an error dialog titled with "msg" and has no content line,
                    // unlike the warning for code 0.
                    new SweetAlertDialog(UserStaffInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
