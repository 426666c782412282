/*
 * Lets a user fill in a communication entry with a photo and submit it to the server for review.
 * On creation the screen binds its views, opens the local greenDAO session and fetches the
 * field-code list, which fills the spinner behind a leading prompt entry. Picking a gallery image
 * resolves its file path and uploads it, and the returned file name goes into photoName; that
 * image is then downloaded through imageDao and shown on the photo button. The add button checks
 * the required fields and posts the form in a background task. Each server reply is a map whose
 * numeric "success" entry picks among 2, 1 and 0.
 */
package com.example.aatpapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.greendao.DaoMaster;
import com.example.aatpapp.greendao.DaoSession;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.PositionToCode;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddCommunicate1Activity extends AppCompatActivity {
    /**
     * Opened in dbInit and closed in onDestroy; imageDao comes from it and is handed to the image
     * download.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;
    /**
     * Default shared preferences, read only for the "id" integer sent with the submission.
     */
    private SharedPreferences shared;

    @BindView(R.id.btn_photo)
    ImageButton mBtnPhoto;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.sp_field_code)
    Spinner mSpFieldCode;
    @BindView(R.id.et_key_word1)
    EditText mEtKeyWord1;
    @BindView(R.id.et_key_word2)
    EditText mEtKeyWord2;
    @BindView(R.id.et_key_word3)
    EditText mEtKeyWord3;
    @BindView(R.id.et_key_word4)
    EditText mEtKeyWord4;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_man)
    EditText mEtMan;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * Server file name of the uploaded photo. It stays empty until an upload succeeds, and
     * submission is refused while it is empty.
     */
    private String photoName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_communicate1);
        // Binding must come before init, because the field-code task writes its adapter into
        // mSpFieldCode when it finishes.
        ButterKnife.bind(this);
        // Registers the activity with ActivityManage, whose finishTo is what the home button
        // calls.
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Opens the database before any image task can use imageDao.
        dbInit();
        init();
    }

    private void init() {
        // "FieldCode" names the enumeration fetched from the server; the reply is handled in
        // WebGetFieldCodeListAsyncTask.onPostExecute.
        new WebGetFieldCodeListAsyncTask().execute("FieldCode");
    }

    private void dbInit() {
        // 配置数据库
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        daoSession.getDatabase().close();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome(){
        // Delegates to ActivityManage, the same registry this activity joined in onCreate.
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_photo)
    public void onClickPhoto(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 is not checked on return; onActivityResult treats any OK result as a
        // picked image.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd(){
        String title = mEtTitle.getText().toString();
        // The spinner position, not its text, is turned into a code. Position 0 is the prompt
        // entry added ahead of the server values.
        String fieldCode = new PositionToCode().toCode(mSpFieldCode.getSelectedItemPosition());
        // Only non-empty keyword boxes are kept, in box order.
        List<String> keyWord = new ArrayList<>();
        if(!mEtKeyWord1.getText().toString().equals("")){
            keyWord.add(mEtKeyWord1.getText().toString());
        }
        if(!mEtKeyWord2.getText().toString().equals("")){
            keyWord.add(mEtKeyWord2.getText().toString());
        }
        if(!mEtKeyWord3.getText().toString().equals("")){
            keyWord.add(mEtKeyWord3.getText().toString());
        }
        if(!mEtKeyWord4.getText().toString().equals("")){
            keyWord.add(mEtKeyWord4.getText().toString());
        }
        String keyWords = "";
        // Joins the keywords with commas, then cuts the trailing comma. For boxes "a", "", "b", ""
        // the loop builds "a,b," and the result is "a,b"; four empty boxes leave "".
        for(String s:keyWord){
            keyWords += s + ",";
        }
        if(!keyWords.equals("")){
            keyWords = keyWords.substring(0,keyWords.length()-1);
        }
        String content = mEtContent.getText().toString();
        String man = mEtMan.getText().toString();
        String phone = mEtPhone.getText().toString();
        String email = mEtEmail.getText().toString();
        String company = mEtCompany.getText().toString();
        String address = mEtAddress.getText().toString();

        // Photo, title, field code and content are required, and a code of "000" counts as missing
        // just like an empty string. Keywords and contact fields may be blank.
        if(photoName.equals("") || title.equals("") || fieldCode.equals("000") || content.equals("")){
            new SweetAlertDialog(this,SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("信息未填写完整")
                    .setConfirmText("确定")
                    .show();
        }else{
            // Disabled so a second tap cannot submit again while the request runs; the result
            // handler re-enables it on failure.
            findViewById(R.id.btn_add).setEnabled(false);
            // Fourteen arguments go to UrlRequestConnection.addCommunicate in this order. The user
            // id is read from preferences, with 0 when none is stored, and the literals 1, 1 and
            // 100 are passed as given.
            new WebAddCommunicateAsyncTask().execute(1, title, fieldCode, keyWords, content, photoName, man, phone, email, company, address, 1, shared.getInt("id",0), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            // Asks the content resolver for the image's file-system path column, since the upload
            // takes a File rather than a content Uri.
            Cursor cursor = getContentResolver().query(uri, new String[]{ MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (cursor != null) {
                //如果游标不为空，证明查询到的数据不为null
                if (cursor.moveToFirst()) {
                    //如果数据不为空，下一步就是得到地址，根据下表值获得路径的列
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // Skips the upload when the column is absent (-1) or holds null.
                    if (columnIndex > -1 && !cursor.isNull(columnIndex)) {
                        //将得到地址重新赋值给path
                        String path = cursor.getString(columnIndex);
                        // 锁定路径
                        path = path.replaceAll("/storage/emulated/0","/sdcard");
                        // Together with the line above, rewrites storage prefixes as regexes
                        // anywhere in the path. "/storage/emulated/0/DCIM/a.jpg" becomes
                        // "/sdcard/DCIM/a.jpg", and "/storage/extSdCard/x.jpg" becomes
                        // "/sdcard2/x.jpg".
                        path = path.replaceAll("/storage/extSdCard", "/sdcard2");
                        new WebUploadHeadImgImageAsyncTask().execute(new File(path));

                    }
                }
                // The cursor is closed whether or not a path was found.
                cursor.close();
            }
        }
    }

    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String, Integer, Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Skips all dialogs and view changes once the activity is finishing, since the reply
            // can arrive after the user has left.
            if (isFinishing()) return;
            // Cases 2 and 0 both show the server's "msg", as an error or as a warning; 1 carries
            // the data; any other value does nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 2:
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    List<String> fieldCodeList = new ArrayList<>();
                    // The prompt takes position 0, so the server entry at index n sits at spinner
                    // position n+1. With values A and B the list is [prompt, A, B], and choosing B
                    // gives position 2.
                    fieldCodeList.add("请选择");
                    List<Map> fieldCodeMapList = (List<Map>) map.get("enumerate");
                    for (Map fieldCodeMap: fieldCodeMapList) {
                        fieldCodeList.add(fieldCodeMap.get("value").toString());
                    }
                    ArrayAdapter<String> fieldCodeAdapter = new ArrayAdapter<>(AddCommunicate1Activity.this , android.R.layout.simple_spinner_item, fieldCodeList);
                    fieldCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpFieldCode.setAdapter(fieldCodeAdapter);
                    break;
                case 0:
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取领域列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Takes the fourteen submission values in the order built by onClickAdd and passes them
     * through by index.
     */
    private class WebAddCommunicateAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addCommunicate(objects[0], objects[1], objects[2], objects[3], objects[4], objects[5], objects[6], objects[7], objects[8], objects[9], objects[10], objects[11], objects[12], objects[13]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number) map.get("success")).intValue()) {
                case 2:
                    // Failure re-enables the add button so the user can correct the form and
                    // submit again.
                    findViewById(R.id.btn_add).setEnabled(true);
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // On success the button stays disabled; confirming the dialog closes it and
                    // finishes the activity.
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("提交审核成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                    break;
                case 0:
                    findViewById(R.id.btn_add).setEnabled(true);
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("提交审核失败")
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    /**
     * Downloads the uploaded image by file name, passing imageDao to the request helper, and shows
     * the bitmap on the photo button.
     */
    private class WebGetImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            return UrlRequestConnection.getImage("http://www.files-host.example/files/imgs/" + strings[0], imageDao);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            mBtnPhoto.setImageBitmap(bitmap);
        }
    }

    /**
     * Uploads the picked file. Only on success does it set photoName and start the download that
     * shows the image.
     */
    private class WebUploadHeadImgImageAsyncTask extends AsyncTask<File, Intent, Map> {

        @Override
        protected Map doInBackground(File... files) {
            return UrlRequestConnection.uploadImage(files[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number) map.get("success")).intValue()) {
                case 2:
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // photoName gates submission in onClickAdd, and it changes only here. A later
                    // failed upload therefore keeps the earlier name.
                    photoName = map.get("fileName").toString();
                    // The download starts from this callback, so it runs only after the file name
                    // is known.
                    new WebGetImageAsyncTask().execute(photoName);
                    break;
                case 0:
                    new SweetAlertDialog(AddCommunicate1Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("上传缩略图失败")
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
