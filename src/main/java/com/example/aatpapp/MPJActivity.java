/*
 * Shows a paged list of cards of two kinds chosen by a spinner: position 0 loads company cards and
 * position 1 expert cards, each through its own AsyncTask. Choosing a type or pulling to refresh
 * cancels the pending task, resets page to 1 and clears the list. Scrolling to the bottom while
 * idle requests the next page as long as page < total. A successful response sets total, appends
 * its "card" rows to mapList, which the SimpleAdapter shows by "name", and sets the footer text; a
 * failed one undoes the page increment. Tapping a row opens the matching detail screen with that
 * row's userId.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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

public class MPJActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    @BindView(R.id.sp_mpj)
    Spinner mSpMpj;
    @BindView(R.id.sr_mpj)
    SwipeRefreshLayout mSrMpj;
    @BindView(R.id.lv_mpj)
    ListView mLvMpj;

    @BindString(R.string.loading0)
    String loading0;

    @BindString(R.string.loading1)
    String loading1;

    /**
     * Rows requested per page, passed as the first task argument.
     */
    private int pageSize = 10;

    private int page = 1;//当前页码，首次加载为1，以后每加载一页加1

    /**
     * Stays 0 until the first successful response, so page < total is false and no scroll loading
     * happens before then.
     */
    private int total;//从接口中获取的总页数
    /** The last page request; a refresh cancels it so its rows are not appended to the new list. */
    private AsyncTask<Integer, Integer, Map> task;

    /**
     * Added as a list footer, so getCount() includes it and position getCount() - 1 is always the
     * footer.
     */
    private View footerView;

    private SimpleAdapter adapter;

    private List <Map <String, Object>> mapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpj);
        ButterKnife.bind(this);
        ActivityManage.add(this);

        init();
    }

    private void init() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_loading, null);
        mLvMpj.addFooterView(footerView);

        mapList = new ArrayList <>();
        // The adapter keeps a reference to mapList, so the list must be changed in place and
        // followed by notifyDataSetChanged, never reassigned.
        adapter = new SimpleAdapter(this, mapList, R.layout.listview_item_mpj, new String[]{"name"}, new int[]{R.id.tv_name});
        mLvMpj.setAdapter(adapter);

        mSrMpj.setOnRefreshListener(this);
        mLvMpj.setOnScrollListener(this);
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
     * Invoked through the generated spinner binding. It cancels a page still on its way, resets
     * to page 1 and clears the list before loading the chosen type.
     */
    public void onItemSelectedMPJ(int position) {
        if (task != null) {
            task.cancel(true);
        }
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();

        mSrMpj.setRefreshing(true);
        // Scrolls back to the top so the new type's list starts at its first row.
        mLvMpj.setSelection(0);

        if (position == 0) {
            task = new WebGetCompanyCardListByPageAsyncTask().execute(pageSize, page);
        } else if (position == 1) {
            task = new WebGetExpertCardListByPageAsyncTask().execute(pageSize, page);
        }
    }

    @OnItemClick(R.id.lv_mpj)
    public void onItemClickMPJ(int position) {
        //点击底部加载提示时不处理
        if (position >= mapList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives the row's "userId" under the key "id".
        bundle.putInt("id", ((Number) mapList.get(position).get("userId")).intValue());
        // The current spinner choice picks the screen; it always matches the rows shown, because
        // changing it clears the list.
        if (mSpMpj.getSelectedItemPosition() == 0) {
            startActivity(new Intent(this, CompanyCardInfoActivity.class).putExtras(bundle));
        } else if (mSpMpj.getSelectedItemPosition() == 1) {
            startActivity(new Intent(this, ExpertCardInfoActivity.class).putExtras(bundle));
        }
    }

    @Override
    public void onRefresh() {
        // Cancels a response still pending from an earlier request, then clears before the reload.
        task.cancel(true);
        page = 1;
        mapList.clear();
        adapter.notifyDataSetChanged();
        if (mSpMpj.getSelectedItemPosition() == 0) {
            task = new WebGetCompanyCardListByPageAsyncTask().execute(pageSize, page);
        } else if (mSpMpj.getSelectedItemPosition() == 1) {
            task = new WebGetExpertCardListByPageAsyncTask().execute(pageSize, page);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Fires only when scrolling has stopped with the footer visible; with 10 rows the count is
        // 11, so the last visible position must be 10.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            // With total 3, pages 2 and 3 are fetched and scrolling stops loading once page
            // reaches 3.
            if (page < total) {
                // Incremented before the request and rolled back if it fails.
                page += 1;
                if (mSpMpj.getSelectedItemPosition() == 0) {
                    task = new WebGetCompanyCardListByPageAsyncTask().execute(pageSize, page);
                } else if (mSpMpj.getSelectedItemPosition() == 1) {
                    task = new WebGetExpertCardListByPageAsyncTask().execute(pageSize, page);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // Called on every scroll frame; the footer shows only while the last list position is on
        // screen.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches one page of expert cards; the parameters are (pageSize, page), in that order.
     */
    private class WebGetExpertCardListByPageAsyncTask extends AsyncTask <Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getExpertCardListByPage(integers[0], integers[1]);
        }

        @Override
        protected void onPostExecute(Map mp) {
            // Skips all UI updates when the activity is finishing.
            if (isFinishing()) return;
            switch (((Number) mp.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MPJActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(mp.get("msg").toString())
                            .setContentText("获取专家名片列表失败")
                            .setConfirmText("确定")
                            .show();
                    // Undoes the increment made on scroll, so the same page is requested again
                    // next time.
                    page -= 1;
                    break;
                case 1:
                    // Read as a page count, not a row count, and compared with page to choose the
                    // footer text.
                    total = ((Number) mp.get("total")).intValue();

                    if (page >= total) {
                        // Uses loading0 once the last page is reached and loading1 while more
                        // pages remain; each new holder binds to the same footerView.
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }

                    // The response rows are appended to the shared list, so page 2 follows page
                    // 1's rows.
                    mapList.addAll((List <Map <String, Object>>) mp.get("card"));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    new SweetAlertDialog(MPJActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(mp.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }

            // Stops the refresh spinner after every handled result, including loads started by the
            // spinner selection.
            mSrMpj.setRefreshing(false);
        }
    }

    /**
     * Mirrors the expert task except for the endpoint it calls.
     */
    private class WebGetCompanyCardListByPageAsyncTask extends AsyncTask <Integer, Integer, Map> {
        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getCompanyCardListByPage(integers[0], integers[1]);
        }

        @Override
        protected void onPostExecute(Map mp) {
            if (isFinishing()) return;
            switch (((Number) mp.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(MPJActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(mp.get("msg").toString())
                            .setContentText("获取专家名片列表失败")
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
                case 1:
                    total = ((Number) mp.get("total")).intValue();

                    if (page >= total) {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading0);
                    } else {
                        new FooterViewHolder(footerView).mTvLoading.setText(loading1);
                    }

                    mapList.addAll((List <Map <String, Object>>) mp.get("card"));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    new SweetAlertDialog(MPJActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(mp.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    page -= 1;
                    break;
            }

            mSrMpj.setRefreshing(false);
        }
    }

    /**
     * A static holder keeps no reference to the activity; its field is filled by the generated
     * binder for this class.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_loading)
        TextView mTvLoading;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
