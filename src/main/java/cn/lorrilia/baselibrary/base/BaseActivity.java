/*
 * Base screen that inflates the layout a subclass names, binds ButterKnife views and, unless
 * showTitleBar returns false, finds a shared title bar whose back button hides the soft keyboard
 * and closes the screen. Subclasses fill the bar through initTitleBar and the setTitle,
 * setRightTitle, setRightImage and setBackgroundDrawable helpers, which rely on the views found in
 * onCreate. Every touch-down is checked against a static timestamp shared by all these screens, so
 * a second touch within 500 ms is swallowed.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.lorrilia.baselibrary.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

import io.reactivex.annotations.Nullable;

public abstract class BaseActivity extends AppCompatActivity {

    public Toolbar mToolbar;
    //返回
    public LinearLayout mBack;
    // 标题名称
    public TextView mTitle;
    //右边
    public LinearLayout mRight;
    public TextView mTvRight;
    public ImageView mIvRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated with screen metrics adapted to a
        // 750-wide design.
        ScreenUtils.adaptScreen4HorizontalSlide(this, 750);
        this.setContentView(getLayoutResId());
        // Binding needs the content view that was set just above.
        ButterKnife.bind(this);
        if (showTitleBar()) {
            // With the title bar on, the layout must provide all six ids, since the back view gets
            // a listener here and the helpers below use the other views without null checks.
            mBack = findViewById(R.id.ll_back);
            mTitle = findViewById(R.id.tv_title);
            mRight = findViewById(R.id.ll_right);
            mTvRight = findViewById(R.id.tv_right);
            mIvRight = findViewById(R.id.iv_right);
            mToolbar = findViewById(R.id.toolBar);

            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (KeyboardUtils.isSoftInputVisible(BaseActivity.this)) {
                        KeyboardUtils.hideSoftInput(BaseActivity.this);
                    }
                    // The keyboard is hidden before finish so it does not stay open after the
                    // screen closes.
                    finish();
                }
            });

            if (isHideLeft()) {
                mBack.setVisibility(View.GONE);
            }
            // Runs last, once every title-bar field has been assigned.
            initTitleBar();
        }
    }

    /**
     * 是否使用EventBus
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * 初始化标题栏
     */
    protected abstract void initTitleBar();

    protected abstract int getLayoutResId();

    /**
     * 是否隐藏左边
     */
    protected boolean isHideLeft() {
        return false;
    }

    /**
     * 是否用通用titleBar
     */
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * 设置界面标题
     *
     * @param title title
     */
    protected void setTitle(String title) {
        // The title helpers use fields assigned only when showTitleBar returned true in onCreate.
        mTitle.setText(title);
    }

    /**
     * 设置右边第一个标题和点击事件
     */
    protected void setRightTitle(String rightName, final OnRightClickListener onRightClickListener) {
        mTvRight.setText(rightName);
        mRight.setVisibility(View.VISIBLE);
        mRight.setClickable(true);
        mRight.setFocusable(true);
        mTvRight.setVisibility(View.VISIBLE);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClickListener.onRightClickListener();
            }
        });
    }

    /**
     * 设置右边图片和点击时间
     */
    protected void setRightImage(int id, final OnRightClickListener onRightClickListener) {
        mIvRight.setImageResource(id);
        mRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClickListener.onRightClickListener();
            }
        });
    }

    /**
     * 设置titleBar的背景
     */
    protected void setBackgroundDrawable(int id) {
        mToolbar.setBackgroundResource(id);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true drops the down event before any view sees it, which blocks a tap that
            // follows the previous one too closely.
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static, so one timestamp is shared by every BaseActivity and the 500 ms window spans screen
     * changes.
     */
    private static long lastClickTime;

    /**
     * 双击事件处理
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        // Example: downs at 1000 and 1300 ms give timeD 300, so the second is dropped; a down at
        // 1700 is dropped too, because the stamp already moved to 1300. A negative gap, from the
        // clock moving back, counts as a normal tap, and the first call compares against 0, so it
        // passes.
        if (0 <= timeD && timeD <= 500) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    public interface OnRightClickListener {
        /**
         * 右边的点击事件
         */
        void onRightClickListener();
    }

    @Override
    protected void onDestroy() {
        // Releases soft-keyboard references held for this activity before the base teardown runs.
        KeyboardUtils.fixSoftInputLeaks(this);
        super.onDestroy();
    }
}
