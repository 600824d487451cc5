/*
 * Finds the two annotated views of PopularizeActivity, assigns them to its fields and clears them
 * again on unbind.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.stx.xhb.xbanner.XBanner;

public class PopularizeActivity_ViewBinding implements Unbinder {
    private PopularizeActivity target;

    @UiThread
    public PopularizeActivity_ViewBinding(PopularizeActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopularizeActivity_ViewBinding(PopularizeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // names the field in its message.
        target.mMediaTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_type_recyclerView, "field 'mMediaTypeRecyclerView'", RecyclerView.class);
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopularizeActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaTypeRecyclerView = null;
        target.mXBanner = null;
    }
}
