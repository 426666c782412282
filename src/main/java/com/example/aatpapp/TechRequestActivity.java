/*
 * A detail screen for one technical request, picked by the "uuid" extra. On creation it starts
 * three background tasks. One fetches the request and fills the text views, also keeping its type.
 * The other two ask whether the stored user has already collected or liked it, then set the
 * matching flag and icon. The like and collection buttons toggle through add or delete tasks that
 * flip the flag and icon on success. Every task reads a numeric "success" from the reply map: 1
 * applies the result, 0 shows a warning titled with the server's "msg", 2 shows an error, and any
 * other code is ignored.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class TechRequestActivity extends AppCompatActivity {
    /**
     * uuid comes from the launching intent. type stays null until the detail task succeeds, and it
     * is sent with every like and collection request, so a tap before then sends null.
     */
    private String uuid, type;
    /**
     * These mirror the server's state for this user and request. They start false, are set by the
     * count queries and by successful add or delete replies, and choose which request the next tap
     * sends.
     */
    private boolean isLike = false, isCollection = false;
    /**
     * Default preferences, the source of the user "id" and the "isOnline" login flag.
     */
    private SharedPreferences shared;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_like)
    ImageButton mBtnLike;
    @BindView(R.id.btn_collection)
    ImageButton mBtnCollection;
    @BindView(R.id.tv_brief)
    TextView mTvBrief;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_key)
    TextView mTvKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_request);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init() {
        // The launching intent must carry extras with a "uuid" string.
        uuid = getIntent().getExtras().getString("uuid");
        new WebGetTechRequestAsyncTask().execute(uuid);//获取需求信息uuid-String
        // A missing "id" preference is sent as user 0.
        new WebGetCollectionCountAsyncTask().execute(shared.getInt("id", 0), uuid);//查询个人是否已收藏问题id-int,uuid-String
        new WebGetLikeCountAsyncTask().execute(shared.getInt("id", 0), uuid);//查询个人是否已点赞问题id-int,uuid-String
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
        // A false or missing "isOnline" flag sends the user to the login screen instead of sending
        // any request.
        if (shared.getBoolean("isOnline", false)) {
            // Off until the reply comes back, so a second tap cannot send the request again.
            mBtnLike.setEnabled(false);
            // The flag, not the icon, picks delete or add.
            if (isLike) {
                //删除点赞uuid-String,type-String,userId-int
                new WebDeleteLikeByIdAsyncTask().execute(uuid, type, shared.getInt("id", 0));
            } else {
                //添加点赞uuid-String,type-String,userId-int
                new WebAddLikeAsyncTask().execute(uuid, type, shared.getInt("id", 0));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.btn_collection)
    public void onClickCollection() {
        if (shared.getBoolean("isOnline", false)) {
            // Disabled until the add or delete reply re-enables it, so one toggle is in flight at
            // a time.
            mBtnCollection.setEnabled(false);
            // isCollection, not the icon, decides between delete and add.
            if (isCollection) {
                //删除收藏uuid-String,type-String,userId-int
                new WebDeleteCollectionByIdAsyncTask().execute(uuid, type, shared.getInt("id", 0));
            } else {
                //添加收藏uuid-String,type-String,userId-int
                new WebAddCollectionAsyncTask().execute(uuid, type, shared.getInt("id", 0));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Removes this request from the user's collection. Arguments are passed by position: uuid,
     * type, user id.
     */
    private class WebDeleteCollectionByIdAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.deleteCollectionById(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Re-enabled before the switch, so the button works again for every success code,
            // including failures and unknown codes.
            mBtnCollection.setEnabled(true);
            // Read through Number so any numeric type works; for example 1.0 gives intValue 1 and
            // takes the success branch.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // The flag and icon change together, so the next tap sends an add.
                    isCollection = false;
                    mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    break;
                case 0:
                    // The warning title is the server's "msg"; the content names the failed
                    // action.
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Adds this request to the user's collection with the same argument order as the delete task.
     */
    private class WebAddCollectionAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addCollection(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Re-enabled for every reply code, as in the delete task.
            mBtnCollection.setEnabled(true);
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // Flag and icon switch to collected, so the next tap sends a delete.
                    isCollection = true;
                    mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    break;
                case 0:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Asks how many times this user has collected this request. The arguments are user id, then
     * uuid.
     */
    private class WebGetCollectionCountAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getCollectionCount(objects[0], objects[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Does not touch the button's enabled state, since the button is never disabled for
            // this query.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // Only a "sum" of zero counts as not collected; any other value, for example
                    // 2, shows the collected icon.
                    if (((Number) map.get("sum")).intValue() == 0) {//未收藏
                        isCollection = false;
                        mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    } else {//已收藏
                        isCollection = true;
                        mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    }
                    break;
                case 0:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Removes the user's like, with arguments in the order uuid, type, user id.
     */
    private class WebDeleteLikeByIdAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.deleteLikeById(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Re-enabled for every reply code, so a failed delete leaves the like state as it was
            // and the button usable.
            mBtnLike.setEnabled(true);
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    isLike = false;
                    mBtnLike.setBackgroundResource(R.drawable.like0);
                    break;
                case 0:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Adds a like, with the same argument order as the delete task.
     */
    private class WebAddLikeAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addLike(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Re-enabled before the switch, as in the other toggle tasks.
            mBtnLike.setEnabled(true);
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    isLike = true;
                    mBtnLike.setBackgroundResource(R.drawable.like1);
                    break;
                case 0:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Asks how many times this user has liked this request; the result sets isLike and the icon
     * the same way the collection count does.
     */
    private class WebGetLikeCountAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getLikeCount(objects[0], objects[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // Only a zero "sum" counts as not liked; any other value shows the liked icon.
                    if (((Number) map.get("sum")).intValue() == 0) {//未点赞
                        isLike = false;
                        mBtnLike.setBackgroundResource(R.drawable.like0);
                    } else {//已点赞
                        isLike = true;
                        mBtnLike.setBackgroundResource(R.drawable.like1);
                    }
                    break;
                case 0:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Fetches the request details; the only argument is the uuid.
     */
    private class WebGetTechRequestAsyncTask extends AsyncTask<String, Integer, Map> {
        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getTechRequest(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // The reply's "form" map holds the fields. Each text value is appended after
                    // the view's existing text rather than replacing it, and must be a
                    // CharSequence for the cast to succeed.
                    mTvName.append((CharSequence) ((Map) map.get("form")).get("name"));//名称
                    // Stored for later like and collection requests, which send it with the uuid.
                    type = (String) ((Map) map.get("form")).get("type");//类型
                    mTvBrief.append((CharSequence) ((Map) map.get("form")).get("brief"));//简述
                    mTvMan.append((CharSequence) ((Map) map.get("form")).get("man"));//联系人
                    mTvPhone.append((CharSequence) ((Map) map.get("form")).get("phone"));//联系电话
                    mTvTime.append((CharSequence) ((Map) map.get("form")).get("createTime"));//发布时间
                    // "keywords" is optional; without it tv_key keeps only its layout text.
                    if (((Map) map.get("form")).containsKey("keywords")) {
                        mTvKey.append((CharSequence) ((Map) map.get("form")).get("keywords"));//关键字
                    }
                    break;
                case 0:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取需求详情失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(TechRequestActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
