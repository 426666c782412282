/*
 * Loads the signed-in visitor's profile from the server into an edit form and sends the edited
 * form back. onCreate reads the stored user id and starts a fetch task. That task's result fills
 * the text fields and selects the province and city spinners. The OK button collects the fields
 * and spinner positions into an update task. The city spinner's contents depend on the province:
 * onItemSelectedProvince swaps in the matching city array, and the fields city and lastPos keep
 * that swap in step with the asynchronous load so the stored city is selected once its list
 * exists.
 */
package com.example.aatpapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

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

public class EditVisitorInfoActivity extends AppCompatActivity {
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
    private SharedPreferences shared;
    /**
     * One city-name array per province, indexed by province position; built in onCreate, so a
     * province picked before the profile load has its cities too.
     */
    private List<String []> list=new ArrayList<>();
    /**
     * City index from the loaded profile that is waiting to be applied, or -1 when none is
     * pending. onItemSelectedProvince selects it once the matching city list is installed and then
     * resets it, so later province changes don't reuse it.
     */
    private int city=-1;
    /**
     * Last province whose city list is shown; the load resets it so province 0 gets its list too.
     */
    private int lastPos=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_visitor_info);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared= PreferenceManager.getDefaultSharedPreferences(this);
        list=new CityLists().getList(getResources());
        // A missing stored id falls back to 0, which is still sent to the server.
        new WebGetVisitorInfoUser().execute(shared.getInt("id",0));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    /**
     * Sends the form as it stands, including empty text. Province and city go as spinner
     * positions, the same indices the load uses to select them. The eight arguments must stay in
     * the order the update task passes them on, objects[0] to objects[7].
     */
    @OnClick(R.id.btn_OK)
    public void onClickOK(){
        String name=mEtName.getText().toString();
        int province=mSpProvince.getSelectedItemPosition();
        // This local shadows the pending-city field, so saving never touches the load state.
        int city=mSpCity.getSelectedItemPosition();
        String address=mEtAddress.getText().toString();
        String mobile=mEtMobile.getText().toString();
        String email=mEtEmail.getText().toString();
        String company=mEtCompany.getText().toString();
        new WebUpdateVisitorInfoUserAsyncTask().execute(shared.getInt("id",0),name,email
                ,province,city,address,mobile,company);
    }

    /**
     * Rebuilds the city spinner only when the position differs from lastPos, so a repeated report
     * of the same position keeps the current adapter and the city already chosen. Example: the
     * load gives province 3 and city 5. The direct call, made with lastPos at -1, installs
     * list.get(3), selects city 5 and resets city to -1. When the spinner listener later reports
     * 3, lastPos is already 3 and nothing is replaced.
     */
    public void onItemSelectedProvince(int position) {
        if(lastPos!=position){
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, list.get(position));
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //使用setAdapter()方法设置内容适配器
            mSpCity.setAdapter(dataAdapter);
            // The pending city from the load is applied once and then cleared, so a later province
            // change leaves the new list at its default first entry.
            if(city!=-1){
                mSpCity.setSelection(city);
                city=-1;
            }
        }
        // Recorded even when nothing was rebuilt, so the next call compares against the latest
        // position.
        lastPos=position;
    }


    /**
     * Runs the update off the main thread with the arguments from onClickOK and shows the outcome.
     * Code 0 shows a warning and 2 an error, both titled with the server's msg. Code 1 shows a
     * success dialog whose confirm button closes the activity, and any other code shows nothing.
     */
    private class WebUpdateVisitorInfoUserAsyncTask extends AsyncTask<Object,Integer,Map>{
        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.updateVisitorInfoUser(objects[0],objects[1],objects[2],objects[3],objects[4],objects[5],objects[6],objects[7]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // The code is read through Number.intValue, so whichever numeric type the map holds is
            // accepted.
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditVisitorInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("修改个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(EditVisitorInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new SweetAlertDialog(EditVisitorInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("个人信息修改成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                    break;
            }
        }
    }

    /**
     * Fetches the profile by user id and, on code 1, copies the nested user map into the form.
     * Codes 0 and 2 show dialogs as the update task does and leave the form empty.
     */
    private class WebGetVisitorInfoUser extends AsyncTask<Integer,Integer,Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getVisitorInfoUser(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number)map.get("success")).intValue()){
                case 0:
                    new SweetAlertDialog(EditVisitorInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("查询个人信息失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(EditVisitorInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    mEtName.setText((CharSequence)((Map)map.get("user")).get("name"));
                    // Email sits one level deeper, in a user map inside the user map.
                    mEtEmail.setText((CharSequence)((Map)((Map) map.get("user")).get("user")).get("email"));
                    int province=((Number)((Map) map.get("user")).get("province")).intValue();
                    // Kept in the field rather than applied, because the city spinner has no list
                    // for this province yet.
                    city=((Number)((Map) map.get("user")).get("city")).intValue();
                    mSpProvince.setSelection(province);
                    // Province 0 fires no change: build its city list and apply the city here.
                    if(city!=-1){
                        // Forcing lastPos to -1 makes the direct call rebuild even when the
                        // province equals the recorded position, such as 0 at startup.
                        lastPos=-1;
                        onItemSelectedProvince(province);
                    }
                    mEtAddress.setText((CharSequence)((Map)map.get("user")).get("address"));
                    mEtMobile.setText((CharSequence)((Map)map.get("user")).get("mobile"));
                    mEtCompany.setText((CharSequence)((Map)map.get("user")).get("company"));
                    break;
            }
        }
    }
}
