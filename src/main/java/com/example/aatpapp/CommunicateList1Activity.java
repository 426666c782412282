/*
 * Shows a paged list of entries of kind 1, five rows per request, with pull-to-refresh and loading
 * on scroll to the end. init adds a footer and an adapter over mapList, then starts the first
 * WebGetCommunicateListByTypeAsyncTask. onRefresh restarts from page 1, and onScrollStateChanged
 * requests the next page when the footer is reached while page is below total. Each result appends
 * its rows, updates total and the footer text, or shows a dialog and steps page back. The page,
 * total, mapList and task fields are shared by these callbacks, all on the main thread.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.adapter.MyBaseAdapter;
import com.example.aatpapp.greendao.DaoMaster;
import com.example.aatpapp.greendao.DaoSession;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own refresh and scroll listener; init registers both.
 */
public class CommunicateList1Activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;
    @BindView(R.id.lv_communicate1)
    ListView mLvCommunicate1;
    @BindView(R.id.sr_communicate1)
    SwipeRefreshLayout mSrCommunicate1;

    /**
     * This view is both the list footer and the place where FooterViewHolder finds the loading
     * text.
     */
    private View footerView;
    private MyBaseAdapter myBaseAdapter;
    /**
     * The adapter holds this same list, so rows are added or cleared in place and then announced
     * with notifyDataSetChanged.
     */
    private List<Map<String, Object>> mapList;
    private int pageSize = 5;
    /**
     * The 1-based number of the last page requested. It is raised before a request and lowered
     * again when the request fails.
     */
    private int page = 1;
    /**
     * Set only by a successful result and compared with page, so it works as a page count; it
     * stays 0 until the first success, which blocks scroll loading.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;

    /**
     * Opened in dbInit and its database closed in onDestroy; the adapter uses imageDao in between.
     */
    private DaoSession daoSession;
    private ImageDao imageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate_list1);
        ButterKnife.bind(this);
        ActivityManage.add(this);

        // dbInit must run first, because init builds the adapter with imageDao.
        dbInit();
        init();
    }

    private void init() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        // The footer is added before setAdapter, the order older ListView releases require.
        mLvCommunicate1.addFooterView(footerView);

        mapList = new ArrayList<>();
        myBaseAdapter = new MyBaseAdapter(this, mapList, imageDao);
        mLvCommunicate1.setAdapter(myBaseAdapter);


        // The arguments are, in order, the list kind (1 here), the page size and the page number.
        task = new WebGetCommunicateListByTypeAsyncTask().execute(1, pageSize, page);

        mSrCommunicate1.setOnRefreshListener(this);
        mLvCommunicate1.setOnScrollListener(this);
    }

    private void dbInit() {
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed after the rest of teardown, so the adapter must not use imageDao once the screen
        // is gone.
        daoSession.getDatabase().close();
    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }


    @OnItemClick(R.id.lv_communicate1)
    public void onItemClickCommunicate1(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Rows must carry a "uuidid" key.
        bundle.putString("uuid", mapList.get(position).get("uuidid").toString());

        // CommunicateActivity reads this "uuid" extra to load the detail.
        Intent intent = new Intent(this, CommunicateActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd() {
        // Nothing in this class reloads the list when that screen returns; a pull-to-refresh shows
        // new entries.
        startActivity(new Intent(this, AddCommunicate1Activity.class));
    }

    @Override
    public void onRefresh() {
        // A page still on its way is cancelled and the list is cleared before the reload, so no
        // stale rows stay; the view is told of the empty list at once.
        task.cancel(true);
        page = 1;
        mapList.clear();
        myBaseAdapter.notifyDataSetChanged();
        task = new WebGetCommunicateListByTypeAsyncTask().execute(1, pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Because getCount includes the footer, getCount() - 1 is the footer's position, so this
        // holds once the list has been scrolled to its end and has stopped.
        if (scrollState == SCROLL_STATE_IDLE && mLvCommunicate1.getLastVisiblePosition() == mLvCommunicate1.getCount() - 1) {
            // Loading stops once page reaches total, also when total is 0 or the server never
            // succeeded.
            if (page < total) {
                // For example, with total 3 the list loads page 2, then page 3, then stops, since
                // 3 < 3 is false.
                page++;
                task = new WebGetCommunicateListByTypeAsyncTask().execute(1, pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is visible only while it is the last visible row, and hidden otherwise.
        if (mLvCommunicate1.getLastVisiblePosition() == mLvCommunicate1.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("all")
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class WebGetCommunicateListByTypeAsyncTask extends AsyncTask<Integer, Integer, Map> {

        @Override
        protected Map doInBackground(Integer... integers) {
            // The three execute arguments are passed through in order: list kind, page size and
            // page number.
            return UrlRequestConnection.getCommunicateListByType(integers[0], integers[1],  integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // A result whose success code is not 0, 1 or 2 changes nothing but still turns the
            // refresh indicator off below.
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(CommunicateList1Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取技术供给列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Stepping back lets the next scroll ask for the same page again. For example,
                    // if page 2 fails, page returns to 1, and the next scroll to the end requests
                    // 2 once more.
                    page -= 1;
                    break;
                case 1:
                    // total comes from each successful page, so it can change between pages.
                    total = ((Number) map.get("total")).intValue();
                    // loading0 is shown when no further page remains and loading1 when more do.
                    // For example, page 2 of total 3 gives loading1.
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    // The "list" value must be a List of row maps, each carrying the "uuidid" key
                    // that item clicks read.
                    mapList.addAll((List) map.get("list"));
                    myBaseAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    new SweetAlertDialog(CommunicateList1Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // This runs in every case, including failures, so a pull-to-refresh never stays
            // spinning after its result arrives.
            mSrCommunicate1.setRefreshing(false);
        }
    }
}
