/*
 * Builds a two-button confirmation dialog whose title, message, button labels, cancel behaviour
 * and click callbacks are gathered by a fluent Builder. Builder.create inflates the layout, fills
 * its text views, wires both buttons, and returns a dialog that the caller still has to show. When
 * the dialog is first shown, onCreate sizes its window to eighty percent of the screen width, with
 * a height that wraps its content.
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

public class MessageDialog extends AppCompatDialog {
    /**
     * Kept only to read the display width when the window is sized in onCreate.
     */
    private Context mContext;

    public MessageDialog(@NonNull Context context, int themeResId) {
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
        // Without a window there is nothing to size, so the dialog keeps the size set by its
        // theme.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // On a 1080-pixel-wide display this gives 864 pixels; the cast drops any fraction.
        params.width = (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public static class Builder {
        private Context context;
        private String title = "提示";
        /**
         * Stays null unless setMessage is called, which leaves the message view blank.
         */
        private String msg;
        private String negativeMsg = "取消";
        private String positiveMsg = "确定";
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Both listeners are optional; a click on a button that has no listener only dismisses the
         * dialog.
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
         * Each call makes a new dialog and view from the builder's current values, so the builder
         * can be changed and reused for another dialog.
         */
        public MessageDialog create() {
            final MessageDialog tipDialog = new MessageDialog(context, R.style.Dialog_Show_Normal);
            // Inflated without a parent, so the layout parameters are supplied explicitly when the
            // view is added below.
            View view = LayoutInflater.from(context).inflate(R.layout.message_dialog_layout, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(view, params);
            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
            TextView negativeView = view.findViewById(R.id.tv_negative);
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal is requested before the callback runs, so the callback always runs
                    // after the dialog has been asked to close.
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
