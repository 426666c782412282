/*
 * Menu screen where back only finishes this activity, home calls ActivityManage.finishTo with
 * MainActivity, and each of the two communicate entries starts its own list activity through an
 * explicit Intent.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

public class ReleaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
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

    @OnClick(R.id.ll_communicate1)
    public void onClickCommunicate1() {
        startActivity(new Intent(this, CommunicateList1Activity.class));
    }

    @OnClick(R.id.ll_communicate2)
    public void onClickCommunicate2() {
        startActivity(new Intent(this, CommunicateList2Activity.class));
    }
}
