/*
 * Shows the current user's posts in a paged ListView, each row with a title and a state label.
 * Requests run in WebGetCommunicateListByUserIdAsyncTask with the stored user id, pageSize and
 * page. onPostExecute appends the returned rows to mapList, adds a "stateText" label from each
 * row's numeric state, and refreshes the adapter. Scrolling to the end fetches the next page while
 * page is below total, and pull-to-refresh cancels the pending task and reloads from page 1. A
 * failed result steps page back, and tapping a row opens CommunicateActivity with that row's id.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import butterknife.OnItemClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyReleaseActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.lv_communicate)
    ListView mLvCommunicate;
    @BindView(R.id.sr_communicate)
    SwipeRefreshLayout mSrCommunicate;
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;
    
    private SharedPreferences shared;    // 首选项

    /**
     * Shown by onScroll only when the last row is visible; its text marks whether more pages
     * remain.
     */
    private View footerView;
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;
        FooterViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Each request asks for 20 rows.
     */
    private int pageSize = 20;    // 一页面的记录条数
    /**
     * Stays 0 until a result arrives, so scrolling cannot request page 2 before the first page has
     * loaded.
     */
    private int total;  // 总页数
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;
    /**
     * Raised before each next-page request and lowered again when that request fails.
     */
    private int page = 1;   // 页码
    /**
     * Shared with the adapter; rows carry "title", "state", "uuidid" and the added "stateText".
     */
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release);
        ButterKnife.bind(this);

        // Registers this activity with ActivityManage, the same helper onClickHome calls.
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        init();
    }

    // 初始化
    private void init() {
        // Added before setAdapter, which older Android versions require for footers.
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvCommunicate.addFooterView(footerView);

        mapList = new ArrayList<>();
        // Maps "title" to tv_title and the derived "stateText" to tv_state.
        adapter = new SimpleAdapter(
                MyReleaseActivity.this,
                mapList,
                R.layout.listview_item_my_release,
                new String[]{"title","stateText"},
                new int[]{R.id.tv_title,R.id.tv_state}
        );
        mLvCommunicate.setAdapter(adapter);
        // Loads the first page; the user id defaults to 0 when none is stored.
        task = new WebGetCommunicateListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);

        mSrCommunicate.setOnRefreshListener(this);
        mLvCommunicate.setOnScrollListener(this);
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

    @OnItemClick(R.id.lv_communicate)
    public void onItemClickCommunicate(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle=new Bundle();
        // The row's "uuidid" value is passed to CommunicateActivity under the key "uuid".
        bundle.putString("uuid",mapList.get(position).get("uuidid").toString());
        startActivity(new Intent(this,CommunicateActivity.class).putExtras(bundle));
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Cancelling a page still on its way, resetting page and clearing rows keep a refresh from
        // appending duplicates.
        task.cancel(true);
        page = 1;
        mapList.clear();
        // Clearing and notifying first empties the list on screen while page 1 loads.
        adapter.notifyDataSetChanged();
        // The spinner stays visible until onPostExecute calls setRefreshing(false).
        task = new WebGetCommunicateListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);
    }

    // 自动分页加载
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // getCount includes the footer, so with 20 rows a load starts when position 20 is visible
        // and scrolling is idle.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            // Stops at the last page, e.g. page 2 of total 2.
            if (page >= total) {
                return;
            } else {
                page++;
                // page is raised before the request is sent; on failure onPostExecute lowers it so
                // the next scroll retries.
                task = new WebGetCommunicateListByUserIdAsyncTask().execute(shared.getInt("id", 0), pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Checked on every scroll event, so the footer hides as soon as the end scrolls out of
        // view.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class the task holds the activity, whose fields and dialogs its result handler
     * uses.
     */
    @SuppressLint("StaticFieldLeak")
    private class WebGetCommunicateListByUserIdAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            // Arguments are user id, pageSize and page, in the order of every execute call.
            return UrlRequestConnection.getCommunicateListByUserId(integers[0], integers[1], integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // 1 carries data, 0 shows a warning, 2 shows an error; any other value only stops the
            // spinner.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    total = ((Number) map.get("total")).intValue();
                    // loading0 marks the last page, loading1 that more can load.
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    mapList.addAll((List<Map<String, Object>>) map.get("list"));
                    // Walks every row in mapList, not only the new page, so earlier rows are
                    // labelled again each time; a state other than 1 or 2 gets no stateText and
                    // SimpleAdapter shows an empty tv_state.
                    for (Map<String, Object> m : mapList) {
                        switch (((Number) m.get("state")).intValue()) {
                            case 1:
                                m.put("stateText", "待审核");
                                break;
                            case 2:
                                m.put("stateText", "已通过");
                                break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(MyReleaseActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取我的发布列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Steps back so the failed page is requested again on the next scroll.
                    page -= 1;
                    break;
                case 2:
                    new SweetAlertDialog(MyReleaseActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // Runs for every outcome so the pull-to-refresh indicator always stops.
            mSrCommunicate.setRefreshing(false);
        }
    }

}
