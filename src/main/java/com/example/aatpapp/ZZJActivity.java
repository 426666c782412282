/*
 * Menu screen whose column buttons all pass through openColumn. Back finishes only this activity,
 * and home calls ActivityManage.finishTo with MainActivity. onCreate registers the activity with
 * ActivityManage once the views are bound.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

/**
 * Menu of 4 buttons; each opens NewsListActivity on its news column "zzj1".."zzj4".
 */
public class ZZJActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzj);
        ButterKnife.bind(this);
        ActivityManage.add(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_zzj1)
    public void onClickZZJ1() {
        openColumn("zzj1");
    }

    @OnClick(R.id.btn_zzj2)
    public void onClickZZJ2() {
        openColumn("zzj2");
    }

    @OnClick(R.id.btn_zzj3)
    public void onClickZZJ3() {
        openColumn("zzj3");
    }

    @OnClick(R.id.btn_zzj4)
    public void onClickZZJ4() {
        openColumn("zzj4");
    }

    /**
     * Sends the column name as the extra "column" in a Bundle; for example, btn_zzj2 sends "zzj2".
     * This menu stays open underneath the NewsListActivity it starts.
     */
    private void openColumn(String column) {
        Bundle bundle = new Bundle();
        bundle.putString("column", column);
        startActivity(new Intent(this, NewsListActivity.class).putExtras(bundle));
    }
}
