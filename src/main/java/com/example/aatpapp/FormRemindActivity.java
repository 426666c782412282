/*
 * Shows a count passed in the launching intent and a list of reminder forms for the user id kept
 * in default preferences. onCreate binds the views. init then appends the count to the label and
 * starts one background request. onPostExecute formats each row's createTime and appends the rows
 * to mapList, which the SimpleAdapter displays. There is no paging or refresh, so the list is
 * fetched once per activity creation.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shows the unread reminder count handed in as "sum" and the reminder list; fetching the list marks
 * the reminders read on the server.
 */
public class FormRemindActivity extends AppCompatActivity {

    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.lv_form_remind)
    ListView mLvFormRemind;

    private SharedPreferences shared;    // 首选项
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_remind);
        ButterKnife.bind(this);

        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        init();
    }

    // 初始化
    private void init() {
        // append keeps the label's layout text and adds the number after it; getInt yields 0 when
        // "sum" is absent, but getExtras() is dereferenced, so the intent must carry extras.
        mTvSum.append(String.valueOf(getIntent().getExtras().getInt("sum")));

        mapList = new ArrayList<>();
        // name, state and createTime fill tv_name, tv_state and tv_time in that order; the adapter
        // reads mapList by reference.
        adapter = new SimpleAdapter(
                FormRemindActivity.this,
                mapList,
                R.layout.listview_item_form_remind,
                new String[]{"name","state","createTime"},
                new int[]{R.id.tv_name,R.id.tv_state,R.id.tv_time}
        );
        mLvFormRemind.setAdapter(adapter);
        // Sends 0 as the user id when no "id" is stored in preferences.
        new WebGetFormRemindListAsyncTask().execute(shared.getInt("id",0));
    }

    // 返回按钮
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    // 首页按钮
    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @SuppressLint("StaticFieldLeak")
    private class WebGetFormRemindListAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            // The single argument is the user id given to execute.
            return UrlRequestConnection.getFormRemindList(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Only 1 fills the list; 0 shows a warning and 2 an error, each titled with the
            // server's msg, and any other value shows nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // The state is shown as the server gives it; createTime (ms) becomes yyyy-MM-dd.
                    for (Map<String, Object> m : (List<Map<String, Object>>) map.get("list")) {
                        // Rows are rewritten in place before addAll, so the adapter receives
                        // strings; the default time zone applies, so 86400000 gives 1970-01-02 in
                        // UTC.
                        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) m.get("createTime")).longValue())));
                    }
                    mapList.addAll((List<Map<String, Object>>) map.get("list"));
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(FormRemindActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取表单提醒失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(FormRemindActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

}
