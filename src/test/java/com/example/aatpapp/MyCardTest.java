/*
 * Tests the company and expert card screens, reached from the user centre through myCard(), which
 * keeps the centre so a test can reopen a card after saving it. Photos go through pick(): it
 * checks the started ACTION_PICK intent, registers Gallery under the media authority with the path
 * to hand out, and delivers a content Uri as the picker's result, so the screen must resolve that
 * Uri through the DATA column. pickPhoto() gives pick() a real PNG copied to a temp file. Saved
 * cards are read straight from the stub server's data with card(), and the expert field checkboxes
 * are compared as one digit string from boxes().
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** My company card and my expert card: prefilled the first time, photo, fields, save, review state. */
public class MyCardTest extends AppTestBase {
    /**
     * Set by myCard(); tests click its card button again to reopen the screen they have just
     * saved.
     */
    private UserCenterActivity centre;

    /** The phone's gallery as the picker leaves it: a content Uri whose DATA column is the picture's path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; pick() sets it, and
         * null stands for a media entry with no file path.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the Uri, projection and selection and returns one row with the DATA column
         * holding path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private <T extends Activity> T myCard(Class<T> cls) {
        click(home(), R.id.btn_user);
        centre = next(UserCenterActivity.class);
        click(centre, R.id.btn_my_card);
        return next(cls);
    }

    /** Taps the photo, picks a picture in the gallery, and hands the picker's result to the screen. */
    private void pickPhoto(Activity screen) throws Exception {
        // The screen gets a temp copy rather than the stub's own file; deleteOnExit removes it
        // when the JVM ends.
        Path file = Files.createTempFile("picked", ".png");
        file.toFile().deleteOnExit();
        // The source path is relative to the working directory, so tests must run where stubs/
        // lies.
        Files.copy(Paths.get("stubs/server/files/headImg/head2.png"), file, StandardCopyOption.REPLACE_EXISTING);
        pick(screen, file.toString());
    }

    /** Like pickPhoto(), with the gallery entry's DATA column holding path. */
    private void pick(Activity screen, String path) {
        click(screen, R.id.btn_photo);
        // The photo button must start a pick for images; that intent is then answered as if the
        // gallery had finished.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Gallery.path = path;
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Gallery never reads the item number 7; any Uri under that authority returns the same
        // row.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Lets the screen load the picture, and any work it starts on picking, before the caller
        // looks at the photo.
        settle();
    }

