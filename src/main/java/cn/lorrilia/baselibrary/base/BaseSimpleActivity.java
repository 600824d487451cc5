package cn.lorrilia.baselibrary.base;

import android.os.Bundle;

import io.reactivex.annotations.Nullable;

/**
 * 不需要 presenter 的界面基类。布局、标题栏和 ButterKnife 绑定由 BaseActivity 完成，
 * 之后依次调用 initView、initData、initListener。
 */
public abstract class BaseSimpleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener runs last, so it can use adapters and views created in initView/initData.
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听
     */
    protected abstract void initListener();
}
