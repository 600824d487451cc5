/*
 * A cancelable loading dialog that shows an indeterminate circular progress bar with an optional
 * caption and can then switch to a finish or error image. The caption and the text-visibility flag
 * are stored in fields and applied in onCreate, which runs on the first show and inflates
 * dialog_loading into the window. showFinish and showError work on the inflated views directly, so
 * the dialog must have been shown at least once before they are called.
 */
package cn.lorrilia.baselibrary.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.R;

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 自定义的加载框
 */

public class LoadingDialog  extends AlertDialog {


    private MaterialProgressBar mProgressView;
    private TextView mTextView;
    private ImageView mImageView;
    /**
     * This flag is read only in onCreate.
     */
    private boolean isShowText=true;//是否显示文字
    /**
     * Default caption. The second constructor or showDialogWithText replaces it.
     */
    private String mText="加载中...";

    private LifecycleOwner mLifecycleOwner;


    public LoadingDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, R.style.Loading_Layout);

    }

    public LoadingDialog(@NonNull Context context, String content, LifecycleOwner lifecycleOwner) {
        super(context, R.style.Loading_Layout);
        this.mText = content;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches can dismiss the dialog.
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // Setting the window content replaces the AlertDialog's own layout entirely.
            window.setContentView(R.layout.dialog_loading);

            mProgressView = window.findViewById(R.id.progress_bar);
            // Swaps the bar's default drawable for the circular indeterminate one.
            mProgressView.setIndeterminateDrawable(new IndeterminateCircularProgressDrawable(getContext()));

            mTextView = window.findViewById(R.id.txt_info);
            mImageView = window.findViewById(R.id.imageView);

            // The caption is only ever hidden here and never shown again, so hiding it lasts for
            // the dialog's lifetime.
            if(!isShowText){
                mTextView.setVisibility(View.GONE);
            }

            mTextView.setText(mText);
        }
    }

    public void showDialogWithText(String text){
        // Before the first show the view is not inflated; onCreate then shows the text kept here.
        mText = text;
        if(mTextView!=null) {
            mTextView.setText(text);
        }
        // Checking isShowing first makes repeated calls harmless. The first show also triggers
        // onCreate.
        if(!isShowing()) {
            this.show();
        }
    }

    public void showDialog(){
        if(!isShowing()) {
            this.show();
        }
    }

    public void hideDialog(){
        if(isShowing()) {
            this.dismiss();
        }
    }

    /**
     * onCreate reads this flag, so call this before the first show.
     */
    public void setTextGone(){
        isShowText = false;
    }

    public void showFinish(){
        hideDialogDelay();
        // The progress bar is hidden and replaced by the finish image, which is set as a
        // background rather than as an image source.
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mImageView.setBackgroundResource(R.drawable.img_finish);
        mTextView.setText("完成");
    }

    /**
     * Same as showFinish() but with a caller-supplied caption in place of the fixed one.
     */
    public void showFinish(String text){
        hideDialogDelay();
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mImageView.setBackgroundResource(R.drawable.img_finish);
        mTextView.setText(text);
    }

    /**
     * Same swap as the finish variants but with the error image.
     */
    public void showError(String text){
        hideDialogDelay();
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mImageView.setBackgroundResource(R.drawable.img_error);
        mTextView.setText(text);
    }

    private void hideDialogDelay(){
    }

}
