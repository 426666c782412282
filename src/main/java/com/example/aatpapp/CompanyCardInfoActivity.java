/*
 * Shows the company card of the user whose id arrives in the launching intent, and lets the
 * current user follow or unfollow that user. onCreate opens a greenDAO session and then starts two
 * background requests. One loads the card, and its handler starts a further image load through the
 * image DAO. The other checks whether the current user already follows, which sets isFollow. A tap
 * on the follow text uses isFollow to choose between removing and adding the follow. Each reply's
 * "success" value picks the outcome: 0 shows a warning with "msg", 1 updates the screen, 2 shows
 * an error dialog.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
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

import java.util.Map;

public class CompanyCardInfoActivity extends AppCompatActivity {
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_brief)
    TextView mTvBrief;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_man_phone)
    TextView mTvManPhone;
    @BindView(R.id.tv_man_mobile)
    TextView mTvManMobile;
    @BindView(R.id.tv_man_fax)
    TextView mTvManFax;
    @BindView(R.id.tv_email)
    TextView mTvEmail;

    private int followUserId; //被关注的用户Id
    private SharedPreferences shared;
    private boolean isFollow = false; //是否已经关注
    /**
     * Opened in dbInit and closed in onDestroy; its image DAO is handed to the image download.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_card_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        // dbInit runs first so imageDao is set before the card reply can start the image task that
        // reads it.
        dbInit();
        init();
    }

    /**
     * 页面初始化
     */
    private void init() {
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with an "id" extra; a missing key yields 0.
        followUserId = getIntent().getExtras().getInt("id");
        new WebGetCompanyCardByUserIdAsyncTask().execute(followUserId);
        // The current user's id comes from the "id" preference, defaulting to 0.
        new WebGetFollowCountAsyncTask().execute(shared.getInt("id", 0), followUserId);
    }

    /**
     * 数据库初始化
     */
    private void dbInit() {
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in dbInit when the activity goes away.
        daoSession.getDatabase().close();
    }
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }
    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }
    @OnClick(R.id.tv_follow)
    public void onClickFollow() {
        // A missing "isOnline" preference counts as offline and sends the user to login instead.
        if (shared.getBoolean("isOnline", false)) {
            if (isFollow)
                new WebDeleteFollowByIdAsyncTask().execute(followUserId, "001", shared.getInt("id", 0));
            else
                new WebAddFollowAsyncTask().execute(followUserId, "001", shared.getInt("id", 0));
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 删除关注
     */
    private class WebDeleteFollowByIdAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... param) {
            return UrlRequestConnection.deleteFollowById(param[0], param[1], param[2]);
        }

        @Override
        protected void onPostExecute(Map result) {
            // The reply is dropped if the activity is already finishing, so no dialog or text
            // change targets a closing screen.
            if (isFinishing()) return;
            // The "success" field is read as a Number and compared by int value; any value other
            // than 0, 1 or 2 matches no case and changes nothing.
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setContentText("删除关注失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    // Resetting the flag makes the next tap add the follow again.
                    isFollow = false;
                    mTvFollow.setText("关注");
                    break;
                case 2:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    /**
     * 添加关注
     */
    private class WebAddFollowAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... param) {
            return UrlRequestConnection.addFollow(param[0], param[1], param[2]);
        }

        @Override
        protected void onPostExecute(Map result) {
            if (isFinishing()) return;
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setContentText("添加关注失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    // After a successful add, the next tap removes the follow.
                    isFollow = true;
                    mTvFollow.setText("取消关注");
                    break;
                case 2:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    /**
     * 查询是否已关注被关注用户
     */
    private class WebGetFollowCountAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... param) {
            return UrlRequestConnection.getFollowCount(param[0], param[1]);
        }

        @Override
        protected void onPostExecute(Map result) {
            if (isFinishing()) return;
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setContentText("查询是否已关注失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    // "sum" counts follow records: 0 means not following, and any other count,
                    // such as 1 or 2, is treated as following.
                    if (((Number) result.get("sum")).intValue() == 0) {
                        isFollow = false;
                        mTvFollow.setText("关注");
                    } else {
                        isFollow = true;
                        mTvFollow.setText("取消关注");
                    }
                    break;
                case 2:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    /**
     * 获取企业名片
     */
    private class WebGetCompanyCardByUserIdAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... param) {
            return UrlRequestConnection.getCompanyCardByUserId(param[0]);
        }

        @Override
        protected void onPostExecute(Map result) {
            if (isFinishing()) return;
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setContentText("查询企业名片失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    // The image request starts before the text fields are filled, so the photo
                    // loads in the background while the text appears.
                    String photoName = (String) ((Map) result.get("card")).get("imagePath");
                    new WebGetImageAsyncTask().execute(photoName);
                    mTvName.setText((CharSequence) ((Map) result.get("card")).get("name"));
                    mTvAddress.setText((CharSequence) ((Map) result.get("card")).get("address"));
                    // The brief is parsed as HTML, so markup in it is rendered rather than shown
                    // as text.
                    mTvBrief.setText(Html.fromHtml((String) ((Map) result.get("card")).get("brief")));
                    mTvMan.setText((CharSequence) ((Map) result.get("card")).get("man"));
                    mTvManPhone.setText((CharSequence) ((Map) result.get("card")).get("manPhone"));
                    mTvManMobile.setText((CharSequence) ((Map) result.get("card")).get("manMobile"));
                    mTvManFax.setText((CharSequence) ((Map) result.get("card")).get("manFax"));
                    mTvEmail.setText((CharSequence) ((Map) result.get("card")).get("email"));
                    break;
                case 2:
                    new SweetAlertDialog(CompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(result.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    /**
     * 获取头像图片
     */
    private class WebGetImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... param) {
            // The server's file name is appended to the head-image base URL; a name like "a.png"
            // becomes ".../headImg/a.png".
            String url = "http://www.app-server.example/files/headImg/" + param[0];
            return UrlRequestConnection.getImage(url, imageDao);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Unlike the other replies this one has no finishing check; a null bitmap clears the
            // image view.
            mImgPhoto.setImageBitmap(result);
        }
    }
}
