/*
 * Fills the screen from values the login left in default shared preferences and loads the head
 * photo on a background task through a greenDAO session opened on the "aatp-db" database. Each
 * button routes to another screen. onCreate must open the database before init, since init starts
 * the photo task that needs imageDao, and onDestroy closes that database. The card button picks
 * its screen from the stored user type, and logout only marks the user offline before closing this
 * screen.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.greendao.DaoMaster;
import com.example.aatpapp.greendao.DaoSession;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

/**
 * User centre of the logged-in user: photo, name and type from the prefs LoginActivity writes,
 * entries to the user's own screens, and log out.
 */
public class UserCenterActivity extends AppCompatActivity {
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_user_type_name)
    TextView mTvUserTypeName;

    private SharedPreferences shared;
    /**
     * Opened in dbInit and closed in onDestroy; imageDao is taken from it.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        dbInit();
        init();
    }

    private void dbInit() {
        daoSession = DaoMaster.newDevSession(UserCenterActivity.this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        daoSession.getDatabase().close();
    }

    private void init() {
        mTvName.setText(shared.getString("name", ""));
        mTvUserTypeName.setText(shared.getString("userTypeName", ""));
        // "photo" is a file name under files/headImg.
        new WebGetImageAsyncTask().execute(shared.getString("photo", ""));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_my_collection)
    public void onClickMyCollection() {
        startActivity(new Intent(UserCenterActivity.this, MyCollectionActivity.class));
    }

    @OnClick(R.id.btn_my_follow)
    public void onClickMyFollow() {
        startActivity(new Intent(UserCenterActivity.this, MyFollowActivity.class));
    }

    @OnClick(R.id.btn_my_release)
    public void onClickMyRelease() {
        startActivity(new Intent(UserCenterActivity.this, MyReleaseActivity.class));
    }

    @OnClick(R.id.btn_my_card)
    public void onClickMyCard() {
        // A missing "userType" reads as 20, which falls to the warning branch. For example, 7 to
        // 11 inclusive open the company card, 13 opens the expert card, and 12 or 20 show the
        // no-permission warning.
        int userType = shared.getInt("userType", 20);
        if (userType >= 7 && userType <= 11) {
            startActivity(new Intent(UserCenterActivity.this, MyCompanyCardInfoActivity.class));
        } else if (userType == 13) {
            startActivity(new Intent(UserCenterActivity.this, MyExpertCardInfoActivity.class));
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("没有权限")
                    .setContentText("请使用企业、专家账号登陆")
                    .setConfirmText("确定")
                    .show();
        }
    }

    @OnClick(R.id.btn_setting_center)
    public void onClickSettingCenter() {
        startActivity(new Intent(UserCenterActivity.this, SettingCenterActivity.class));
    }

    @OnClick(R.id.btn_logout)
    public void onClickLogout() {
        // Only "isOnline" changes; id, name and the other stored values stay in preferences. apply
        // writes asynchronously, so finish does not wait for the write.
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("isOnline", false);
        editor.apply();
        finish();
    }

    private class WebGetImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // The stored file name is appended to a fixed head-image path on the server, and
            // imageDao is passed along to the request helper.
            return UrlRequestConnection.getImage("http://www.service-host.example/files/headImg/" + strings[0], imageDao);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so the returned bitmap can be set on the view directly.
            mImgPhoto.setImageBitmap(bitmap);
        }
    }
}
