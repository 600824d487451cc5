package cn.lorrilia.quannengwang.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import cn.lorrilia.quannengwang.R;

/**
 * Builds an agree-or-refuse dialog from a fluent Builder whose layout also shows a fixed prompt
 * line, and part of that line is made clickable. Builder.create inflates msg_layout, sets the
 * title and button labels, attaches a MyClickableSpan to the prompt, and wires each button to
 * dismiss the dialog and then notify its optional listener. The caller shows the returned dialog,
 * and onCreate then sizes its window to eighty percent of the screen width, with a height that
 * wraps its content.
 */
public class XieYiMsgDialog extends AppCompatDialog {
    /**
     * Used only to read the display width in initDialog.
     */
    private Context mContext;

    public XieYiMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        // Without a window there is nothing to size, so the theme's size applies.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080-pixel-wide display gives 864 pixels; the cast drops any fraction.
        params.width = (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public static class Builder {
        private Context context;
        private String title = "推广信息";
        private String msg;
        private String negativeMsg = "拒绝";
        private String positiveMsg = "同意";
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Both listeners are optional; without one, a click only closes the dialog.
         */
        private OnNegativeListener mOnNegativeListener;
        private OnPositiveListener mOnPositiveListener;

        public Builder(@NonNull Context cnt) {
            context = cnt;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder addNegativeAction(OnNegativeListener listener) {
            mOnNegativeListener = listener;
            return this;
        }

        public Builder addPositiveAction(OnPositiveListener listener) {
            mOnPositiveListener = listener;
            return this;
        }

        public Builder setNegativeMessage(String msg) {
            negativeMsg = msg;
            return this;
        }

        public Builder setPositiveMessage(String msg) {
            positiveMsg = msg;
            return this;
        }

        public Builder setCancelable(@SuppressWarnings("SameParameterValue") boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(@SuppressWarnings("SameParameterValue") boolean cancelable) {
            canceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Each call builds a fresh dialog, view and span from the current field values.
         */
        public XieYiMsgDialog create() {
            final XieYiMsgDialog tipDialog = new XieYiMsgDialog(context, R.style.Dialog_Show_Normal);
            // Inflated without a parent, so layout parameters are passed explicitly to
            // addContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.msg_layout, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(view, params);
            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
            TextView xieyiView = view.findViewById(R.id.m_xieyi_tv);
            // The prompt text is fixed and does not depend on any builder field.
            SpannableString ss = new SpannableString("请先阅读用户协议和隐私政策");
            // The span runs from index 4 to the end of the text, so the first four characters stay
            // plain and only the rest responds to taps; the span is given the builder's context.
            ss.setSpan(new MyClickableSpan(context), 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            xieyiView.setText(ss);
            //textView必须调用该方法，否则将不相应点击事件
            xieyiView.setMovementMethod(LinkMovementMethod.getInstance());
            //执行该方法后，点击背景无任何反应
            xieyiView.setHighlightColor(0);
            TextView negativeView = view.findViewById(R.id.tv_negative);
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so the listener runs after the dialog has been asked
                    // to close.
                    tipDialog.dismiss();
                    if (mOnNegativeListener != null) {
                        mOnNegativeListener.onNegativeClick();
                    }
                }
            });
            negativeView.setText(negativeMsg);
            TextView positiveView = view.findViewById(R.id.tv_positive);
            positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the negative button: close first, then notify the positive
                    // listener if one was added.
                    tipDialog.dismiss();
                    if (mOnPositiveListener != null) {
                        mOnPositiveListener.onPositiveClick();
                    }
                }
            });
            positiveView.setText(positiveMsg);
            // cancelable controls the back key and canceledOnTouchOutside controls taps outside
            // the window; both default to true.
            tipDialog.setCancelable(cancelable);
            tipDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return tipDialog;
        }
    }

    public interface OnNegativeListener {
        void onNegativeClick();
    }

    public interface OnPositiveListener {
        void onPositiveClick();
    }
}
