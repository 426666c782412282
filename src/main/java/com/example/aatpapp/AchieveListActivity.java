/*
 * Shows a paged list of achievements filtered by the city, type, year and key passed in the
 * launching intent, and opens a detail screen for a tapped row. Each page is fetched off the main
 * thread by the inner task, and its rows are appended to mapList, the list the SimpleAdapter
 * reads. A swipe refresh starts over from page 1, and stopping the scroll at the footer requests
 * the next page while page is below total. page and total are shared between the scroll callbacks
 * and the task's result handler, and all of these run on the main thread.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import butterknife.OnItemClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AchieveListActivity extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.lv_achieve)
    ListView mLvAchieve;
    @BindView(R.id.sr_achieve)
    SwipeRefreshLayout mSrAchieve;
    /**
     * Rows shown by the adapter, which keeps this same list object, so rows are changed in place
     * and the field is never reassigned.
     */
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;
    /**
     * page is 1-based and total is the page count reported by the server; paging stops once page
     * reaches total.
     */
    private int pageSize = 10;
    private int page = 1;
    private String cityCode, typeCode, year, key;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so no further
     * page is requested before then.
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
        setContentView(R.layout.activity_achieve_list);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        init();
    }

    private void init() {
        // Inflated without a parent and added to the list, so the footer sits at position
        // mapList.size(), after every row.
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvAchieve.addFooterView(footerView);
        mapList = new ArrayList<>();
        // The name, brief, keyWords and createTime values of each row fill the four text views in
        // the same order; createTime is turned into date text in onPostExecute before rows are
        // added.
        adapter = new SimpleAdapter(
                this,
                mapList,
                R.layout.listview_item_form,
                new String[]{"name", "brief", "keyWords", "createTime"},
                new int[]{R.id.tv_title, R.id.tv_text, R.id.tv_key, R.id.tv_date}
        );
        mLvAchieve.setAdapter(adapter);
        // The four filter values are null when the caller did not put them, and are passed on
        // unchanged.
        Bundle bundle = this.getIntent().getExtras();
        cityCode = bundle.getString("cityCode");
        typeCode = bundle.getString("typeCode");
        year = bundle.getString("year");
        key = bundle.getString("key");
        // The task reads its arguments by position, so this order (filters, pageSize, page) must
        // match doInBackground; page is passed by value, so later changes to the field do not
        // alter a request already sent.
        task = new WebGetTechAchieveListAsyncTask().execute(cityCode, typeCode, year, key, pageSize, page);
        mSrAchieve.setOnRefreshListener(this);
        mLvAchieve.setOnScrollListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    /**
     * Positions follow the list view, where rows take 0 to mapList.size() - 1 and the footer comes
     * next; with 10 rows loaded, a tap on position 10 is the footer and is ignored.
     */
    @OnItemClick(R.id.lv_achieve)
    public void onItemClickAchieve(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // uuidid is a field of each server row, and its value is handed to AchieveActivity under
        // the key uuid.
        bundle.putString("uuid", mapList.get(position).get("uuidid").toString());
        startActivity(new Intent(this, AchieveActivity.class).putExtras(bundle));
    }

    @Override
    public void onRefresh() {
        // A page still on its way is cancelled, and page and list are reset before the request, so
        // the response of page 1 is appended to an empty list instead of after stale rows.
        task.cancel(true);
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetTechAchieveListAsyncTask().execute(cityCode, typeCode, year, key, pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // listView已到底部并已停止滑动
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            // 如果当前页不是最后一页
            if (page < total) {
                // page is advanced here, before the reply, and onPostExecute lowers it again if
                // the server reports a failure, so the same page is asked for on the next scroll;
                // e.g. total 3, page 2 becomes 3, and after that reply no more pages are
                // requested.
                page += 1;
                // 添加下一页表单
                task = new WebGetTechAchieveListAsyncTask().execute(cityCode, typeCode, year, key, pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getCount() includes the footer, so getCount() - 1 is the footer's own position: the
        // footer shows only while it is the last visible item.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the footer's text view; onPostExecute builds a new holder on the same footer each time
     * to reach tv_loading.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One page request: doInBackground calls the server helper off the main thread, and
     * onPostExecute handles the returned map on the main thread.
     */
    private class WebGetTechAchieveListAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... objects) {
            return UrlRequestConnection.getTechAchieveListByCTTK(
                    objects[0], objects[1], objects[2], objects[3], objects[4], objects[5]
            );
        }

        @Override
        protected void onPostExecute(Map map) {
            // Code 1 carries data; 0 and 2 show a warning or an error dialog titled with msg and
            // undo the page step; any other value changes nothing but the refresh indicator.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    total = ((Number) map.get("total")).intValue();
                    // Example: with total 3, loading0 is shown after page 3 loads, and loading1
                    // after page 1 or 2.
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    // form holds the page's rows as maps; each one is edited in place before it is
                    // appended.
                    List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("form");
                    for (Map<String, Object> itr : list) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // createTime arrives as milliseconds since the epoch and is replaced by
                        // its date in the default time zone as yyyy-MM-dd text, so the adapter
                        // shows a date instead of the raw number.
                        String date = sdf.format(new Date(((Number) itr.get("createTime")).longValue()));
                        itr.put("createTime", date);
                    }
                    // Appending keeps the rows of earlier pages; only onRefresh clears them.
                    mapList.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(AchieveListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Undoes the increment made in the scroll handler, so the failed page is
                    // requested again.
                    page -= 1;
                    break;
                case 2:
                    new SweetAlertDialog(AchieveListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // Stops the swipe indicator whatever the outcome, also after a page loaded by
            // scrolling.
            mSrAchieve.setRefreshing(false);
        }
    }
}
