/*
 * Shows a paged ranking list with pull-to-refresh, fetched as either the like ranking or the
 * collection ranking depending on likeRank. getRank chooses the task type from likeRank and sends
 * pageSize and page. Both task types pass their result to onRankResult, which appends rows,
 * updates total and the footer text, and stops the spinner. Switching ranking flips likeRank and
 * the buttons' enabled state and then reuses onRefresh, so the list restarts at page one for the
 * new ranking. page, total, mapList and task are shared by the scroll, refresh and result
 * handlers.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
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

/**
 * Ranking of items by their count of likes or of collections (btn_like / btn_collection switch,
 * the shown ranking's button is disabled), paged with pull-to-refresh; a row opens its item by
 * type.
 */
public class PHBActivity extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.btn_like)
    Button mBtnLike;
    @BindView(R.id.btn_collection)
    Button mBtnCollection;
    @BindView(R.id.lv_phb)
    ListView mLvPhb;
    @BindView(R.id.sr_phb)
    SwipeRefreshLayout mSrPhb;
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;

    /**
     * Backing list read directly by the adapter; every change is followed by notifyDataSetChanged.
     */
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;
    private View footerView;
    /**
     * Compared with page, so it counts pages. It stays zero until a successful response, so no
     * next page is requested before then.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;
    //每页大小
    private int pageSize = 10;
    //页码
    private int page = 1;
    //true: 点赞排行, false: 收藏排行
    private boolean likeRank = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phb);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        init();
    }

    private void init() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvPhb.addFooterView(footerView);
        mapList = new ArrayList<>();
        // Only "name" and "sum" are shown. The other row keys, uuidid and type, stay in each map
        // for the click handler.
        adapter = new SimpleAdapter(this, mapList, R.layout.listview_item_phb,
                new String[]{"name", "sum"},
                new int[]{R.id.tv_name, R.id.tv_sum});
        mLvPhb.setAdapter(adapter);
        // likeRank starts true, so the like button starts disabled to mark the ranking being
        // shown.
        mBtnLike.setEnabled(false);
        getRank();
        mSrPhb.setOnRefreshListener(this);
        mLvPhb.setOnScrollListener(this);
    }

    private void getRank() {
        if (likeRank) {
            // Both task types read (pageSize, page) as integers[0] and integers[1]. The task
            // field's type fits either one, so onRefresh can cancel whichever is running.
            task = new WebGetLikeRankByPageAsyncTask().execute(pageSize, page);
        } else {
            task = new WebGetCollectionRankByPageAsyncTask().execute(pageSize, page);
        }
    }

    private void switchRank(boolean like) {
        likeRank = like;
        // The button of the ranking being shown is disabled. For example, switchRank(false)
        // enables btn_like and disables btn_collection.
        mBtnLike.setEnabled(!like);
        mBtnCollection.setEnabled(like);
        // Reuses the refresh path to cancel the running request, empty the list and reload from
        // page one with the new ranking.
        onRefresh();
    }

    @OnClick(R.id.btn_like)
    public void onClickLike() {
        switchRank(true);
    }

    @OnClick(R.id.btn_collection)
    public void onClickCollection() {
        switchRank(false);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnItemClick(R.id.lv_phb)
    public void onItemClickPHB(int position) {
        //点击的是footer
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The row stores its id under "uuidid", but the opened screens receive it under "uuid".
        bundle.putString("uuid", mapList.get(position).get("uuidid").toString());
        //按类型打开对应页面
        switch (mapList.get(position).get("type").toString()) {
            case "001":
                startActivity(new Intent(this, AchieveActivity.class).putExtras(bundle));
                break;
            case "002":
                startActivity(new Intent(this, InResearchActivity.class).putExtras(bundle));
                break;
            case "003":
            case "004":
                startActivity(new Intent(this, TechRequestActivity.class).putExtras(bundle));
                break;
            case "006":
                startActivity(new Intent(this, NewsActivity.class).putExtras(bundle));
                break;
            case "007":
                startActivity(new Intent(this, AchievementShowActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // cancel(true) makes AsyncTask skip the old task's onPostExecute, so a late page of the
        // previous ranking never reaches onRankResult.
        task.cancel(true);
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        getRank();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        //检测是否滚到最后一个item
        if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            //判断是否还有下一页
            if (page < total) {
                // page is advanced before the request; onRankResult undoes the step on failure so
                // the same page is retried on the next scroll to the bottom.
                page += 1;
                getRank();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // getCount includes the footer, so the footer shows only when the list is scrolled to its
        // last row.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds tv_loading inside the given footer view; onRankResult builds one per response just to
     * set the footer text.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /** Shared by both ranking tasks: appends a page of list[]{uuidid,type,name,sum}. */
    private void onRankResult(Map map, String failText) {
        // The "success" code picks the outcome: 1 appends a page, 0 warns and 2 shows an error.
        // Any other code leaves the list unchanged but still stops the spinner.
        switch (((Number) map.get("success")).intValue()) {
            case 1:
                total = ((Number) map.get("total")).intValue();
                // Example: page 4 with total 4 shows loading0, and page 1 with total 4 shows
                // loading1.
                if (page >= total) {
                    new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                } else {
                    new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                }
                // Rows are appended unchanged, with no field reformatted, and must already carry
                // name, sum, uuidid and type.
                mapList.addAll((List<Map<String, Object>>) map.get("list"));
                adapter.notifyDataSetChanged();
                break;
            case 0:
                // failText appears only in this warning; the error case shows the server message
                // alone.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(map.get("msg").toString())
                        .setContentText(failText)
                        .setConfirmText("确定")
                        .show();
                page -= 1;
                break;
            case 2:
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(map.get("msg").toString())
                        .setConfirmText("确定")
                        .show();
                page -= 1;
                break;
        }
        // Runs after every outcome and ends the pull-to-refresh spinner.
        mSrPhb.setRefreshing(false);
    }

    private class WebGetLikeRankByPageAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            // Runs off the main thread; the map is handed to onRankResult on the main thread.
            return UrlRequestConnection.getLikeRankByPage(integers[0], integers[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            onRankResult(map, "获取点赞排行失败");
        }
    }

    private class WebGetCollectionRankByPageAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            // Same request shape as the like task, with only the endpoint differing.
            return UrlRequestConnection.getCollectionRankByPage(integers[0], integers[1]);
        }

        @Override
        protected void onPostExecute(Map map) {
            onRankResult(map, "获取收藏排行失败");
        }
    }
}
