/*
 * A settings screen with four buttons. Back closes this screen, and home calls
 * ActivityManage.finishTo with MainActivity. User info opens a profile screen picked by the stored
 * user type, and password opens the change-password screen. The activity registers itself with
 * ActivityManage when it is created.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

public class SettingCenterActivity extends AppCompatActivity {
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_center);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        // Held so the user-info click can read "userType" at click time, rather than a value
        // copied when the screen opened.
        shared = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnClick(R.id.btn_user_info)
    public void onClickUserInfo() {
        // A missing "userType" reads as 0, which matches no case, so the tap does nothing. Any
        // other unlisted value, for example 14, also opens nothing. 20 goes to the visitor screen,
        // 1 to 6 to the worker screen, 7 to 11 to the company screen, 12 to the staff screen and
        // 13 to the expert screen.
        switch (shared.getInt("userType", 0)) {
            case 20:
                startActivity(new Intent(this, UserVisitorInfoActivity.class));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                startActivity(new Intent(this, UserWorkerInfoActivity.class));
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                startActivity(new Intent(this, UserCompanyInfoActivity.class));
                break;
            case 12:
                startActivity(new Intent(this, UserStaffInfoActivity.class));
                break;
            case 13:
                startActivity(new Intent(this, UserExpertInfoActivity.class));
                break;
        }
    }

    @OnClick(R.id.btn_password)
    public void onClickPassword() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }
}
