/*
 * Drives the customisation screens end to end: open() logs in as the company account, goes from
 * the home tile to the summary screen and on to the edit screen, and stores that edit screen and
 * its option list in fields. tap() and category() act on those fields, so a test calls open()
 * first, or sets edit itself as the load-failure test does, before either is used. Each test
 * changes cities, fields and form types through the one list, presses OK and checks the dialog for
 * success, refusal or a stopped stub server.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Personalised customisation (个性定制). */
public class CustomTest extends AppTestBase {

    /**
     * Set by open() or directly by a test; tap() and category() read it, and options is set only
     * by open().
     */
    private CustomFormEditActivity edit;
    private ListView options;

    private CustomFormActivity open() {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        MainActivity main = home();
        click(main, R.id.ll_gxdz);
        CustomFormActivity custom = next(CustomFormActivity.class);
        click(custom, R.id.btn_edit);
        edit = next(CustomFormEditActivity.class);
        options = edit.findViewById(R.id.lv_custom_form);
        return custom;
    }

    private void tap(int position) {
        tapRow(options, position);
    }

    /**
     * The spinner picks which category the shared list shows; settle() runs so the list holds the
     * new rows before the next tap or count.
     */
    private void category(int position) {
        ((Spinner) edit.findViewById(R.id.sp_custom_form)).setSelection(position);
        settle();
    }

    @Test
    public void savedPreferenceShownEditedAndShownAgain() {
        CustomFormActivity custom = open();
        assertEquals("长春市,吉林市", text(custom, R.id.tv_citys));
        assertEquals("种植业", text(custom, R.id.tv_fields));
        assertEquals("全部", text(custom, R.id.tv_forms));
        assertEquals("玉米", text(custom, R.id.tv_key));
        assertEquals("玉米", text(edit, R.id.et_key));

        tap(0); // 全部 on: every city
        tap(0); // and off again
        tap(3);
        tap(5);
        category(1);
        // Counting nine rows here shows the category switch reached the adapter before tap(2) acts
        // on it.
        assertEquals(9, options.getAdapter().getCount());
        tap(2); // 种植业 is already chosen
        category(2);
        tap(4); // every form type but 知识产权
        ((EditText) edit.findViewById(R.id.et_key)).setText("谷子");
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.SUCCESS_TYPE, "个性化设置修改成功");
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(edit.isFinishing());

        // Replays the return to the summary screen so it loads the saved preference again; the
        // expected texts are the edits above read back: two cities, the added field after 种植业,
        // three form types and the new key.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(custom);
        settle();
        assertEquals("四平市,通化市", text(custom, R.id.tv_citys));
        assertEquals("种植业,畜牧业", text(custom, R.id.tv_fields));
        assertEquals("科技成果,在研项目,技术需求", text(custom, R.id.tv_forms));
        assertEquals("谷子", text(custom, R.id.tv_key));
    }

    @Test
    public void okAfterTheFieldsFailedToLoadAsksForAChoice() {
        loggedInAs(3, "company", "丰收农业科技有限公司", 7, "企业");
        click(home(), R.id.ll_gxdz);
        CustomFormActivity custom = next(CustomFormActivity.class);
        // Stopping the server after the summary loaded makes only the edit screen's load fail, so
        // its field list stays empty and OK is refused with a warning.
        server.stop();
        click(custom, R.id.btn_edit);
        edit = next(CustomFormEditActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "无法设置");
    }

    @Test
    public void emptyCategoryRefusedAndErrorShown() {
        open();
        category(1);
        tap(1); // the only field chosen, now none
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "无法设置");

        // With every field chosen the local check passes, so with the server stopped OK reaches
        // the network and the connection error shows.
        tap(0); // every field
        server.stop();
        click(edit, R.id.btn_OK);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
    }
}
