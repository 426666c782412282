/*
 * Lists the signed-in user's collected items page by page, with pull-to-refresh and loading of the
 * next page on scroll, and opens a screen chosen by item type on tap. Each request sends the
 * preference user id ("id", or 0 if absent), pageSize and page to a background task. The latest
 * task is kept in task so that a refresh can cancel it. onPostExecute records the total page
 * count, sets the footer text, formats createTime and appends the rows to mapList. On failure it
 * shows an alert and steps page back by one.
 */
package com.example.aatpapp;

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

public class MyCollectionActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener{

    @BindView(R.id.lv_my_collection)
    ListView mLvMyCollection;
    @BindView(R.id.sr_my_collection)
    SwipeRefreshLayout mSrMyCollection;
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;

    private SimpleAdapter adapter;
    private List<Map<String, Object>> mapList;
    private SharedPreferences shared;
    /**
     * Added as an extra list row after the data rows, so the list's getCount is mapList.size() +
     * 1.
     */
    private View footerView;
    /**
     * Total page count from the last successful response. It is 0 until then, so a scroll cannot
     * request page 2 early, because 1 < 0 is false.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;
    //每页大小
    private int pageSize = 10;
    //页码
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        //获取shared
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    private void init(){
        // The footer is inflated without a parent and added before setAdapter.
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading,null);
        mLvMyCollection.addFooterView(footerView);
        mapList = new ArrayList<Map<String, Object>>();
        adapter = new SimpleAdapter(this,mapList,R.layout.listview_item_my_collection,
                new String[]{"name","createTime"},
                new int[]{R.id.tv_name,R.id.tv_time});
        mLvMyCollection.setAdapter(adapter);
        //获取收藏列表
        task = new WebGetCollectionListByUserIdAsyncTask().execute(shared.getInt("id", 0), pageSize, page);
        //下拉刷新
        mSrMyCollection.setOnRefreshListener(this);
        //滚动加载
        mLvMyCollection.setOnScrollListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnItemClick(R.id.lv_my_collection)
    public void onItemClickMyCollection(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The server key "uuidid" is passed on under the extra name "uuid".
        bundle.putString("uuid",mapList.get(position).get("uuidid").toString());
        //按收藏类型打开对应页面
        switch (mapList.get(position).get("type").toString()) {
            case "001":
                startActivity(new Intent(this,AchieveActivity.class).putExtras(bundle));
                break;
            case "002":
                startActivity(new Intent(this,InResearchActivity.class).putExtras(bundle));
                break;
            case "003":
                startActivity(new Intent(this,TechRequestActivity.class).putExtras(bundle));
                break;
            case "004":
                startActivity(new Intent(this,TechRequestActivity.class).putExtras(bundle));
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
        //取消未返回的请求
        task.cancel(true);
        //将页码置为1
        page = 1;
        //清空
        mapList.clear();
        adapter.notifyDataSetChanged();
        //获取收藏列表
        task = new WebGetCollectionListByUserIdAsyncTask().execute(shared.getInt("id", 0), pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        //检测是否滚到最后一个item
        if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            //判断是否为最后一页
            if (page < total) {
                //页码+1
                page += 1;
                //加载下一页数据
                task = new WebGetCollectionListByUserIdAsyncTask().execute(shared.getInt("id", 0), pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Called on every scroll. It shows the footer only while the last row, which is the footer
        // itself, is on screen.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * A new holder is created on each update only to reach the footer's tv_loading.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class WebGetCollectionListByUserIdAsyncTask extends AsyncTask<Integer,Integer,Map> {

        @Override
        protected Map doInBackground(Integer... integers) {
            // The arguments arrive in the order user id, page size, page, matching each execute
            // call.
            return UrlRequestConnection.getCollectionListByUserId(integers[0], integers[1], integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    //设置总页数
                    total = ((Number) map.get("total")).intValue();
                    //判断是否为最后一页
                    if (page >= total) {
                        new MyCollectionActivity.FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new MyCollectionActivity.FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    //处理数据
                    List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
                    for (Map<String,Object> m:list) {
                        // Converts createTime from epoch milliseconds to a yyyy-MM-dd string in
                        // the device's default time zone, overwriting the number in the row.
                        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) m.get("createTime")).longValue())));
                    }
                    //添加到集合
                    mapList.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(MyCollectionActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Undoes the increment made in onScrollStateChanged so that the next scroll to
                    // the bottom requests the same page again.
                    page -= 1;
                    break;
                case 2:
                    new SweetAlertDialog(MyCollectionActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // Runs after every code, including unhandled ones, so the refresh spinner always
            // stops.
            mSrMyCollection.setRefreshing(false);
        }
    }
}
