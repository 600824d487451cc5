/*
 * Sets up a detail screen titled "任务详情" from the activity_task_item_detial layout. When the title
 * bar is shown, it makes room for the status bar by making the toolbar taller and pushing the
 * relative layout down by the same height.
 */
package cn.lorrilia.quannengwang.ui.home.task;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.lorrilia.baselibrary.base.BaseActivity;
import cn.lorrilia.quannengwang.R;

import com.blankj.utilcode.util.BarUtils;

public class HomeTaskDetailActivity extends BaseActivity {
    RelativeLayout mRelativeLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        // Both adjustments run only when there is a title bar, so the toolbar and the content
        // below it shift together by one status-bar height.
        if (showTitleBar()) {
            mRelativeLayout = findViewById(R.id.relative_layout);
            //  布局扩充一个状态栏高度
            mToolbar.getLayoutParams().height += BarUtils.getStatusBarHeight();
            //  relativeLayout布局又添加一个margin-top属性和状态栏的高度一样
            BarUtils.addMarginTopEqualStatusBarHeight(mRelativeLayout);
        }
    }

    @Override
    protected void initTitleBar() {
        setTitle("任务详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_item_detial;
    }
}
