/*
 * Shows the current user's follow list in a ListView, loaded one page per request from the server.
 * The user id comes from default SharedPreferences under "id". Each request runs in
 * WebGetFollowListByUserIdAsyncTask, whose onPostExecute appends rows to mapList, the list the
 * SimpleAdapter shows. The scroll, refresh and result callbacks share page, total and task on the
 * main thread. Scrolling to the end while idle raises page and fetches the next page, and
 * pull-to-refresh cancels the pending task and starts again at page 1. A failed result steps page
 * back, and tapping a row opens the company or expert card of the followed user.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyFollowActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.lv_my_follow)
    ListView mLvMyFollow;
    @BindView(R.id.sr_my_follow)
    SwipeRefreshLayout mSrMyFollow;
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;

    private SharedPreferences shared;    // 首选项

    /**
     * The loading footer: onScroll shows it only when the last row is visible, and each successful
     * result sets its text.
     */
    private View footerView;
    /**
     * Wraps the footer's tv_loading; a new holder is built each time the footer text changes.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;
        FooterViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Sent as the second request argument.
     */
    private int pageSize = 10;    // 一页面的记录条数
    /**
     * Stays 0 until the first successful result, so no further page is requested before then,
     * because page 1 >= 0.
     */
    private int total;  // 总页数
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;
    /**
     * Raised before a next-page request and lowered again if that request fails.
     */
    private int page = 1;   // 页码
    /**
     * Backing list of the adapter; every change is followed by notifyDataSetChanged so the
     * ListView sees it.
     */
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);

        // Registers this activity with ActivityManage, the same helper onClickHome calls.
        ActivityManage.add(this);
        shared=PreferenceManager.getDefaultSharedPreferences(this);
        
        init();
    }

    // 初始化
    private void init() {
        // Inflated without a parent and added as a footer before setAdapter; older Android
        // versions require addFooterView before setAdapter.
        footerView=LayoutInflater.from(this).inflate(R.layout.footerview_loading,null);
        mLvMyFollow.addFooterView(footerView);

        mapList = new ArrayList<>();
        // Binds each row map's "name" value to tv_name, reading mapList directly.
        adapter = new SimpleAdapter(
                MyFollowActivity.this,
                mapList,
                R.layout.listview_item_my_follow,
                new String[]{"name"},
                new int[]{R.id.tv_name}
        );
        mLvMyFollow.setAdapter(adapter);
        // Loads the first page; the user id defaults to 0 when none is stored.
        task = new WebGetFollowListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);

        mSrMyFollow.setOnRefreshListener(this);
        mLvMyFollow.setOnScrollListener(this);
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

    @OnItemClick(R.id.lv_my_follow)
    public void onItemClickMyFollow(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle=new Bundle();
        // Read through Number so any numeric type in the parsed response works.
        bundle.putInt("id",((Number)mapList.get(position).get("followUserId")).intValue());

        // A type that matches neither case opens nothing.
        switch (mapList.get(position).get("type").toString()) {
            case "001":    // 企业
                startActivity(new Intent(this,CompanyCardInfoActivity.class).putExtras(bundle));
                break;
            case "002":    // 专家
                startActivity(new Intent(this,ExpertCardInfoActivity.class).putExtras(bundle));
                break;
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Cancelling a page still on its way, resetting to page 1 and clearing the list keep a
        // refresh from showing duplicate rows.
        task.cancel(true);
        page=1;
        mapList.clear();
        // Notifying right after clearing empties the screen while page 1 loads.
        adapter.notifyDataSetChanged();
        // The refresh spinner keeps running until onPostExecute calls setRefreshing(false).
        task = new WebGetFollowListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);
    }
    // 自动分页加载
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // getCount includes the footer: with 10 rows the count is 11, so a load starts only when
        // position 10 is visible and scrolling has stopped.
        if(scrollState==SCROLL_STATE_IDLE && absListView.getLastVisiblePosition()==absListView.getCount()-1) {
            // For example, with page 3 and total 3 no request is made.
            if(page>=total) {
                return;
            }else{
                // Incremented before the request is sent; a failed result decrements it, so the
                // next scroll retries the same page.
                page++;
                task = new WebGetFollowListByUserIdAsyncTask().execute(shared.getInt("id",0),pageSize,page);
            }
        }
    }
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Runs on every scroll event, keeping the footer hidden unless the last position is on
        // screen.
        if(absListView.getLastVisiblePosition()==absListView.getCount()-1) {
            footerView.setVisibility(View.VISIBLE);
        }else{
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class the task holds the activity, whose fields and dialogs its result handler
     * uses.
     */
    @SuppressLint("StaticFieldLeak")
    private class WebGetFollowListByUserIdAsyncTask extends AsyncTask<Integer,Integer,Map>{
        @Override
        protected Map doInBackground(Integer... integers) {
            // Arguments are user id, pageSize and page, in the order every execute call passes
            // them.
            return UrlRequestConnection.getFollowListByUserId(integers[0],integers[1],integers[2]);
        }
        @Override
        protected void onPostExecute(Map map){
            // 1 carries data, 0 shows a warning, 2 shows an error; any other value only stops the
            // spinner.
            switch (((Number)map.get("success")).intValue()) {
                case 1:
                    total=((Number)map.get("total")).intValue();
                    // The footer gets loading0 once the last page is loaded, otherwise loading1.
                    if(page>=total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    }else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    // Rewrites each row's createTime from epoch milliseconds to yyyy-MM-dd text,
                    // in the default time zone, before the rows are added.
                    for(Map<String,Object> m:(List<Map<String,Object>>)map.get("list")) {
                        m.put("createTime",new SimpleDateFormat("yyyy-MM-dd").format(new Date (((Number)m.get("createTime")).longValue())));
                    }
                    mapList.addAll((List<Map<String,Object>>)map.get("list"));
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(MyFollowActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Steps back so the page that failed is requested again on the next scroll.
                    page -= 1;
                    break;
                case 2:
                    new SweetAlertDialog(MyFollowActivity.this,SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // Runs for every outcome so the pull-to-refresh indicator always stops.
            mSrMyFollow.setRefreshing(false);
        }
    }

}
