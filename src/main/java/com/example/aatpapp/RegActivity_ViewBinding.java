/*
 * Connects RegActivity's fields and handlers to its layout. Ten views are looked up by id and cast
 * into the activity's fields. The province spinner gets an item-selected listener that forwards
 * the position, and the back and register buttons get debounced click listeners. unbind() runs
 * once, nulling the fields and removing the three listeners; any further call throws
 * IllegalStateException.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegActivity_ViewBinding implements Unbinder {
    public RegActivity_ViewBinding(RegActivity target) {
        // The decor view is the root, so lookups cover the whole window once the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RegActivity_ViewBinding(final RegActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not of the requested type.
        // mEtUsername is bound as a TextView.
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", TextView.class);
        target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", EditText.class);
        target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sp_province, "field 'mSpProvince' and method 'onItemSelectedProvince'");
        target.mSpProvince = Utils.castView(view, R.id.sp_province, "field 'mSpProvince'", Spinner.class);
        // Kept so unbind can still remove the listener after the activity's field is nulled.
        spProvinceView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is forwarded. Android also reports the spinner's initial
                // selection here, so the handler runs once without user action.
                target.onItemSelectedProvince(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        // The city spinner gets no listener; its position is only read when registering.
        target.mSpCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpCity'", Spinner.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reg, "method 'onClickReg'");
        btnRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReg();
            }
        });
    }

    @Override
    public void unbind() {
        RegActivity target = this.target;
        // This guard makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtUsername = null;
        target.mEtPassword1 = null;
        target.mEtPassword2 = null;
        target.mEtName = null;
        target.mSpProvince = null;
        target.mSpCity = null;
        target.mEtAddress = null;
        target.mEtMobile = null;
        target.mEtEmail = null;
        target.mEtCompany = null;

        ((AdapterView<?>) spProvinceView).setOnItemSelectedListener(null);
        spProvinceView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnRegView.setOnClickListener(null);
        btnRegView = null;
    }

    private RegActivity target;
    private View spProvinceView;
    private View btnBackView;
    private View btnRegView;
}
