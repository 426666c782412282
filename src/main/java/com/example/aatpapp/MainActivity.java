/*
 * Home screen: it binds its views, opens a database session whose image DAO is handed to every
 * image download, and starts background requests for the latest app version, the reminder count
 * (only when the "isOnline" preference is true) and the published news list. The news result fills
 * the titles and uuids of six slides in an endlessly scrolling pager, starts the image download
 * for them, and starts a timer that advances the pager every five seconds. The click handlers open
 * feature screens and send logged-out users to LoginActivity. Order matters: views are bound and
 * preferences and the DAO are set before any request starts, and the slide holders exist before
 * the news list request is made, because its result writes into them.
 */
package com.example.aatpapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.adapter.MyPagerAdapter;
import com.example.aatpapp.greendao.DaoMaster;
import com.example.aatpapp.greendao.DaoSession;
import com.example.aatpapp.greendao.ImageDao;
import com.example.aatpapp.listener.MyPageChangeListener;
import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;
import com.example.aatpapp.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity
{
    /**
     * Six indicator dots, one per news slide; newsInit adds them to dots in this order so that dot
     * i matches slide i.
     */
    @BindView(R.id.dot1)
    View mDot1;
    @BindView(R.id.dot2)
    View mDot2;
    @BindView(R.id.dot3)
    View mDot3;
    @BindView(R.id.dot4)
    View mDot4;
    @BindView(R.id.dot5)
    View mDot5;
    @BindView(R.id.dot6)
    View mDot6;
    /**
     * Holds the news pager, which is created in code rather than bound; newsInit resizes this
     * container to the screen width before adding the pager.
     */
    @BindView(R.id.ll_news)
    LinearLayout mLlNews;
    @BindView(R.id.tv_news)
    TextView mTvNews;
    /**
     * Badge for the reminder count: it is hidden at zero or when logged out, and shows "9+" from
     * ten upward.
     */
    @BindView(R.id.tv_remind_sum)
    TextView mTvRemindSum;
    private ViewPager mVpNews;
    /**
     * Created only after the news list request succeeds, so it stays null if that request fails;
     * onDestroy cancels it when it is set.
     */
    private Timer newsTimer;
    /**
     * Default preferences, read for "isOnline", "id" and "userType"; each read falls back to
     * false, 0 or 20 when the key is missing.
     */
    private SharedPreferences shared;
    private List<View> newsViews = new ArrayList<>();
    private List<NewsViewHolder> newsViewHolders = new ArrayList<>();
    private List<View> dots = new ArrayList<>();
    private MyPageChangeListener newsPageChangeListener;
    /**
     * Slide titles indexed by position % 6, filled by the news list task; until that task succeeds
     * the entries are null.
     */
    private String[] newsText = new String[6];
    private ImageDao imageDao;
    private DaoSession daoSession;
    private ViewPager mVpCgzs;
    private Timer cgzsTimer;
    private List<View> cgzsViews = new ArrayList<>();
    private List<CGZSViewHolder> cgzsViewHolders = new ArrayList<>();
    /**
     * Its isAuto() result decides whether a tick of cgzsTimer scrolls mVpCgzs.
     */
    private MyPageChangeListener cgzsPageChangeListener = new MyPageChangeListener();
    /**
     * Last count received from the server; passed to FormRemindActivity as "sum" and stays 0 until
     * a response with success code 1 arrives.
     */
    private int remindSum = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always count as a first press.
     */
    private long lastBackTime = 0;

    /**
     * The order below matters: views must be bound before any method touches them, shared must be
     * set before init reads it, and dbInit must run before newsInit because the news image
     * download needs imageDao.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        dbInit();
        init();
        newsInit();
    }

    /**
     * Refreshes the badge each time the user returns to this screen, for example after logging in
     * or out elsewhere, using the same branch that init runs at startup.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        if (shared.getBoolean("isOnline", false) == true)
        {
            // Sends the stored user id, or 0 when none is stored, which the task receives as
            // params[0].
            new WebGetFormRemindSumAsyncTask().execute(shared.getInt("id", 0));
        }
        else
        {
            mTvRemindSum.setVisibility(View.GONE);
            mTvRemindSum.setText(String.valueOf(0));
        }
    }

    /**
     * The version check runs whether or not the user is logged in; the reminder count is only
     * requested for a logged-in user.
     */
    private void init()
    {
        new WebGetVersionAsyncTask().execute();
        if (shared.getBoolean("isOnline", false) == true)
        {
            new WebGetFormRemindSumAsyncTask().execute(shared.getInt("id", 0));
        }
        else
        {
            mTvRemindSum.setVisibility(View.GONE);
            mTvRemindSum.setText(String.valueOf(0));
        }
    }

    /**
     * Opens the "aatp-db" database through the generated DaoMaster; the session is cleared again
     * in onDestroy.
     */
    private void dbInit()
    {
        daoSession = DaoMaster.newDevSession(this, "aatp-db");
        imageDao = daoSession.getImageDao();
    }

    private void newsInit()
    {
        // Sizes the banner to the full screen width at a 780:400 ratio. Multiplying before
        // dividing avoids integer truncation, since 400 / 780 alone would be 0; a width of 1080
        // gives 1080 * 400 / 780 = 553.
        int width = this.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlNews.getLayoutParams();
        params.width = width;
        params.height = width * 400 / 780;
        mLlNews.setLayoutParams(params);
        // The pager is built here and added to the resized container, so the layout has no bound
        // pager view.
        mVpNews = new ViewPager(this);
        mLlNews.addView(mVpNews);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Six pages are inflated from the same layout, and holder i binds the img_news view inside
        // page i, so a slide's image, uuid and title share one index.
        newsViews.add(inflater.inflate(R.layout.viewpager_news, null));
        newsViews.add(inflater.inflate(R.layout.viewpager_news, null));
        newsViews.add(inflater.inflate(R.layout.viewpager_news, null));
        newsViews.add(inflater.inflate(R.layout.viewpager_news, null));
        newsViews.add(inflater.inflate(R.layout.viewpager_news, null));
        newsViews.add(inflater.inflate(R.layout.viewpager_news, null));
        newsViewHolders.add(new NewsViewHolder(newsViews.get(0)));
        newsViewHolders.add(new NewsViewHolder(newsViews.get(1)));
        newsViewHolders.add(new NewsViewHolder(newsViews.get(2)));
        newsViewHolders.add(new NewsViewHolder(newsViews.get(3)));
        newsViewHolders.add(new NewsViewHolder(newsViews.get(4)));
        newsViewHolders.add(new NewsViewHolder(newsViews.get(5)));
        // 6 * 1000 * 1000 = 6,000,000 is a multiple of six, so the starting item maps to slide 0.
        // The listener is added only after this jump, so no selection callback fires for it.
        mVpNews.setAdapter(new MyPagerAdapter(newsViews));
        // start far into the page range so the pager can be scrolled endlessly in both directions
        mVpNews.setCurrentItem(newsViews.size() * 1000 * 1000);
        // Dots are added in the same order as the pages so that position % dots.size() picks the
        // dot of the shown slide.
        dots.add(mDot1);
        dots.add(mDot2);
        dots.add(mDot3);
        dots.add(mDot4);
        dots.add(mDot5);
        dots.add(mDot6);
        // Calls super first so the base listener's own handling still runs, then highlights one
        // dot and shows the matching title.
        newsPageChangeListener = new MyPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);
                // For example, position 6,000,008 gives 6,000,008 % 6 = 2, so the third dot gets
                // dot_focused, the other five get dot_normal, and the title is newsText[2].
                for (int i = 0; i < dots.size(); i++)
                {
                    if (position % dots.size() == i)
                    {
                        dots.get(i).setBackgroundResource(R.drawable.dot_focused);
                    }
                    else
                    {
                        dots.get(i).setBackgroundResource(R.drawable.dot_normal);
                    }
                }
                // Uses a literal 6 while the dot loop uses dots.size(); both have to stay equal to
                // the number of pages.
                mTvNews.setText(newsText[position % 6]);
            }
        };
        mVpNews.addOnPageChangeListener(newsPageChangeListener);
        // Started last so that newsViewHolders is fully built before the result writes uuids into
        // it.
        new WebGetPublishNewsListAsyncTask().execute();
    }

    private void showLoading()
    {
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText("功能正在开发中……")
                .setCustomImage(R.drawable.loading)
                .setConfirmText("确定")
                .show();
    }

    /**
     * Handlers that check "isOnline" send a logged-out user to LoginActivity instead of the
     * feature screen.
     */
    @OnClick(R.id.activity_main_user)
    public void onClickUser()
    {
        if (shared.getBoolean("isOnline", false) == true)
        {
            startActivity(new Intent(MainActivity.this, UserCenterActivity.class));
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    @OnClick(R.id.activity_main_message)
    public void onClickMessage()
    {
        // A logged-in user also needs a userType other than 13 and 20. A missing type defaults to
        // 20, so it is refused.
        if (shared.getBoolean("isOnline", false) == true)
        {
            int userType = shared.getInt("userType", 20);
            if (userType != 13 && userType != 20)
            {
                Bundle bundle = new Bundle();
                // Passes the count from the last successful reminder request, or 0 if none has
                // succeeded yet.
                bundle.putInt("sum", remindSum);
                startActivity(new Intent(MainActivity.this, FormRemindActivity.class).putExtras(bundle));
            }
            else
            {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("没有权限")
                        .setContentText("请使用非专家、游客账号登陆")
                        .setConfirmText("确定")
                        .show();
            }
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    /**
     * This and the other handlers without an "isOnline" check open their screen for any user.
     */
    @OnClick(R.id.activity_main_zcg)
    public void onClickZCG()
    {
        startActivity(new Intent(MainActivity.this, AchieveFilterActivity.class));
    }

    @OnClick(R.id.activity_main_zxm)
    public void onClickZXM()
    {
        startActivity(new Intent(MainActivity.this, InResearchFilterActivity.class));
    }

    @OnClick(R.id.activity_main_zxq)
    public void onClickZXQ()
    {
        startActivity(new Intent(MainActivity.this, TechRequestFilterActivity.class));
    }

    @OnClick(R.id.activity_main_zscq)
    public void onClickZSCQ()
    {
        startActivity(new Intent(MainActivity.this, IntellectualPropertyFilterActivity.class));
    }

    @OnClick(R.id.activity_main_sjtb)
    public void onClickSJTB()
    {
        startActivity(new Intent(MainActivity.this, SJTBActivity.class));
    }

    /**
     * Uses the same login and userType 13/20 gate as onClickMessage.
     */
    @OnClick(R.id.activity_main_ywcx)
    public void onClickYWCX()
    {
        if (shared.getBoolean("isOnline", false) == true)
        {
            int userType = shared.getInt("userType", 20);
            if (userType != 13 && userType != 20)
            {
                startActivity(new Intent(MainActivity.this, YWCXActivity.class));
            }
            else
            {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("没有权限")
                        .setContentText("请使用非专家、游客账号登陆")
                        .setConfirmText("确定")
                        .show();
            }
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    @OnClick(R.id.activity_main_zjfw)
    public void onClickZJFW()
    {
        startActivity(new Intent(MainActivity.this, ZJFWActivity.class));
    }

    /**
     * Needs a login only; userType is not checked here, nor in the MPJ, release and message-board
     * handlers below.
     */
    @OnClick(R.id.activity_main_gxdz)
    public void onClickGXDZ()
    {
        if (shared.getBoolean("isOnline", false) == true)
        {
            startActivity(new Intent(MainActivity.this, CustomFormActivity.class));
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    @OnClick(R.id.activity_main_nkzt)
    public void onClickNKZT()
    {
        startActivity(new Intent(MainActivity.this, NKZTActivity.class));
    }

    @OnClick(R.id.activity_main_zdzt)
    public void onClickZDZT()
    {
        startActivity(new Intent(MainActivity.this, ZDZTActivity.class));
    }

    @OnClick(R.id.activity_main_mpj)
    public void onClickMPJ()
    {
        if (shared.getBoolean("isOnline", false) == true)
        {
            startActivity(new Intent(MainActivity.this, MPJActivity.class));
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    @OnClick(R.id.activity_main_phb)
    public void onClickPHB()
    {
        startActivity(new Intent(MainActivity.this, PHBActivity.class));
    }

    @OnClick(R.id.activity_main_xwzc)
    public void onClickXWZC()
    {
        startActivity(new Intent(MainActivity.this, NewsListActivity.class));
    }

    @OnClick(R.id.activity_main_cgzs)
    public void onClickCGZS()
    {
        startActivity(new Intent(MainActivity.this, CGZSActivity.class));
    }

    @OnClick(R.id.activity_main_release)
    public void onClickRelease()
    {
        if (shared.getBoolean("isOnline", false) == true)
        {
            startActivity(new Intent(MainActivity.this, ReleaseActivity.class));
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    @OnClick(R.id.activity_main_message_board)
    public void onClickMessageBoard()
    {
        if (shared.getBoolean("isOnline", false) == true)
        {
            startActivity(new Intent(MainActivity.this, MessageBoardListActivity.class));
        }
        else
        {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }
    }

    /**
     * Exits only on a second back press within two seconds. With lastBackTime 10,000, a press at
     * 11,500 (a gap of 1,500) finishes the activity. A press at 12,500 (a gap of 2,500) shows the
     * toast again and resets lastBackTime to 12,500.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastBackTime) > 2000)
                {
                    Toast.makeText(MainActivity.this, "再点一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackTime = currentTime;
                }
                else
                {
                    finish();
                }
                // Returning here without calling super keeps the default back handling from
                // running on the first press.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling the timers stops their tasks from posting scrolls to pagers of a destroyed
     * activity; each timer is null if its list request never succeeded.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (newsTimer != null)
        {
            newsTimer.cancel();
            newsTimer = null;
        }
        if (cgzsTimer != null)
        {
            cgzsTimer.cancel();
            cgzsTimer = null;
        }
        // Clears the greenDAO session's cached entities.
        daoSession.clear();
        ActivityManage.sync();
    }

    /**
     * uuid is null until the news list task succeeds, so a tap before then passes a null "uuid"
     * extra to NewsActivity.
     */
    class NewsViewHolder
    {
        @BindView(R.id.img_news)
        ImageView mImgNews;
        String uuid;

        NewsViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.img_news)
        public void onClickNews()
        {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", uuid);
            startActivity(new Intent(MainActivity.this, NewsActivity.class).putExtras(bundle));
        }
    }

    /**
     * Downloads one bitmap per path in argument order, so images.get(i) belongs to holder i.
     * onPostExecute reads exactly six results, which matches the six paths it is started with.
     */
    private class WebGetNewsImageAsyncTask extends AsyncTask<String, Integer, List<Bitmap>>
    {
        @Override
        protected List<Bitmap> doInBackground(String... params)
        {
            List<Bitmap> images = new ArrayList<>();
            for (String n : params)
            {
                // Each URL is the fixed image base followed by the relative path from the list
                // response; imageDao is handed to getImage with it.
                images.add(UrlRequestConnection.getImage("http://www.service-host.example/files/imgs/" + n, imageDao));
            }
            return images;
        }

        @Override
        protected void onPostExecute(List<Bitmap> images)
        {
            newsViewHolders.get(0).mImgNews.setImageBitmap(images.get(0));
            newsViewHolders.get(1).mImgNews.setImageBitmap(images.get(1));
            newsViewHolders.get(2).mImgNews.setImageBitmap(images.get(2));
            newsViewHolders.get(3).mImgNews.setImageBitmap(images.get(3));
            newsViewHolders.get(4).mImgNews.setImageBitmap(images.get(4));
            newsViewHolders.get(5).mImgNews.setImageBitmap(images.get(5));
        }
    }

    /**
     * The raw Map carries an integer "success" code: 1 fills the slides, 2 shows an error dialog
     * with "msg", 0 shows a warning dialog with "msg", and any other code does nothing.
     */
    private class WebGetPublishNewsListAsyncTask extends AsyncTask<Void, Integer, Map>
    {
        @Override
        protected Map doInBackground(Void... params)
        {
            return UrlRequestConnection.getPublishNewsList();
        }

        @Override
        protected void onPostExecute(Map map)
        {
            // The response can arrive after the user has left and the activity is destroyed;
            // returning here avoids showing dialogs or starting a timer for it.
            if (isDestroyed()) return;
            switch (((Number) map.get("success")).intValue())
            {
                case 2:
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Reads the first six entries of "news"; each must supply "title", "uuid" and
                    // "imagePath", stored at the same index as its page.
                    newsText[0] = ((List<Map>) map.get("news")).get(0).get("title").toString();
                    newsViewHolders.get(0).uuid = ((List<Map>) map.get("news")).get(0).get("uuid").toString();
                    newsText[1] = ((List<Map>) map.get("news")).get(1).get("title").toString();
                    newsViewHolders.get(1).uuid = ((List<Map>) map.get("news")).get(1).get("uuid").toString();
                    newsText[2] = ((List<Map>) map.get("news")).get(2).get("title").toString();
                    newsViewHolders.get(2).uuid = ((List<Map>) map.get("news")).get(2).get("uuid").toString();
                    newsText[3] = ((List<Map>) map.get("news")).get(3).get("title").toString();
                    newsViewHolders.get(3).uuid = ((List<Map>) map.get("news")).get(3).get("uuid").toString();
                    newsText[4] = ((List<Map>) map.get("news")).get(4).get("title").toString();
                    newsViewHolders.get(4).uuid = ((List<Map>) map.get("news")).get(4).get("uuid").toString();
                    newsText[5] = ((List<Map>) map.get("news")).get(5).get("title").toString();
                    newsViewHolders.get(5).uuid = ((List<Map>) map.get("news")).get(5).get("uuid").toString();
                    // Paths are passed in entry order so that the image task's index i lines up
                    // with holder i.
                    new WebGetNewsImageAsyncTask().execute(((List<Map>) map.get("news")).get(0).get("imagePath").toString()
                            , ((List<Map>) map.get("news")).get(1).get("imagePath").toString()
                            , ((List<Map>) map.get("news")).get(2).get("imagePath").toString()
                            , ((List<Map>) map.get("news")).get(3).get("imagePath").toString()
                            , ((List<Map>) map.get("news")).get(4).get("imagePath").toString()
                            , ((List<Map>) map.get("news")).get(5).get("imagePath").toString());
                    // Set directly because no selection callback ran for the starting item, so the
                    // listener has not yet shown a title.
                    mTvNews.setText(newsText[0]);
                    // First tick 5,000 ms after success, then every 5,000 ms. The timer thread
                    // cannot touch views, so the scroll is posted to the pager's UI thread, and it
                    // is skipped when isAuto() is false. One tick moves, for example, item
                    // 6,000,000 to 6,000,001.
                    newsTimer = new Timer();
                    newsTimer.schedule(new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            mVpNews.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (newsPageChangeListener.isAuto() == true)
                                    {
                                        mVpNews.arrowScroll(View.FOCUS_RIGHT);
                                    }
                                }
                            });
                        }
                    }, 5000, 5000);
                    break;
                case 0:
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取首页新闻失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every showcase page opens the same CGZSActivity and carries no per-item id.
     */
    class CGZSViewHolder
    {
        @BindView(R.id.img_cgzs)
        ImageView mImgCgzs;

        CGZSViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.img_cgzs)
        public void onClickCGZS()
        {
            startActivity(new Intent(MainActivity.this, CGZSActivity.class));
        }
    }

    /**
     * Same download pattern as the news images: result i goes to cgzsViewHolders.get(i), and six
     * results are read.
     */
    private class WebGetCGZSImageAsyncTask extends AsyncTask<String, Integer, List<Bitmap>>
    {
        @Override
        protected List<Bitmap> doInBackground(String... params)
        {
            List<Bitmap> images = new ArrayList<>();
            for (String n : params)
            {
                images.add(UrlRequestConnection.getImage("http://www.service-host.example/files/imgs/" + n, imageDao));
            }
            return images;
        }

        @Override
        protected void onPostExecute(List<Bitmap> images)
        {
            cgzsViewHolders.get(0).mImgCgzs.setImageBitmap(images.get(0));
            cgzsViewHolders.get(1).mImgCgzs.setImageBitmap(images.get(1));
            cgzsViewHolders.get(2).mImgCgzs.setImageBitmap(images.get(2));
            cgzsViewHolders.get(3).mImgCgzs.setImageBitmap(images.get(3));
            cgzsViewHolders.get(4).mImgCgzs.setImageBitmap(images.get(4));
            cgzsViewHolders.get(5).mImgCgzs.setImageBitmap(images.get(5));
        }
    }

    /**
     * On code 1 it takes the "image2" field of the first six "cgzs" entries, then starts a
     * five-second auto-scroll timer on mVpCgzs like the news timer; codes 2 and 0 show dialogs.
     */
    private class WebGetAchievementShowByTop6AsyncTask extends AsyncTask<Void, Integer, Map>
    {
        @Override
        protected Map doInBackground(Void... params)
        {
            return UrlRequestConnection.getAchievementShowByTop6();
        }

        @Override
        protected void onPostExecute(Map map)
        {
            switch (((Number) map.get("success")).intValue())
            {
                case 2:
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    new WebGetCGZSImageAsyncTask().execute(((List<Map>) map.get("cgzs")).get(0).get("image2").toString()
                            , ((List<Map>) map.get("cgzs")).get(1).get("image2").toString()
                            , ((List<Map>) map.get("cgzs")).get(2).get("image2").toString()
                            , ((List<Map>) map.get("cgzs")).get(3).get("image2").toString()
                            , ((List<Map>) map.get("cgzs")).get(4).get("image2").toString()
                            , ((List<Map>) map.get("cgzs")).get(5).get("image2").toString());
                    cgzsTimer = new Timer();
                    cgzsTimer.schedule(new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            mVpCgzs.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (cgzsPageChangeListener.isAuto() == true)
                                    {
                                        mVpCgzs.arrowScroll(View.FOCUS_RIGHT);
                                    }
                                }
                            });
                        }
                    }, 5000, 5000);
                    break;
                case 0:
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取成果展示失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the reminder count for the user id given as params[0].
     */
    private class WebGetFormRemindSumAsyncTask extends AsyncTask<Integer, Integer, Map>
    {
        @Override
        protected Map doInBackground(Integer... params)
        {
            return UrlRequestConnection.getFormRemindSum(params[0]);
        }

        @Override
        protected void onPostExecute(Map map)
        {
            switch (((Number) map.get("success")).intValue())
            {
                case 2:
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
                case 1:
                    // Badge rule: 0 hides it, 1 to 9 show the number, 10 or more show "9+". For
                    // example, 9 shows "9" and 12 shows "9+", while remindSum keeps the exact 12.
                    remindSum = ((Number) map.get("sum")).intValue();
                    if (remindSum == 0)
                    {
                        mTvRemindSum.setVisibility(View.GONE);
                        mTvRemindSum.setText(String.valueOf(remindSum));
                    }
                    else if (remindSum < 10)
                    {
                        mTvRemindSum.setVisibility(View.VISIBLE);
                        mTvRemindSum.setText(String.valueOf(remindSum));
                    }
                    else
                    {
                        mTvRemindSum.setVisibility(View.VISIBLE);
                        mTvRemindSum.setText("9+");
                    }
                    break;
                case 0:
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取表单进度失败")
                            .setConfirmText("确定")
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares the server version with the installed versionName through VersionUtil.isUpdate,
     * server value first, and only shows an informational dialog when it reports an update.
     */
    private class WebGetVersionAsyncTask extends AsyncTask<Void, Integer, Map>
    {
        @Override
        protected Map doInBackground(Void... params)
        {
            return UrlRequestConnection.getVersion();
        }

        @Override
        protected void onPostExecute(Map map)
        {
            // A null map or a missing "version" entry makes toString throw NullPointerException;
            // the catch only prints it, so no dialog appears.
            try
            {
                // version of the installed app
                PackageManager pm = getPackageManager();
                PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
                String versionName = packInfo.versionName;
                if (new VersionUtil().isUpdate(map.get("version").toString(), versionName))
                {
                    new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("发现新版本")
                            .setContentText("最新版本：" + map.get("version").toString())
                            .setConfirmText("确定")
                            .show();
                }
            }
            catch (PackageManager.NameNotFoundException | NullPointerException e)
            {
                e.printStackTrace();
            }
        }
    }
}
