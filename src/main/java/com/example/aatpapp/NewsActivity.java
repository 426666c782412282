/*
 * Shows one news item identified by a "uuid" extra and lets a logged-in user toggle like and
 * collection marks on it. onCreate binds views and reads the default shared preferences. init then
 * starts three background requests through UrlRequestConnection: the news body, whether the stored
 * user id has already collected it, and whether it has already liked it. Each AsyncTask returns a
 * Map whose "success" number picks the outcome in onPostExecute on the main thread: 1 updates
 * views and the isLike/isCollection flags, while 0 and 2 show a warning or error dialog with the
 * server's "msg". Tapping like or collection reads those flags to choose between an add request
 * and a delete request.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

public class NewsActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_like)
    ImageButton mBtnLike;
    @BindView(R.id.btn_collection)
    ImageButton mBtnCollection;
    @BindView(R.id.wv_news)
    WebView mWvNews;

    /**
     * Set only when the news turns out to be an external page and the layout is swapped; mWvNews
     * belongs to the first layout.
     */
    private WebView mWebview;

    private String uuid;
    private SharedPreferences shared;
    /**
     * These mirror the server state from the last successful count, add or delete reply. They
     * start false and are never flipped ahead of a reply, so a failed request leaves them as they
     * were.
     */
    private boolean isLike = false, isCollection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        // shared must be assigned before init, which reads the user id from it.
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init() {
        // The starting Intent must carry extras with a "uuid" string; getExtras() returns null
        // when there are none, and this line would then throw.
        uuid = this.getIntent().getExtras().getString("uuid");
        new WebGetNewsByUUIDAsyncTask().execute(uuid);
        // A missing "id" preference falls back to 0, so a logged-out user still queries counts
        // under id 0. AsyncTask's default executor runs the three tasks one after another in the
        // order they were submitted.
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
        // When the user is not logged in (no "isOnline" flag, default false), this opens
        // LoginActivity instead of sending a request.
        if (shared.getBoolean("isOnline", false)) {
            // Off until the reply comes back, so a second tap cannot send the request again.
            mBtnLike.setEnabled(false);
            // The current flag picks the opposite action: liked sends a delete, not liked sends an
            // add. The arguments are the news uuid, the fixed code "006" and the user id.
            if (isLike) new WebDeleteLikeByIdAsyncTask().execute(uuid, "006", shared.getInt("id", 0));
            else new WebAddLikeAsyncTask().execute(uuid, "006", shared.getInt("id", 0));
        } else startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.btn_collection)
    public void onClickCollection() {
        if (shared.getBoolean("isOnline", false)) {
            mBtnCollection.setEnabled(false);
            // Same toggle as onClickLike, driven by isCollection and the collection add and delete
            // tasks.
            if (isCollection) new WebDeleteCollectionByIdAsyncTask().execute(uuid, "006", shared.getInt("id", 0));
            else new WebAddCollectionAsyncTask().execute(uuid, "006", shared.getInt("id", 0));
        } else startActivity(new Intent(this, LoginActivity.class));
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every link the page follows is loaded into the same WebView. Returning true tells
            // WebView the app handled it, so navigation stays inside this activity.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The activity title follows the title of each page that is loaded.
            NewsActivity.this.setTitle(title);
        }
    }

    private class WebGetNewsByUUIDAsyncTask extends AsyncTask<String, Integer, Map> {
        @Override
        protected Map doInBackground(String... params) {
            // Runs off the main thread; the returned Map reaches onPostExecute unchanged.
            return UrlRequestConnection.getNewsByUUID(params[0]);
        }

        @Override
        protected void onPostExecute(Map result) {
            // A successful reply whose news has isUrl "1" is shown as an external page.
            if (((Number) result.get("success")).intValue() == 1 && ((Map) result.get("news")).get("isUrl").toString().equals("1")) {
                // Swapping the layout replaces the views ButterKnife bound in onCreate, so the new
                // back and home buttons get plain listeners here. mTvTitle, mBtnLike and the other
                // bound fields keep pointing at the old views, which are no longer shown.
                NewsActivity.this.setContentView(R.layout.activity_webnews);
                findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityManage.finishTo(MainActivity.class);
                    }
                });
                mWebview = (WebView) findViewById(R.id.wv_news);
                // JavaScript is enabled only for external pages; inline content in mWvNews keeps
                // the default setting.
                mWebview.getSettings().setJavaScriptEnabled(true);
                mWebview.setWebViewClient(new MyWebViewClient());
                mWebview.setWebChromeClient(new MyWebChromeClient());
                mWebview.loadUrl(((Map) result.get("news")).get("url").toString());
            } else
                switch (((Number) result.get("success")).intValue()) {
                    case 0:
                        new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("获取新闻详情失败").setConfirmText("确定").show();
                        break;
                    case 1:
                        mTvTitle.setText(((Map) result.get("news")).get("title").toString());
                        // append keeps whatever text the layout already gives mTvTime and adds the
                        // creation time after it.
                        mTvTime.append(((Map) result.get("news")).get("createTime").toString());
                        // make relative image paths absolute
                        String newContent = ((Map) result.get("news")).get("content").toString().replaceAll("/files/kindeditor/image/", "http://news.example/files/kindeditor/image/");
                        // The rewritten HTML is passed as a string in UTF-8; # and % in it stay
                        // plain text.
                        mWvNews.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
                        mWvNews.getSettings().setSupportZoom(true);
                        mWvNews.getSettings().setBuiltInZoomControls(true);
                        // Pinch zoom is turned on while the on-screen zoom buttons stay hidden.
                        mWvNews.getSettings().setDisplayZoomControls(false);
                        break;
                    case 2:
                        new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                        break;
                }
        }
    }

    /**
     * params are the user id and the news uuid, in the order init passes them.
     */
    private class WebGetLikeCountAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.getLikeCount(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(Map result) {
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("查询是否已点赞失败").setConfirmText("确定").show();
                    break;
                case 1:
                    // Any nonzero sum counts as liked. A reply with sum 3 sets isLike true and
                    // shows like1; sum 0 shows like0.
                    if (((Number) result.get("sum")).intValue() == 0) {
                        isLike = false;
                        mBtnLike.setBackgroundResource(R.drawable.like0);
                    } else {
                        isLike = true;
                        mBtnLike.setBackgroundResource(R.drawable.like1);
                    }
                    break;
                case 2:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                    break;
            }
        }
    }

    private class WebAddLikeAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            // params are the uuid, the "006" code and the user id, in the order onClickLike passes
            // them.
            return UrlRequestConnection.addLike(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(Map result) {
            mBtnLike.setEnabled(true);
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("添加点赞失败").setConfirmText("确定").show();
                    break;
                case 1:
                    // Only a success reply sets the flag, so after a failed add the next tap tries
                    // the add again.
                    isLike = true;
                    mBtnLike.setBackgroundResource(R.drawable.like1);
                    break;
                case 2:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                    break;
            }
        }
    }

    private class WebDeleteLikeByIdAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.deleteLikeById(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(Map result) {
            mBtnLike.setEnabled(true);
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("删除点赞失败").setConfirmText("确定").show();
                    break;
                case 1:
                    // A confirmed delete returns the button to the unliked look, so the next tap
                    // sends an add.
                    isLike = false;
                    mBtnLike.setBackgroundResource(R.drawable.like0);
                    break;
                case 2:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                    break;
            }
        }
    }

    /**
     * Same pattern as WebGetLikeCountAsyncTask, but for the collection mark and isCollection.
     */
    private class WebGetCollectionCountAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.getCollectionCount(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(Map result) {
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("查询是否已收藏失败").setConfirmText("确定").show();
                    break;
                case 1:
                    // sum 0 means not collected; any other value marks it collected.
                    if (((Number) result.get("sum")).intValue() == 0) {
                        isCollection = false;
                        mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    } else {
                        isCollection = true;
                        mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    }
                    break;
                case 2:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                    break;
            }
        }
    }

    private class WebAddCollectionAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.addCollection(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(Map result) {
            mBtnCollection.setEnabled(true);
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("添加收藏失败").setConfirmText("确定").show();
                    break;
                case 1:
                    // Set only on success, mirroring WebAddLikeAsyncTask.
                    isCollection = true;
                    mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    break;
                case 2:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                    break;
            }
        }
    }

    private class WebDeleteCollectionByIdAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.deleteCollectionById(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(Map result) {
            mBtnCollection.setEnabled(true);
            switch (((Number) result.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(result.get("msg").toString()).setContentText("删除收藏失败").setConfirmText("确定").show();
                    break;
                case 1:
                    // After a confirmed removal, the next tap on btn_collection sends an add
                    // request.
                    isCollection = false;
                    mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    break;
                case 2:
                    new SweetAlertDialog(NewsActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(result.get("msg").toString()).setConfirmText("确定").show();
                    break;
            }
        }
    }
}
