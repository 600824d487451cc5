/*
 * Links BindPhoneNumActivity's annotated fields to views in its layout and sends clicks on the
 * get-code and confirm views to onViewClicked. Clickable views are kept in fields so unbind can
 * detach their listeners after clearing every view field; a second unbind throws.
 */
package cn.lorrilia.quannengwang.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
    private BindPhoneNumActivity target;

    private View view7f080274;
    private View view7f08025e;

    @UiThread
    public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneNumActivity_ViewBinding(final BindPhoneNumActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted field description when the id is missing or the
        // type does not match.
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        view7f080274 = view;
        // Debounced so that a burst of taps does not run onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view7f08025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneNumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;


        target.mEtPhoneNum = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvConfirm = null;
        target.mEtPassword = null;
        target.mTvErrorHint = null;

        // Detaching the listeners ends these views' references to the activity through their click
        // callbacks.
        view7f080274.setOnClickListener(null);
        view7f080274 = null;
        view7f08025e.setOnClickListener(null);
        view7f08025e = null;
    }
}
