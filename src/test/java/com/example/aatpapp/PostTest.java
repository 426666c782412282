/*
 * Drives the post screens end to end against the stub server. It covers browsing the two post
 * lists reached from the release menu, paging and refreshing them, and opening a post. It also
 * covers submitting both post forms and reading one's own posts with their review state. Each test
 * logs in through the shared base, walks from the home screen by clicks, and checks list rows,
 * detail texts, dialogs and the server's stored JSON. The nested Gallery provider answers a picked
 * picture with a row whose data column is its static path, which the picture tests set before
 * registering it under the gallery.test authority. Several tests stop the server partway to reach
 * the failure paths.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The release menu, adding posts, my posts. */
public class PostTest extends AppTestBase {

    /**
     * Builds the row view fresh from the adapter instead of reading a laid-out child, so it works
     * on a list that was never measured. position counts from 0, and id must name a TextView in
     * the row layout.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browseTypeOneAndTypeTwoPostsAndOpenOne() throws Exception {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MainActivity main = home();
        click(main, R.id.ll_release);
        ReleaseActivity release = next(ReleaseActivity.class);

        // The first list is filled on opening, so its first page can be checked straight away.
        click(release, R.id.ll_communicate1);
        CommunicateList1Activity list1 = next(CommunicateList1Activity.class);
        ListView lv1 = list1.findViewById(R.id.lv_communicate1);
        assertEquals(5 + 1, lv1.getAdapter().getCount()); // 5 a page, and the footer
        View first = lv1.getAdapter().getView(0, null, lv1);
        assertEquals("玉米新品种供种信息", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        settle(); // the row's thumbnail comes through getImage
        assertNotNull(((ImageView) first.findViewById(R.id.img_photo)).getDrawable());

        // Gives the list room for all seven rows and the footer, so its visible children include
        // the footer when the idle scroll state is reported below.
        lv1.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lv1.layout(0, 0, 480, 4000); // every row and the footer on screen
        // With the footer visible, the idle event loads the next page; the check below expects 7
        // rows in all plus the footer.
        list1.onScrollStateChanged(lv1, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        assertEquals(7 + 1, lv1.getAdapter().getCount());
        tapFooter(lv1);

        // Rewrites the content of the post at index 6 just before row 6 is opened, so the HTML
        // checked in the WebView can only come from the detail request; the inline style must
        // reach the page unchanged.
        server.data().getJSONArray("communicates").getJSONObject(6).put("content", "<p style=\"color:#333\">透光率90%。</p>");
        tapRow(lv1, 6);
        CommunicateActivity post = next(CommunicateActivity.class);
        assertTrue(text(post, R.id.tv_title).endsWith("温室大棚建设"));
        assertTrue(shadowOf((WebView) post.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("color:#333\">透光率90%。"));
        // Pulling to refresh drops back to the first page: 5 rows plus the footer again.
        pull(list1, R.id.sr_communicate1);
        assertEquals(5 + 1, lv1.getAdapter().getCount());

        click(release, R.id.ll_communicate2);
        CommunicateList2Activity list2 = opening(CommunicateList2Activity.class);
        pull(list2, R.id.sr_communicate2); // while the first page is on its way
        ListView lv2 = list2.findViewById(R.id.lv_communicate2);
        // The pull made during the first load still leaves 3 rows and the footer, not a doubled
        // page.
        assertEquals(3 + 1, lv2.getAdapter().getCount());
        tapFooter(lv2);
        // Tapping the footer when there is no further page leaves row 0 unchanged.
        assertEquals("求购谷子收获机", row(lv2, 0, R.id.tv_title));
        tapRow(lv2, 1);
        post = next(CommunicateActivity.class);
        assertTrue(text(post, R.id.tv_title).endsWith("寻求冷链物流合作"));
        // tv_man carries the contact name, so this checks a second detail field besides the title.
        assertTrue(text(post, R.id.tv_man).endsWith("刘联系"));
    }

    @Test
    public void leavingTheTypeTwoFormBeforeItsRepliesShowsNoDialog() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        click(home(), R.id.ll_release);
        click(next(ReleaseActivity.class), R.id.ll_communicate2);
        CommunicateList2Activity list2 = next(CommunicateList2Activity.class);
        AddCommunicate2Activity add2 = filledTypeTwoForm(list2);
        // With the server stopped, the submit below fails. The form is finished before settle lets
        // that failure through, so the reply comes back to a screen that is already closing.
        server.stop();
        add2.onClickAdd(); // the submit fails after the user has left
        add2.finish();
        settle();
        assertNull(dialog());
        // The server is still stopped, so this second form's field-list request fails as well.
        click(list2, R.id.btn_add);
        leaveEarly(AddCommunicate2Activity.class); // and so does the field list
        assertNull(dialog());
    }

    @Test
    public void aPickedPictureWithNoPathStoredUploadsNothing() {
        Gallery.path = null; // the media entry has no data path
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        click(home(), R.id.ll_release);
        click(next(ReleaseActivity.class), R.id.ll_communicate1);
        click(next(CommunicateList1Activity.class), R.id.btn_add);
        AddCommunicate1Activity add1 = next(AddCommunicate1Activity.class);
        // The photo button starts the pick; its intent is taken back and answered by hand with a
        // gallery URI.
        click(add1, R.id.btn_photo);
        Intent pick = shadowOf(add1).getNextStartedActivityForResult().intent;
        // The URI belongs to the gallery.test authority, so the form resolves it through
        // Gallery.query and reads a null data path.
        shadowOf(add1).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/7")));
        settle();
        // No path means nothing is uploaded and nothing comes back to show, so the button keeps no
        // drawable.
        assertNull(((ImageButton) add1.findViewById(R.id.btn_photo)).getDrawable());
    }

    /** The gallery the picker would answer from: any of its images is the file in {@code path}. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test can set it before Robolectric creates the provider; null makes the
         * returned row's data column null.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        /**
         * Nothing here is written by the tests: the type is fixed to PNG, and insert, delete and
         * update do nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Replaces the field's whole text; id must name an EditText in the form.
     */
    private static void fill(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /** Opens the type-2 form from its list and fills it in. */
    private AddCommunicate2Activity filledTypeTwoForm(CommunicateList2Activity list2) {
        // Returns the form filled but unsubmitted, so each caller chooses whether and when to send
        // it.
        click(list2, R.id.btn_add);
        AddCommunicate2Activity add2 = next(AddCommunicate2Activity.class);
        fill(add2, R.id.et_title, "求购谷子脱粒机");
        ((Spinner) add2.findViewById(R.id.sp_field_code)).setSelection(5);
        fill(add2, R.id.et_content, "需要小型谷子脱粒机两台。");
        return add2;
    }

    @Test
    public void addPostsOfBothTypesAndFindThemAwaitingReview() throws Exception {
        // Copies a stub server image to a temp file, so Gallery can hand the form a real, readable
        // path to upload.
        File picture = File.createTempFile("picked", ".png");
        picture.deleteOnExit();
        Files.copy(new File("stubs/server/files/imgs/pic3.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");

        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MainActivity main = home();
        click(main, R.id.ll_release);
        ReleaseActivity release = next(ReleaseActivity.class);
        click(release, R.id.ll_communicate1);
        CommunicateList1Activity list1 = next(CommunicateList1Activity.class);
        click(list1, R.id.btn_add);
        AddCommunicate1Activity add1 = next(AddCommunicate1Activity.class);

        click(add1, R.id.btn_photo);
        // The photo button must ask for a result with ACTION_PICK; that same intent is answered
        // below with the gallery URI.
        ShadowActivity.IntentForResult pick = shadowOf(add1).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(add1).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/7")));
        settle(); // uploads the file, then shows it from the server
        assertNotNull(((ImageButton) add1.findViewById(R.id.btn_photo)).getDrawable());
        fill(add1, R.id.et_title, "谷子新品种推广");
        ((Spinner) add1.findViewById(R.id.sp_field_code)).setSelection(1);
        fill(add1, R.id.et_key_word2, "谷子");
        fill(add1, R.id.et_content, "晋谷21号示范推广。");
        click(add1, R.id.btn_add);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "提交审核成功");
        // Confirming the success dialog is what finishes the form.
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(add1.isFinishing());

        click(release, R.id.ll_communicate2);
        // Opens the type-2 list, fills its form and presses that form's add button in one step.
        click(filledTypeTwoForm(next(CommunicateList2Activity.class)), R.id.btn_add);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "提交审核成功");

        click(main, R.id.btn_user);
        UserCenterActivity center = next(UserCenterActivity.class);
        click(center, R.id.btn_my_release);
        MyReleaseActivity mine = next(MyReleaseActivity.class);
        ListView lv = mine.findViewById(R.id.lv_communicate);
        // Newest first: the type-2 post sent last is row 0 and the type-1 post is row 1, both
        // awaiting review.
        assertEquals("求购谷子脱粒机", row(lv, 0, R.id.tv_title));
        assertEquals("待审核", row(lv, 0, R.id.tv_state));
        assertEquals("谷子新品种推广", row(lv, 1, R.id.tv_title));
        assertEquals("待审核", row(lv, 1, R.id.tv_state));
        org.json.JSONArray posts = server.data().getJSONArray("communicates");
        // The type-1 post is second to last in the store, because the type-2 post was appended
        // after it.
        org.json.JSONObject stored = posts.getJSONObject(posts.length() - 2);
        assertEquals("谷子", stored.getString("keyWords"));
        // Field spinner position 1 was stored as field code 001.
        assertEquals("001", stored.getString("fieldCode"));
        // The stored photo is the name returned by the upload, which begins with up.
        assertTrue(stored.getString("photo").startsWith("up"));
    }

