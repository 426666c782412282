/*
 * Shows a visitor's profile, fetched from the server for the user id kept in default shared
 * preferences. A background task sends the request when the activity is created and again on every
 * restart, so changes made in the edit screen appear on return. The reply map's numeric "success"
 * picks the branch. Codes 0 and 2 show a warning or error dialog titled with "msg". Code 1 fills
 * the seven text views, turning the province and city indexes into names through the province
 * string array and the per-province city lists.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.CityLists;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserVisitorInfoActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_company)
    TextView mTvCompany;

    private SharedPreferences shared;

    /**
     * Per-province arrays of city names, indexed first by province and then by city; replaced by a
     * fresh load on each successful reply.
     */
    private List<String[]> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_visitor_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing "id" preference sends id 0 to the server.
        new WebGetVisitorInfoUser().execute(shared.getInt("id", 0));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again after returning from another activity, such as the edit screen opened by
        // onClickEdit.
        new WebGetVisitorInfoUser().execute(shared.getInt("id", 0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.ll_edit)
    public void onClickEdit(){
        startActivity(new Intent(UserVisitorInfoActivity.this, EditVisitorInfoActivity.class));
    }

    /**
     * The result is a raw Map; this task reads the keys "success", "msg" and "user" from it.
     */
    private class WebGetVisitorInfoUser extends AsyncTask<Integer, Integer, Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getVisitorInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Expects "success" to be present and numeric; a code other than 0, 1 or 2 leaves the
            // views as they were.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(UserVisitorInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // The city lists must be loaded before the lookup below, because
                    // list.get(province) indexes into them.
                    list = new CityLists().getList(getResources());
                    mTvName.setText((CharSequence) ((Map)map.get("user")).get("name"));
                    // Username and email sit one level deeper, in a "user" map nested inside the
                    // outer "user" map.
                    mTvUsername.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("username"));
                    mTvEmail.setText((CharSequence) ((Map)((Map)map.get("user")).get("user")).get("email"));
                    // province and city are indexes into the province array and its city list
                    int province = ((Number)((Map)map.get("user")).get("province")).intValue();
                    int city = ((Number)((Map)map.get("user")).get("city")).intValue();
                    // Example: province 2 and city 5 show the third province name, a full-width
                    // comma, then the sixth city in that province's list. An index past the end of
                    // either array throws here instead of showing a fallback.
                    mTvCity.setText(getResources().getStringArray(R.array.province)[province]+"，"+list.get(province)[city]);
                    mTvAddress.setText((CharSequence) ((Map)map.get("user")).get("address"));
                    mTvMobile.setText((CharSequence) ((Map)map.get("user")).get("mobile"));
                    mTvCompany.setText((CharSequence) ((Map)map.get("user")).get("company"));
                    break;
                case 2:
                    new SweetAlertDialog(UserVisitorInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
