/*
 * Loads intellectual property records page by page and appends more as the user reaches the end of
 * the list. init reads the four filter strings from the intent and starts the first request, and
 * each AsyncTask result is appended to mapList, which backs a SimpleAdapter. Pull to refresh
 * cancels the current request, goes back to page 1 and reloads. Scrolling to the bottom and
 * stopping asks for the next page while page is below total. page, total, task and mapList are
 * shared by the scroll and refresh callbacks and by onPostExecute, all of which run on the main
 * thread.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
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
 * Paged list of intellectual property filtered by city, type, year and key from the launching
 * intent; there is no detail screen, so rows open nothing.
 */
public class IntellectualPropertyListActivity extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.lv_intellectual_property)
    ListView mLvIntellectualProperty;
    @BindView(R.id.sr_intellectual_property)
    SwipeRefreshLayout mSrIntellectualProperty;
    /**
     * This is the adapter's backing list, so rows change only by mutating this list and then
     * calling notifyDataSetChanged.
     */
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;
    /**
     * This is sent with every request as the page size, and page is 1-based.
     */
    private int pageSize = 10;
    private int page = 1;
    private String cityCode, typeCode, year, key;
    /**
     * Compared directly with page, so it serves as the number of pages, not the number of rows.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Object, Integer, Map> task;
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intellectual_property_list);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        init();
    }

    private void init() {
        // The footer is inflated with no parent and added before setAdapter, an order that older
        // ListView versions require for footers.
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvIntellectualProperty.addFooterView(footerView);
        mapList = new ArrayList<>();
        // The four keys of each row map, in order, fill the four TextViews of a row.
        adapter = new SimpleAdapter(
                this,
                mapList,
                R.layout.listview_item_form,
                new String[]{"name", "brief", "keyWords", "createTime"},
                new int[]{R.id.tv_title, R.id.tv_text, R.id.tv_key, R.id.tv_date}
        );
        mLvIntellectualProperty.setAdapter(adapter);
        Bundle bundle = this.getIntent().getExtras();
        cityCode = bundle.getString("cityCode");
        typeCode = bundle.getString("typeCode");
        year = bundle.getString("year");
        key = bundle.getString("key");
        // The argument order must match the indices 0 to 5 that doInBackground passes on; pageSize
        // and page go in as boxed Integers.
        task = new WebGetIntellectualPropertyListAsyncTask().execute(cityCode, typeCode, year, key, pageSize, page);
        mSrIntellectualProperty.setOnRefreshListener(this);
        mLvIntellectualProperty.setOnScrollListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @Override
    public void onRefresh() {
        // A cancelled AsyncTask never reaches onPostExecute, so a slow earlier page cannot land in
        // the cleared list.
        task.cancel(true);
        page = 1;
        // Clearing and notifying first empties the screen while page 1 loads.
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetIntellectualPropertyListAsyncTask().execute(cityCode, typeCode, year, key, pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // listView已到底部并已停止滑动
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            // 如果当前页不是最后一页
            if (page < total) {
                // page is advanced before the request, and a failed response steps it back.
                page += 1;
                task = new WebGetIntellectualPropertyListAsyncTask().execute(cityCode, typeCode, year, key, pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer shows only while the last position, the footer itself, is on screen.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View view) {
            // A new holder is bound on each result, so mTvLoading is looked up again every time.
            ButterKnife.bind(this, view);
        }
    }

    private class WebGetIntellectualPropertyListAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getIntellectualPropertyListByCTTK(
                    objects[0], objects[1], objects[2], objects[3], objects[4], objects[5]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    // With total 3, a result for page 3 shows loading0, while a result for page 2
                    // shows loading1.
                    total = ((Number) map.get("total")).intValue();
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("form");
                    for (Map<String, Object> itr : list) {
                        // createTime comes back as epoch milliseconds and is replaced in place
                        // with a yyyy-MM-dd string in the device time zone before the rows are
                        // shown.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf.format(new Date(((Number) itr.get("createTime")).longValue()));
                        itr.put("createTime", date);
                    }
                    mapList.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(IntellectualPropertyListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取知识产权列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Stepping back means the next scroll to the end asks for the same page again.
                    page -= 1;
                    break;
                case 2:
                    new SweetAlertDialog(IntellectualPropertyListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // This runs after every branch, so the refresh spinner stops on success and on
            // failure.
            mSrIntellectualProperty.setRefreshing(false);
        }
    }
}
