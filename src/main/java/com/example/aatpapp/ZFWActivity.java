/*
 * Screen of news-column buttons that all go through openColumn. The back button closes only this
 * screen, while the home button calls ActivityManage.finishTo with MainActivity. onCreate adds the
 * activity to ActivityManage after binding, and that is the same helper the home button uses.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

/**
 * Menu of 6 buttons; each opens NewsListActivity on its news column "zfw1".."zfw6".
 */
public class ZFWActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfw);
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

    @OnClick(R.id.btn_zfw1)
    public void onClickZFW1() {
        openColumn("zfw1");
    }

    @OnClick(R.id.btn_zfw2)
    public void onClickZFW2() {
        openColumn("zfw2");
    }

    @OnClick(R.id.btn_zfw3)
    public void onClickZFW3() {
        openColumn("zfw3");
    }

    @OnClick(R.id.btn_zfw4)
    public void onClickZFW4() {
        openColumn("zfw4");
    }

    @OnClick(R.id.btn_zfw5)
    public void onClickZFW5() {
        openColumn("zfw5");
    }

    @OnClick(R.id.btn_zfw6)
    public void onClickZFW6() {
        openColumn("zfw6");
    }

    /**
     * Puts the column name into a Bundle under the key "column" and adds it to the intent as
     * extras, so the receiving activity reads it from its intent extras; for example, btn_zfw3
     * sends "zfw3". Each click starts another NewsListActivity and leaves this menu on the back
     * stack.
     */
    private void openColumn(String column) {
        Bundle bundle = new Bundle();
        bundle.putString("column", column);
        startActivity(new Intent(this, NewsListActivity.class).putExtras(bundle));
    }
}
