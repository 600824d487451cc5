/*
 * Builder.create inflates the layout, fills the title, message and button text, and wires the
 * button. The dialog sizes its window in onCreate, so the width is applied when the dialog is
 * first shown rather than at creation.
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
 * Information dialog built by Builder: a title, a message and one button that closes it and then
 * runs the positive action. The window is 80% of the screen width and wraps its height.
 */
public class NewTipsDialog extends AppCompatDialog {
    /**
     * Kept so the window can be sized from the screen width.
     */
    private Context mContext;

    public NewTipsDialog(@NonNull Context context, int themeResId) {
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
        // Without a window the default size is left unchanged.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives an 864 px wide dialog; the cast drops any
        // fraction.
        params.width = (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * Defaults: title "提示", button "我知道了". Back key and outside touch close the dialog.
     */
    public static class Builder {
        private Context context;
        private String title = "提示";
        /**
         * Stays null unless set, and the message view then shows no text.
         */
        private String msg;
        private String positiveMsg = "我知道了";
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

        public Builder addPositiveAction(OnPositiveListener listener) {
            mOnPositiveListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog.
         */
        public NewTipsDialog create() {
            // The view is added with match-parent width inside the window, which initDialog later
            // narrows to 80% of the screen.
            final NewTipsDialog tipDialog = new NewTipsDialog(context, R.style.Dialog_Show_Normal);
            View view = LayoutInflater.from(context).inflate(R.layout.new_tips_dialog_layout, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(view, params);
            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
            TextView messageView = view.findViewById(R.id.tv_message);
            messageView.setText(msg);
            TextView positiveView = view.findViewById(R.id.tv_positive);
            positiveView.setText(positiveMsg);
            positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then runs the listener, so the action runs after the
                    // dialog closes; without a listener the button only closes it.
                    tipDialog.dismiss();
                    if (mOnPositiveListener != null) {
                        mOnPositiveListener.onPositiveClick();
                    }
                }
            });
            return tipDialog;
        }
    }

    /**
     * Callback for the single button, invoked after dismissal.
     */
    public interface OnPositiveListener {
        void onPositiveClick();
    }
}
