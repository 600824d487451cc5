/*
 * Draws its drawable at the full width it is offered and picks the height that keeps the
 * drawable's proportions. When no drawable is set, it measures like a plain ImageView.
 */
package cn.lorrilia.quannengwang.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // full available width, height scaled to the drawable's aspect ratio (rounded up)
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A 1000-pixel width and a 300×200 drawable give 666.67, which is rounded up to 667.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
