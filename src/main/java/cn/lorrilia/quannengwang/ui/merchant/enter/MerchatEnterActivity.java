/*
 * Opens from start with a plain intent that carries no extras. It sets a fixed title, inflates
 * activity_merchat_enter and binds a MerchatEnterPresenter. The data, view, listener and request
 * hooks are all empty, so the screen shows only the static layout and never calls its presenter.
 */
package cn.lorrilia.quannengwang.ui.merchant.enter;

import android.content.Context;
import android.content.Intent;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;

public class MerchatEnterActivity extends BaseMvpActivity<MerchatEnterPresenter> implements MerchatEnterContract.View {
    public static void start(Context context) {
        Intent intent = new Intent(context, MerchatEnterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("入驻详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_merchat_enter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected MerchatEnterPresenter bindPresenter() {
        // Passes this activity as the LifecycleOwner that the presenter keeps.
        return new MerchatEnterPresenter(this);
    }
}
