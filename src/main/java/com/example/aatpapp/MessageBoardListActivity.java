/*
 * Lists the users whose message boards the signed-in user follows, marks each one whose count is
 * nonzero with a dot, and opens that user's board on tap. The user id is read from default shared
 * preferences under "id", or 0 if it is absent, and passed to a background task that fetches the
 * list. onCreate starts the first fetch. onRestart and pull-to-refresh first empty mapList, which
 * backs the adapter, and then fetch again. onPostExecute appends the rows, or shows an alert, and
 * then stops the refresh spinner.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class MessageBoardListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv_message_board_list)
    ListView mLvMessageBoardList;
    @BindView(R.id.sr_message_board_list)
    SwipeRefreshLayout mSrMessageBoardList;

    /**
     * Maps each row's "name" and "sum" entries to tv_name and tv_sum, reading straight from
     * mapList, so each change to mapList must be followed by notifyDataSetChanged.
     */
    private SimpleAdapter adapter;
    private List<Map<String, Object>> mapList;
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board_list);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        //获取shared
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Emptied before refetching so that rows are not appended a second time when the user
        // comes back to this screen.
        mapList.clear();
        adapter.notifyDataSetChanged();
        new WebGetMessageBoardSumByFollowListAsyncTask().execute(shared.getInt("id", 0));
    }

    private void init(){
        mapList = new ArrayList<Map<String, Object>>();
        adapter = new SimpleAdapter(this,mapList,R.layout.listview_item_message_board_list,
                new String[]{"name","sum"},
                new int[]{R.id.tv_name,R.id.tv_sum});
        mLvMessageBoardList.setAdapter(adapter);
        //获取关注留言板用户列表
        new WebGetMessageBoardSumByFollowListAsyncTask().execute(shared.getInt("id", 0));
        //下拉刷新
        mSrMessageBoardList.setOnRefreshListener(this);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    @OnItemClick(R.id.lv_message_board_list)
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The "toId" value is read through Number, so any numeric boxed type from the response
        // works. The position indexes mapList directly because the list has no header or footer
        // rows.
        bundle.putInt("toId",((Number) mapList.get(position).get("toId")).intValue());
        startActivity(new Intent(this,MessageBoardActivity.class).putExtras(bundle));
    }

    @Override
    public void onRefresh() {
        //清空
        mapList.clear();
        adapter.notifyDataSetChanged();
        //获取关注留言板用户列表
        new WebGetMessageBoardSumByFollowListAsyncTask().execute(shared.getInt("id", 0));
    }

    private class WebGetMessageBoardSumByFollowListAsyncTask extends AsyncTask<Integer,Integer,Map> {

        @Override
        protected Map doInBackground(Integer... integers) {
            return UrlRequestConnection.getMessageBoardSumByFollowList(integers[0]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // A result that arrives after the activity starts finishing is dropped, so no dialog
            // is shown on a closing window. In that case the spinner is not reset either.
            if (isFinishing()) return;
            // A code of 1 means success, 0 gives a warning alert and 2 gives an error alert. Any
            // other code only stops the spinner.
            switch (((Number) map.get("success")).intValue()) {
                case 1:
                    List<Map<String,Object>> list = (List<Map<String, Object>>) map.get("list");
                    for (Map<String,Object> m:list) {
                        // The numeric sum is replaced in place by a display string, so only
                        // presence is shown and not the count. For example, 0 becomes "" and 3
                        // becomes "●".
                        if (((Number) m.get("sum")).intValue() == 0) {
                            m.put("sum", "");
                        } else {
                            m.put("sum", "●");
                        }
                    }
                    mapList.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
                case 0:
                    new SweetAlertDialog(MessageBoardListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取留言板用户列表失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                case 2:
                    new SweetAlertDialog(MessageBoardListActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
            // Runs for every code, including unhandled ones, so the pull-to-refresh spinner always
            // stops once a result is processed.
            mSrMessageBoardList.setRefreshing(false);
        }
    }
}
