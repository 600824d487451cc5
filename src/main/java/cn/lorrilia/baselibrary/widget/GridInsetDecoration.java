package cn.lorrilia.baselibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 网格列表的等间距分割线。spacing 以 dp 计；headerNum 个头部条目不加间距；
 * includeEdge 为 true 时四周边缘也留出同样的间距，否则只在条目之间留间距。
 * 例如 3 列、间距 10dp、includeEdge：每列左右各 10dp，列与列之间也是 10dp。
 */
public class GridInsetDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int headerNum;
    private final boolean includeEdge;

    public GridInsetDecoration(int spanCount, int spacing, int headerNum, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = ConvertUtils.dp2px(spacing);
        this.headerNum = headerNum;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerNum;
        // Headers and views being removed keep zero offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Each column gives up part of its side spacing so that all gaps, edges included,
            // come out equal.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
