/*
 * Detail screen for one record whose id arrives in the intent extras. onCreate opens the DAO
 * session first, then init starts a background request for the record. When the record arrives,
 * its text fields are appended to the bound TextViews. Its comma-separated photo names go to a
 * second task, which fetches bitmaps through UrlRequestConnection using imageDao and then adds one
 * ImageView per bitmap to the photo row. Both tasks share the DAO session, which onDestroy clears
 * and closes.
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

public class ZTJSActivity extends AppCompatActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_performance)
    TextView mTvPerformance;
    @BindView(R.id.tv_key)
    TextView mTvKey;
    @BindView(R.id.tv_area)
    TextView mTvArea;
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

    private DaoSession daoSession;
    private ImageDao imageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ztjs);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        // dbInit must run before init, because the image task started from the detail result
        // passes imageDao to UrlRequestConnection.getImage.
        dbInit();
        init();
    }

    private void init() {
        // Reads the id that ZTJSListActivity puts under the key "id" when a row is tapped.
        int id = getIntent().getExtras().getInt("id");
        new WebGetNewAchievementsJSByIdAsyncTask().execute(id);
    }

    private void dbInit() {
        // Each screen opens its own session on the database named "aatp-db".
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    /**
     * Downloads the photo files named in its arguments, in argument order, and adds them to
     * mLlPhoto.
     */
    private class WebGetImageAsyncTask extends AsyncTask<String, Integer, List<Bitmap>> {
        @Override
        protected List<Bitmap> doInBackground(String... strings) {
            List<Bitmap> bitmapList = new ArrayList<>();
            for (String string : strings) {
                // Empty names are skipped. A photo field of "" splits into one empty element, so
                // the list stays empty and the photo section is hidden; "a.jpg,,b.jpg" yields two
                // bitmaps.
                if (!string.equals("")) {
                    bitmapList.add(UrlRequestConnection.getImage("http://www.agri-service.example/resources/img/Achievements2016/JS/" + string, imageDao));
                }
            }
            return bitmapList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitmaps) {
            // With nothing to show, both the photo row and the separate view_photo view are
            // hidden.
            if (bitmaps.isEmpty()) {
                mLlPhoto.setVisibility(View.GONE);
                mViewPhoto.setVisibility(View.GONE);
            } else {
                for (Bitmap bitmap : bitmaps) {
                    ImageView imageView = new ImageView(ZTJSActivity.this);

                    imageView.setImageBitmap(bitmap);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    imageView.setLayoutParams(layoutParams);
                    // Padding is in pixels, 15 on each side, so adjacent images end up 30 px
                    // apart.
                    imageView.setPadding(15, 15, 15, 15);

                    mLlPhoto.addView(imageView);
                }
            }
        }
    }

    /**
     * Fetches one record by id and fills the screen. The numeric "success" field picks the branch:
     * 0 shows a warning with the server message, 1 fills the fields, and 2 shows an error. Any
     * other value does nothing.
     */
    private class WebGetNewAchievementsJSByIdAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getNewAchievementsJSById(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            // Casting to Number rather than Integer accepts any boxed numeric type in the map.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(ZTJSActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果详情失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    Map<String, Object> form = (Map<String, Object>) map.get("form");
                    String[] photos = form.get("photo").toString().split(",");
                    // The download starts before the text fields are filled, but it runs in the
                    // background, so the photos are added later on the UI thread.
                    new WebGetImageAsyncTask().execute(photos);
                    // append adds after whatever text the layout already gave the view, so each
                    // value follows that text.
                    mTvName.append(form.get("name").toString());
                    mTvSummary.append(form.get("summary").toString());
                    mTvPerformance.append(form.get("performance").toString());
                    mTvKey.append(form.get("key").toString());
                    mTvArea.append(form.get("area").toString());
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
                    new SweetAlertDialog(ZTJSActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the entities cached by this screen's session.
        daoSession.clear();
        daoSession.getDatabase().close();
    }
}
