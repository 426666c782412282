/*
 * Shows one achievement, picked by the uuid in the launching intent, and lets a signed-in user
 * like it or add it to a collection. On start three background tasks run: one loads the title and
 * HTML content into the views, and two ask whether the stored user id already likes or collects
 * this item, which sets isLike, isCollection and the button images. A tap on like or collection
 * sends an add or delete request chosen by that flag, and the button stays disabled until the
 * reply, whose success flips the flag and the image. Every task reads a numeric success code from
 * the returned map and shows a dialog for codes 0 and 2.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.Map;

public class AchievementShowActivity extends AppCompatActivity {

    @BindView(R.id.btn_like)
    ImageButton mBtnLike;
    @BindView(R.id.btn_collection)
    ImageButton mBtnCollection;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wv_content)
    WebView mWvContent;
    /**
     * uuid of the shown item, set once in init and sent with every request.
     */
    private String uuid;
    /**
     * Both flags start false and are set by the count queries; until those reply, a tap is taken
     * as an add.
     */
    private boolean isLike = false;
    private boolean isCollection = false;
    /**
     * Default preferences, read for the user id under id and the signed-in flag under isOnline.
     */
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_show);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init() {
        uuid = this.getIntent().getExtras().getString("uuid");
        new WebGetAchievementShowByUUIDAsyncTask().execute(uuid);
        // The user id falls back to 0 when none is stored; these two queries take the id first and
        // the uuid second, the reverse of the add and delete requests.
        new WebGetCollectionCountAsyncTask().execute(shared.getInt("id", 0), uuid);
        new WebGetLikeCountAsyncTask().execute(shared.getInt("id", 0), uuid);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_like)
    public void onClickLike() {
        // Without the isOnline flag the tap only opens the login screen, and no request is sent.
        if (shared.getBoolean("isOnline", false)) {
            // Off until the reply comes back, so a second tap cannot send the request again.
            mBtnLike.setEnabled(false);
            // isLike picks the request: delete when already liked, add otherwise; the arguments
            // are the uuid, the fixed code and the user id, read by position in the task.
            if (isLike) {
                new WebDeleteLikeByIdAsyncTask().execute(uuid, "007", shared.getInt("id", 0));
            } else {
                new WebAddLikeAsyncTask().execute(uuid, "007", shared.getInt("id", 0));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.btn_collection)
    public void onClickCollection() {
        if (shared.getBoolean("isOnline", false)) {
            // Disabled for the same reason as the like button, and enabled again by whichever task
            // replies.
            mBtnCollection.setEnabled(false);
            if (isCollection) {
                new WebDeleteCollectionByIdAsyncTask().execute(uuid, "007", shared.getInt("id", 0));
            } else {
                new WebAddCollectionAsyncTask().execute(uuid, "007", shared.getInt("id", 0));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Loads the achievement; the reply holds its title and content inside the cgzs map.
     */
    private class WebGetAchievementShowByUUIDAsyncTask extends AsyncTask<String, Integer, Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getAchievementShowByUUID(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    mTvTitle.setText(((Map) map.get("cgzs")).get("title").toString());
                    // Image paths starting with /files/kindeditor/image/ are rewritten to absolute
                    // URLs because the page has no base URL to resolve relative links against.
                    String html = ((Map) map.get("cgzs")).get("content").toString().replaceAll("/files/kindeditor/image/", "http://www.content-host.example/files/kindeditor/image/");
                    // The markup is passed as plain UTF-8 text, so # and % in it stay as they are.
                    mWvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    // Pinch zoom through the built-in zoom support, with its on-screen buttons
                    // kept hidden.
                    mWvContent.getSettings().setSupportZoom(true);
                    mWvContent.getSettings().setBuiltInZoomControls(true);
                    mWvContent.getSettings().setDisplayZoomControls(false);
                    mWvContent.setInitialScale(100);//设置屏幕的显示比例
                    break;
                // Code 0 shows a warning with a fixed message under the server's msg; code 2 shows
                // an error with msg alone; any other code does nothing.
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果展示失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Asks how many likes this user has on this item; any count above zero means liked.
     */
    private class WebGetLikeCountAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getLikeCount(
                    objects[0], objects[1]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // Example: sum 0 gives like0 and isLike false; sum 1 or 2 gives like1 and
                    // isLike true.
                    if (((Number) map.get("sum")).intValue() == 0) {
                        isLike = false;
                        mBtnLike.setBackgroundResource(R.drawable.like0);
                    } else {
                        isLike = true;
                        mBtnLike.setBackgroundResource(R.drawable.like1);
                    }
                    break;
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Sends a like; only on code 1 do the flag and image switch to liked.
     */
    private class WebAddLikeAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addLike(
                    objects[0], objects[1], objects[2]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            // Enabled again before the code is checked, so the button works after success and
            // failure alike.
            mBtnLike.setEnabled(true);
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    isLike = true;
                    mBtnLike.setBackgroundResource(R.drawable.like1);
                    break;
                // On failure isLike and the image stay as they were, so the next tap sends the
                // same request again.
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Removes this user's like; on success the flag and image go back to not liked.
     */
    private class WebDeleteLikeByIdAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.deleteLikeById(
                    objects[0], objects[1], objects[2]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnLike.setEnabled(true);
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    isLike = false;
                    mBtnLike.setBackgroundResource(R.drawable.like0);
                    break;
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Same as the like query, for the collection button: a nonzero sum means collected.
     */
    private class WebGetCollectionCountAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getCollectionCount(
                    objects[0], objects[1]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    if (((Number) map.get("sum")).intValue() == 0) {
                        isCollection = false;
                        mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    } else {
                        isCollection = true;
                        mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    }
                    break;
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Adds the item to the user's collection and enables the button again whatever the reply.
     */
    private class WebAddCollectionAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addCollection(
                    objects[0], objects[1], objects[2]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnCollection.setEnabled(true);
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    isCollection = true;
                    mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    break;
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Removes the item from the collection; only code 1 clears isCollection, and other codes leave
     * it set.
     */
    private class WebDeleteCollectionByIdAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.deleteCollectionById(
                    objects[0], objects[1], objects[2]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnCollection.setEnabled(true);
            // An unknown code matches no case: the button is enabled again but nothing else
            // changes.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    isCollection = false;
                    mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    break;
                case 0:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(AchievementShowActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
