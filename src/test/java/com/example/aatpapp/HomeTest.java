/*
 * Exercises home-screen behaviour tied to time and lifecycle: the news carousel's caption, picture
 * and page turn, its timer when news arrives after the activity is destroyed, the back-twice exit,
 * and the tiles that open other screens. The tile test runs the gated table twice, first logged
 * out, when each tile must lead to login, then after loggedInAs(), when each reaches its own
 * screen. The tests share only what AppTestBase sets up.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start, the news carousel and leaving the app. */
public class HomeTest extends AppTestBase {

    @Test
    public void carouselShowsNewestNewsTurnsAndOpensTappedItem() throws Exception {
        MainActivity main = home();
        assertEquals("全省春耕生产技术培训会召开", text(main, R.id.tv_news));
        // The pager is found as the first child of the news container, not by id, so putting
        // another view first in that layout breaks this lookup.
        ViewPager pager = (ViewPager) ((LinearLayout) main.findViewById(R.id.ll_news)).getChildAt(0);
        int first = pager.getCurrentItem();
        // Child 0 is the page laid out first; a bitmap in its image shows the picture was loaded
        // by the time home() returned.
        View page = pager.getChildAt(0);
        assertNotNull(((BitmapDrawable) ((ImageView) page.findViewById(R.id.img_news)).getDrawable()).getBitmap());

        Thread.sleep(5500); // the carousel's timer turns it every 5 s, with a smooth scroll
        // The real sleep lets the timer thread fire; idling the main looper one more second then
        // runs the posted page change and its scroll, so the item has moved by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(first + 1, pager.getCurrentItem());
        assertEquals("科技成果转化平台上线新功能", text(main, R.id.tv_news));

        // Child 0 is tapped after the turn; the test only checks that a news screen with some
        // title opens.
        click(pager.getChildAt(0).findViewById(R.id.img_news));
        NewsActivity news = next(NewsActivity.class);
        assertTrue(text(news, R.id.tv_title).length() > 0);
    }

    @Test
    public void newsArrivingAfterHomeIsDestroyedStartNoCarouselTimer() {
        // setup() runs create, start and resume, so the news request is already out before
        // destroy(); settle() then lets its reply arrive on the destroyed activity.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.destroy(); // as when the screen is turned; not finished, so ActivityManage keeps it and does not exit
        settle();
        // Reads the private field by name, so renaming newsTimer breaks this test without a
        // compile error.
        assertNull(ReflectionHelpers.getField(home.get(), "newsTimer"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = home();
        // The same ACTION_DOWN event serves both presses; the two calls run back to back, well
        // inside the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再点一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyTileOpensItsScreen() {
        // Each row pairs a tile id with the activity it must start; these open without a login.
        Object[][] open = {{R.id.ll_zcg, AchieveFilterActivity.class}, {R.id.ll_zxm, InResearchFilterActivity.class},
                {R.id.ll_zxq, TechRequestFilterActivity.class}, {R.id.ll_zscq, IntellectualPropertyFilterActivity.class},
                {R.id.ll_sjtb, SJTBActivity.class}, {R.id.ll_zjfw, ZJFWActivity.class}, {R.id.ll_nkzt, NKZTActivity.class},
                {R.id.ll_zdzt, ZDZTActivity.class}, {R.id.ll_phb, PHBActivity.class}, {R.id.ll_xwzc, NewsListActivity.class},
                {R.id.ll_cgzs, CGZSActivity.class}};
        // Tiles that need a login; each is clicked twice below, logged out and then logged in.
        Object[][] gated = {{R.id.btn_user, UserCenterActivity.class}, {R.id.btn_message, FormRemindActivity.class},
                {R.id.ll_ywcx, YWCXActivity.class}, {R.id.ll_gxdz, CustomFormActivity.class}, {R.id.ll_mpj, MPJActivity.class},
                {R.id.ll_release, ReleaseActivity.class}, {R.id.ll_message_board, MessageBoardListActivity.class}};
        MainActivity main = home();
        for (Object[] tile : open) {
            click(main, (Integer) tile[0]);
            // The casts rely on every row holding an Integer id then an Activity class; a row in
            // another shape throws ClassCastException.
            next((Class<? extends Activity>) tile[1]);
        }
        for (Object[] tile : gated) { // logged out, each gated tile asks for a login first
            click(main, (Integer) tile[0]);
            next(LoginActivity.class);
        }
        loggedInAs(2, "worker", "李工", 1, "工作人员");
        for (Object[] tile : gated) {
            click(main, (Integer) tile[0]);
            next((Class<? extends Activity>) tile[1]);
        }
    }
}
