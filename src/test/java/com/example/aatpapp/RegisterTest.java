/*
 * Registers an account from the login screen's register button, logs in with it, and checks the
 * warnings for a taken username, an incomplete form, a short password and two passwords that
 * differ. Each registration starts from the home screen through openRegister, and fill sets all
 * six fields, with the name and mobile always given the same values.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Registering a visitor account from the login screen. */
public class RegisterTest extends AppTestBase {

    private RegActivity openRegister() {
        MainActivity main = home();
        click(main, R.id.btn_user);
        click(next(LoginActivity.class), R.id.btn_reg);
        return next(RegActivity.class);
    }

    private static void fill(RegActivity reg, String username, String password1, String password2, String email) {
        ((EditText) reg.findViewById(R.id.et_username)).setText(username);
        ((EditText) reg.findViewById(R.id.et_password1)).setText(password1);
        ((EditText) reg.findViewById(R.id.et_password2)).setText(password2);
        ((EditText) reg.findViewById(R.id.et_name)).setText("新游客");
        ((EditText) reg.findViewById(R.id.et_mobile)).setText("13900000000");
        ((EditText) reg.findViewById(R.id.et_email)).setText(email);
    }

    @Test
    public void newVisitorCanLogInAndTheUsernameIsThenTaken() {
        RegActivity reg = openRegister();
        fill(reg, "newcomer", "secret99", "secret99", "new@example.com");
        click(reg, R.id.btn_reg);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, null);
        confirm();
        // Confirming the success dialog finishes the register screen.
        assertTrue(reg.isFinishing());

        MainActivity main = home();
        click(main, R.id.btn_user);
        LoginActivity login = next(LoginActivity.class);
        LoginTest.type(login, "newcomer", "secret99");
        click(login, R.id.btn_login);
        // The new account logs in and leaves userType 20 in the default shared preferences.
        assertEquals(20, PreferenceManager.getDefaultSharedPreferences(app).getInt("userType", 0));

        // isOnline is set false so the user button leads to LoginActivity again, as openRegister
        // expects; the same username is then refused.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isOnline", false).commit();
        reg = openRegister();
        fill(reg, "newcomer", "secret99", "secret99", "new@example.com");
        click(reg, R.id.btn_reg);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "注册失败");
    }

    @Test
    public void requiredFieldsPasswordLengthAndRepeatAreChecked() {
        RegActivity reg = openRegister();
        fill(reg, "newcomer", "secret99", "secret99", "");
        click(reg, R.id.btn_reg);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "个人信息未填写完整");

        // Both passwords match, so only the length rule of at least six characters fails for abc.
        fill(reg, "newcomer", "abc", "abc", "new@example.com");
        click(reg, R.id.btn_reg);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "密码错误");
        assertEquals("密码不能小于6位", dialogContent());

        fill(reg, "newcomer", "secret99", "secret98", "new@example.com");
        click(reg, R.id.btn_reg);
        assertEquals("两次输入密码不同，请重新输入", dialogContent());
        // Confirming the mismatch dialog empties both password fields.
        confirm();
        assertEquals("", text(reg, R.id.et_password1));
        assertEquals("", text(reg, R.id.et_password2));
    }
}
