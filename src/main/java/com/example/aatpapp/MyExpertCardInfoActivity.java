/*
 * Edits the signed-in user's expert card. A server field list becomes a column of checkboxes
 * headed by a select-all box, and then the user's existing card is fetched to fill the form. If no
 * card loads, a warning appears, and confirming it fetches the user's expert profile to prefill
 * the form; saving then adds a card, while saving after a card has loaded updates it. A picked
 * gallery image is uploaded first, and the server's returned file name becomes the photo reference
 * sent with the card. The network tasks run as a chain, and each result-map task branches on
 * "success" (0 warning, 1 success, 2 error); card data ticks checkboxes by index, so the list must
 * be built before it arrives.
 */
package com.example.aatpapp;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.example.aatpapp.utils.PositionToCode;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyExpertCardInfoActivity extends AppCompatActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_post)
    EditText mEtPost;
    @BindView(R.id.ll_field)
    LinearLayout mLlField;
    @BindView(R.id.et_major)
    EditText mEtMajor;
    @BindView(R.id.et_technical_titles)
    EditText mEtTechnicalTitles;
    @BindView(R.id.et_work_unit)
    EditText mEtWorkUnit;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.sp_is_show)
    Spinner mSpIsShow;
    @BindView(R.id.btn_photo)
    ImageButton mBtnPhoto;

    /**
     * Default preferences; only the int "id" is read, defaulting to 0, and it is the user id for
     * every fetch and save.
     */
    private SharedPreferences shared;
    /**
     * Index 0 is the select-all box and indices 1..n follow the server's field list order; on save
     * an index goes through PositionToCode.toCode, and on load each stored fieldCode entry is
     * parsed straight back to an index.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Empty until an upload succeeds or a loaded card supplies its imagePath; onClickOK refuses to
     * save while it is empty.
     */
    private String photoName = "";
    /**
     * Stays true unless an existing card loads; onClickOK uses it to choose add or update.
     */
    private boolean isAdd = true;
    /**
     * The session is opened in dbInit and closed in onDestroy; imageDao is handed to the image
     * download helper.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_expert_card_info);
        ButterKnife.bind(this);
        ActivityManage.add(MyExpertCardInfoActivity.this);

        shared = PreferenceManager.getDefaultSharedPreferences(MyExpertCardInfoActivity.this);

        // dbInit runs before init because the chain started there ends in image fetches that take
        // imageDao.
        dbInit();
        init();
    }

    private void init() {
        // Starts the load chain: field list, then card, then the profile if no card loaded;
        // "FieldCode" names the enum list requested.
        new WebGetFieldCodeListAsyncTask().execute("FieldCode");
    }

    private void dbInit() {
        daoSession = DaoMaster.newDevSession(MyExpertCardInfoActivity.this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        daoSession.getDatabase().close();
    }

    /**
     * Called only after the form is filled from a card or profile, so the select-all box first
     * reflects the restored choices. Example: with three fields where boxes 1 and 2 are ticked and
     * box 3 is not, isAll ends false and box 0 is cleared; with no fields the loop never runs and
     * box 0 gets ticked.
     */
    private void checkedChangeListener() {
        boolean isAll = true;
        for (int n = 1; n < checkBoxes.size(); n++) {
            if (!checkBoxes.get(n).isChecked()) {
                isAll = false;
            }
        }
        checkBoxes.get(0).setChecked(isAll);

        // Click listeners are used rather than checked-change listeners, so the setChecked calls
        // inside these handlers trigger no further handlers and cannot loop.
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (i == 0) {
                checkBoxes.get(0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies box 0's new state to every box, itself included, so ticking it
                        // selects every field and unticking it clears them all.
                        for (CheckBox checkBox : checkBoxes) {
                            checkBox.setChecked(checkBoxes.get(0).isChecked());
                        }
                    }
                });
            } else {
                checkBoxes.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any single click re-derives the select-all box from boxes 1..n, by the
                        // same rule as the initial sync above.
                        boolean isAll = true;
                        for (int n = 1; n < checkBoxes.size(); n++) {
                            if (!checkBoxes.get(n).isChecked()) {
                                isAll = false;
                            }
                        }
                        checkBoxes.get(0).setChecked(isAll);
                    }
                });
            }
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_ok)
    public void onClickOK() {

        String name = mEtName.getText().toString();
        String email = mEtEmail.getText().toString();
        String post = mEtPost.getText().toString();
        String fieldCode = "";
        String fieldCodeValue = "";
        // Starts at 1 so the select-all box never contributes a code; codes and labels are
        // appended together, so their positions line up.
        for (int i = 1; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                fieldCode += new PositionToCode().toCode(i) + ",";
                fieldCodeValue += checkBoxes.get(i).getText().toString() + ",";
            }
        }
        // Drops the trailing comma. Example: boxes 1 and 3 checked give "001,003," which becomes
        // "001,003", and the labels are trimmed the same way. When nothing is checked, both strings
        // stay empty and validation below rejects them.
        if (!fieldCode.equals("")) {
            fieldCode = fieldCode.substring(0, fieldCode.length() - 1);
            fieldCodeValue = fieldCodeValue.substring(0, fieldCodeValue.length() - 1);
        }
        String major = mEtMajor.getText().toString();
        String technicalTitles = mEtTechnicalTitles.getText().toString();
        String workUnit = mEtWorkUnit.getText().toString();
        String phone = mEtPhone.getText().toString();
        String mobile = mEtMobile.getText().toString();
        // Spinner position 1 maps to isShow 0 and any other position to 1; loading a card applies
        // the reverse mapping.
        int isShow = 1;
        if (mSpIsShow.getSelectedItemPosition() == 1) {
            isShow = 0;
        }

        // Each value is compared only with the empty string, so text of just spaces counts as
        // filled. photoName is checked too, so a photo must have been uploaded or loaded first.
        if (name.equals("") ||
                email.equals("") ||
                post.equals("") ||
                fieldCode.equals("") ||
                major.equals("") ||
                technicalTitles.equals("") ||
                workUnit.equals("") ||
                phone.equals("") ||
                mobile.equals("") ||
                photoName.equals("")) {
            new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("信息未填写完整")
                    .setConfirmText("确定")
                    .show();

        } else {
            // Both tasks take the same thirteen arguments in this order: user id, name, email,
            // major, technical titles, post, work unit, phone, mobile, field codes, field labels,
            // isShow, photo name. doInBackground forwards them by index, so the order must match
            // UrlRequestConnection's parameters.
            if (isAdd) {
                new WebAddExpertCard().execute(
                        shared.getInt("id", 0),
                        name,
                        email,
                        major,
                        technicalTitles,
                        post,
                        workUnit,
                        phone,
                        mobile,
                        fieldCode,
                        fieldCodeValue,
                        isShow,
                        photoName);
            } else {
                new WebUpdateExpertCard().execute(
                        shared.getInt("id", 0),
                        name,
                        email,
                        major,
                        technicalTitles,
                        post,
                        workUnit,
                        phone,
                        mobile,
                        fieldCode,
                        fieldCodeValue,
                        isShow,
                        photoName);
            }

        }
    }

    @OnClick(R.id.btn_photo)
    public void onClickPhoto() {
        // Lets any app able to pick an image return a content Uri to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            String[] projection = {MediaStore.Images.Media.DATA};
            // Resolves the picked Uri to a file path through the MediaStore DATA column, because
            // the upload helper takes a File.
            Cursor cursor = cr.query(uri, projection, null, null, null);
            // A missing cursor, an empty cursor, a missing DATA column or an entry with no path
            // stored ends the pick silently, with no upload and no message.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(projection[0]);
                    if (index > -1 && !cursor.isNull(index)) {
                        String PicPath = cursor.getString(index);
                        // Rewrites storage prefixes before building the File. Example:
                        // "/storage/emulated/0/DCIM/a.jpg" becomes "/sdcard/DCIM/a.jpg" and
                        // "/storage/extSdCard/x.png" becomes "/sdcard2/x.png", while other paths
                        // pass unchanged. replaceAll treats these as regular expressions, which
                        // matches literally here because they contain no special characters.
                        File file = new File(PicPath
                                .replaceAll("/storage/emulated/0", "/sdcard")
                                .replaceAll("/storage/extSdCard", "/sdcard2"));
                        new WebUploadHeadImgImageAsyncTask().execute(file);
                    }
                }
                // Closes the cursor whether or not a row or path was found.
                cursor.close();
            }
        }
    }

    //更新专家名片
    private class WebUpdateExpertCard extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            // Runs off the main thread; the values arrive as untyped Objects in onClickOK's order
            // and are passed on by position.
            return UrlRequestConnection.updateExpertCard(objects[0], objects[1], objects[2], objects[3],
                    objects[4], objects[5], objects[6], objects[7], objects[8],
                    objects[9], objects[10], objects[11], objects[12]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Skips all dialogs once the activity is finishing, since they need a live window.
            if (isFinishing()) return;
            // The map must hold a numeric "success". 0 shows the server message as a warning, 1
            // confirms and closes this screen on OK, and 2 shows the message as an error; any
            // other value shows nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("修改专家名片失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("修改专家名片成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    // finish waits for the user's confirm, so the success dialog
                                    // stays up until then.
                                    finish();
                                }
                            })
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //添加专家名片
    private class WebAddExpertCard extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.addExpertCard(objects[0], objects[1], objects[2], objects[3],
                    objects[4], objects[5], objects[6], objects[7], objects[8],
                    objects[9], objects[10], objects[11], objects[12]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            // Same three-way handling as the update task, with add-specific wording.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("添加专家名片失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("添加专家名片成功")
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
                case 2:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //获取头像
    private class WebGetImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            // strings[0] is a file name appended to the fixed head-image base path, and imageDao
            // goes to the helper with the URL.
            return UrlRequestConnection.getImage("http://www.expert-portal.example/files/headImg/" + strings[0], imageDao);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Puts the returned bitmap on the photo button as the preview.
            mBtnPhoto.setImageBitmap(bitmap);
        }
    }

    //上传头像
    private class WebUploadHeadImgImageAsyncTask extends AsyncTask<File, Intent, Map> {


        @Override
        protected Map doInBackground(File... files) {
            // The upload takes the local file built in onActivityResult.
            return UrlRequestConnection.uploadHeadImgImage(files[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("上传头像失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The server's file name, not the local path, becomes photoName, so save sends
                    // that name and the preview is downloaded back from the server.
                    photoName = map.get("fileName").toString();
                    new WebGetImageAsyncTask().execute(photoName);
                    break;
                case 2:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //查询专家个人信息
    private class WebGetExpertInfoUserAsyncTask extends AsyncTask<Integer, Integer, Map> {

        @Override
        protected Map doInBackground(Integer... integers) {
            // integers[0] is the user id from preferences.
            return UrlRequestConnection.getExpertInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取专家信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    mEtName.setText((CharSequence) ((Map) map.get("user")).get("name"));
                    mEtEmail.setText((CharSequence) ((Map) map.get("user")).get("email"));
                    mEtPost.setText((CharSequence) ((Map) map.get("user")).get("post"));
                    // fieldCode is comma-separated, and each entry is parsed as an integer and
                    // used directly as a checkbox index. Example: "1,3" ticks boxes 1 and 3, and
                    // an entry of 0 would tick the select-all box.
                    String[] fields = ((String) ((Map) map.get("user")).get("fieldCode")).split(",");
                    for (String field : fields) {
                        checkBoxes.get(Integer.parseInt(field)).setChecked(true);
                    }

                    mEtMajor.setText((CharSequence) ((Map) map.get("user")).get("major"));
                    mEtTechnicalTitles.setText((CharSequence) ((Map) map.get("user")).get("technicalTitles"));
                    mEtWorkUnit.setText((CharSequence) ((Map) map.get("user")).get("workUnit"));
                    mEtPhone.setText((CharSequence) ((Map) map.get("user")).get("phone"));
                    mEtMobile.setText((CharSequence) ((Map) map.get("user")).get("mobile"));
                    // A profile-only prefill has no review state, so the label is fixed; isAdd
                    // stays true, so saving adds a new card.
                    mTvState.setText("未审核");

                    // Select-all behaviour is attached only now, after the restored boxes are
                    // ticked.
                    checkedChangeListener();
                    break;
                case 2:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //查询专家名片信息
    private class WebGetExpertCardByUserIdAsyncTask extends AsyncTask<Integer, Integer, Map> {

        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getExpertCardByUserId(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    // Code 0 here means no card loaded; confirming the warning fetches the user's
                    // profile to prefill the form.
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("请填写后保存提交等待审核")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    new WebGetExpertInfoUserAsyncTask().execute(shared.getInt("id", 0));
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .show();
                    break;
                case 1:
                    // Keeping the card's imagePath as photoName lets the card be saved again
                    // without picking a new photo.
                    photoName = (String) ((Map) map.get("card")).get("imagePath");
                    new WebGetImageAsyncTask().execute(photoName);
                    mEtName.setText((CharSequence) ((Map) map.get("card")).get("name"));
                    mEtEmail.setText((CharSequence) ((Map) map.get("card")).get("email"));
                    mEtPost.setText((CharSequence) ((Map) map.get("card")).get("post"));
                    String[] fields = ((String) ((Map) map.get("card")).get("fieldCode")).split(",");
                    for (String field : fields) {
                        checkBoxes.get(Integer.parseInt(field)).setChecked(true);
                    }

                    mEtMajor.setText((CharSequence) ((Map) map.get("card")).get("major"));
                    mEtTechnicalTitles.setText((CharSequence) ((Map) map.get("card")).get("technicalTitles"));
                    mEtWorkUnit.setText((CharSequence) ((Map) map.get("card")).get("workUnit"));
                    mEtPhone.setText((CharSequence) ((Map) map.get("card")).get("phone"));
                    mEtMobile.setText((CharSequence) ((Map) map.get("card")).get("mobile"));
                    // Only isShow 0 moves the spinner; any other value leaves it at its default
                    // position.
                    if (((Number) ((Map) map.get("card")).get("isShow")).intValue() == 0) {
                        mSpIsShow.setSelection(1);
                    }

                    // States 0, 1 and 2 map to the three review labels; any other value leaves the
                    // label unchanged.
                    switch (((Number) ((Map) map.get("card")).get("state")).intValue()) {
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

                    checkedChangeListener();
                    // Set after the form is filled; from here on, saving updates this card instead
                    // of adding one.
                    isAdd = false;
                    break;
                case 2:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    //获取专家领域列表
    private class WebGetFieldCodeListAsyncTask extends AsyncTask<String, Integer, Map> {

        @Override
        protected Map doInBackground(String... strings) {
            return UrlRequestConnection.getEnumList(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            if (isFinishing()) return;
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取领域列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // "enumerate" holds maps that each carry a "value" label, and the list order
                    // fixes the checkbox indices.
                    List<Map> enumList = (List<Map>) map.get("enumerate");

                    // The select-all box is added first so it takes index 0.
                    CheckBox checkBoxAll = new CheckBox(MyExpertCardInfoActivity.this);
                    checkBoxAll.setText("全部");
                    mLlField.addView(checkBoxAll);
                    checkBoxes.add(checkBoxAll);

                    for (Map map1 : enumList) {
                        CheckBox checkBox = new CheckBox(MyExpertCardInfoActivity.this);
                        checkBox.setText(map1.get("value").toString());
                        mLlField.addView(checkBox);
                        checkBoxes.add(checkBox);
                    }

                    // The card is requested only after every checkbox exists, because loading it
                    // ticks boxes by index.
                    new WebGetExpertCardByUserIdAsyncTask().execute(shared.getInt("id", 0));
                    break;
                case 2:
                    new SweetAlertDialog(MyExpertCardInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
