// Stand-in for NumberButton (ren.qinc.numberbutton, not served): only the members this app calls.
package ren.qinc.numberbutton;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper "-  [count]  +". The count stays between 1 and the smaller of the buy limit
 * and the inventory; going past a limit keeps the limit and reports it to the OnWarnListener
 * (the inventory when it is the tighter limit, else the buy limit).
 */
public class NumberButton extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final TextView mSub;
    private final EditText mCount;
    private final TextView mAdd;
    private int mBuyMax = Integer.MAX_VALUE;
    private int mInventory = Integer.MAX_VALUE;
    private OnWarnListener mOnWarnListener;

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        // The layout XML's custom NumberButton attributes (such as whether the count is editable,
        // or button and text sizes) are passed only to LinearLayout and never read, unlike the
        // library view, which applies them. Here the field is always editable and uses default
        // sizes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSub = button(context, "-");
        mCount = new EditText(context);
        mCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCount.setGravity(Gravity.CENTER);
        mCount.setMinEms(2);
        mCount.setText("1");
        mCount.addTextChangedListener(this);
        mAdd = button(context, "+");
        addView(mSub);
        addView(mCount);
        addView(mAdd);
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinEms(2);
        view.setOnClickListener(this);
        return view;
    }

    public NumberButton setBuyMax(int buyMax) {
        mBuyMax = buyMax;
        return this;
    }

    public NumberButton setInventory(int inventory) {
        mInventory = inventory;
        return this;
    }

    public NumberButton setCurrentNumber(int currentNumber) {
        mCount.setText(String.valueOf(Math.max(1, Math.min(currentNumber, limit()))));
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        mOnWarnListener = onWarnListener;
        return this;
    }

    /** The current count; 1 while the field is empty or not a number. */
    public int getNumber() {
        try {
            return Integer.parseInt(mCount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private int limit() {
        return Math.min(mBuyMax, mInventory);
    }

    private void warn() {
        if (mOnWarnListener == null) {
            return;
        }
        if (mInventory <= mBuyMax) {
            mOnWarnListener.onWarningForInventory(mInventory);
        } else {
            mOnWarnListener.onWarningForBuyMax(mBuyMax);
        }
    }

    @Override
    public void onClick(View v) {
        int count = getNumber();
        if (v == mAdd) {
            if (count < limit()) {
                mCount.setText(String.valueOf(count + 1));
            } else {
                warn();
            }
        } else if (v == mSub && count > 1) {
            mCount.setText(String.valueOf(count - 1));
        }
        mCount.setSelection(mCount.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int count = getNumber();
        if (count > limit()) {
            mCount.setText(String.valueOf(limit()));
            mCount.setSelection(mCount.getText().length());
            warn();
        }
    }
}
