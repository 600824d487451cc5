/*
 * Binds the activity's image view and member power layout by id. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set. unbind clears
 * both fields and the stored target. A second unbind finds the target null and throws
 * IllegalStateException rather than clearing twice.
 */
package cn.lorrilia.quannengwang.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.widget.ResizableImageView;

public class MemberPrivilegActivity_ViewBinding implements Unbinder {
    private MemberPrivilegActivity target;

    @UiThread
    public MemberPrivilegActivity_ViewBinding(MemberPrivilegActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPrivilegActivity_ViewBinding(MemberPrivilegActivity target, View source) {
        this.target = target;
        target.imageView= Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ResizableImageView.class);
        target.mLlMemberPower= Utils.findRequiredViewAsType(source, R.id.ll_member_power, "field 'mLlMemberPower'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPrivilegActivity target = this.target;
        // The target field doubles as the bound flag: it is non-null only between construction and
        // the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.mLlMemberPower=null;
    }
}
