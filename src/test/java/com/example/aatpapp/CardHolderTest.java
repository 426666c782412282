/*
 * Drives the card holder, the company and expert card screens, and the user centre's follow and
 * collection lists. It checks paging, switching card type, pull refresh, follow toggling, refused
 * and failed replies, and leaving a screen before its reply arrives. The main field holds the last
 * home screen built, so a test can tap a tile on the same home screen that opened the user centre.
 * List contents are read from the adapter's Map items, with footer rows left out.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The card holder, follow and unfollow, my follows, my collections. */
public class CardHolderTest extends AppTestBase {
    /**
     * Set by cardHolder() and centre() and reused by myListsShowAFailedReply() to open the card
     * holder from the home screen behind the centre.
     */
    private MainActivity main;

    private MPJActivity cardHolder() {
        main = home();
        click(main, R.id.ll_mpj);
        return next(MPJActivity.class);
    }

    private UserCenterActivity centre() {
        main = home();
        click(main, R.id.btn_user);
        return next(UserCenterActivity.class);
    }

    /**
     * Spinner position 1 switches to expert cards. The reply comes later, so each caller runs
     * settle() before reading the list.
     */
    private static void experts(MPJActivity mpj) {
        ((Spinner) mpj.findViewById(R.id.sp_mpj)).setSelection(1);
    }

