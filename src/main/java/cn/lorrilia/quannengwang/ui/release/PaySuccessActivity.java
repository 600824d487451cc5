/*
 * Shows a screen titled 支付成功 from layout activity_pay_success. Its two click targets are wired by
 * the generated binding: one goes to MainActivity and the other opens AboutUsActivity. The
 * lifecycle hooks required by the MVP base are left empty. callPhone is a separate helper that
 * opens the dialer.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.AboutUsActivity;
import cn.lorrilia.quannengwang.activity.MainActivity;

public class PaySuccessActivity extends BaseMvpActivity<PaySuccessPresenter> implements PaySuccessContract.View {


    /**
     * Starts the screen with a bare intent carrying no extras, so the screen takes no input from
     * the caller.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,PaySuccessActivity.class));
    }

    @Override
    protected PaySuccessPresenter bindPresenter() {
        return new PaySuccessPresenter(this);
    }

    @Override
    protected void initTitleBar() {
        setTitle("支付成功");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.tv_return_home,R.id.tv_phone})
    public void onViewClicked(View view){
        // Ids other than these two match no case and do nothing.
        switch (view.getId()){
            case R.id.tv_return_home:
                MainActivity.start(this);
                break;
            case R.id.tv_phone:
                AboutUsActivity.start(this);
                break;
        }
    }
    /**
     * 打开拨号界面并填入号码
     */
    public void callPhone(String telPhone) {
        //用intent启动拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI only fills the number into the dialer, and the user still
        // has to place the call, so no call permission is involved.
        intent.setData(Uri.parse("tel:" + telPhone));
        startActivity(intent);
    }
}
