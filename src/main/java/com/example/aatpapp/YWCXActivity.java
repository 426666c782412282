/*
 * Menu screen that, on creation, asks the server for the form reminder count of the user whose
 * "id" is stored in preferences, and keeps that count. Its clicks go back, return to MainActivity
 * through ActivityManage, open the form progress screen, or open the reminder screen with the
 * count passed as the "sum" extra.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.Map;

public class YWCXActivity extends AppCompatActivity {

    private SharedPreferences shared;
    /**
     * Last reminder count from the server. It stays 0 until a reply with success 1 arrives, and it
     * is not fetched again on restart.
     */
    private int remindSum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ywcx);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init(){
        // A missing "id" preference sends 0.
        new WebGetFormRemindSumAsyncTask().execute(shared.getInt("id", 0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome(){
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.ll_progress)
    public void onClickProgress(){
        startActivity(new Intent(YWCXActivity.this, FormProgressActivity.class));
    }

    @OnClick(R.id.ll_remind)
    public void onClickRemind(){
        Bundle bundle = new Bundle();
        // Passes whatever count is known at click time, so a click before the fetch finishes sends
        // 0.
        bundle.putInt("sum", remindSum);
        startActivity(new Intent(YWCXActivity.this, FormRemindActivity.class).putExtras(bundle));
    }

    private class WebGetFormRemindSumAsyncTask extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getFormRemindSum(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(YWCXActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取表单进度失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Only this branch updates remindSum; codes 0 and 2 show a dialog with the
                    // reply's "msg" and leave the count unchanged.
                    remindSum = ((Number)map.get("sum")).intValue();
                    break;
                case 2:
                    new SweetAlertDialog(YWCXActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
