/*
 * A dialog is built in two steps. Builder stores the message, the button label, the optional
 * action and the two cancel flags. create() inflates tip_dialog_layout into a new TipDialog, fills
 * in the texts, wires the button and applies the flags. The window is sized later in onCreate,
 * which runs when the dialog is first shown, because only then does the window hold the attributes
 * to change.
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

/**
 * One-button tip dialog built by Builder: a message and a single button. The button text is set
 * with setNegativeMessage, and the action added with addAction runs on that button. The window is
 * 80% of the screen width and wraps its height.
 */
public class TipDialog extends AppCompatDialog {
    /**
     * Kept only so initDialog can read the display width of the context the dialog was built with.
     */
    private Context mContext;

    public TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizing runs after super.onCreate. Without this call the window keeps the size given by
        // the theme.
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        // If there is no window, sizing is skipped and the dialog shows at the theme's default
        // size.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // The width follows the display. For example, a display 1080 px wide gives (int) (0.8 *
        // 1080) = 864 px.
        params.width = (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * Defaults: button "确定". Back key and outside touch close the dialog unless set otherwise.
     */
    public static class Builder {
        private Context context;
        private String msg;
        private String negativeMsg = "确定";
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * This stays null unless addAction is called. The button then only dismisses the dialog.
         */
        private OnPositiveListener mOnPositiveListener;

        public Builder(@NonNull Context cnt) {
            context = cnt;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setNegativeMessage(String msg) {
            negativeMsg = msg;
            return this;
        }

        public Builder addAction(OnPositiveListener listener) {
            mOnPositiveListener = listener;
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
         * Each call builds a new dialog. The button dismisses it before running the action.
         */
        public TipDialog create() {
            final TipDialog tipDialog = new TipDialog(context, R.style.Dialog_Show_Normal);
            // The layout is inflated with no parent, so its size comes from the params on the next
            // line, not from its root's layout attributes.
            View view = LayoutInflater.from(context).inflate(R.layout.tip_dialog_layout, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(view, params);
            TextView messageView = view.findViewById(R.id.tv_message);
            messageView.setText(msg);
            TextView negativeView = view.findViewById(R.id.tv_negative);
            negativeView.setText(negativeMsg);
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so it closes even if the
                    // action throws or opens another screen.
                    tipDialog.dismiss();
                    if (mOnPositiveListener != null) {
                        mOnPositiveListener.onClick();
                    }
                }
            });
            // The flags are read when create() runs. Builder calls made after that do not change a
            // dialog already built.
            tipDialog.setCancelable(cancelable);
            tipDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return tipDialog;
        }
    }

    /**
     * This is the callback of the dialog's only button, whose label is set with
     * setNegativeMessage.
     */
    public interface OnPositiveListener {
        void onClick();
    }
}
