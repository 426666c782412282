/*
 * Shows a paged list of items for a chosen year, with pull-to-refresh and loading on scroll.
 * Startup requests the year list; once the spinner has its adapter, its selection callback loads
 * page 1. Page requests run as AsyncTasks whose results are appended to mapList, which backs the
 * SimpleAdapter. The fields year, page, total and task link the callbacks. A year change or
 * refresh resets page to 1. Scrolling to the end raises page while it is below total. A failed
 * page moves page back by one. Tapping a row opens ZDPZActivity with that row's id.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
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

public class ZDPZListActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Footer text: loading0 is shown once the last page has been loaded, and loading1 while more
     * pages remain, as chosen in the page task's onPostExecute.
     */
    @BindString(R.string.loading0) String loading0;

    @BindString(R.string.loading1) String loading1;

    @BindView(R.id.sp_year) Spinner mSpYear;

    @BindView(R.id.lv_zdpz) ListView mLvZdpz;

    @BindView(R.id.sr_zdpz) SwipeRefreshLayout mSrZdpz;

    private int year;
    private int pageSize = 20;
    /**
     * One-based number of the last page requested. It is raised before a scroll request and
     * lowered when that request fails, so the next scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Replaced by every successful page response and compared with page, so it works as a page
     * count. It stays 0 until the first page arrives, which blocks loading on scroll.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;

    /**
     * Rows of the list. Each map needs "name" for display and a numeric "id" for item clicks.
     */
    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdpz_list);
        // Must run before init, which uses the bound mLvZdpz, mSrZdpz and the strings.
        ButterKnife.bind(this);
        ActivityManage.add(this);
        init();
    }

    private void init() {

        // Started first, but onPostExecute runs later on the main thread, so init has always
        // finished setting the adapter and listeners before the spinner is filled.
        new WebGetYearByNewAchievementsPZAsyncTask().execute();

        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        // Added before setAdapter, which ListView required on older Android versions. The footer
        // counts in getCount, so its position equals mapList.size().
        mLvZdpz.addFooterView(footerView);

        mapList = new ArrayList<>();
        // Binds each row's "name" value to R.id.tv_name in the listview_item_zdzt layout.
        adapter = new SimpleAdapter(this, mapList, R.layout.listview_item_zdzt, new String[] { "name" },
                new int[] { R.id.tv_name });
        mLvZdpz.setAdapter(adapter);

        mSrZdpz.setOnRefreshListener(this);
        mLvZdpz.setOnScrollListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {

        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {

        ActivityManage.finishTo(MainActivity.class);
    }

    public void onItemSelectedYear(int position) {

        // The position argument is not used; the year comes from the selected item, which is an
        // Integer from the spinner's year adapter.
        year = ((Number) mSpYear.getSelectedItem()).intValue();
        if (task != null) {
            task.cancel(true);
        }
        page = 1;
        // Cancelling a page still on its way and clearing before the request keep items of the old
        // year from staying on screen while the new page loads.
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetNewAchievementsPZByPageAsyncTask().execute(year, pageSize, page);
    }

    @OnItemClick(R.id.lv_zdpz)
    public void onItemClickZDPZ(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The id is read as any Number, so an Integer, Long or Double from the parsed response all
        // work.
        bundle.putInt("id", ((Number) mapList.get(position).get("id")).intValue());
        Intent intent = new Intent(this, ZDPZActivity.class).putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

        // Like a year change, this cancels a page still on its way and shows the cleared list
        // before the request.
        if (task != null) {
            task.cancel(true);
        }
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        // The spinner that the swipe started stays until this task's onPostExecute calls
        // setRefreshing(false).
        task = new WebGetNewAchievementsPZByPageAsyncTask().execute(year, pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Reacts only when scrolling comes to rest, so one fling leads to at most one page
        // request.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            // True only when the last position, the footer, is on screen: with 20 rows getCount is
            // 21 and the last visible position is 20.
            if (view.getLastVisiblePosition() == view.getCount()-1){
                // Stops once the current page reaches the page count; with total 3 pages are 1, 2,
                // 3 and no request follows page 3.
                if(page < total){
                    page++;
                    task = new WebGetNewAchievementsPZByPageAsyncTask().execute(year, pageSize, page);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Called on every scroll event. The footer is visible only while the list's last position
        // is on screen.
        if(view.getLastVisiblePosition() == view.getCount()-1){
            footerView.setVisibility(View.VISIBLE);
        }else{
            footerView.setVisibility(View.GONE);
        }
    }

    private class WebGetYearByNewAchievementsPZAsyncTask extends AsyncTask<Void, Integer, Map> {

        @Override
        protected Map doInBackground(Void... voids) {

            // Runs off the main thread; the returned map is read on the main thread in
            // onPostExecute.
            return UrlRequestConnection.getYearByNewAchievementsPZ();
        }

        @Override
        protected void onPostExecute(Map map) {

            // Code 0 shows a warning with msg and a fixed text, 1 carries data, and 2 shows an
            // error with msg only. Any other value does nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(ZDPZListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取主导品种年份列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    List<Integer> list = new ArrayList<>();
                    // The "year" values are turned into Integers, so onItemSelectedYear's Number
                    // cast on the selected item succeeds.
                    List arrayList = (List) map.get("year");
                    for (Object object : arrayList) {
                        list.add(((Number) object).intValue());
                    }
                    // This local adapter shadows the activity's SimpleAdapter field and serves
                    // only the spinner.
                    ArrayAdapter<Integer> adapter = new ArrayAdapter<>(ZDPZListActivity.this,
                            android.R.layout.simple_spinner_item, list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpYear.setAdapter(adapter);
                    // Takes the first year as current, when there is one. Setting the adapter also
                    // makes the spinner fire its first selection, which loads page 1.
                    if (!list.isEmpty()) {
                        year = list.get(0);
                    }
                    break;
                case 2:
                    new SweetAlertDialog(ZDPZListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }

    private class WebGetNewAchievementsPZByPageAsyncTask extends AsyncTask<Integer, Integer, Map> {

        @Override
        protected Map doInBackground(Integer... integers) {

            // Arguments are year, pageSize and page, in the order given to execute.
            return UrlRequestConnection.getNewAchievementsPZByPage(integers[0], integers[1], integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {

            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(ZDPZListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("按年份分页查询主导品种列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Undoes the increment made before the request. If page 1 fails, page becomes
                    // 0, and the next scroll, if total allows, raises it back to 1.
                    page -= 1;
                    break;
                case 1:
                    // If total is 3, a response for page 3 makes page >= total true, so loading0
                    // is shown and scrolling stops requesting.
                    total = ((Number) map.get("total")).intValue();
                    if(page >= total){
                        // A new holder is bound to the same footer view each time; no holder is
                        // kept between responses.
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    }else{
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }

                    // Appends rather than replaces. Year changes and refreshes clear mapList
                    // before asking for page 1.
                    mapList.addAll((List<Map<String, Object>>) map.get("form"));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    new SweetAlertDialog(ZDPZListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    // Although there is no break, this is the last case, so control leaves the
                    // switch here.
                    page -= 1;
            }

            // Runs after every result code, so the refresh spinner stops on success and failure
            // alike. A cancelled task never reaches onPostExecute.
            mSrZdpz.setRefreshing(false);
        }
    }

    /**
     * Binds its one field through ButterKnife.bind(this, view) against the footer view that is
     * passed in.
     */
    static class FooterViewHolder {

        @BindView(R.id.tv_loading) TextView mTvLoading;

        FooterViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
