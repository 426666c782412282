/*
 * Loads the company profile of the user whose int "id" is stored in default preferences and shows
 * it in thirteen text views. A background task calls the request helper and hands the resulting
 * map back to onPostExecute on the main thread. There the numeric "success" code selects a
 * warning, the filled-in profile, or an error dialog. The fetch runs once in onCreate and again
 * each time onRestart brings the stopped screen back.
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
 * Shows the logged-in company user's profile, fetched by the user id in default shared
 * preferences.
 */
public class UserCompanyInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_brief)
    TextView mTvBrief;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_boss_name)
    TextView mTvBossName;
    @BindView(R.id.tv_boss_phone)
    TextView mTvBossPhone;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_man_phone)
    TextView mTvManPhone;
    @BindView(R.id.tv_man_mobile)
    TextView mTvManMobile;
    @BindView(R.id.tv_man_fax)
    TextView mTvManFax;
    @BindView(R.id.tv_man_email)
    TextView mTvManEmail;
    @BindView(R.id.tv_man_QQ)
    TextView mTvManQQ;

    /**
     * Read for the id on each fetch, in onCreate and in onRestart.
     */
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_company_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent id is sent as 0.
        new WebGetCompanyInfoUserAsyncTask().execute(shared.getInt("id", 0));
    }

    @Override
    protected void onRestart() {
        // Refetches after returning from EditCompanyInfoActivity.
        super.onRestart();
        // onRestart is not called on first launch, so it does not double the onCreate fetch. Each
        // restart starts a new task instance, since an AsyncTask can be executed only once.
        new WebGetCompanyInfoUserAsyncTask().execute(shared.getInt("id", 0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.ll_edit)
    public void onClickEdit(){
        startActivity(new Intent(UserCompanyInfoActivity.this, EditCompanyInfoActivity.class));
    }

    private class WebGetCompanyInfoUserAsyncTask extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getCompanyInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Only codes 0, 1 and 2 have branches; any other code leaves the screen unchanged.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    // Code 0 titles the dialog with the server's msg above a fixed failure text;
                    // code 2 shows only msg, as an error.
                    new SweetAlertDialog(UserCompanyInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The reply nests the profile under "user". Company fields such as name,
                    // address and the contact person's numbers are read from that map, while
                    // username and email come from the account map nested one level deeper under
                    // its own "user" key, e.g. map.user.user.username. Each value is cast to
                    // CharSequence, so the map must hold strings for these keys.
                    mTvName.setText((CharSequence) ((Map)map.get("user")).get("name"));
                    mTvUsername.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("username"));
                    mTvEmail.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("email"));
                    mTvBrief.setText((CharSequence) ((Map)map.get("user")).get("brief"));
                    mTvAddress.setText((CharSequence) ((Map)map.get("user")).get("address"));
                    mTvBossName.setText((CharSequence) ((Map)map.get("user")).get("bossName"));
                    mTvBossPhone.setText((CharSequence) ((Map)map.get("user")).get("bossPhone"));
                    mTvMan.setText((CharSequence) ((Map)map.get("user")).get("man"));
                    mTvManPhone.setText((CharSequence) ((Map)map.get("user")).get("manPhone"));
                    mTvManMobile.setText((CharSequence) ((Map)map.get("user")).get("manMobile"));
                    mTvManFax.setText((CharSequence) ((Map)map.get("user")).get("manFax"));
                    mTvManEmail.setText((CharSequence) ((Map)map.get("user")).get("manEmail"));
                    mTvManQQ.setText((CharSequence) ((Map)map.get("user")).get("manQQ"));
                    break;
                case 2:
                    new SweetAlertDialog(UserCompanyInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
