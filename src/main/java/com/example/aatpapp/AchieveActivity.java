/*
 * Shows the detail of one achievement chosen by the "uuid" extra and lets the user like or collect
 * it. onCreate binds the views, loads the default preferences and calls init, which starts three
 * background tasks: one fills the text views with the detail, and two fetch counts that set the
 * starting like and collection state. Each task's onPostExecute runs on the main thread and
 * branches on the reply's numeric "success" code. The isLike and isCollection flags decide whether
 * a click sends an add or a delete, and they change only when a reply reports success.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class AchieveActivity extends AppCompatActivity {

    @BindView(R.id.tv_name) TextView mTvName;             //成果名称
    @BindView(R.id.tv_time) TextView mTvTime;             //发布时间

    @BindView(R.id.btn_like) ImageButton mBtnLike;               //点赞
    @BindView(R.id.btn_collection) ImageButton mBtnCollection;   //收藏

    @BindView(R.id.tv_brief) TextView mTvBrief;         //成果简介
    @BindView(R.id.tv_man) TextView mTvMan;             //联系人
    @BindView(R.id.tv_phone) TextView mTvPhone;         //联系电话
    @BindView(R.id.tv_key) TextView mTvKey;             //关键词

    /**
     * Read once in init from the starting intent and passed as the achievement key to the detail
     * request and to every like and collection request.
     */
    private String uuid;
    /**
     * Both flags start false until the count replies arrive. They flip only inside a reply handler
     * whose "success" is 1, so a failed add or delete leaves both the flag and the icon as they
     * were.
     */
    private boolean isLike = false, isCollection = false;
    /**
     * Default preferences. They supply the stored "id" (0 when nothing is stored) that goes with
     * every like and collection request, and the "isOnline" flag that gates the click handlers.
     */
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve);
        // Binding comes before init so that the bound views exist by the time any task's
        // onPostExecute writes to them.
        ButterKnife.bind(this);

        ActivityManage.add(this);
        // This must be assigned before init, because init reads "id" from it for the two count
        // requests.
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        init();
    }

    private void init(){
        // Precondition: the starting intent must carry extras holding "uuid". If getExtras()
        // returns null, this line throws before any task starts.
        uuid = getIntent().getExtras().getString("uuid");

        //获取成果详情
        new WebGetTechAchieveAsyncTask().execute(uuid);

        //获取收藏数量
        new WebGetCollectionCountAsyncTask().execute(shared.getInt("id", 0), uuid);

        //获取点赞数量
        new WebGetLikeCountAsyncTask().execute(shared.getInt("id", 0), uuid);
    }

    //返回上个页面
    @OnClick(R.id.btn_back)
    public void onClickBack(){
        // Only this activity is closed, so the user returns to whatever screen started it.
        finish();
    }

    //跳转主页
    @OnClick(R.id.btn_home)
    public void onClickHome(){
        ActivityManage.finishTo(MainActivity.class);
    }

    //点赞事件
    @OnClick(R.id.btn_like)
    public void onClickLike(){
        // A missing or false "isOnline" sends no request and opens LoginActivity instead. The flag
        // is read again on every click.
        if(shared.getBoolean("isOnline", false)){
            // Off until the reply comes back, so a second tap cannot send the request again.
            mBtnLike.setEnabled(false);
            // The current flag picks the direction: when the item is liked, the click sends a
            // delete, otherwise an add. The flag only changes when the reply comes back.
            if(isLike){ //取消点赞
                // The positional arguments are the uuid, the fixed string "001" and the stored id.
                // The task passes them on unchanged in this order.
                new WebDeleteLikeByIdAsyncTask().execute(uuid, "001", shared.getInt("id", 0));
            }
            else{ //添加点赞
                new WebAddLikeAsyncTask().execute(uuid, "001", shared.getInt("id", 0));
            }
        }
        else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    //收藏事件
    @OnClick(R.id.btn_collection)
    public void onClickCollection(){
        // This follows the same gate and toggle rule as onClickLike, but uses isCollection and the
        // collection tasks.
        if(shared.getBoolean("isOnline", false)){
            mBtnCollection.setEnabled(false);
            if(isCollection){ //取消收藏
                new WebDeleteCollectionByIdAsyncTask().execute(uuid, "001", shared.getInt("id", 0));
            }
            else{ //添加收藏
                new WebAddCollectionAsyncTask().execute(uuid, "001", shared.getInt("id", 0));
            }
        }
        else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /*************************** 线程 ***************************/

    //删除收藏
    private class WebDeleteCollectionByIdAsyncTask extends AsyncTask<Object, Integer, Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // The objects arrive in the order onClickCollection queued them: uuid, "001", stored
            // id.
            return UrlRequestConnection.deleteCollectionById(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnCollection.setEnabled(true);
            // Every reply handler follows this pattern. A "success" of 0 shows a warning titled
            // with the server's "msg" plus a local explanation, 1 applies the change, and 2 shows
            // an error titled with "msg" alone. Any other code matches no case and changes
            // nothing. The map must hold a numeric "success", and for 0 or 2 also a non-null
            // "msg".
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // The flag and the icon are cleared together so that the next click sends an
                    // add.
                    isCollection = false;
                    mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //添加收藏
    private class WebAddCollectionAsyncTask extends AsyncTask<Object, Integer, Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // The arguments are the uuid, "001" and the stored id, in the order onClickCollection
            // passes them.
            return UrlRequestConnection.addCollection(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnCollection.setEnabled(true);
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // The flag is set so that the next click sends a delete instead of another
                    // add.
                    isCollection = true;
                    mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //获取收藏数量
    private class WebGetCollectionCountAsyncTask extends AsyncTask<Object, Integer, Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // Only two arguments are sent, the stored id first and then the uuid, matching the
            // order used in init.
            return UrlRequestConnection.getCollectionCount(objects[0], objects[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // "sum" is read as a number. Only 0 means not collected; any other value, such
                    // as 1 or 3, shows the collected icon.
                    if(((Number) map.get("sum")).intValue() == 0){
                        isCollection = false;
                        mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    }
                    else{
                        isCollection = true;
                        mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    }
                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //删除点赞
    private class WebDeleteLikeByIdAsyncTask extends AsyncTask<Object, Integer, Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // The arguments are the uuid, "001" and the stored id, as queued by onClickLike.
            return UrlRequestConnection.deleteLikeById(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnLike.setEnabled(true);
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // The flag is cleared with the icon so that the next click on the like button
                    // sends an add.
                    isLike = false;
                    mBtnLike.setBackgroundResource(R.drawable.like0);
                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //添加点赞
    private class WebAddLikeAsyncTask extends AsyncTask<Object, Integer, Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // The arguments follow the same order as the delete call: uuid, "001", stored id.
            return UrlRequestConnection.addLike(objects[0], objects[1], objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnLike.setEnabled(true);
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // The flag is set so that the next click sends a delete.
                    isLike = true;
                    mBtnLike.setBackgroundResource(R.drawable.like1);
                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //获取点赞数量
    private class WebGetLikeCountAsyncTask extends AsyncTask<Object, Integer, Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // As with the collection count, the stored id comes before the uuid.
            return UrlRequestConnection.getLikeCount(objects[0], objects[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // The same rule applies as for collections: a "sum" of 0 shows like0, any
                    // other count shows like1 and marks the item as liked.
                    if(((Number) map.get("sum")).intValue() == 0){
                        isLike = false;
                        mBtnLike.setBackgroundResource(R.drawable.like0);
                    }
                    else{
                        isLike = true;
                        mBtnLike.setBackgroundResource(R.drawable.like1);
                    }
                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //获取成果详情
    private class WebGetTechAchieveAsyncTask extends AsyncTask<String, Integer, Map>{

        @Override
        protected Map doInBackground(String... strings) {
            // Only the uuid is needed; the stored id is not sent for the detail.
            return UrlRequestConnection.getTechAchieve(strings[0]);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果详情失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    //获取成果数据
                    Map<String, Object> form = (Map<String, Object>) map.get("form");

                    // append adds the value after whatever text the view already holds, so any
                    // label text in the view stays in front of it.
                    mTvName.append(form.get("name").toString());                //成果名称
                    mTvBrief.append(form.get("brief").toString());              //成果简介
                    mTvMan.append(form.get("man").toString());                  //联系人
                    mTvPhone.append(form.get("phone").toString());              //联系电话
                    // "createTime" is taken as milliseconds since the epoch and formatted as
                    // year-month-day in the device's default time zone. The SuppressLint
                    // annotation hides the lint warning about building SimpleDateFormat without an
                    // explicit locale.
                    mTvTime.append(new SimpleDateFormat("yyyy-MM-dd").format(
                            new Date(((Number) form.get("createTime")).longValue())
                    ));                                                         //发布时间
                    mTvKey.append(form.get("keyWords").toString());             //关键词

                    break;

                case 2:
                    new SweetAlertDialog(AchieveActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
