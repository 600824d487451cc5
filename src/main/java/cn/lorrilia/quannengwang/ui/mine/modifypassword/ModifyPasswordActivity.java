/*
 * Screen that inflates activity_modify_password under the title "设置" and binds a
 * ModifyPasswordPresenter to itself. Every setup hook (views, listeners, data and requests) is
 * empty, so it shows only what BaseMvpActivity and the layout provide.
 */
package cn.lorrilia.quannengwang.ui.mine.modifypassword;

import android.content.Context;
import android.content.Intent;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;

/**
 * 重置密码页面
 *
 */
public class ModifyPasswordActivity extends BaseMvpActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View {

    /**
     * Starts the screen with an explicit intent that carries no extras, so there is nothing to
     * read back from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitleBar() {
        setTitle("设置");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected ModifyPasswordPresenter bindPresenter() {
        // The activity hands itself to the presenter as its LifecycleOwner.
        return new ModifyPasswordPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestData() {

    }
}
