/*
 * Drives LoginActivity through the user button on home, fills its two fields with type(), and
 * checks what a login writes to the default shared preferences and what each refusal shows. The
 * success test also checks that the stored username comes back into the form once the online flag
 * is cleared by hand. The refusal tests check warning titles, the cleared password, the unchanged
 * online flag and, by reflection, the activity's progress dialog.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Logging in from the home screen. */
public class LoginTest extends AppTestBase {

    /**
     * Static and package-private, so other test classes in this package can fill the login form
     * the same way.
     */
    static void type(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void loginStoresTheProfileAndPrefillsTheUsernameNextTime() {
        MainActivity main = home();
        click(main, R.id.btn_user);
        LoginActivity login = next(LoginActivity.class);
        type(login, "company", "company123");
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());

        // The stored values are the same id, user type, name and type name that other tests pass
        // to loggedInAs for this account.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("isOnline", false));
        assertEquals(3, prefs.getInt("id", 0));
        assertEquals(7, prefs.getInt("userType", 0));
        assertEquals("丰收农业科技有限公司", prefs.getString("name", null));
        assertEquals("企业", prefs.getString("userTypeName", null));

        click(main, R.id.btn_user);
        next(UserCenterActivity.class);
        // Clearing only isOnline sends the user button to login again while the stored username
        // stays for prefilling; commit() writes at once, before the next click.
        prefs.edit().putBoolean("isOnline", false).commit();
        click(main, R.id.btn_user);
        assertEquals("company", text(next(LoginActivity.class), R.id.et_username));
    }

    @Test
    public void aRefusedLoginClosedWithBackLeavesNoProgressDialog() {
        click(home(), R.id.btn_user);
        LoginActivity login = next(LoginActivity.class);
        type(login, "company", "wrong-password");
        click(login, R.id.btn_login);
        // Taken right after the login click, so the test can check this exact instance once the
        // warning is dismissed.
        SweetAlertDialog progress = ReflectionHelpers.getField(login, "dialog");
        assertDialog(SweetAlertDialog.WARNING_TYPE, "登陆失败");
        // Dismissing the warning with back instead of its confirm button is the path under test;
        // the progress dialog must still be gone.
        dialog().onBackPressed();
        settle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        click(home(), R.id.btn_user);
        LoginActivity login = next(LoginActivity.class);
        type(login, "company", "");
        click(login, R.id.btn_login);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "无法登陆");

        type(login, "company", "wrong-password");
        click(login, R.id.btn_login);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "登陆失败");
        confirm();
        // After the failure is confirmed the password field is emptied and the online flag stays
        // false.
        assertEquals("", text(login, R.id.et_password));
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isOnline", false));
    }
}
