/*
 * Displays an expert's card, chosen by the id passed in the launching intent, and lets the
 * signed-in user follow or unfollow that expert. onCreate opens a local database session whose
 * image DAO is handed to the photo download. It then starts two independent fetches: the card
 * details and the follow count that sets the follow button's label. A successful card fetch starts
 * a third task for the photo. The isFollow flag, set by the count fetch and by each successful
 * follow or unfollow, picks which request the follow button sends.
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

import java.util.Map;

public class ExpertCardInfoActivity extends AppCompatActivity {
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_field)
    TextView mTvField;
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
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    private SharedPreferences shared;
    /**
     * Assumed not followed until the follow count, a follow or an unfollow says otherwise.
     */
    private boolean isFollow=false;
    private DaoSession daoSession;
    private ImageDao imageDao;
    /**
     * The expert's user id from the intent. It is the target of the follow count and of the follow
     * and unfollow requests.
     */
    private int followUserId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_card_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared= PreferenceManager.getDefaultSharedPreferences(this);
        dbInit();
        init();
    }

    private void init(){
        Bundle bundle=getIntent().getExtras();
        // getInt yields 0 if the "id" extra is missing.
        followUserId=bundle.getInt("id");
        new WebGetExpertCardByUserIdAsyncTask().execute(bundle.getInt("id"));
        // Runs alongside the card fetch, so the follow label may update before or after the card
        // text.
        new WebGetFollowCountAsyncTask().execute(shared.getInt("id",0),followUserId);
    }

    private void dbInit(){
        // Opens the database named aatp-db; the session lives until onDestroy closes it.
        daoSession=DaoMaster.newDevSession(this,"aatp-db");
        imageDao=daoSession.getImageDao();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releases the database that dbInit opened.
        daoSession.getDatabase().close();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome(){
        ActivityManage.finishTo(MainActivity.class);
    }

    /**
     * Offline users go to the login screen instead of sending a request. When online, isFollow
     * selects unfollow or follow. Both requests send the expert id, the same code "002" and the
     * current user id, in that order.
     */
    @OnClick(R.id.tv_follow)
    public void onClickFollow(){
        if(shared.getBoolean("isOnline",false)){
            if(isFollow)
                new WebDeleteFollowByIdAsyncTask().execute(followUserId,"002",shared.getInt("id",0));
            else
                new WebAddFollowAsyncTask().execute(followUserId,"002",shared.getInt("id",0));
        }else{
            startActivity(new Intent(this,LoginActivity.class));
        }
    }

    /**
     * Unfollows. Only code 1 sets isFollow to false and resets the label, so a failed request
     * leaves the button as it was.
     */
    private class WebDeleteFollowByIdAsyncTask extends AsyncTask<Object,Integer,Map>{
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.deleteFollowById(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // A result that arrives after the activity starts finishing is dropped, so no dialog
            // or label change lands on a closing screen.
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除关注失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    isFollow=false;
                    mTvFollow.setText("关注");
                    break;
            }
        }
    }

    /**
     * Follows. Only code 1 sets isFollow to true and switches the label to the unfollow text, so a
     * failure leaves the state unchanged.
     */
    private class WebAddFollowAsyncTask extends AsyncTask<Object,Integer,Map>{
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addFollow(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加关注失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    isFollow=true;
                    mTvFollow.setText("取消关注");
                    break;
            }
        }
    }

    /**
     * Asks how many follow records link the current user to the expert, and uses the count to set
     * the initial follow state and label.
     */
    private class WebGetFollowCountAsyncTask extends AsyncTask<Integer,Integer,Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getFollowCount(integers[0],integers[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已关注失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Any non-zero count, not just 1, counts as followed.
                    if(((Number)map.get("sum")).intValue()==0){
                        isFollow=false;
                        mTvFollow.setText("关注");
                    }
                    else{
                        isFollow=true;
                        mTvFollow.setText("取消关注");
                    }
                    break;
            }
        }
    }

    /**
     * Downloads the photo named by the card, with imageDao passed along to getImage, and shows the
     * returned bitmap.
     */
    private class WebGetImageAsyncTask extends AsyncTask<String,Integer,Bitmap>{
        @Override
        protected Bitmap doInBackground(String... strings) {
            // The card's imagePath is appended to a fixed head-image base path.
            return UrlRequestConnection.getImage("http://www.server.example/files/headImg/"+strings[0],imageDao);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            mImgPhoto.setImageBitmap(bitmap);
        }
    }

    /**
     * On code 1, starts the photo download before filling the card's text fields, so the image
     * loads while the text is set. Codes 0 and 2 show dialogs and leave the card empty.
     */
    private class WebGetExpertCardByUserIdAsyncTask extends AsyncTask<Integer,Integer,Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getExpertCardByUserId(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询专家名片失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(ExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    String photoName=(String)((Map)map.get("card")).get("imagePath");
                    new WebGetImageAsyncTask().execute(photoName);

                    mTvName.setText((CharSequence)((Map)map.get("card")).get("name"));
                    mTvEmail.setText((CharSequence)((Map)map.get("card")).get("email"));
                    mTvPost.setText((CharSequence)((Map)map.get("card")).get("post"));
                    mTvField.setText((CharSequence)((Map)map.get("card")).get("fieldCodeValue"));
                    mTvMajor.setText((CharSequence)((Map)map.get("card")).get("major"));
                    mTvTechnicalTitles.setText((CharSequence)((Map)map.get("card")).get("technicalTitles"));
                    mTvWorkUnit.setText((CharSequence)((Map)map.get("card")).get("workUnit"));
                    mTvPhone.setText((CharSequence)((Map)map.get("card")).get("phone"));
                    mTvMobile.setText((CharSequence)((Map)map.get("card")).get("mobile"));
                    break;
            }
        }
    }
}
