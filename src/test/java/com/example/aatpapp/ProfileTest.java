/*
 * Checks each user type's profile screen against the stub server: what it shows, what its edit
 * screen is filled with, and that a saved edit appears on the profile afterwards. Every test logs
 * in and reaches the profile through profile(), naming the profile class expected for that user
 * type. saveAndReturn confirms the save dialog and then calls the profile's onRestart by hand, so
 * the changed values must be there after a restart. Other tests cover the visitor's linked
 * province and city spinners, edit screens recreated while loading, and the refusal and
 * network-failure dialogs.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.aatpapp.utils.CityLists;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Settings -> my profile by user type, shown and edited; the edit is seen on return. */
public class ProfileTest extends AppTestBase {

    /** Home -> user centre -> settings -> my profile. */
    private <T extends Activity> T profile(Class<T> cls) {
        click(home(), R.id.btn_user);
        click(next(UserCenterActivity.class), R.id.btn_setting_center);
        click(next(SettingCenterActivity.class), R.id.btn_user_info);
        // cls must be the profile screen for the type passed to loggedInAs, as paired in these
        // tests: type 20 visitor, 1 worker, 7 company, 12 staff, 13 expert.
        return next(cls);
    }

    private static void assertTexts(Activity activity, int[] ids, String... values) {
        // Pairs ids with values by index; values needs at least ids.length entries, and any extra
        // values go unchecked.
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(activity, ids[i]));
    }

    private static void set(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Saves, confirms the success dialog and comes back to the profile screen. */
    private void saveAndReturn(Activity edit, Activity info) {
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "个人信息修改成功");
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertTrue(edit.isFinishing());
        // Calls the profile's onRestart as though the user had come back to it; callers then read
        // the fields expecting the edited values, so the profile must reload on restart.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(info);
        settle();
    }

    @Test
    public void visitorProfileWithProvinceAndCityEditedAndSeenOnReturn() {
        loggedInAs(1, "visitor", "王游客", 20, "游客");
        UserVisitorInfoActivity info = profile(UserVisitorInfoActivity.class);
        String[] provinces = app.getResources().getStringArray(R.array.province);
        // Province and city names come from the app's resources, so the expected texts follow
        // them; for example, province 3 with city 1 of list 3 gives the city line.
        List<String[]> cities = new CityLists().getList(app.getResources());
        int[] shown = {R.id.tv_name, R.id.tv_username, R.id.tv_email, R.id.tv_city, R.id.tv_address, R.id.tv_mobile, R.id.tv_company};
        // The city line joins province and city with a full-width comma.
        assertTexts(info, shown, "王游客", "visitor", "visitor@example.com", provinces[3] + "，" + cities.get(3)[1],
                "和平路12号", "13800000001", "个体农户");

        click(info, R.id.ll_edit);
        EditVisitorInfoActivity edit = next(EditVisitorInfoActivity.class);
        Spinner province = edit.findViewById(R.id.sp_province), city = edit.findViewById(R.id.sp_city);
        // The edit screen opens with the stored place preselected: province 3 and city 1.
        assertEquals(3, province.getSelectedItemPosition());
        assertEquals(1, city.getSelectedItemPosition());
        assertTexts(edit, new int[] {R.id.et_name, R.id.et_email, R.id.et_address, R.id.et_mobile, R.id.et_company},
                "王游客", "visitor@example.com", "和平路12号", "13800000001", "个体农户");
        // Picking province 5 must refill the city spinner from list 5, from which index 2 is then
        // chosen.
        province.setSelection(5);
        settle();
        assertEquals(cities.get(5)[2], city.getItemAtPosition(2)); // the city list follows the province
        city.setSelection(2);
        set(edit, R.id.et_name, "王新名");
        set(edit, R.id.et_mobile, "13811112222");
        saveAndReturn(edit, info);
        // Only name, city and mobile changed; the other shown fields must keep their stored
        // values.
        assertTexts(info, shown, "王新名", "visitor", "visitor@example.com", provinces[5] + "，" + cities.get(5)[2],
                "和平路12号", "13811112222", "个体农户");
    }

    @Test
    public void visitorProvincePickedAfterTheProfileFailedListsItsCities() {
        loggedInAs(1, "visitor", "王游客", 20, "游客");
        click(profile(UserVisitorInfoActivity.class), R.id.ll_edit);
        // The server stops before the edit screen is reached, so its profile request fails; the
        // province spinner must still fill the city list without it.
        server.stop();
        EditVisitorInfoActivity edit = next(EditVisitorInfoActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        ((Spinner) edit.findViewById(R.id.sp_province)).setSelection(5);
        settle();
        Spinner city = edit.findViewById(R.id.sp_city);
        assertEquals(new CityLists().getList(app.getResources()).get(5)[2], city.getItemAtPosition(2));
    }

    /** The edit screen the last tap started, recreated (as on a rotation) before its profile arrives again. */
    private <T extends Activity> T recreated(Class<T> cls) {
        // Builds the edit activity from the app's next started intent; setup runs it through
        // create, start and resume before the first reply is settled.
        ActivityController<T> controller = Robolectric.buildActivity(cls, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        // Recreating after the first load means a second profile request arrives at the new
        // instance.
        controller.recreate();
        settle();
        // After recreate, the controller holds the new instance, which is the one checked.
        return controller.get();
    }

    @Test
    public void expertAndStaffEditRecreatedShowTheirProfileOnce() {
        loggedInAs(8, "expert", "孙专家", 13, "专家");
        click(profile(UserExpertInfoActivity.class), R.id.ll_edit);
        // An exact match rules out the profile text being written into a field twice.
        assertTexts(recreated(EditExpertInfoActivity.class), new int[] {R.id.et_name, R.id.et_email}, "孙专家", "expert@example.com");
        // A second login switches users within the same test, and profile() walks from home again.
        loggedInAs(7, "staff", "赵科技", 12, "科技人员");
        click(profile(UserStaffInfoActivity.class), R.id.ll_edit);
        assertTexts(recreated(EditStaffInfoActivity.class), new int[] {R.id.et_name, R.id.et_email, R.id.et_address}, "赵科技", "staff@example.com", "农科路6号");
    }

    @Test
    public void workerProfileEditedAndSeenOnReturn() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        UserWorkerInfoActivity info = profile(UserWorkerInfoActivity.class);
        int[] shown = {R.id.tv_name, R.id.tv_username, R.id.tv_email};
        assertTexts(info, shown, "李工作", "worker", "worker@example.com");
        click(info, R.id.ll_edit);
        EditWorkerInfoActivity edit = next(EditWorkerInfoActivity.class);
        assertTexts(edit, new int[] {R.id.et_name, R.id.et_email}, "李工作", "worker@example.com");
        set(edit, R.id.et_email, "li@example.com");
        saveAndReturn(edit, info);
        assertTexts(info, shown, "李工作", "worker", "li@example.com");
    }

    @Test
    public void companyProfileEditedAndSeenOnReturn() {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        UserCompanyInfoActivity info = profile(UserCompanyInfoActivity.class);
        int[] shown = {R.id.tv_name, R.id.tv_username, R.id.tv_email, R.id.tv_brief, R.id.tv_address, R.id.tv_boss_name,
                R.id.tv_boss_phone, R.id.tv_man, R.id.tv_man_phone, R.id.tv_man_mobile, R.id.tv_man_fax, R.id.tv_man_email, R.id.tv_man_QQ};
        assertTexts(info, shown, "丰收农业科技有限公司", "company", "company@example.com", "从事玉米、小麦良种繁育与推广。", "开发区科技路8号",
                "陈总", "0351-6000001", "刘联系", "0351-6000002", "13900000003", "0351-6000003", "liu@example.com", "100003");
        click(info, R.id.ll_edit);
        EditCompanyInfoActivity edit = next(EditCompanyInfoActivity.class);
        assertTexts(edit, new int[] {R.id.et_name, R.id.et_email, R.id.et_brief, R.id.et_address, R.id.et_boss_name, R.id.et_boss_phone,
                        R.id.et_man, R.id.et_man_phone, R.id.et_man_mobile, R.id.et_man_fax, R.id.et_man_email, R.id.et_man_QQ},
                "丰收农业科技有限公司", "company@example.com", "从事玉米、小麦良种繁育与推广。", "开发区科技路8号", "陈总", "0351-6000001",
                "刘联系", "0351-6000002", "13900000003", "0351-6000003", "liu@example.com", "100003");
        set(edit, R.id.et_brief, "良种繁育。");
        set(edit, R.id.et_man_QQ, "200003");
        saveAndReturn(edit, info);
        // tv_boss_name was not edited, so it shows that unedited fields survive the save.
        assertEquals("良种繁育。", text(info, R.id.tv_brief));
        assertEquals("200003", text(info, R.id.tv_man_QQ));
        assertEquals("陈总", text(info, R.id.tv_boss_name));
    }

    @Test
    public void staffProfileEditedAndSeenOnReturn() {
        loggedInAs(7, "staff", "赵科技", 12, "科技人员");
        UserStaffInfoActivity info = profile(UserStaffInfoActivity.class);
        int[] shown = {R.id.tv_name, R.id.tv_username, R.id.tv_email, R.id.tv_education, R.id.tv_works, R.id.tv_school, R.id.tv_address};
        assertTexts(info, shown, "赵科技", "staff", "staff@example.com", "硕士", "玉米栽培技术推广", "农业大学", "农科路6号");
        click(info, R.id.ll_edit);
        EditStaffInfoActivity edit = next(EditStaffInfoActivity.class);
        assertTexts(edit, new int[] {R.id.et_name, R.id.et_email, R.id.et_education, R.id.et_works, R.id.et_school, R.id.et_address},
                "赵科技", "staff@example.com", "硕士", "玉米栽培技术推广", "农业大学", "农科路6号");
        set(edit, R.id.et_education, "博士");
        saveAndReturn(edit, info);
        assertTexts(info, shown, "赵科技", "staff", "staff@example.com", "博士", "玉米栽培技术推广", "农业大学", "农科路6号");
    }

    @Test
    public void expertProfileEditedAndSeenOnReturn() {
        loggedInAs(8, "expert", "孙专家", 13, "专家");
        UserExpertInfoActivity info = profile(UserExpertInfoActivity.class);
        int[] shown = {R.id.tv_name, R.id.tv_email, R.id.tv_post, R.id.tv_major, R.id.tv_technical_titles, R.id.tv_work_unit,
                R.id.tv_phone, R.id.tv_mobile};
        assertTexts(info, shown, "孙专家", "expert@example.com", "研究员", "作物遗传育种", "研究员", "农业科学院", "0351-6400001", "13900000008");
        click(info, R.id.ll_edit);
        EditExpertInfoActivity edit = next(EditExpertInfoActivity.class);
        assertTexts(edit, new int[] {R.id.et_name, R.id.et_email}, "孙专家", "expert@example.com");
        set(edit, R.id.et_name, "孙新名");
        saveAndReturn(edit, info);
        assertTexts(info, shown, "孙新名", "expert@example.com", "研究员", "作物遗传育种", "研究员", "农业科学院", "0351-6400001", "13900000008");
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        // User 99 has no record in the stub data, so the profile request is refused with the
        // user-not-found warning.
        loggedInAs(99, "gone", "无此人", 12, "科技人员");
        profile(UserStaffInfoActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该用户");

        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        UserWorkerInfoActivity info = profile(UserWorkerInfoActivity.class);
        click(info, R.id.ll_edit);
        EditWorkerInfoActivity edit = next(EditWorkerInfoActivity.class);
        // Index 1 of users is taken as the worker's record; giving it id 98 leaves no user 2 for
        // the save to find.
        JSONObject user = server.data().getJSONArray("users").getJSONObject(1);
        user.put("id", 98); // the account is gone by the time the edit is saved
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该用户");
        // A refused save leaves the edit screen open.
        assertFalse(edit.isFinishing());

        // With the server stopped, the same save fails with the network dialog and still does not
        // close the screen.
        server.stop();
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertFalse(edit.isFinishing());
    }
}
