/*
 * Shows one entry fetched from the server by the "uuid" string that the starting intent carries in
 * its extras. onCreate inflates and binds the views, then init starts
 * WebGetCommunicateByUUIDAsyncTask. That task fetches a Map off the main thread and fills the
 * screen in onPostExecute. A success code of 1 fills the title, date, HTML body and contact
 * fields, while 0 and 2 show a warning or error dialog titled with the server's msg. The back
 * button finishes this screen, and the home button passes MainActivity.class to
 * ActivityManage.finishTo.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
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

public class CommunicateActivity extends AppCompatActivity {
    /**
     * Each bound view is filled once, by the success branch. The text views use append, so any
     * text the layout already gives them stays in front of the server value.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Holds the body HTML after the image paths are rewritten; it is read only by the
     * loadDataWithBaseURL call.
     */
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate);
        // Binding must follow setContentView, because the bound fields are looked up in the layout
        // it inflated.
        ButterKnife.bind(this);
        ActivityManage.add(this);

        init();
    }

    private void init() {
        // The caller must put a "uuid" string into the extras, as both list screens do on item
        // click; with no extras at all, getExtras returns null.
        Bundle bundle = getIntent().getExtras();
        String uuid = bundle.getString("uuid");
        // The fetch runs in doInBackground on a worker thread, and the views are touched only in
        // onPostExecute on the main thread.
        new WebGetCommunicateByUUIDAsyncTask().execute(uuid);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @SuppressLint("StaticFieldLeak")
    private class WebGetCommunicateByUUIDAsyncTask extends AsyncTask<String,Integer,Map> {

        @Override
        protected Map doInBackground(String... strings) {
            // Only the first argument is used; execute is always called here with exactly one
            // uuid.
            return UrlRequestConnection.getCommunicateByUUID(strings[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // The map must hold a numeric "success"; the cast through Number accepts Integer, Long
            // or Double alike. A value other than 0, 1 or 2 matches no case and leaves the screen
            // empty.
            int success = ((Number) map.get("success")).intValue();
            switch (success){
                case 0:
                    // On code 0 the server's msg becomes the dialog title, and the fixed content
                    // line says the detail could not be loaded.
                    new SweetAlertDialog(CommunicateActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取发布详情失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // This nested map must contain title, createTime, content, man, phone, email,
                    // company and address, because each one is read with toString.
                    Map<String,Object> communicate = (Map) map.get("communicate");
                    mTvTitle.append(communicate.get("title").toString());
                    // createTime is read as milliseconds since the epoch and formatted in the
                    // device's default time zone as a four-digit year, month and day joined by
                    // hyphens.
                    mTvTime.append(new SimpleDateFormat("yyyy-MM-dd")
                            .format(new Date(((Number) communicate.get("createTime")).longValue())));

                    // Relative image paths in the HTML are rewritten to absolute ones, since
                    // the page is loaded with no base address to resolve them against.
                    html = communicate.get("content").toString()
                            .replaceAll("/files/kindeditor/image/","http://www.host.example/files/kindeditor/image/");
                    // With a null base URL, relative links in the HTML have nothing to resolve
                    // against, which is why the image paths were rewritten first.
                    mWvContent.loadDataWithBaseURL(null,html,"text/html","UTF-8",null);
                    mWvContent.getSettings().setSupportZoom(true);
                    mWvContent.getSettings().setBuiltInZoomControls(true);
                    // Pinch zoom stays enabled through the built-in controls, while the on-screen
                    // zoom buttons are hidden.
                    mWvContent.getSettings().setDisplayZoomControls(false);

                    mTvMan.append(communicate.get("man").toString());
                    mTvPhone.append(communicate.get("phone").toString());
                    mTvEmail.append(communicate.get("email").toString());
                    mTvCompany.append(communicate.get("company").toString());
                    mTvAddress.append(communicate.get("address").toString());
                    break;
                case 2:
                    // Code 2 shows an error dialog with the server's msg as its title and no
                    // content line.
                    new SweetAlertDialog(CommunicateActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