    /** The rows' "name", as the list's adapter holds them (the footer left out). */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // The bound is the count minus the footer rows, so the "正在加载…" or "没有更多了" row is never
        // read as a Map.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.add((String) ((Map<?, ?>) list.getItemAtPosition(i)).get("name"));
        }
        return names;
    }

    /**
     * Taps a row of a list on the given screen and builds the screen it started. next() fails if a
     * different class was started.
     */
    private <T extends Activity> T open(Activity screen, int listId, int position, Class<T> cls) {
        tapRow(screen.findViewById(listId), position);
        return next(cls);
    }

    private static boolean photoShown(Activity card) {
        return ((BitmapDrawable) ((ImageView) card.findViewById(R.id.img_photo)).getDrawable()).getBitmap() != null;
    }

    @Test
    public void cardHolderPagesCompanyAndExpertCardsAndOpensTheirDetail() throws Exception {
        JSONArray cards = server.data().getJSONArray("companyCards");
        // Nine cards are added to the company cards already on the server, each with isShow 1 and
        // state 1, so all nine should be listed.
        for (int i = 1; i <= 9; i++) cards.put(new JSONObject().put("userId", 100 + i).put("name", "企业" + i).put("isShow", 1).put("state", 1));
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MPJActivity mpj = cardHolder();
        ListView list = mpj.findViewById(R.id.lv_mpj);
        assertEquals(10, names(list).size()); // the awaiting and the hidden cards are not listed
        assertEquals(Arrays.asList("绿源种业有限公司", "农业大学", "企业1"), names(list).subList(0, 3));
        assertEquals("正在加载…", text(mpj, R.id.tv_loading));
        // setSelection() alone does not tell the list's scroll listener, so the idle state is
        // passed to the screen by hand. The second page then brings one card, 企业9, and the footer
        // changes to 没有更多了.
        list.setSelection(list.getCount() - 1); // scrolled to the footer, the next page loads
        settle();
        mpj.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        assertEquals(11, names(list).size());
        assertEquals("企业9", names(list).get(10));
        assertEquals("没有更多了", text(mpj, R.id.tv_loading));

        CompanyCardInfoActivity company = open(mpj, R.id.lv_mpj, 0, CompanyCardInfoActivity.class);
        int[] ids = {R.id.tv_name, R.id.tv_address, R.id.tv_brief, R.id.tv_man, R.id.tv_man_phone, R.id.tv_man_mobile, R.id.tv_man_fax, R.id.tv_email};
        String[] values = {"绿源种业有限公司", "城南工业园2号", "蔬菜种子研发与销售。", "钱联系", "0351-6100002", "13900000004", "0351-6100003", "lvyuan@example.com"};
        // Each text is trimmed before comparing, so padding the layout adds around a value does
        // not fail the check.
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(company, ids[i]).trim());
        assertTrue(photoShown(company));

        // Switching type replaces the list with the two expert cards. The later pull refresh
        // reloads experts rather than going back to company cards.
        experts(mpj);
        settle();
        assertEquals(Arrays.asList("周专家", "吴专家"), names(list));
        pull(mpj, R.id.sr_mpj);
        assertEquals(Arrays.asList("周专家", "吴专家"), names(list));
        // Row 1 is the second expert, so the detail screen should show 吴专家's fields.
        ExpertCardInfoActivity expert = open(mpj, R.id.lv_mpj, 1, ExpertCardInfoActivity.class);
        ids = new int[] {R.id.tv_name, R.id.tv_email, R.id.tv_post, R.id.tv_field, R.id.tv_major, R.id.tv_technical_titles, R.id.tv_work_unit,
                R.id.tv_phone, R.id.tv_mobile};
        values = new String[] {"吴专家", "wuzj@example.com", "高级农艺师", "种植业,资源环境", "土壤肥料", "高级农艺师", "农技推广站", "0351-6400003", "13900000010"};
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(expert, ids[i]));
        assertTrue(photoShown(expert));
    }

    @Test
    public void leavingACompanyCardBeforeItsRepliesShowsNoDialog() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员"); // follows company 4
        MPJActivity mpj = cardHolder();
        CompanyCardInfoActivity company = open(mpj, R.id.lv_mpj, 0, CompanyCardInfoActivity.class);
        // The server is stopped after the card loaded, so the unfollow request fails. The screen
        // is finished before settle() delivers that failure, and no dialog may appear.
        server.stop();
        company.onClickFollow(); // the unfollow fails after the user has left
        company.finish();
        settle();
        assertNull(dialog());
        tapRow(mpj.findViewById(R.id.lv_mpj), 0);
        // Opening the same card again and finishing it at once checks that the card and
        // follow-count requests fail without a dialog too.
        leaveEarly(CompanyCardInfoActivity.class); // and so do the card and the follow count
        assertNull(dialog());
    }

    /** Opens a card from the list, taps follow and leaves: "shown before>shown after". */
    private String tapFollow(MPJActivity mpj, int position, Class<? extends Activity> cls) {
        // Each call opens a new card screen, taps follow, and finishes the screen. For example, an
        // unfollowed card gives "关注>取消关注".
        Activity card = open(mpj, R.id.lv_mpj, position, cls);
        String before = text(card, R.id.tv_follow);
        click(card, R.id.tv_follow);
        card.finish();
        return before + ">" + text(card, R.id.tv_follow);
    }

    @Test
    public void followAndUnfollowFromCardsShownWhenReopened() throws Exception {
        // User 3 follows only expert 10, so company row 0 starts as 关注 and expert row 1 starts as
        // 取消关注.
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业"); // follows expert 10 only
        MPJActivity mpj = cardHolder();
        assertEquals("关注>取消关注", tapFollow(mpj, 0, CompanyCardInfoActivity.class));
        assertEquals("取消关注>关注", tapFollow(mpj, 0, CompanyCardInfoActivity.class));
        // A newly opened card shows the state read from the server, so two toggles end where they
        // began.
        assertEquals("关注", text(open(mpj, R.id.lv_mpj, 0, CompanyCardInfoActivity.class), R.id.tv_follow));

        experts(mpj);
        settle();
        assertEquals("取消关注>关注", tapFollow(mpj, 1, ExpertCardInfoActivity.class));
        assertEquals("关注>取消关注", tapFollow(mpj, 1, ExpertCardInfoActivity.class));
        assertEquals("取消关注", text(open(mpj, R.id.lv_mpj, 1, ExpertCardInfoActivity.class), R.id.tv_follow));
        // The last follow record is the one added by the last toggle, for user 10. Its type is
        // expected to be "002".
        JSONArray follows = server.data().getJSONArray("follows");
        assertEquals("002", follows.getJSONObject(follows.length() - 1).getString("type"));
        assertEquals(10, follows.getJSONObject(follows.length() - 1).getInt("followUserId"));
    }

    @Test
    public void followRefusedOrFailedAndAMissingCardShowTheirDialogs() throws Exception {
        loggedInAs(2, "worker", "李工作", 1, "工作人员"); // follows company 4 and expert 9
        MPJActivity mpj = cardHolder();
        CompanyCardInfoActivity company = open(mpj, R.id.lv_mpj, 0, CompanyCardInfoActivity.class);
        assertEquals("取消关注", text(company, R.id.tv_follow));
        // Clearing follows on the server leaves the open card showing 取消关注, so the unfollow is
        // refused with a warning and the label stays as it was.
        server.data().put("follows", new JSONArray()); // unfollowed meanwhile elsewhere
        click(company, R.id.tv_follow);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有关注该用户");
        assertEquals("取消关注", text(company, R.id.tv_follow));

        experts(mpj);
        settle();
        ExpertCardInfoActivity expert = open(mpj, R.id.lv_mpj, 1, ExpertCardInfoActivity.class);
        assertEquals("关注", text(expert, R.id.tv_follow));
        // A follow of user 10 by user 2 is added behind the screen's back, so tapping follow is
        // refused as already followed and the label stays 关注.
        server.data().getJSONArray("follows").put(new JSONObject().put("userId", 2).put("followUserId", 10).put("type", "002").put("createTime", 0L));
        click(expert, R.id.tv_follow);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "已经关注过了");
        assertEquals("关注", text(expert, R.id.tv_follow));

        // With the expert cards emptied after the list was loaded, opening row 0 still starts the
        // expert screen, which then warns that there is no card.
        server.data().put("expertCards", new JSONArray()); // the card was withdrawn after the list was shown
        open(mpj, R.id.lv_mpj, 0, ExpertCardInfoActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "还没有名片");

        // The expert screen opened earlier is still open. With the server stopped, its follow
        // request fails with an error dialog and the label stays 关注.
        server.stop();
        click(expert, R.id.tv_follow);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertEquals("关注", text(expert, R.id.tv_follow));
    }

    @Test
    public void myFollowsOpenTheFollowedCardsAndDropAnUnfollowedOne() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        UserCenterActivity centre = centre();
        click(centre, R.id.btn_my_follow);
        MyFollowActivity follows = next(MyFollowActivity.class);
        ListView list = follows.findViewById(R.id.lv_my_follow);
        // The list shows expert then company, and tapping its footer opens nothing.
        assertEquals(Arrays.asList("周专家", "绿源种业有限公司"), names(list));
        tapFooter(list);
        ExpertCardInfoActivity expert = open(follows, R.id.lv_my_follow, 0, ExpertCardInfoActivity.class);
        assertEquals("周专家", text(expert, R.id.tv_name));
        assertEquals("取消关注", text(expert, R.id.tv_follow));
        // The expert is unfollowed and its screen finished. The pull refresh then reloads the list
        // without that expert, leaving the company card.
        click(expert, R.id.tv_follow);
        expert.finish();
        pull(follows, R.id.sr_my_follow);
        assertEquals(Arrays.asList("绿源种业有限公司"), names(list));
        CompanyCardInfoActivity company = open(follows, R.id.lv_my_follow, 0, CompanyCardInfoActivity.class);
        assertEquals("绿源种业有限公司", text(company, R.id.tv_name));
        assertEquals("取消关注", text(company, R.id.tv_follow));
    }

    @Test
    public void myCollectionsOpenEachItemByItsType() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        UserCenterActivity centre = centre();
        click(centre, R.id.btn_my_collection);
        // opening() builds the screen without letting its first reply arrive. The pull then
        // overlaps that first page, and the list must still hold these five items once, without
        // repeats.
        MyCollectionActivity collections = opening(MyCollectionActivity.class);
        pull(collections, R.id.sr_my_collection); // while the first page is on its way
        ListView list = collections.findViewById(R.id.lv_my_collection);
        List<String> names = Arrays.asList("设施蔬菜绿色防控集成技术", "玉米新品种示范田迎来观摩", "求购玉米高效脱粒技术", "肉羊舍饲高效养殖研究", "小麦节水灌溉技术");
        assertEquals(names, names(list)); // newest first
        tapFooter(list);
        // The adapter holds createTime as a formatted date string rather than the raw number.
        assertEquals("2024-05-05", ((Map<?, ?>) list.getItemAtPosition(0)).get("createTime"));
        // Each row opens a different screen chosen by the item's type. For rows 2 to 4 the
        // screen's name field ends with the item's title instead of equalling it.
        assertEquals(names.get(0), text(open(collections, R.id.lv_my_collection, 0, AchievementShowActivity.class), R.id.tv_title));
        assertEquals(names.get(1), text(open(collections, R.id.lv_my_collection, 1, NewsActivity.class), R.id.tv_title));
        assertTrue(text(open(collections, R.id.lv_my_collection, 2, TechRequestActivity.class), R.id.tv_name).endsWith(names.get(2)));
        assertTrue(text(open(collections, R.id.lv_my_collection, 3, InResearchActivity.class), R.id.tv_name).endsWith(names.get(3)));
        assertTrue(text(open(collections, R.id.lv_my_collection, 4, AchieveActivity.class), R.id.tv_name).endsWith(names.get(4)));
    }

    @Test
    public void myListsOfAUserWithNoneSayNoMoreAndAskForNoFurtherPage() {
        // User 7 has no follows and no collections. assertNoFurtherPage() stops the server, so any
        // request for another page would end in an error dialog.
        loggedInAs(7, "staff", "赵科技", 12, "科技人员");
        UserCenterActivity centre = centre();
        click(centre, R.id.btn_my_follow);
        ListView follows = next(MyFollowActivity.class).findViewById(R.id.lv_my_follow);
        click(centre, R.id.btn_my_collection);
        ListView collections = next(MyCollectionActivity.class).findViewById(R.id.lv_my_collection);
        assertNoFurtherPage(follows, collections);
    }

    @Test
    public void cardsOfTheTypeChosenWhileTheFirstOnesLoadAreShownAlone() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        main = home();
        click(main, R.id.ll_mpj);
        MPJActivity mpj = opening(MPJActivity.class);
        // The spinner's first selection, reported on layout, asks for the company cards. choose()
        // picks experts while that reply is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first selection asks for the company cards
        choose(mpj, R.id.sp_mpj, 1);
        // Only the two experts are listed, so the late company reply does not mix into the expert
        // list.
        assertEquals(Arrays.asList("周专家", "吴专家"), names(mpj.findViewById(R.id.lv_mpj)));
    }

    @Test
    public void myListsShowAFailedReply() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        UserCenterActivity centre = centre();
        // The server stops after the centre is built. The card holder is left before its reply, so
        // it shows no dialog, while each of the two lists opened later shows its own error dialog.
        server.stop();
        click(main, R.id.ll_mpj);
        leaveEarly(MPJActivity.class);
        assertNull(dialog()); // the user had left the card holder
        click(centre, R.id.btn_my_follow);
        next(MyFollowActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        click(centre, R.id.btn_my_collection);
        next(MyCollectionActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
