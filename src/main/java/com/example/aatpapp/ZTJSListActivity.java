/*
 * Paged list screen filtered by year. init first requests the year list, which fills the spinner;
 * a spinner selection then resets paging and requests page 1 for that year. Each page result is
 * appended to mapList, which backs the SimpleAdapter. Stopping a scroll at the last row requests
 * the next page until page equals total. Pull to refresh restarts at page 1, and tapping a row
 * opens ZTJSActivity with that row's id.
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
import butterknife.OnItemSelected;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZTJSListActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.sp_year)
    Spinner mSpYear;
    @BindView(R.id.sr_ztjs)
    SwipeRefreshLayout mSrZtjs;
    @BindView(R.id.lv_ztjs)
    ListView mLvZtjs;

    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;

    private List<Map<String, Object>> mapList;
    private SimpleAdapter adapter;
    /**
     * Rows requested per call; sent as the second request argument.
     */
    private int pageSize = 20;
    /**
     * Current 1-based page, which the scroll handler compares with total to decide whether another
     * page exists.
     */
    private int page = 1;
    /**
     * The "total" field of the last successful page response, compared with page as the last page
     * number.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;

    private View footerView;

    /**
     * Selected year, sent as the first argument of every page request.
     */
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ztjs_list);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        init();
    }

    private void init() {
        new WebGetYearByNewAchievementsJSAsyncTask().execute();

        // The footer counts as a list row, so getCount is always one more than mapList.size().
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvZtjs.addFooterView(footerView);

        mapList = new ArrayList<>();
        // The adapter holds mapList itself, so later changes to the list show after
        // notifyDataSetChanged.
        adapter = new SimpleAdapter(
                this, mapList, R.layout.listview_item_zdzt,
                new String[]{"name"}, new int[]{R.id.tv_name}
        );
        mLvZtjs.setAdapter(adapter);

        mSrZtjs.setOnRefreshListener(this);
        mLvZtjs.setOnScrollListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnItemSelected(R.id.sp_year)
    public void onItemSelectedYear(int position) {
        // The spinner's items are the Integers built by the year task, so the selected item is the
        // year itself.
        year = ((Number) mSpYear.getSelectedItem()).intValue();
        // Cancelling a page still on its way, clearing and notifying before the request keep rows
        // from the old year off screen while the new page loads.
        if (task != null) {
            task.cancel(true);
        }
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetNewAchievementsJSByPageAsyncTask().execute(year, pageSize, page);
    }

    @OnItemClick(R.id.lv_ztjs)
    public void onItemClickZTJS(int position) {
        // The footer row has no entry in mapList
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The row's "id" comes straight from the page response, and ZTJSActivity reads it back
        // under the same key.
        bundle.putInt("id", ((Number) mapList.get(position).get("id")).intValue());
        startActivity(new Intent(this, ZTJSActivity.class).putExtras(bundle));
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 for the current year, after cancelling a page still on its way; the
        // refresh indicator is turned off when that request completes.
        if (task != null) {
            task.cancel(true);
        }
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetNewAchievementsJSByPageAsyncTask().execute(year, pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loads more only when scrolling has stopped with the footer, the last row, visible. For
        // example, 20 rows plus the footer give getCount 21, so the last visible position must be
        // 20.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            // With total 3, pages 2 and 3 load on successive scrolls to the end, and at page 3
            // nothing more is requested.
            if (page < total) {
                page++;
                task = new WebGetNewAchievementsJSByPageAsyncTask().execute(year, pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the footer's loading TextView; a new holder is made each time that text is set.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class WebGetYearByNewAchievementsJSAsyncTask extends AsyncTask<Void, Integer, Map> {
        @Override
        protected Map doInBackground(Void... voids) {
            return UrlRequestConnection.getYearByNewAchievementsJS();
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(ZTJSListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取主导品种年份列表失败")
                            .setConfirmText("确定").show();
                    break;
                case 1:
                    // Each entry is converted to Integer so the spinner's items can be read back
                    // as Numbers in onItemSelectedYear.
                    List<Integer> data = new ArrayList<>();
                    List<Object> years = (List<Object>) map.get("year");

                    for (Object i : years) {
                        data.add(((Number) i).intValue());
                    }

                    ArrayAdapter<Integer> adapter = new ArrayAdapter<>(
                            ZTJSListActivity.this,
                            android.R.layout.simple_spinner_item,
                            data
                    );
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    mSpYear.setAdapter(adapter);
                    // This task issues no page request; the first one comes from the spinner's
                    // selection callback. An empty year list leaves the year unset.
                    if (!data.isEmpty()) {
                        year = data.get(0);
                    }
                    break;
                case 2:
                    new SweetAlertDialog(ZTJSListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定").show();
                    break;
            }
        }
    }

    private class WebGetNewAchievementsJSByPageAsyncTask extends AsyncTask<Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            // Arguments are year, page size and page, in the order every execute call passes them.
            return UrlRequestConnection.getNewAchievementsJSByPage(integers[0], integers[1], integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(ZTJSListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("按年份分页查询主导品种列表失败")
                            .setConfirmText("确定").show();
                    page -= 1;
                    break;
                case 1:
                    total = ((Number) map.get("total")).intValue();
                    // The last page gets loading0 in the footer; any earlier page gets loading1.
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    // Rows are appended, not replaced, so pages accumulate until a reset clears
                    // mapList.
                    mapList.addAll((List<Map<String, Object>>) map.get("form"));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    new SweetAlertDialog(ZTJSListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定").show();
                    page -= 1;
                    break;
            }

            // Runs after every branch, so the refresh indicator stops even after a failure
            // message.
            mSrZtjs.setRefreshing(false);
        }
    }
}