    @Test
    public void myPostsShowTheirReviewStateAndOpen() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MainActivity main = home();
        click(main, R.id.btn_user);
        UserCenterActivity center = next(UserCenterActivity.class);
        click(center, R.id.btn_my_release);
        MyReleaseActivity mine = next(MyReleaseActivity.class);
        ListView lv = mine.findViewById(R.id.lv_communicate);
        // After a refresh, the worker's 4 posts fill one page, plus the footer.
        pull(mine, R.id.sr_communicate);
        assertEquals(4 + 1, lv.getAdapter().getCount());
        tapFooter(lv);
        assertEquals("求购滴灌设备", row(lv, 0, R.id.tv_title));
        assertEquals("待审核", row(lv, 0, R.id.tv_state));
        assertEquals("玉米新品种供种信息", row(lv, 2, R.id.tv_title));
        assertEquals("已通过", row(lv, 2, R.id.tv_state));
        tapRow(lv, 1);
        CommunicateActivity post = next(CommunicateActivity.class);
        assertTrue(text(post, R.id.tv_title).endsWith("马铃薯种薯供应"));
        // The detail shows the contact phone as well as the title.
        assertTrue(text(post, R.id.tv_phone).endsWith("0351-6500001"));
    }

    @Test
    public void noPostsYetSaysNoMoreAndAsksForNoFurtherPage() {
        // User 7 is the account this test expects to have an empty list from the first page.
        loggedInAs(7, "staff", "赵科技", 12, "科技人员");
        click(home(), R.id.btn_user);
        click(next(UserCenterActivity.class), R.id.btn_my_release);
        ListView lv = next(MyReleaseActivity.class).findViewById(R.id.lv_communicate);
        assertNoFurtherPage(lv);
    }

    @Test
    public void incompletePostsRefusedAndFailedRepliesShown() throws Exception {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        MainActivity main = home();
        click(main, R.id.ll_release);
        ReleaseActivity release = next(ReleaseActivity.class);
        click(release, R.id.ll_communicate1);
        CommunicateList1Activity list1 = next(CommunicateList1Activity.class);
        click(list1, R.id.btn_add);
        AddCommunicate1Activity add1 = next(AddCommunicate1Activity.class);
        fill(add1, R.id.et_title, "谷子新品种推广"); // everything but the thumbnail
        ((Spinner) add1.findViewById(R.id.sp_field_code)).setSelection(1);
        fill(add1, R.id.et_content, "晋谷21号示范推广。");
        click(add1, R.id.btn_add);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "信息未填写完整");

        click(release, R.id.ll_communicate2);
        CommunicateList2Activity list2 = next(CommunicateList2Activity.class);
        click(list2, R.id.btn_add);
        AddCommunicate2Activity add2 = next(AddCommunicate2Activity.class);
        fill(add2, R.id.et_title, "求购谷子脱粒机"); // no field chosen
        fill(add2, R.id.et_content, "需要小型谷子脱粒机两台。");
        click(add2, R.id.btn_add);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "信息未填写完整");
        // This count, less the post removed below, is what the store must still hold after the
        // failed submit at the end.
        int posts = server.data().getJSONArray("communicates").length();

        server.data().getJSONArray("communicates").remove(9); // post10 is withdrawn after the list showed it
        // The list still shows the removed post at row 1, so opening it draws a refusal rather
        // than a detail.
        tapRow(list2.findViewById(R.id.lv_communicate2), 1);
        next(CommunicateActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该发布");

        ((Spinner) add2.findViewById(R.id.sp_field_code)).setSelection(5);
        // With the field now chosen, the form passes its completeness check, so the request goes
        // out and fails on the stopped server.
        server.stop();
        click(add2, R.id.btn_add);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        // posts - 1 accounts for the removal above and proves the failed submit stored nothing.
        assertEquals(posts - 1, server.data().getJSONArray("communicates").length());
    }
}
