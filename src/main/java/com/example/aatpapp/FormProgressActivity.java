/*
 * Lists forms fetched for a stored user id, page by page, with pull-to-refresh. onCreate binds the
 * views and starts the first page request. The background task fetches one page, and onPostExecute
 * appends its rows to mapList, which the SimpleAdapter reads directly. When scrolling stops at the
 * bottom, the next page is requested until page reaches total. A refresh cancels the pending task
 * and restarts from page 1. page, total and task are shared by the scroll handlers and the task
 * callbacks, all of which run on the main thread.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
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
 * Lists the forms the user reported, page by page, with their state and date.
 */
public class FormProgressActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.lv_form_progress)
    ListView mLvFormProgress;
    @BindView(R.id.sr_form_progress)
    SwipeRefreshLayout mSrFormProgress;
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;

    private SharedPreferences shared;    // 首选项

    /**
     * Inflated once and added as the list's last row; its label text and visibility are changed in
     * place.
     */
    private View footerView;
    /**
     * Built anew each time the footer label is needed, binding to footerView; it holds no state of
     * its own.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;
        FooterViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    private int pageSize = 20;    // 一页面的记录条数
    /**
     * Holds the value from the last successful response and is 0 until then, so no next page is
     * requested before the first reply.
     */
    private int total;  // 总页数
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;   // 页码
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_progress);
        ButterKnife.bind(this);

        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        init();
    }

    // 初始化
    private void init() {
        // Inflated with a null parent so it can be handed to addFooterView, which is called before
        // setAdapter because older platform versions require footers to be added first.
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvFormProgress.addFooterView(footerView);

        mapList = new ArrayList<>();
        // Keys map to views by position: name to tv_name, state to tv_state, createTime to
        // tv_time; the adapter shares mapList, so every change needs notifyDataSetChanged.
        adapter = new SimpleAdapter(
                FormProgressActivity.this,
                mapList,
                R.layout.listview_item_form_progress,
                new String[]{"name","state","createTime"},
                new int[]{R.id.tv_name,R.id.tv_state,R.id.tv_time}
        );
        mLvFormProgress.setAdapter(adapter);
        // getInt falls back to 0 when no "id" is stored, and that 0 is sent as is; the arguments
        // go in the order doInBackground reads them.
        task = new WebGetFormListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);

        mSrFormProgress.setOnRefreshListener(this);
        mLvFormProgress.setOnScrollListener(this);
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

    // 下拉刷新
    @Override
    public void onRefresh() {
        // The page is reset and the list emptied before the new request, so its response lands on
        // an empty list at page 1.
        task.cancel(true);
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetFormListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);
    }

    // 自动分页加载
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Fires only when scrolling has stopped with the last row, the footer, visible; for
        // example, with total 3 and page 2 it asks for page 3, and at page 3 it returns.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            if (page >= total) {
                return;
            } else {
                page++;
                task = new WebGetFormListByUserIdAsyncTask().execute(shared.getInt("id", 0), pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // ListView's getCount includes the footer row, so the footer is shown only while it is
        // scrolled into view.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class WebGetFormListByUserIdAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            // Reads user id, page size and page in the order given to execute.
            return UrlRequestConnection.getFormListByUserId(integers[0], integers[1], integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Read through Number so any boxed numeric type works; a value other than 1, 0 or 2
            // changes nothing but still stops the spinner below.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    total = ((Number) map.get("total")).intValue();
                    // With total 5, loading1 stays until page 5 arrives, then the label switches
                    // to loading0.
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    // The state is shown as the server gives it; createTime (ms) becomes yyyy-MM-dd.
                    for (Map<String, Object> m : (List<Map<String, Object>>) map.get("form")) {
                        // Each row is rewritten in place before addAll, so the adapter only sees
                        // strings; the date uses the device's default time zone, so 86400000 gives
                        // 1970-01-02 in UTC.
                        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) m.get("createTime")).longValue())));
                    }
                    mapList.addAll((List<Map<String, Object>>) map.get("form"));
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(FormProgressActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取表单进度失败")
                            .setConfirmText("确定")
                            .show();
                    // Undoes the scroll handler's increment, so the next bottom scroll asks for
                    // the same page again: if page 4 fails, page drops to 3 and the next scroll
                    // requests 4.
                    page -= 1;
                    break;
                case 2:
                    new SweetAlertDialog(FormProgressActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // Runs for every outcome, so a pull-to-refresh spinner is always turned off once the
            // reply is handled.
            mSrFormProgress.setRefreshing(false);
        }
    }

}
