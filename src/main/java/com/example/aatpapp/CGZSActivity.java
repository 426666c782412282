/*
 * Shows up to six items fetched from the server as six buttons and opens a detail screen for the
 * one tapped. When the screen is created, a background task requests the list, and on code 1 it
 * copies each item's "uuidid" into the uuid array and its "title" onto the matching button. Each
 * button's handler passes its array slot to AchievementShowActivity under the key "uuid". Codes 0
 * and 2 show a warning or an error dialog using the server's "msg".
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.List;
import java.util.Map;

public class CGZSActivity extends AppCompatActivity {
    @BindView(R.id.btn_cgzs1)
    Button mBtnCgzs1;
    @BindView(R.id.btn_cgzs2)
    Button mBtnCgzs2;
    @BindView(R.id.btn_cgzs3)
    Button mBtnCgzs3;
    @BindView(R.id.btn_cgzs4)
    Button mBtnCgzs4;
    @BindView(R.id.btn_cgzs5)
    Button mBtnCgzs5;
    @BindView(R.id.btn_cgzs6)
    Button mBtnCgzs6;

    /**
     * Slot i holds the id for button i+1; slots are filled only in onPostExecute, so a tap before
     * the fetch finishes sends null.
     */
    private String[] uuid = new String[6];

    /**
     * Runs the fetch off the main thread; onPostExecute updates the buttons on the main thread.
     */
    private class WebGetAchievementShowByTop6AsyncTask extends AsyncTask<Void, Integer, Map> {
        @Override
        protected Map doInBackground(Void... voids) {
            return UrlRequestConnection.getAchievementShowByTop6();
        }

        @Override
        protected void onPostExecute(Map map) {
            // The "success" value is read as a Number and reduced to an int; codes other than 0, 1
            // and 2 change nothing.
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(CGZSActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果展示失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Only the items returned are read; with fewer than six, the remaining buttons
                    // keep their layout text and their uuid slots stay null.
                    int count = ((List<Map>)map.get("cgzs")).size();
                    // The loop stops at six even if the server returns more, e.g. with 8 items
                    // only indexes 0 to 5 are read.
                    for (int i=0;i<6 && i<count;i++){
                        uuid[i] = ((List<Map>)map.get("cgzs")).get(i).get("uuidid").toString();
                    }
                    // Each title goes to the button with the same index as its uuid slot, so a tap
                    // opens the item whose title it shows.
                    if (count > 0) mBtnCgzs1.setText(((List<Map>)map.get("cgzs")).get(0).get("title").toString());
                    if (count > 1) mBtnCgzs2.setText(((List<Map>)map.get("cgzs")).get(1).get("title").toString());
                    if (count > 2) mBtnCgzs3.setText(((List<Map>)map.get("cgzs")).get(2).get("title").toString());
                    if (count > 3) mBtnCgzs4.setText(((List<Map>)map.get("cgzs")).get(3).get("title").toString());
                    if (count > 4) mBtnCgzs5.setText(((List<Map>)map.get("cgzs")).get(4).get("title").toString());
                    if (count > 5) mBtnCgzs6.setText(((List<Map>)map.get("cgzs")).get(5).get("title").toString());
                    break;
                case 2:
                    new SweetAlertDialog(CGZSActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cgzs);
        ButterKnife.bind(this);
        // Registers the screen with ActivityManage, whose finishTo is used by the home button.
        ActivityManage.add(this);

        init();
    }

    private void init(){
        // Starts the only fetch; the buttons keep their layout text until it returns code 1.
        new WebGetAchievementShowByTop6AsyncTask().execute();
    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome(){
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_cgzs1)
    public void onClickCGZS1(){
        // Each handler passes only the slot for its button under the key "uuid";
        // AchievementShowActivity receives it in its intent extras.
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid[0]);
        startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_cgzs2)
    public void onClickCGZS2(){
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid[1]);
        startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_cgzs3)
    public void onClickCGZS3(){
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid[2]);
        startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_cgzs4)
    public void onClickCGZS4(){
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid[3]);
        startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_cgzs5)
    public void onClickCGZS5(){
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid[4]);
        startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_cgzs6)
    public void onClickCGZS6(){
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid[5]);
        startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
    }

}
