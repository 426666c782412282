/*
 * A menu screen with back and home buttons and two buttons that open list screens:
 * ZTJSListActivity and ZDPZListActivity. Clicks reach these handlers through the bindings that
 * ButterKnife.bind sets up.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

public class ZDZTActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdzt);
        // Must follow setContentView, because each button lookup is required and fails when its id
        // is not in the window.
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

    @OnClick(R.id.btn_ztjs)
    public void onClickZTJS() {

        startActivity(new Intent(this, ZTJSListActivity.class));
    }

    @OnClick(R.id.btn_zdpz)
    public void onClickZDPZ() {

        startActivity(new Intent(this, ZDPZListActivity.class));
    }
}
