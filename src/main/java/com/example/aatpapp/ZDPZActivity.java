/*
 * Shows the details of one record whose id arrives as the "id" intent extra. On creation it opens
 * a local database session used for image caching, then starts a background task that fetches the
 * record. On success that task appends each field to a text view and starts a second task that
 * downloads the comma-separated photo names. The photo task passes imageDao to each download and
 * adds one ImageView per bitmap, or hides the photo section when the list comes back empty. The
 * session is cleared and its database closed in onDestroy.
 */
package com.example.aatpapp;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZDPZActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_feature)
    TextView mTvFeature;
    @BindView(R.id.tv_performance)
    TextView mTvPerformance;
    @BindView(R.id.tv_key)
    TextView mTvKey;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_is_new)
    TextView mTvIsNew;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_man_phone)
    TextView mTvManPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @BindView(R.id.view_photo)
    View mViewPhoto;

    /**
     * Opened by dbInit. imageDao is used by the photo task on its background thread.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdpz);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        // dbInit must run before init, because the photo task started from the fetch result needs
        // imageDao.
        dbInit();
        init();
    }

    private void init(){
        Bundle bundle = getIntent().getExtras();
        // Requires the extras bundle; a missing bundle throws here, and a missing "id" key reads
        // as 0.
        int id = bundle.getInt("id");
        new WebGetNewAchievementsPZByIdAsyncTask().execute(id);
    }

    private void dbInit(){
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome(){
        ActivityManage.finishTo(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the session's cached entities before closing the underlying database.
        daoSession.clear();
        daoSession.getDatabase().close();
    }

    private class WebGetNewAchievementsPZByIdAsyncTask extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getNewAchievementsPZById(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Drops the reply when the activity is already finishing, so no dialog or view is
            // touched on a closing screen.
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(ZDPZActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果详情失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    Map<String, Object> form = (Map<String, Object>) map.get("form");
                    // Example: "a.jpg,b.jpg," splits into two names, because split drops trailing
                    // empty strings. An empty name between two commas survives the split and is
                    // skipped by the photo task.
                    String[] photos = form.get("photo").toString().split(",");
                    // Started before the fields are filled, but its bitmaps reach the views only
                    // in a later main-thread callback.
                    new WebGetImageAsyncTask().execute(photos);
                    // append keeps any text already in each view and puts the value after it. A
                    // missing key throws on toString.
                    mTvName.append(form.get("name").toString());
                    mTvSource.append(form.get("source").toString());
                    mTvState.append(form.get("state").toString());
                    mTvNo.append(form.get("no").toString());
                    mTvFeature.append(form.get("feature").toString());
                    mTvPerformance.append(form.get("performance").toString());
                    mTvKey.append(form.get("key").toString());
                    mTvArea.append(form.get("area").toString());
                    mTvDisease.append(form.get("disease").toString());
                    mTvNotice.append(form.get("notice").toString());
                    mTvIsNew.append(form.get("isNew").toString());
                    mTvCompany.append(form.get("company").toString());
                    mTvAddress.append(form.get("address").toString());
                    mTvPost.append(form.get("post").toString());
                    mTvMan.append(form.get("man").toString());
                    mTvManPhone.append(form.get("manPhone").toString());
                    mTvEmail.append(form.get("email").toString());
                    break;
                case 2:
                    new SweetAlertDialog(ZDPZActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    private class WebGetImageAsyncTask extends AsyncTask<String, Integer, List<Bitmap>>{
        @Override
        protected List<Bitmap> doInBackground(String... strings) {
            List<Bitmap> list = new ArrayList<>();
            for (String string : strings){
                // Empty names are skipped. Each other name is appended to a fixed image base path
                // and fetched, with imageDao passed along.
                if (!string.equals("")){
                    list.add(UrlRequestConnection.getImage("http://www.aatp-server.example/resources/img/Achievements2016/PZ/" + string, imageDao));
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<Bitmap> images) {
            // When no name produced an image, both the photo row and view_photo are hidden.
            if (images.isEmpty()){
                mLlPhoto.setVisibility(View.GONE);
                mViewPhoto.setVisibility(View.GONE);
            }else {
                for (Bitmap bitmap : images){
                    // Views are added in the order of the photo names, one ImageView per bitmap.
                    ImageView imageView = new ImageView(ZDPZActivity.this);
                    imageView.setImageBitmap(bitmap);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    // Each image gets 15 pixels of padding on every side. The values are raw
                    // pixels, not density-independent units.
                    imageView.setPadding(15, 15, 15, 15);
                    mLlPhoto.addView(imageView);
                }
            }
        }
    }
}
