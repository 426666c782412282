package com.example.aatpapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

/**
 * Menu screen with back and home buttons and two entries that start ZZJActivity and ZFWActivity;
 * ButterKnife.bind attaches the annotated click handlers once the layout is inflated.
 */
public class ZJFWActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjfw);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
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

    @OnClick(R.id.ll_zzj)
    public void onClickZZJ() {
        startActivity(new Intent(this, ZZJActivity.class));
    }

    @OnClick(R.id.ll_zfw)
    public void onClickZFW() {
        startActivity(new Intent(this, ZFWActivity.class));
    }
}
