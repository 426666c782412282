/*
 * Shows a screen of four image buttons plus back and home. Each image button opens
 * ImageZoomActivity with an "image" extra naming which of four pictures to show. Back finishes
 * this screen, and home hands off to ActivityManage.finishTo with MainActivity.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

public class NKZTActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nkzt);
        // Binding must follow setContentView, because the bindings look up the required buttons in
        // the window's view tree and fail if they are absent.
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

    @OnClick(R.id.btn_nkzt1)
    public void onClickNKZT1() {
        Bundle bundle = new Bundle();
        // The receiving activity reads the picture name from the "image" key; the other three
        // handlers differ only in this value.
        bundle.putString("image", "nkzt1");
        startActivity(new Intent(this, ImageZoomActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_nkzt2)
    public void onClickNKZT2() {
        Bundle bundle = new Bundle();
        bundle.putString("image", "nkzt2");
        startActivity(new Intent(this, ImageZoomActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_nkzt3)
    public void onClickNKZT3() {
        Bundle bundle = new Bundle();
        bundle.putString("image", "nkzt3");
        startActivity(new Intent(this, ImageZoomActivity.class).putExtras(bundle));
    }

    @OnClick(R.id.btn_nkzt4)
    public void onClickNKZT4() {
        Bundle bundle = new Bundle();
        bundle.putString("image", "nkzt4");
        startActivity(new Intent(this, ImageZoomActivity.class).putExtras(bundle));
    }
}
