/*
 * Checks three home-screen behaviours: the unread-reminder badge, the new-version dialog, and the
 * tiles refused to two user types. Each case builds a new home screen with home() after changing
 * the preferences or the server's data, because the home screen fetches these only when it is
 * built.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The reminder badge, the version check and the tiles refused to experts and visitors. */
public class BadgeTest extends AppTestBase {

    @Test
    public void badgeCountsUnreadRemindersOnlyWhenLoggedIn() throws Exception {
        // Nothing is written to the preferences here, so the badge stays hidden.
        MainActivity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.tv_remind_sum).getVisibility());

        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_remind_sum).getVisibility());
        assertEquals("3", text(main, R.id.tv_remind_sum));

        // User 3 has three unread reminders, so adding seven unread rows for user 3 makes ten. The
        // badge text is expected to cap at "9+" for counts above nine.
        for (int i = 0; i < 7; i++) { // ten unread
            server.data().getJSONArray("formReminders").put(new JSONObject().put("userId", 3).put("isRead", 0)
                    .put("uuidid", "ach0" + i).put("createTime", 1577836800000L));
        }
        main = home();
        assertEquals("9+", text(main, R.id.tv_remind_sum));
    }

    @Test
    public void newerServerVersionIsAnnounced() throws Exception {
        // With the server's own version, no dialog appears. Setting the server's version to "1.1"
        // makes the next home screen show a warning.
        home();
        assertNull(dialog());
        server.data().put("version", "1.1");
        home();
        assertDialog(SweetAlertDialog.WARNING_TYPE, "发现新版本");
    }

    @Test
    public void expertsAndVisitorsMayNotOpenMessagesOrBusinessQuery() {
        // Both type 13 and type 20 are refused, even though the stored type name is the same for
        // both. A refused tap shows a warning and starts no screen.
        for (int userType : new int[]{13, 20}) {
            loggedInAs(8, "expert", "孙专家", userType, "专家");
            MainActivity main = home();
            for (int tile : new int[]{R.id.btn_message, R.id.ll_ywcx}) {
                click(main, tile);
                assertDialog(SweetAlertDialog.WARNING_TYPE, "没有权限");
                assertNull(shadowOf(app).getNextStartedActivity());
            }
        }
    }
}
