/*
 * Shows one research project's details, chosen by the "uuid" string extra, and lets a logged-in
 * user toggle a like and a collection for it. On create, init starts three background tasks. One
 * fills the text views from the project record. The other two ask the server how many like and
 * collection entries the stored user id has for this uuid, and set isLike, isCollection and the
 * button images from the answer. A tap on either button reads its flag to choose the add or the
 * delete task, and only a reply code of 1 flips the flag and the image. Every reply map carries a
 * numeric "success" code: 0 and 2 show a dialog titled with its "msg", and other values change
 * nothing beyond re-enabling a toggle button.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class InResearchActivity extends AppCompatActivity {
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

    /**
     * Default shared preferences. The code reads "isOnline" from it (false when absent) to decide
     * whether a tap may send a request, and reads the int "id" (0 when absent) as the user key for
     * every like and collection request.
     */
    private SharedPreferences shared;
    /**
     * Project key from the launching Intent, set once in init and sent with every request this
     * screen makes.
     */
    private String uuid;
    /**
     * Local mirror of whether the server holds a like from this user. It starts false and changes
     * only on a code of 1 from the like count, add or delete task, and it decides whether the next
     * tap sends an add or a delete.
     */
    private boolean isLike=false;
    /**
     * Same role as isLike, for the collection button and its count, add and delete tasks.
     */
    private boolean isCollection=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_research);
        // Binding must happen before init, because the tasks started there write into the bound
        // views when they finish.
        ButterKnife.bind(this);
        // Registers this screen with ActivityManage, the same helper the home button calls.
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init() {
        // getExtras() returns null when the Intent has no extras, so this screen must be started
        // with a "uuid" string extra or it fails here.
        uuid=getIntent().getExtras().getString("uuid");
        //异步获取项目详情
        new WebGetInResearchAsyncTask().execute(uuid);
        // The count tasks take the user id first and the uuid second, the reverse of the add and
        // delete tasks. Each task writes only its own views and flag, so the three may finish in
        // any order.
        new WebGetCollectionCountAsyncTask().execute(shared.getInt("id",0),uuid);
        new WebGetLikeCountAsyncTask().execute(shared.getInt("id",0),uuid);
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
        //判断用户是否登录
        boolean isOnline = shared.getBoolean("isOnline", false);
        // A user who is not online is sent to LoginActivity, nothing is requested, and both flags
        // stay as they were.
        if (isOnline) {
            // Off until the reply comes back, so a second tap cannot send the request again.
            mBtnLike.setEnabled(false);
            // True sends a delete and false an add. Until the like count reply arrives the flag
            // holds its false default, so a tap before then takes the add path.
            if (isLike) {
                // Arguments are the uuid, the literal "002" and the user id, in the order the
                // helper reads objects[0], [1] and [2].
                new WebDeleteLikeByIdAsyncTask().execute(uuid,"002",shared.getInt("id",0));
            } else {
                new WebAddLikeAsyncTask().execute(uuid,"002",shared.getInt("id",0));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.btn_collection)
    public void onClickCollection() {
        //判断用户是否登录
        boolean isOnline = shared.getBoolean("isOnline", false);
        if (isOnline) {
            // Same guard as the like button: the collection add or delete task re-enables it in
            // onPostExecute, whatever code comes back.
            mBtnCollection.setEnabled(false);
            if (isCollection) {
                new WebDeleteCollectionByIdAsyncTask().execute(uuid,"002",shared.getInt("id",0));
            } else {
                new WebAddCollectionAsyncTask().execute(uuid,"002",shared.getInt("id",0));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Removes this user's collection of the project off the main thread. On code 1 it clears
     * isCollection and shows the collection0 image.
     */
    private class WebDeleteCollectionByIdAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            // The Object varargs are passed through in call order: uuid, "002", user id.
            return UrlRequestConnection.deleteCollectionById(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Re-enabled before the code is read, so the button comes back even for codes other
            // than 0, 1 and 2.
            mBtnCollection.setEnabled(true);
            // Casting through Number accepts whatever numeric type the parsed reply uses, e.g. 1.0
            // becomes 1. A missing "success" key makes the cast value null and intValue throws.
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                // Code 0 shows a warning dialog titled with the server's msg, with a body that
                // names the failed delete.
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    isCollection=false;
                    mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    break;
                // Code 2 shows an error dialog with only the server's msg. The flag and the image
                // are left unchanged.
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Mirrors the delete task: code 1 sets isCollection and shows the collection1 image.
     */
    private class WebAddCollectionAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addCollection(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnCollection.setEnabled(true);
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    isCollection=true;
                    mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    break;
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Asks how many collection entries the user id has for this uuid. Unlike the toggle tasks, it
     * never touches the button's enabled state.
     */
    private class WebGetCollectionCountAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getCollectionCount(objects[0],objects[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已收藏失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Only zero counts as not collected. Any other sum, e.g. 1 or 3, sets
                    // isCollection true and shows collection1.
                    int sum = ((Number) map.get("sum")).intValue();
                    if (sum == 0) {
                        isCollection=false;
                        mBtnCollection.setBackgroundResource(R.drawable.collection0);
                    } else {
                        isCollection=true;
                        mBtnCollection.setBackgroundResource(R.drawable.collection1);
                    }
                    break;
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Like counterpart of the collection delete task: code 1 clears isLike and shows like0.
     */
    private class WebDeleteLikeByIdAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.deleteLikeById(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnLike.setEnabled(true);
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("删除点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    isLike=false;
                    mBtnLike.setBackgroundResource(R.drawable.like0);
                    break;
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Code 1 sets isLike and shows like1. Codes 0 and 2 leave both unchanged.
     */
    private class WebAddLikeAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addLike(objects[0],objects[1],objects[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            mBtnLike.setEnabled(true);
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    isLike=true;
                    mBtnLike.setBackgroundResource(R.drawable.like1);
                    break;
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Same shape as the collection count task, but it drives isLike and the like0 or like1 image.
     */
    private class WebGetLikeCountAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getLikeCount(objects[0],objects[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询是否已点赞失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // A sum of 0 gives like0 and false. Any other sum, e.g. 2, gives like1 and
                    // true.
                    int sum = ((Number) map.get("sum")).intValue();
                    if (sum == 0) {
                        isLike=false;
                        mBtnLike.setBackgroundResource(R.drawable.like0);
                    } else {
                        isLike=true;
                        mBtnLike.setBackgroundResource(R.drawable.like1);
                    }
                    break;
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Fetches the project record by uuid and, on code 1, writes its fields into the text views.
     */
    private class WebGetInResearchAsyncTask extends AsyncTask<String, Integer, Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getInResearch(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取项目详情失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The record sits under "form". Each of name, brief, man, phone, createTime
                    // and keyWords must be present, because toString or the Number cast on a null
                    // value throws.
                    Map<String, Object> form = (Map) map.get("form");
                    // append keeps whatever text the view already holds and adds the value after
                    // it.
                    mTvName.append(form.get("name").toString());
                    mTvBrief.append(form.get("brief").toString());
                    mTvMan.append(form.get("man").toString());
                    mTvPhone.append(form.get("phone").toString());
                    // createTime is read as milliseconds since the epoch and formatted in the
                    // device's default time zone, e.g. 86400000 gives 1970-01-02 in UTC.
                    mTvTime.append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) form.get("createTime")).longValue())));
                    mTvKey.append(form.get("keyWords").toString());
                    break;
                case 2:
                    new SweetAlertDialog(InResearchActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }

        }
    }
}
