/*
 * Shows a two-way message board between the logged-in user and one other user, and keeps a local
 * greenDAO table in step with a server. onCreate opens the local database first, then builds the
 * list from rows that go either way between the two ids, and starts a timer that polls every 10
 * seconds. Every server call runs in a small AsyncTask through UrlRequestConnection. The fetch
 * tasks insert the rows they get back, reload the whole list from the database, and tell the
 * server the conversation has been read up to its newest message. The isLoad flag holds back new
 * polls while an incremental fetch is still running.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.adapter.MessageBoardBaseAdapter;
import com.example.aatpapp.entities.MessageBoard;
import com.example.aatpapp.greendao.DaoMaster;
import com.example.aatpapp.greendao.DaoSession;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.greendao.MessageBoardDao;
import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as its own pull-down refresh listener, and onRefresh asks the server for messages older
 * than the oldest one cached.
 */
public class MessageBoardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sr_message_board)
    SwipeRefreshLayout mSrMessageBoard;
    @BindView(R.id.lv_message_board)
    ListView mLvMessageBoard;
    @BindView(R.id.et_content)
    EditText mEtContent;

    private MessageBoardBaseAdapter messageBoardBaseAdapter;

    /**
     * This single list instance is shared with the adapter; dataInit clears and refills it in
     * place so the adapter keeps seeing the same object.
     */
    private List<MessageBoard> messageBoardList;
    private int fromId;
    private int toId;

    /**
     * Starts true; loadData sets it false only when it starts an incremental fetch, and
     * WebGetMessageBoardNewAsyncTask sets it back to true whether the fetch succeeded or not.
     */
    private volatile boolean isLoad = true;

    /**
     * Created in init and cancelled in onDestroy.
     */
    private Timer timer;

    // 本地数据库
    private DaoSession daoSession;
    private ImageDao imageDao;
    private MessageBoardDao messageBoardDao;

    // 登录用户数值存
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        // Must run before init, because init uses the bound list view and refresh layout.
        ButterKnife.bind(this);

        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);

        // dbInit has to come first: init hands imageDao to the adapter and dataInit queries
        // messageBoardDao.
        dbInit();
        init();
    }

    // 主方法
    private void init(){
        // Reads the stored "id" preference and falls back to 0 if it was never saved.
        fromId = shared.getInt("id", 0);
        // The starting intent must carry extras, or getExtras() returns null and this line throws;
        // if the extras lack "toId", the value is 0.
        toId = getIntent().getExtras().getInt("toId");

        messageBoardList = new ArrayList<>();
        messageBoardBaseAdapter = new MessageBoardBaseAdapter(this, messageBoardList, fromId, toId, imageDao);
        mLvMessageBoard.setAdapter(messageBoardBaseAdapter);

        dataInit();
        mSrMessageBoard.setOnRefreshListener(this);

        // The first poll runs at once (delay 0) and then every 10000 ms, on the Timer's own
        // thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadData();
            }
        }, 0, 10000);
    }

    // 数据库初始化
    private void dbInit() {
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
        messageBoardDao = daoSession.getMessageBoardDao();
    }

    // 初始化消息板更新
    private void dataInit() {
        // Picks the rows in either direction of the conversation; with fromId 3 and toId 7 it
        // matches 3→7 and 7→3. Ascending CreateTime puts the oldest message first in the list.
        QueryBuilder<MessageBoard> queryBuilder = messageBoardDao.queryBuilder();
        messageBoardList.clear();
        messageBoardList.addAll(
                queryBuilder.whereOr(
                        queryBuilder.and(MessageBoardDao.Properties.FromId.eq(fromId), MessageBoardDao.Properties.ToId.eq(toId)),
                        queryBuilder.and(MessageBoardDao.Properties.FromId.eq(toId), MessageBoardDao.Properties.ToId.eq(fromId))
                ).orderAsc(MessageBoardDao.Properties.CreateTime).list()
        );
        messageBoardBaseAdapter.notifyDataSetChanged();
    }

    // 数据更新
    private void loadData() {
        // Descending order makes get(0) the newest cached message, so the server is asked only for
        // messages after its time. With an empty cache, the last 25 messages before now are
        // requested instead, and isLoad stays true.
        if (isLoad) {
            QueryBuilder<MessageBoard> queryBuilder = messageBoardDao.queryBuilder();
            List<MessageBoard> messageBoardSql = queryBuilder.whereOr(
                    queryBuilder.and(MessageBoardDao.Properties.FromId.eq(fromId), MessageBoardDao.Properties.ToId.eq(toId)),
                    queryBuilder.and(MessageBoardDao.Properties.FromId.eq(toId), MessageBoardDao.Properties.ToId.eq(fromId))
            ).orderDesc(MessageBoardDao.Properties.CreateTime).list();
            if (messageBoardSql.size() != 0) {
                isLoad = false;
                new WebGetMessageBoardNewAsyncTask().execute(fromId, toId, messageBoardSql.get(0).getCreateTime().getTime());
            } else {
                new WebGetMessageBoardLastAsyncTask().execute(fromId, toId, new Date().getTime(), 25);
            }
        }
    }

    // 更新已读状态
    private void dataIsRead() {
        // Sends the newest cached message's time as the read mark, and sends nothing when there is
        // no cached message.
        QueryBuilder<MessageBoard> queryBuilder = messageBoardDao.queryBuilder();
        List<MessageBoard> messageBoardSql = queryBuilder.whereOr(
                queryBuilder.and(MessageBoardDao.Properties.FromId.eq(fromId), MessageBoardDao.Properties.ToId.eq(toId)),
                queryBuilder.and(MessageBoardDao.Properties.FromId.eq(toId), MessageBoardDao.Properties.ToId.eq(fromId))
        ).orderDesc(MessageBoardDao.Properties.CreateTime).list();
        if (messageBoardSql.size() != 0) {
            new WebUpdateMessageBoardIsReadAsyncTask().execute(fromId, toId, messageBoardSql.get(0).getCreateTime().getTime());
        }
    }

    // 返回
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    // 主页
    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    // 发送信息
    @OnClick(R.id.btn_send)
    public void onClickSend() {
        // The input box is cleared before the request, and empty text is still sent. The new
        // message is not added to the list here; it arrives through a later fetch.
        String content = mEtContent.getText().toString();
        mEtContent.setText("");
        new WebAddMessageBoardAsyncTask().execute(fromId, toId, content, "", 0);
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Ascending order makes get(0) the oldest cached message, so this asks for 10 messages
        // before it. With an empty cache it asks for the 10 before now.
        QueryBuilder<MessageBoard> queryBuilder = messageBoardDao.queryBuilder();
        List<MessageBoard> messageBoardSql = queryBuilder.whereOr(
                queryBuilder.and(MessageBoardDao.Properties.FromId.eq(fromId), MessageBoardDao.Properties.ToId.eq(toId)),
                queryBuilder.and(MessageBoardDao.Properties.FromId.eq(toId), MessageBoardDao.Properties.ToId.eq(fromId))
        ).orderAsc(MessageBoardDao.Properties.CreateTime).list();
        if (messageBoardSql.size() != 0) {
            new WebGetMessageBoardLastAsyncTask().execute(fromId, toId, messageBoardSql.get(0).getCreateTime().getTime(), 10);
        } else {
            new WebGetMessageBoardLastAsyncTask().execute(fromId, toId, new Date().getTime(), 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops future polls; a task already handed to an AsyncTask still finishes.
        timer.cancel();
        timer = null;
    }

    // 添加数据
    @SuppressLint("StaticFieldLeak")
    private class WebAddMessageBoardAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... params) {
            // The arguments are passed on by position: fromId, toId, content, then the two fixed
            // values from onClickSend.
            return UrlRequestConnection.addMessageBoard(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        protected void onPostExecute(Map map) {
            // Polls right after sending so the new message shows up through the normal fetch path;
            // this does nothing while isLoad is false.
            loadData();
        }
    }

    // 信息读取更新
    @SuppressLint("StaticFieldLeak")
    private class WebUpdateMessageBoardIsReadAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... params) {
            // The result is returned but never read, because this task has no onPostExecute.
            return UrlRequestConnection.updateMessageBoardIsRead(params[0], params[1], params[2]);
        }
    }

    // 根据条件获取数据
    @SuppressLint("StaticFieldLeak")
    private class WebGetMessageBoardLastAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.getMessageBoardLast(params[0], params[1], params[2], params[3]);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Map map) {
            // Assumes "success" is present and numeric, and only the value 1 triggers the insert.
            // The list entries are copied field by field into new MessageBoard rows.
            if (((Number) map.get("success")).intValue() == 1) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
                for (Map<String, Object> maps : list) {
                    MessageBoard newMessageBoard = new MessageBoard();
                    newMessageBoard.setId(((Number) maps.get("id")).intValue());
                    newMessageBoard.setFromId(((Number) maps.get("fromId")).intValue());
                    newMessageBoard.setFromName(maps.get("fromName").toString());
                    newMessageBoard.setToId(((Number) maps.get("toId")).intValue());
                    newMessageBoard.setToName(maps.get("toName").toString());
                    newMessageBoard.setContent(maps.get("content").toString());
                    newMessageBoard.setImagePath(maps.get("imagePath").toString());
                    newMessageBoard.setIsImage(((Number) maps.get("isImage")).intValue());
                    // The server's createTime is taken as epoch milliseconds.
                    newMessageBoard.setCreateTime(new Date(((Number) maps.get("createTime")).longValue()));
                    messageBoardDao.insert(newMessageBoard);
                }
                // Rebuilds the on-screen list from the database rather than appending, then
                // updates the read mark to the new newest message.
                dataInit();
                dataIsRead();
            }
            // Stops the refresh spinner on both success and failure.
            mSrMessageBoard.setRefreshing(false);
        }
    }

    // 根据条件获取新数据
    @SuppressLint("StaticFieldLeak")
    private class WebGetMessageBoardNewAsyncTask extends AsyncTask<Object, Integer, Map> {

        @Override
        protected Map doInBackground(Object... params) {
            return UrlRequestConnection.getMessageBoardNew(params[0], params[1], params[2]);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Map map) {

            // Uses the same mapping and insert steps as WebGetMessageBoardLastAsyncTask, applied
            // to the newer messages.
            if (((Number) map.get("success")).intValue() == 1) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
                for (Map<String, Object> maps : list) {
                    MessageBoard newMessageBoard = new MessageBoard();
                    newMessageBoard.setId(((Number) maps.get("id")).intValue());
                    newMessageBoard.setFromId(((Number) maps.get("fromId")).intValue());
                    newMessageBoard.setFromName(maps.get("fromName").toString());
                    newMessageBoard.setToId(((Number) maps.get("toId")).intValue());
                    newMessageBoard.setToName(maps.get("toName").toString());
                    newMessageBoard.setContent(maps.get("content").toString());
                    newMessageBoard.setImagePath(maps.get("imagePath").toString());
                    newMessageBoard.setIsImage(((Number) maps.get("isImage")).intValue());
                    newMessageBoard.setCreateTime(new Date(((Number) maps.get("createTime")).longValue()));
                    messageBoardDao.insert(newMessageBoard);
                }
                dataInit();
                dataIsRead();
            }
            // Reopens the gate even when the request failed, so the next timer tick tries again.
            isLoad = true;
        }
    }
}
