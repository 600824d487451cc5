/*
 * Adds even spacing between the items of a RecyclerView that uses a plain LinearLayoutManager. The
 * gap is given in dp and turned into pixels once, when the object is built. getItemOffsets then
 * chooses which edges get the gap from the orientation passed to the constructor, not from the
 * layout manager's own setting.
 */
package cn.lorrilia.baselibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 设置RecylerView的LayoutManagerItemDecoration
 */

public class LayoutManagerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only the two-argument constructor changes this, so the one-argument form always spaces items
     * vertically.
     */
    private  int orientation = LinearLayoutManager.VERTICAL;
    private final int decoration;

    public LayoutManagerItemDecoration(int orientation, int divider) {
        this.orientation = orientation;
        // The dp value is scaled by screen density, so 8 dp becomes 16 px at density 2.0.
        this.decoration = ConvertUtils.dp2px(divider);
    }

    public LayoutManagerItemDecoration(int divider) {
        this.decoration = ConvertUtils.dp2px(divider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The item count comes from the adapter state rather than from the attached children, so
        // the last item is recognised even when it is off screen.
        int lastPosition = state.getItemCount() - 1;
        int position = parent.getChildLayoutPosition(view);
        // A view that is being removed has no layout position, so it keeps the base offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager and is excluded here, so grids and any
        // other managers get no spacing from this class.
        if(manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)) {
            if(orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, decoration);
                if(position == 0) {
                    // With a 10 px gap, item 0 gets 10 px above and below it and every later item
                    // gets 10 px below, so the list starts and ends with a full gap.
                    outRect.set(0, decoration, 0, decoration);
                }
            } else {
                // In the horizontal case the gap sits on the right of every item except the last,
                // so nothing trails after the final item.
                if(position == lastPosition) {
                    outRect.set(0, 0, 0, 0);
                }
                else {
                    outRect.set(0, 0, decoration, 0);
                }
            }
        }
    }
}
