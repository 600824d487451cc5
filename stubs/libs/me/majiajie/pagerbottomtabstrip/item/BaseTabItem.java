// Stand-in for PagerBottomTabStrip 2.x (not served): the tab base class the app's SpecialTab extends.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/** One tab of the bottom bar; NavigationController calls setChecked when the selection moves. */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
