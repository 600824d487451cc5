/*
 * Shows a loading dialog that cannot be cancelled, counts finished downloads against a fixed
 * total, then switches to a finished state and closes itself. The caller builds it with the total
 * and a lifecycle owner, shows it, calls updateProgress once per completed item, and finally calls
 * showFinish. The view fields are only filled in onCreate, so both update methods need the dialog
 * to have been shown first.
 */
package cn.lorrilia.quannengwang.utils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.quannengwang.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class DownImageDialog extends AlertDialog {

    /**
     * Handed to RxUtils.bindLifecycleOwner so the delayed dismiss is tied to this owner's
     * lifecycle.
     */
    private LifecycleOwner mLifecycleOwner;
    /**
     * Count of items reported so far; only updateProgress raises it, and nothing caps it at
     * mLength.
     */
    private int mCurrNum = 0;
    private int mLength;
    private TextView mTextView;
    private ImageView mImageView;
    private MaterialProgressBar mProgressView;

    public DownImageDialog(@NonNull Context context, int length, LifecycleOwner owner) {
        super(context, R.style.Loading_Layout);
        mLifecycleOwner = owner;
        mLength = length;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.download_image_dialog);
        mTextView = window.findViewById(R.id.tv_info);
        mImageView = window.findViewById(R.id.imageView);
        mProgressView = window.findViewById(R.id.progress_bar);
        mProgressView.setIndeterminateDrawable(new IndeterminateCircularProgressDrawable(getContext()));
    }

    public void updateProgress() {
        mCurrNum++;
        // With mLength 3, the first call shows 下载中（1/3） and the second shows 下载中（2/3）.
        mTextView.setText(String.format("下载中（%s/%s）", mCurrNum, mLength));
    }

    public void showFinish() {
        // The dismiss runs 500 ms later on the main thread, so the finish icon and text set below
        // stay visible for that long.
        hideDialogDelay();
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mImageView.setBackgroundResource(R.mipmap.img_finish);
        mTextView.setText("完成");
    }

    private void hideDialogDelay() {
        Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(integer -> dismiss());
    }
}