    private static Bitmap photo(Activity screen) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageButton) screen.findViewById(R.id.btn_photo)).getDrawable();
        // Null when the button has no drawable, which the tests read as no photo chosen.
        return drawable == null ? null : drawable.getBitmap();
    }

    private static void set(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void assertTexts(Activity activity, int[] ids, String... values) {
        // Compares in ids order; values needs at least as many entries as ids, and extras are
        // ignored.
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(activity, ids[i]));
    }

    private static CheckBox box(Activity screen, int i) {
        // Child i of the field container, 全部 at 0, in the same order boxes() reads.
        return (CheckBox) ((LinearLayout) screen.findViewById(R.id.ll_field)).getChildAt(i);
    }

    /** The field boxes' states, "全部" first, e.g. "100001000". */
    private static String boxes(Activity screen) {
        StringBuilder s = new StringBuilder();
        LinearLayout fields = screen.findViewById(R.id.ll_field);
        // One character per checkbox in child order, 1 checked and 0 not; with nine boxes,
        // 010000100 means boxes 1 and 6.
        for (int i = 0; i < fields.getChildCount(); i++) s.append(((CheckBox) fields.getChildAt(i)).isChecked() ? '1' : '0');
        return s.toString();
    }

    private JSONObject card(String kind, int userId) throws Exception {
        JSONArray cards = server.data().getJSONArray(kind);
        // The first card of that kind with the userId wins, or null if none, so a duplicate
        // appended later is not returned.
        for (int i = 0; i < cards.length(); i++) if (cards.getJSONObject(i).getInt("userId") == userId) return cards.getJSONObject(i);
        return null;
    }

    @Test
    public void companyCardPrefilledFirstThenPhotoUploadedSavedAndAwaitingReview() throws Exception {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        MyCompanyCardInfoActivity screen = myCard(MyCompanyCardInfoActivity.class);
        // With no card stored the screen warns, then prefills from the profile, which the
        // assertions after confirm() check.
        assertDialog(SweetAlertDialog.WARNING_TYPE, "还没有名片");
        confirm();
        int[] ids = {R.id.et_name, R.id.et_address, R.id.et_brief, R.id.et_man, R.id.et_man_phone, R.id.et_man_mobile, R.id.et_man_fax, R.id.et_email};
        assertTexts(screen, ids, "丰收农业科技有限公司", "开发区科技路8号", "从事玉米、小麦良种繁育与推广。", "刘联系", "0351-6000002",
                "13900000003", "0351-6000003", "company@example.com");
        assertEquals("未审核", text(screen, R.id.tv_state));
        click(screen, R.id.btn_OK);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "信息未填写完整"); // no photo yet
        assertNull(photo(screen));

        pickPhoto(screen);
        assertNotNull(photo(screen));
        set(screen, R.id.et_brief, "");
        click(screen, R.id.btn_OK);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "信息未填写完整");
        set(screen, R.id.et_brief, "良种繁育与推广。");
        ((Spinner) screen.findViewById(R.id.sp_is_show)).setSelection(1); // hidden
        click(screen, R.id.btn_OK);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "添加企业名片成功");
        confirm();
        assertTrue(screen.isFinishing());
        JSONObject saved = card("companyCards", 3);
        assertEquals("良种繁育与推广。", saved.getString("brief"));
        // Spinner position 1 is saved as isShow 0, and a new card starts in state 0, shown as 未审核.
        assertEquals(0, saved.getInt("isShow"));
        assertEquals(0, saved.getInt("state"));
        // The uploaded name starts with up, unlike the stub's head*.png names, so the picked file
        // was uploaded.
        assertTrue(saved.getString("imagePath").startsWith("up"));

        click(centre, R.id.btn_my_card);
        screen = next(MyCompanyCardInfoActivity.class);
        assertEquals("未审核", text(screen, R.id.tv_state));
        assertEquals("良种繁育与推广。", text(screen, R.id.et_brief));
        assertEquals(1, ((Spinner) screen.findViewById(R.id.sp_is_show)).getSelectedItemPosition());
        assertNotNull(photo(screen));
    }

    @Test
    public void aPickedPictureWithNoPathStoredUploadsNothing() throws Exception {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        MyCompanyCardInfoActivity company = myCard(MyCompanyCardInfoActivity.class);
        pick(company, null); // the media entry has no data path
        assertNull(photo(company));
        // Switching account within the test checks the expert screen takes the same no-path case.
        loggedInAs(8, "expert", "孙专家", 13, "专家");
        MyExpertCardInfoActivity expert = myCard(MyExpertCardInfoActivity.class);
        pick(expert, null);
        assertNull(photo(expert));
    }

    @Test
    public void expertCardPrefilledFirstWithFieldBoxesAndAllThenSavedAndAwaitingReview() throws Exception {
        loggedInAs(8, "expert", "孙专家", 13, "专家");
        MyExpertCardInfoActivity screen = myCard(MyExpertCardInfoActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "还没有名片");
        confirm();
        int[] ids = {R.id.et_name, R.id.et_email, R.id.et_post, R.id.et_major, R.id.et_technical_titles, R.id.et_work_unit, R.id.et_phone, R.id.et_mobile};
        assertTexts(screen, ids, "孙专家", "expert@example.com", "研究员", "作物遗传育种", "研究员", "农业科学院", "0351-6400001", "13900000008");
        assertEquals("未审核", text(screen, R.id.tv_state));
        assertEquals("全部", box(screen, 0).getText().toString());
        assertEquals("种植业", box(screen, 1).getText().toString());
        assertEquals("010000100", boxes(screen)); // the profile's fields 001 and 006

        // Box 0 is 全部: checking it checks all nine; unchecking box 3 also unchecks 全部 (011011111);
        // checking box 3 again restores all; unchecking 全部 clears every box.
        click(box(screen, 0));
        assertEquals("111111111", boxes(screen));
        click(box(screen, 3));
        assertEquals("011011111", boxes(screen));
        click(box(screen, 3));
        assertEquals("111111111", boxes(screen));
        click(box(screen, 0));
        assertEquals("000000000", boxes(screen));
        pickPhoto(screen);
        assertNotNull(photo(screen));
        click(screen, R.id.btn_OK);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "信息未填写完整"); // no field

        // Boxes 1 and 3 are saved below as codes 001,003 with their names joined the same way.
        click(box(screen, 1));
        click(box(screen, 3));
        click(screen, R.id.btn_OK);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "添加专家名片成功");
        confirm();
        assertTrue(screen.isFinishing());
        JSONObject saved = card("expertCards", 8);
        assertEquals("001,003", saved.getString("fieldCode"));
        assertEquals("种植业,渔业", saved.getString("fieldCodeValue"));
        // The visibility spinner was left at its default, which saves as isShow 1.
        assertEquals(1, saved.getInt("isShow"));
        assertEquals(0, saved.getInt("state"));
        assertTrue(saved.getString("imagePath").startsWith("up"));

        click(centre, R.id.btn_my_card);
        screen = next(MyExpertCardInfoActivity.class);
        assertEquals("未审核", text(screen, R.id.tv_state));
        // Reopened, the boxes follow the saved codes: 010100000 is boxes 1 and 3.
        assertEquals("010100000", boxes(screen));
        assertNotNull(photo(screen));
    }

    @Test
    public void savedCardsShowTheirReviewStateAndAnUpdateGoesBackToReview() throws Exception {
        loggedInAs(4, "company2", "绿源种业有限公司", 7, "企业");
        MyCompanyCardInfoActivity company = myCard(MyCompanyCardInfoActivity.class);
        assertEquals("审核通过", text(company, R.id.tv_state));
        assertEquals("钱联系", text(company, R.id.et_man));
        assertNotNull(photo(company));
        set(company, R.id.et_man, "孙联系");
        click(company, R.id.btn_OK);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "修改企业名片成功");
        JSONObject saved = card("companyCards", 4);
        assertEquals("孙联系", saved.getString("man"));
        // This update carries no new photo, so the stored image name stays, and the card returns
        // to state 0.
        assertEquals("head4.png", saved.getString("imagePath"));
        assertEquals(0, saved.getInt("state"));

        // State 2 is set in the server data before login, so the screen shows 审核不通过.
        card("expertCards", 11).put("state", 2);
        loggedInAs(11, "expert4", "郑专家", 13, "专家");
        MyExpertCardInfoActivity expert = myCard(MyExpertCardInfoActivity.class);
        assertEquals("审核不通过", text(expert, R.id.tv_state));
        assertEquals(1, ((Spinner) expert.findViewById(R.id.sp_is_show)).getSelectedItemPosition()); // hidden
        assertEquals("000001000", boxes(expert));
        click(expert, R.id.btn_OK);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "修改专家名片成功");
        assertEquals(0, card("expertCards", 11).getInt("state"));
        // Position 1, hidden, is saved as isShow 0 though nothing on the form changed.
        assertEquals(0, card("expertCards", 11).getInt("isShow"));
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        MyCompanyCardInfoActivity screen = myCard(MyCompanyCardInfoActivity.class);
        confirm();
        pickPhoto(screen);
        server.data().getJSONArray("companyCards").put(new JSONObject().put("userId", 3).put("state", 0)); // saved meanwhile elsewhere
        click(screen, R.id.btn_OK);
        // The server refuses the add because a card for user 3 now exists; title and content are
        // both checked and the screen stays open.
        assertDialog(SweetAlertDialog.WARNING_TYPE, "名片已存在");
        assertEquals("添加企业名片失败", dialogContent());
        assertFalse(screen.isFinishing());

        server.stop();
        // The connection error appears on picking alone, so the screen sends the picture as soon
        // as it is picked.
        pickPhoto(screen);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
