/*
 * Shows a paged list of entries of kind 2, twenty rows per request, with pull-to-refresh and
 * loading on scroll to the end. init adds a footer and a SimpleAdapter that shows each row's
 * "title", then starts the first WebGetCommunicateListByTypeAsyncTask. onRefresh restarts from
 * page 1, and onScrollStateChanged requests the next page when the footer is reached and page is
 * below total. Each result either appends rows, updates total and sets the footer text, or shows a
 * dialog and steps page back. Tapping a row opens CommunicateActivity with that row's uuid.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunicateList2Activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    @BindString(R.string.loading0)
    String loading0;
    @BindString(R.string.loading1)
    String loading1;
    @BindView(R.id.lv_communicate2)
    ListView mLvCommunicate2;
    @BindView(R.id.sr_communicate2)
    SwipeRefreshLayout mSrCommunicate2;

    /**
     * This view is both the list footer and the place where FooterViewHolder finds the loading
     * text.
     */
    private View footerView;
    private SimpleAdapter adapter;
    /**
     * This list is shared with the adapter, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> mapList;
    private int pageSize = 20;
    /**
     * The 1-based number of the last page requested. It goes up before a scroll request and back
     * down when that request fails.
     */
    private int page = 1;
    /**
     * Set from each successful result and compared with page, so it acts as a page count; while it
     * is 0, scroll loading stays off.
     */
    private int total;
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate_list2);
        ButterKnife.bind(this);
        ActivityManage.add(this);

        init();
    }

    private void init() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        // The footer is added before setAdapter, the order older ListView releases require.
        mLvCommunicate2.addFooterView(footerView);

        mapList = new ArrayList<>();
        // Only the "title" key of each row is shown, in tv_title; other keys stay in the map for
        // clicks.
        adapter = new SimpleAdapter(this, mapList, R.layout.listview_item_communicate2,
                new String[]{"title"}, new int[]{R.id.tv_title});
        mLvCommunicate2.setAdapter(adapter);
        // The arguments are the list kind (2 here), the page size and the page number.
        task = new WebGetCommunicateListByTypeAsyncTask().execute(2, pageSize, page);

        mSrCommunicate2.setOnRefreshListener(this);
        mLvCommunicate2.setOnScrollListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnItemClick(R.id.lv_communicate2)
    public void onItemClickCommunicate2(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Rows must carry a "uuidid" key, which is passed on under the extra name
        // CommunicateActivity reads.
        bundle.putString("uuid", mapList.get(position).get("uuidid").toString());

        Intent intent = new Intent(this, CommunicateActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd() {
        // Nothing here reloads the list when that screen returns; pulling to refresh does.
        startActivity(new Intent(this, AddCommunicate2Activity.class));
    }

    @Override
    public void onRefresh() {
        // Cancels a page still on its way, resets to the first page and empties the list before
        // requesting it again.
        task.cancel(true);
        page =1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        task = new WebGetCommunicateListByTypeAsyncTask().execute(2, pageSize, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount counts the footer, so its last position is the footer's, reached only at the
        // end of the list.
        if (scrollState == SCROLL_STATE_IDLE && mLvCommunicate2.getLastVisiblePosition() == mLvCommunicate2.getCount() - 1) {
            // Stops once page reaches total, also when total is 0.
            if (page < total) {
                // For example, with total 2 the list loads page 2 and then stops.
                page++;
                task = new WebGetCommunicateListByTypeAsyncTask().execute(2, pageSize, page);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is shown only while it is the last visible row.
        if (mLvCommunicate2.getLastVisiblePosition() == mLvCommunicate2.getCount() - 1) {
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
            return UrlRequestConnection.getCommunicateListByType(integers[0], integers[1],  integers[2]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Codes other than 0, 1 or 2 fall through with no effect except turning off the
            // refresh indicator.
            int success = ((Number) map.get("success")).intValue();
            switch (success) {
                case 0:
                    new SweetAlertDialog(CommunicateList2Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取技术供给列表失败")
                            .setConfirmText("确定")
                            .show();
                    // The page number goes back, so the next scroll to the end asks for the same
                    // page again; a failed page 3 returns page to 2.
                    page -= 1;
                    break;
                case 1:
                    total = ((Number) map.get("total")).intValue();
                    // loading0 is shown once the last page is loaded and loading1 while more
                    // remain. For example, page 1 of total 4 gives loading1.
                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }
                    // Pages are appended, so a refresh relies on the earlier clear and cancel to
                    // avoid duplicates.
                    mapList.addAll((List) map.get("list"));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    new SweetAlertDialog(CommunicateList2Activity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }
            // This runs for every outcome, so the pull-to-refresh indicator stops once a result
            // arrives.
            mSrCommunicate2.setRefreshing(false);
        }
    }

}
