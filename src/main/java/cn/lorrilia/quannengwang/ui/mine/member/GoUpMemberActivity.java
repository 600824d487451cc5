/*
 * Runs the screen for buying a standard membership. initData stores this screen in a static field,
 * then asks the server for the price. The price is shown in the pay button and kept for the click
 * handler. Tapping the button sets a pay type on the shared PUtils instance and then requests
 * payment for that amount. showMemberOpened shows the success dialog.
 */
package cn.lorrilia.quannengwang.ui.mine.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.WxPayBean;
import cn.lorrilia.quannengwang.utils.PUtils;

public class GoUpMemberActivity extends BaseMvpActivity<GoUpMemberPresenter> implements GoUpMemberContract.View {

    @BindView(R.id.tv_pay_member)
    TextView mTvPayMember;
    private WxPayBean wxPayBean;
    /**
     * Assigned in initData to the screen being set up, so it points at the most recently
     * initialised one.
     */
    public static GoUpMemberActivity instance;
    /**
     * Price string from the server config. It stays null until requestMemberPrice succeeds, so a
     * tap before then passes null to requestPay.
     */
    private String money;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_go_up_member;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        mTvPayMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is set first, then the payment request is made with the fetched amount
                // and the label "member".
                PUtils.getInstance().setType(Constans.goupvip);
                PUtils.getInstance().requestPay(GoUpMemberActivity.this,money,"member");
            }
        });
    }

    /**
     * Opens this screen and passes type under the "Type" extra.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, GoUpMemberActivity.class);
        starter.putExtra("Type", type);
        context.startActivity(starter);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initTitleBar() {
        setTitle("开通普通会员");
    }

    /**
     * Reads the "open_member_money" config value through a lifecycle-bound request. A result of
     * "30" makes the button read "确认支付（30元）" and sets money to "30". On error only the default
     * callback handling runs.
     */
    public void requestMemberPrice(){
        HttpRequest.post("querySystemConfig")
                .params("propertyKey","open_member_money")
                .bindLifecycle(this)
                .execute(new SimpleHttpCallBack<String>(){
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        mTvPayMember.setText("确认支付（" + result + "元）");
                        money = result;
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void initData() {
        // The static reference is set before the price request starts.
        instance = this;
        requestMemberPrice();
    }

    @Override
    protected GoUpMemberPresenter bindPresenter() {
        return new GoUpMemberPresenter(this);
    }

    public void showMemberOpened() {
        PUtils.getInstance().showMDialog("开通结果","会员开通成功",this);
    }
}
