// Stand-in for SuperTextView (com.coorchice, not served): the app only uses TextView methods.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView; the library's own drawing attributes (corners, strokes) are not offered.
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
