/*
 * Registration screen that collects account and contact fields, validates them locally, sends them
 * to the server in a background task and reports the server's reply in a dialog. The province
 * spinner drives the city spinner. Per-province city arrays from CityLists are loaded in onCreate,
 * and choosing a province swaps the city spinner's adapter to that province's array. onClickReg
 * checks required fields, password length and password confirmation before starting
 * WebRegAsyncTask. The spinner positions, not their labels, are sent as the province and city
 * values.
 */
package com.example.aatpapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.CityLists;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegActivity extends AppCompatActivity {
    @BindView(R.id.et_username)
    TextView mEtUsername;
    @BindView(R.id.et_password1)
    EditText mEtPassword1;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.sp_province)
    Spinner mSpProvince;
    @BindView(R.id.sp_city)
    Spinner mSpCity;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_company)
    EditText mEtCompany;

    /**
     * Indexed by province spinner position; each element holds that province's city names.
     */
    private List<String[]> list = new ArrayList<>();
    /**
     * Province position last handled by onItemSelectedProvince; starts at 0.
     */
    private int lastPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        // Loaded here, before the province spinner's first selection callback, which indexes into
        // this list with the selected position.
        list = new CityLists().getList(getResources());
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnItemSelected(value = R.id.sp_province, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onItemSelectedProvince(int position) {
        // The city adapter is rebuilt only when the province changes. Moving from position 0 to 3
        // loads list.get(3); reselecting 3 leaves the city spinner and its current choice
        // untouched.
        if (lastPos != position) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list.get(position));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpCity.setAdapter(adapter);
        }
        lastPos = position;
    }

    @OnClick(R.id.btn_reg)
    public void onClickReg() {
        String username = mEtUsername.getText().toString();
        String password1 = mEtPassword1.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        String name = mEtName.getText().toString();
        // Both values are positions. getSelectedItemPosition returns -1 when the spinner has no
        // selection.
        int provinceTag = mSpProvince.getSelectedItemPosition();
        int cityTag = mSpCity.getSelectedItemPosition();
        String address = mEtAddress.getText().toString();
        String mobile = mEtMobile.getText().toString();
        String email = mEtEmail.getText().toString();
        String company = mEtCompany.getText().toString();
        // The checks run in order, and only the first failing rule is shown. Name, address and
        // company may be left empty.
        if (username.equals("") || password1.equals("") || password2.equals("") || mobile.equals("") || email.equals("")) {
            new SweetAlertDialog(RegActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("个人信息未填写完整")
                    .setContentText("用户名、密码、邮箱是必填项")
                    .setConfirmText("确定")
                    .show();
        }
        else if (password1.length() < 6) {
            // The length is checked on password1 only. For example, "abc12" (5 characters) fails;
            // password2 must equal password1 to pass the next check, so it is held to the same
            // limit.
            new SweetAlertDialog(RegActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("密码错误")
                    .setContentText("密码不能小于6位")
                    .setConfirmText("确定")
                    .show();
        }
        else if (!password1.equals(password2)) {
            new SweetAlertDialog(RegActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("密码错误")
                    .setContentText("两次输入密码不同，请重新输入")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Both password fields are cleared so the user retypes the pair.
                            mEtPassword1.setText("");
                            mEtPassword2.setText("");
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        }
        else {
            // The argument order must match the positional reads in doInBackground. The two int
            // positions are autoboxed to Integer in the Object varargs.
            new WebRegAsyncTask().execute(username, password1, name, provinceTag, cityTag, address, mobile, email, company);
        }
    }

    /**
     * Object parameters let strings and the boxed spinner positions travel in one varargs array.
     */
    private class WebRegAsyncTask extends AsyncTask<Object, Integer, Map> {
        @Override
        protected Map doInBackground(Object... params) {
            // Passes all nine values positionally; params[3] and params[4] are the Integer
            // positions.
            return UrlRequestConnection.register(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // The reply map must hold a Number under "success" and a "msg" entry. 0 shows a
            // warning with msg as its content, 1 shows success, and 2 shows an error. Any other
            // value shows nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(RegActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("注册失败")
                            .setContentText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    new SweetAlertDialog(RegActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    // The screen closes only after the user confirms the success
                                    // dialog.
                                    finish();
                                }
                            })
                            .show();
                    break;

                case 2:
                    new SweetAlertDialog(RegActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
