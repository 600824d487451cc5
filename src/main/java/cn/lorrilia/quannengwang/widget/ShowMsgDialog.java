/*
 * Builds an agree-or-refuse dialog from a fluent Builder, with a default title of 推广信息 and buttons
 * labelled 拒绝 and 同意. Builder.create inflates show_msg_dialog_layout, sets the title, message and
 * button labels, wires each button to dismiss and then notify its optional listener, and returns
 * the dialog without showing it. onCreate then sizes the window to eighty percent of the screen
 * width, with wrapped height, the first time it is shown.
 */
package cn.lorrilia.quannengwang.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import cn.lorrilia.quannengwang.R;

public class ShowMsgDialog extends AppCompatDialog {
    /**
     * Used only to read the display width when the window is sized.
     */
    private Context mContext;

    public ShowMsgDialog(@NonNull Context context, int themeResId) {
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
        // A 720-pixel-wide display gives 576 pixels; the cast drops any fraction.
        params.width = (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public static class Builder {
        private Context context;
        private String title = "推广信息";
        /**
         * Null until setMessage is called, which leaves the message view blank.
         */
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

        /**
         * Unlike the other setters this one returns nothing, so it cannot be chained and has to be
         * called as its own statement before create.
         */
        public void setNegativeMessage(String msg) {
            negativeMsg = msg;
        }

        /**
         * Also returns nothing, so it cannot be chained either; call it before create, because
         * create reads the label only once.
         */
        public void setPositiveMessage(String msg) {
            positiveMsg = msg;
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
         * Each call builds a fresh dialog and view from the current field values.
         */
        public ShowMsgDialog create() {
            final ShowMsgDialog tipDialog = new ShowMsgDialog(context, R.style.Dialog_Show_Normal);
            // Inflated without a parent, so layout parameters are passed explicitly to
            // addContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.show_msg_dialog_layout, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(view, params);
            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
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
                    tipDialog.dismiss();
                    if (mOnPositiveListener != null) {
                        mOnPositiveListener.onPositiveClick();
                    }
                }
            });
            positiveView.setText(positiveMsg);
            TextView messageView = view.findViewById(R.id.tv_message);
            messageView.setText(msg);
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
