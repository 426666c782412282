/*
 * Follows the business query screen into form progress and form reminders for a company user. It
 * checks rows by building each row view from the list's adapter, checks that a pull refresh
 * replaces the list rather than adding to it, and checks that a failed refresh shows an error. It
 * also checks that once the reminders have been seen, restarting the home screen hides its badge.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Business query (YWCX): form progress and form reminders. */
public class BusinessTest extends AppTestBase {

    /**
     * Builds a new row view from the adapter rather than reading an on-screen child, so the check
     * does not depend on which rows are laid out.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void progressListAndRemindersReadClearTheHomeBadge() {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        MainActivity main = home();
        TextView badge = main.findViewById(R.id.tv_remind_sum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        click(main, R.id.ll_ywcx);
        YWCXActivity ywcx = next(YWCXActivity.class);
        click(ywcx, R.id.ll_progress);
        FormProgressActivity progress = next(FormProgressActivity.class);
        ListView forms = progress.findViewById(R.id.lv_form_progress);
        // Thirteen forms plus the footer row, which the adapter counts as one more item.
        assertEquals(13 + 1, forms.getAdapter().getCount());
        assertEquals("谷子新品种晋谷50号", row(forms, 0, R.id.tv_name));
        // The state column shows the stored value as it is, here "1".
        assertEquals("1", row(forms, 0, R.id.tv_state));
        assertEquals("2020-08-01", row(forms, 0, R.id.tv_time));
        // The count is still 14 after the pull, so the refreshed page replaces the rows instead of
        // being added after them.
        pull(progress, R.id.sr_form_progress);
        assertEquals(13 + 1, forms.getAdapter().getCount());
        click(progress, R.id.btn_back);

        click(ywcx, R.id.ll_remind);
        FormRemindActivity remind = next(FormRemindActivity.class);
        assertEquals("未读提醒：3", text(remind, R.id.tv_sum));
        ListView reminders = remind.findViewById(R.id.lv_form_remind);
        // The count equals the three unread reminders, so this list's adapter has no footer row,
        // unlike the progress list.
        assertEquals(3, reminders.getAdapter().getCount());
        assertEquals("谷子新品种晋谷50号", row(reminders, 0, R.id.tv_name));
        assertEquals("2020-08-02", row(reminders, 0, R.id.tv_time));
        assertEquals("谷子轻简化栽培研究", row(reminders, 2, R.id.tv_name));

        click(remind, R.id.btn_home);
        // The home screen is not rebuilt here. Calling onRestart on the existing one makes it
        // fetch the count again, and settle() lets that reply arrive before the badge is checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        settle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void progressListShowsAnError() {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        MainActivity main = home();
        click(main, R.id.ll_ywcx);
        YWCXActivity ywcx = next(YWCXActivity.class);
        click(ywcx, R.id.ll_progress);
        FormProgressActivity progress = next(FormProgressActivity.class);
        // The server is stopped only after the list has loaded. Calling onRefresh() directly then
        // sends a request that fails and shows the error dialog.
        server.stop();
        progress.onRefresh();
        settle();
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
