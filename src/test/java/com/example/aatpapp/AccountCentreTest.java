/*
 * Checks the user centre against the login preferences: the name, user type name and photo, each
 * entry screen, and the my-card screen chosen by user type. After log out, every home tile sends
 * the user to the login screen. Each test writes the preferences with loggedInAs() before building
 * the screen that reads them, and taps go through click(), which lets the started work finish.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The user centre, its entries, the card entry by user type, and log out. */
public class AccountCentreTest extends AppTestBase {

    /**
     * Taps the user button on the given home screen. next() then fails unless the started screen
     * is the user centre, and builds it from that intent.
     */
    private UserCenterActivity centre(MainActivity main) {
        click(main, R.id.btn_user);
        return next(UserCenterActivity.class);
    }

    /**
     * Only checks the started intent and never builds that screen, so the screen's own requests
     * are never sent. getNextStartedActivity() takes the intent out of the queue, so a second call
     * finds the following start or null.
     */
    private void assertOpens(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void centreShowsProfileOpensEntriesAndLogOutGatesTiles() {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        // Written after loggedInAs(), which stores an empty photo; in the other order the photo
        // name would be cleared.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("photo", "head3.png").commit();
        MainActivity main = home();
        UserCenterActivity centre = centre(main);
        assertEquals("丰收农业科技有限公司", text(centre, R.id.tv_name));
        assertEquals("企业", text(centre, R.id.tv_user_type_name));
        // The cast fails unless the photo view holds a BitmapDrawable, and a null bitmap fails the
        // assertion.
        assertNotNull(((BitmapDrawable) ((ImageView) centre.findViewById(R.id.img_photo)).getDrawable()).getBitmap());

        // The same centre stays open for each entry. next() takes each started intent out of the
        // queue, so each tap is checked only against its own screen; for user type 7 the card
        // entry opens the company card.
        click(centre, R.id.btn_my_collection);
        next(MyCollectionActivity.class);
        click(centre, R.id.btn_my_follow);
        next(MyFollowActivity.class);
        click(centre, R.id.btn_my_release);
        next(MyReleaseActivity.class);
        click(centre, R.id.btn_my_card);
        next(MyCompanyCardInfoActivity.class);
        click(centre, R.id.btn_setting_center);
        next(SettingCenterActivity.class);

        click(centre, R.id.btn_logout);
        // getBoolean defaults to true here, so the assertion fails both when the key is missing
        // and when it is still true.
        assertTrue(centre.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isOnline", true));
        // The home screen was built while logged in and is still open, so these taps show that
        // each tile reads the login state at tap time.
        for (int tile : new int[] {R.id.btn_user, R.id.btn_message, R.id.ll_ywcx, R.id.ll_gxdz, R.id.ll_mpj,
                R.id.ll_release, R.id.ll_message_board}) {
            click(main, tile);
            assertOpens(LoginActivity.class);
        }
    }

    @Test
    public void myCardOpensByUserType() {
        // Home is built before any login, and the preferences are changed afterwards between taps.
        // This works because each centre(main) builds a new user centre that reads the current
        // preferences.
        MainActivity main = home();
        loggedInAs(5, "college", "农业大学", 8, "高校");
        click(centre(main), R.id.btn_my_card);
        assertOpens(MyCompanyCardInfoActivity.class);

        loggedInAs(8, "expert", "孙专家", 13, "专家");
        click(centre(main), R.id.btn_my_card);
        assertOpens(MyExpertCardInfoActivity.class);

        // User types 1, 12 and 20 get a warning with no screen started, unlike type 8 (company
        // card) and type 13 (expert card).
        for (int type : new int[] {1, 12, 20}) {
            loggedInAs(2, "worker", "李工作", type, "");
            click(centre(main), R.id.btn_my_card);
            assertDialog(SweetAlertDialog.WARNING_TYPE, "没有权限");
            assertEquals(null, shadowOf(app).getNextStartedActivity());
        }
    }
}
