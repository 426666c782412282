/*
 * Loads the expert profile of the user whose int "id" is stored in default preferences and shows
 * it in eight text views. A background task fetches a map through the request helper.
 * onPostExecute, on the main thread, picks a branch by its numeric "success" code: a warning for
 * 0, the profile for 1, an error for 2. The fetch runs in onCreate and again in onRestart, each
 * time with a new task instance.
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
 * Shows the logged-in expert user's profile, fetched by the user id in default shared
 * preferences.
 */
public class UserExpertInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_major)
    TextView mTvMajor;
    @BindView(R.id.tv_technical_titles)
    TextView mTvTechnicalTitles;
    @BindView(R.id.tv_work_unit)
    TextView mTvWorkUnit;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    /**
     * Read for the id on every fetch.
     */
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_expert_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent id is sent as 0. ButterKnife.bind must come first so the views exist when the
        // result arrives.
        new WebGetExpertInfoUserAsyncTask().execute(shared.getInt("id", 0));
    }

    @Override
    protected void onRestart() {
        // Refetches after returning from EditExpertInfoActivity.
        super.onRestart();
        // onRestart does not run on first launch, so the two fetch sites do not fire together for
        // one visit.
        new WebGetExpertInfoUserAsyncTask().execute(shared.getInt("id", 0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.ll_edit)
    public void onClickEdit(){
        startActivity(new Intent(UserExpertInfoActivity.this, EditExpertInfoActivity.class));
    }

    private class WebGetExpertInfoUserAsyncTask extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getExpertInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Any code other than 0, 1 or 2 matches no case and leaves the views as they were.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    // Code 0 titles the dialog with the server's msg above a fixed failure text.
                    new SweetAlertDialog(UserExpertInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Unlike the company screen, every expert field, email included, is read
                    // straight from the "user" map with no inner account map. Values are cast to
                    // CharSequence, so each of the eight keys must hold a string or be absent.
                    mTvName.setText((CharSequence) ((Map)map.get("user")).get("name"));
                    mTvEmail.setText((CharSequence) ((Map)map.get("user")).get("email"));
                    mTvPost.setText((CharSequence) ((Map)map.get("user")).get("post"));
                    mTvMajor.setText((CharSequence) ((Map)map.get("user")).get("major"));
                    mTvTechnicalTitles.setText((CharSequence) ((Map)map.get("user")).get("technicalTitles"));
                    mTvWorkUnit.setText((CharSequence) ((Map)map.get("user")).get("workUnit"));
                    mTvPhone.setText((CharSequence) ((Map)map.get("user")).get("phone"));
                    mTvMobile.setText((CharSequence) ((Map)map.get("user")).get("mobile"));
                    break;
                case 2:
                    new SweetAlertDialog(UserExpertInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
