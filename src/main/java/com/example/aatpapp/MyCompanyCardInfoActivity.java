/*
 * Shows and edits the signed-in user's company card and sends it to the server. On creation it
 * opens a local database session and asks the server for the card that belongs to the stored user
 * id. If a card comes back, the form is filled, its image is loaded, its review state is shown and
 * OK switches to update mode. If no card comes back, dismissing the warning fetches the basic
 * company info to prefill the form instead. Picking an image uploads it, keeps the returned file
 * name and shows that image on the photo button. OK requires every field plus an image before it
 * runs the add or update task, and each server reply's numeric "success" value of 0, 1 or 2
 * selects a warning, success or error dialog.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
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

import java.io.File;
import java.util.Map;

/**
 * The fields below are shared between the click handlers and the background tasks. Tasks read and
 * write them only in onPostExecute, which runs on the main thread.
 */
public class MyCompanyCardInfoActivity extends AppCompatActivity {

    @BindView(R.id.btn_photo)
    ImageButton mBtnPhoto;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_brief)
    EditText mEtBrief;
    @BindView(R.id.et_man)
    EditText mEtMan;
    @BindView(R.id.et_man_phone)
    EditText mEtManPhone;
    @BindView(R.id.et_man_mobile)
    EditText mEtManMobile;
    @BindView(R.id.et_man_fax)
    EditText mEtManFax;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.sp_is_show)
    Spinner mSpIsShow;
    @BindView(R.id.tv_state)
    TextView mTvState;

    /**
     * Opened in dbInit and closed in onDestroy.
     */
    private DaoSession daoSession;
    private SharedPreferences shared;
    /**
     * Handed to UrlRequestConnection.getImage together with each image URL.
     */
    private ImageDao imageDao;
    /**
     * File name of the card image on the server. It stays empty until an upload succeeds or an
     * existing card is loaded, and onClickOK refuses to submit while it is empty.
     */
    private String photoName = "";
    /**
     * Starts true and becomes false only when an existing card is loaded. It decides whether OK
     * runs the add task or the update task.
     */
    private boolean isAdd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every view by
        // id and fails when one is missing.
        setContentView(R.layout.activity_my_company_card_info);
        ButterKnife.bind(this);

        ActivityManage.add(this);
        // The user id is read from this store under the key "id", and 0 is used when no id is
        // stored.
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // dbInit runs before init because the loaded card starts an image fetch that uses
        // imageDao.
        dbInit();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //根据用户Id获取企业名片
        new WebGetCompanyCardByUserIdAsyncTask().execute(shared.getInt("id",0));
    }

    /**
     * 数据库初始化
     */
    private void dbInit() {
        // Opens a greenDAO session on the local database named "aatp-db". The same session is
        // closed in onDestroy.
        daoSession = DaoMaster.newDevSession(MyCompanyCardInfoActivity.this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database behind the session opened in dbInit.
        daoSession.getDatabase().close();
    }

    /**
     * 返回键
     */
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    /**
     * 确定键
     */
    @OnClick(R.id.btn_OK)
    public void onClickOK() {
        // The text is read as typed, without trimming, so a field holding only spaces counts as
        // filled.
        String name=mEtName.getText().toString();
        String address=mEtAddress.getText().toString();
        String brief=mEtBrief.getText().toString();
        String man=mEtMan.getText().toString();
        String manPhone=mEtManPhone.getText().toString();
        String manMobile=mEtManMobile.getText().toString();
        String manFax=mEtManFax.getText().toString();
        String email=mEtEmail.getText().toString();
        int isShow;
        // The spinner and the stored flag are inverted: position 1 gives isShow 0 and every other
        // position gives 1. Loading a card at the bottom of this file applies the same mapping in
        // reverse, so isShow 0 selects position 1.
        if(mSpIsShow.getSelectedItemPosition()==1){
            isShow=0;
        }else{
            isShow=1;
        }
        // Every text field and photoName must be non-empty. A card with no uploaded or loaded
        // image is therefore rejected with a warning.
        if(name.equals("")||address.equals("")||brief.equals("")||man.equals("")||manPhone.equals("")||manMobile.equals("")||manFax.equals("")||email.equals("")||photoName.equals("")){
            new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("信息未填写完整")
                    .setConfirmText("确定")
                    .show();
        }else{
            // Both tasks take the same eleven values in this order: user id, name, address, brief,
            // man, manPhone, manMobile, manFax, email, isShow, photoName. doInBackground passes
            // them to the server call by position, so the order must stay in step with the called
            // method's parameters.
            if(isAdd){
                //添加企业名片
                new WebAddCompanyCardAsyncTask().execute(shared.getInt("id",0),name,address,brief,man,manPhone,manMobile,manFax,email,isShow,photoName);
            }else{
                //修改企业名片
                new WebUpdateCompanyCardAsyncTask().execute(shared.getInt("id",0),name,address,brief,man,manPhone,manMobile,manFax,email,isShow,photoName);
            }
        }
    }

    /**
     * 头像
     */
    @OnClick(R.id.btn_photo)
    public void onClickPhoto() {
        // Lets the user pick any image through the system picker. The request code 1 is not
        // checked when the result arrives.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. A cancelled pick returns a different code, so nothing
        // is uploaded.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Asks the content provider for the picked image's file-path column so that the file
            // itself can be uploaded.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column. In that case,
                    // or when the entry has no path stored, nothing is uploaded.
                    if (idx > -1 && !cursor.isNull(idx)) {
                        String filePath = cursor.getString(idx);
                        // replaceAll takes a regex. These literals have no special characters, so
                        // they match as plain text. For example, /storage/emulated/0/DCIM/a.jpg
                        // becomes /sdcard/DCIM/a.jpg.
                        //上传图片
                        new WebUploadHeadImgImageAsyncTask().execute(new File(filePath
                                .replaceAll("/storage/emulated/0", "/sdcard")
                                .replaceAll("/storage/extSdCard", "/sdcard2")));
                    }
                }
                // The cursor is closed whether or not a row or a path was found.
                cursor.close();
            }
        }
    }

    /**
     * 修改企业名片的异步任务
     */
    private class WebUpdateCompanyCardAsyncTask extends AsyncTask<Object,Integer,Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // objects[0] through objects[10] are passed on in the order onClickOK supplied them.
            return UrlRequestConnection.updateCompanyCard(objects[0],objects[1],objects[2],objects[3],objects[4],objects[5],objects[6],objects[7],objects[8],objects[9],objects[10]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Once the screen is closing, the reply is dropped so that no dialog opens over it.
            if (isFinishing()) return;
            // The server reply holds a numeric "success" value. 0 shows a warning carrying the
            // server's "msg", 1 confirms the update, and 2 shows an error with "msg". Any other
            // value shows nothing.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("修改企业名片失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                //修改成功
                case 1:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("修改企业名片成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The dialog is dismissed first, then the screen is closed,
                                    // returning the user to the previous screen.
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                    break;

                case 2:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * 添加企业名片的异步任务
     */
    private class WebAddCompanyCardAsyncTask extends AsyncTask<Object,Integer,Map>{

        @Override
        protected Map doInBackground(Object... objects) {
            // Same positional mapping as the update task, sent to the add call instead.
            return UrlRequestConnection.addCompanyCard(objects[0],objects[1],objects[2],objects[3],objects[4],objects[5],objects[6],objects[7],objects[8],objects[9],objects[10]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            // Same reply handling as the update task: 0 is a warning, 1 is success, 2 is an error,
            // and other values show nothing.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加企业名片失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                //添加成功
                case 1:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this,SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("添加企业名片成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    // After a successful add the screen closes, so isAdd never
                                    // needs to be switched here.
                                    finish();
                                }
                            })
                            .show();
                    break;

                case 2:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * 上传头像图片的异步任务
     */
    private class WebUploadHeadImgImageAsyncTask extends AsyncTask<File,Intent,Map>{

        @Override
        protected Map doInBackground(File... files) {
            // Only the first file is uploaded, and onActivityResult always passes exactly one.
            return UrlRequestConnection.uploadHeadImgImage(files[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("上传头像失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                //上传成功
                case 1:
                    // Keeping the returned name lets onClickOK's check pass and sends this name
                    // with the card. A new upload replaces any image name loaded from an existing
                    // card.
                    photoName=map.get("fileName").toString();
                    // Fetches the uploaded image back from the server to show it on the photo
                    // button.
                    new WebGetImageAsyncTask().execute(photoName);
                    break;

                case 2:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * 获取连接中的图片Bitmap的异步任务
     */
    private class WebGetImageAsyncTask extends AsyncTask<String,Integer,Bitmap>{

        @Override
        protected Bitmap doInBackground(String... strings) {
            // The URL is the fixed head-image folder with the file name appended. For example, a
            // name such as a.jpg is requested from that folder as .../headImg/a.jpg.
            return UrlRequestConnection.getImage("http://www.aatp-server.example/files/headImg/"+strings[0],imageDao);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Unlike the other tasks, this one sets the bitmap without first checking isFinishing.
            mBtnPhoto.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取企业基本信息的异步任务
     */
    private class WebGetCompanyInfoUserAsyncTask extends AsyncTask<Integer,Integer,Map>{

        @Override
        protected Map doInBackground(Integer... integers) {
            // Runs only after no card was found and the user confirmed the warning dialog.
            return UrlRequestConnection.getCompanyInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取企业信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                //获取成功
                case 1:
                    // The company fields come from the reply's nested "user" map.
                    mEtName.setText((CharSequence)((Map)map.get("user")).get("name"));
                    mEtAddress.setText((CharSequence)((Map)map.get("user")).get("address"));
                    mEtBrief.setText((CharSequence)((Map)map.get("user")).get("brief"));
                    mEtMan.setText((CharSequence)((Map)map.get("user")).get("man"));
                    mEtManPhone.setText((CharSequence)((Map)map.get("user")).get("manPhone"));
                    mEtManMobile.setText((CharSequence)((Map)map.get("user")).get("manMobile"));
                    mEtManFax.setText((CharSequence)((Map)map.get("user")).get("manFax"));
                    // The email sits one level deeper, inside a "user" map nested within the outer
                    // "user" map.
                    mEtEmail.setText((CharSequence)((Map)((Map)map.get("user")).get("user")).get("email"));
                    // No card exists yet, so the state label shows the not-reviewed text. isAdd
                    // stays true, so OK will add a new card.
                    mTvState.setText("未审核");
                    break;

                case 2:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * 根据用户Id获取企业名片的异步任务
     */
    private class WebGetCompanyCardByUserIdAsyncTask extends AsyncTask<Integer,Integer,Map>{

        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getCompanyCardByUserId(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            // 0 means the user has no card yet. Confirming that warning starts the company-info
            // fetch, and only then is the dialog cancelled.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("请填写后保存提交等待审核")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    //获取企业基本信息填入表单
                                    new WebGetCompanyInfoUserAsyncTask().execute(shared.getInt("id",0));
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .show();
                    break;

                //获取成功
                case 1:
                    // Keeping the stored image path as photoName lets an unchanged card be
                    // resubmitted without uploading a new image.
                    photoName=(String)((Map)map.get("card")).get("imagePath");
                    // The image fetch starts before the text fields are filled. Its bitmap arrives
                    // later on the main thread.
                    new WebGetImageAsyncTask().execute(photoName);
                    mEtName.setText((CharSequence)((Map)map.get("card")).get("name"));
                    mEtAddress.setText((CharSequence)((Map)map.get("card")).get("address"));
                    mEtBrief.setText((CharSequence)((Map)map.get("card")).get("brief"));
                    mEtMan.setText((CharSequence)((Map)map.get("card")).get("man"));
                    mEtManPhone.setText((CharSequence)((Map)map.get("card")).get("manPhone"));
                    mEtManMobile.setText((CharSequence)((Map)map.get("card")).get("manMobile"));
                    mEtManFax.setText((CharSequence)((Map)map.get("card")).get("manFax"));
                    mEtEmail.setText((CharSequence)((Map)map.get("card")).get("email"));
                    // isShow 0 selects spinner position 1. Any other value leaves the spinner at
                    // its default position, which onClickOK turns back into 1.
                    if(((Number)((Map)map.get("card")).get("isShow")).intValue()==0){
                        mSpIsShow.setSelection(1);
                    }
                    // A state of 0, 1 or 2 selects the not-reviewed, approved or rejected label.
                    // Any other value leaves the label text unchanged.
                    switch (((Number)((Map)map.get("card")).get("state")).intValue()){
                        case 0:
                            mTvState.setText("未审核");
                            break;

                        case 1:
                            mTvState.setText("审核通过");
                            break;

                        case 2:
                            mTvState.setText("审核不通过");
                            break;
                    }
                    // From now on OK sends an update for this card instead of adding a new one.
                    isAdd=false;
                    break;

                case 2:
                    new SweetAlertDialog(MyCompanyCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
