/*
 * Walks from home through the user centre and settings to the password screen as the worker
 * account, keeping home and the centre in fields so the first test can log out and back in.
 * submit() fills all three fields and presses OK; each check reads the dialog title and, through
 * assertContent, its content. One test proves the new password replaces the old at login; the
 * other runs the local checks, a wrong old password and a stopped server, and finds the stored
 * password unchanged.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Change the password from settings; its checks; the new one logs in. */
public class PasswordTest extends AppTestBase {
    /**
     * Both set by passwordScreen() and used after the password screen closes to reach login again.
     */
    private MainActivity main;
    private UserCenterActivity centre;

    private UpdatePasswordActivity passwordScreen() {
        loggedInAs(2, "worker", "李工作", 1, "工作人员");
        main = home();
        click(main, R.id.btn_user);
        centre = next(UserCenterActivity.class);
        click(centre, R.id.btn_setting_center);
        click(next(SettingCenterActivity.class), R.id.btn_password);
        return next(UpdatePasswordActivity.class);
    }

    /**
     * All three fields are set on every call, so no earlier value carries into the next check.
     */
    private void submit(UpdatePasswordActivity screen, String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password1)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_new_password2)).setText(new2);
        click(screen, R.id.btn_OK);
    }

    private static void assertContent(String content) {
        assertEquals(content, dialogContent());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        UpdatePasswordActivity screen = passwordScreen();
        submit(screen, "worker123", "newpass1", "newpass1");
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "密码修改成功");
        confirm();
        assertTrue(screen.isFinishing());

        // Logging out keeps the stored username, so the login form comes up prefilled.
        click(centre, R.id.btn_logout);
        click(main, R.id.btn_user);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("worker", text(login, R.id.et_username));
        ((EditText) login.findViewById(R.id.et_password)).setText("worker123");
        click(login, R.id.btn_login);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "登陆失败");
        confirm();
        ((EditText) login.findViewById(R.id.et_password)).setText("newpass1");
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isOnline", false));
    }

    @Test
    public void checksAndRefusedOrFailedRepliesKeepTheOldPassword() throws Exception {
        UpdatePasswordActivity screen = passwordScreen();
        // The checks are met in order: an empty confirmation, then abc12 at five characters, one
        // short of six, then two different copies.
        submit(screen, "worker123", "newpass1", "");
        assertDialog(SweetAlertDialog.WARNING_TYPE, "密码未填写完整");
        submit(screen, "worker123", "abc12", "abc12");
        assertDialog(SweetAlertDialog.WARNING_TYPE, "密码错误");
        assertContent("密码不能小于6位");
        submit(screen, "worker123", "newpass1", "newpass2");
        assertDialog(SweetAlertDialog.WARNING_TYPE, "密码错误");
        assertContent("两次输入密码不同，请重新输入");
        confirm();
        // After the mismatch is confirmed both new-password fields are empty.
        assertEquals("", text(screen, R.id.et_new_password1));
        assertEquals("", text(screen, R.id.et_new_password2));

        submit(screen, "wrong123", "newpass1", "newpass1");
        assertDialog(SweetAlertDialog.WARNING_TYPE, "原密码错误");
        assertContent("修改密码失败");
        assertFalse(screen.isFinishing());
        // Entry 1 of the stub users is the worker account, whose stored password is unchanged
        // after the refusal.
        assertEquals("worker123", server.data().getJSONArray("users").getJSONObject(1).getString("password"));

        server.stop();
        // Valid input reaches the network and fails there, leaving the screen open.
        submit(screen, "worker123", "newpass1", "newpass1");
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertFalse(screen.isFinishing());
    }
}
