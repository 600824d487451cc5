/*
 * Shows one promotion's details and lets the member like, collect or buy it. start() passes the
 * PopularizeBean under "Data", initData reads it back, and requestData asks the presenter for
 * details by its promotion code, so both rely on that bean being present. The presenter answers
 * through getDetail, showLike and showStar, which fill the header, play the video and set the star
 * icon. The radio group swaps two pages inside frameLayout by hiding and showing them. Payment is
 * a chain of two requests, an order and then a WeChat prepay, whose reply goes to WxPaying.
 */
package cn.lorrilia.quannengwang.ui.home.popularize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.beans.BeanPopularWechantMemberRechargeServiceImpl;
import cn.lorrilia.quannengwang.beans.BeanSaveMemberRechargeOrderAppServiceImpl;
import cn.lorrilia.quannengwang.beans.PopularizeDetailResponseBean;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.fragment.PopularizeDetailItemFragment;
import cn.lorrilia.quannengwang.fragment.PopularizeDetailItemTwoFragment;
import cn.lorrilia.quannengwang.model.PopularizeBean;
import cn.lorrilia.quannengwang.ui.home.popularize.like.LikeActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.wxpay.WxPaying;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PopularizeDetailActivity extends BaseMvpActivity<PopularizeDetailPresenter>
        implements PopularizeDetailContract.View {
    @BindView(R.id.ll_dz)
    LinearLayout llDz;
    @BindView(R.id.rb_detail)
    RadioButton rbDetail;
    @BindView(R.id.rb_anli)
    RadioButton rbAnli;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.like_btn)
    TextView mLikeBtn;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_sales_num)
    TextView mTvSalesNum;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.ll_star)
    LinearLayout mLlStar;
    @BindView(R.id.detail_player)
    JzvdStd mDetailPlayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.tv_popularize_pay)
    LinearLayout tvPopularizePay;
    /**
     * Promotion opened from the list, set once in initData; every request on this screen uses its
     * promotion code.
     */
    private PopularizeBean mPopularizeBean;

    /**
     * Puts the bean into the intent under "Data", the key initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, PopularizeBean data) {
        Intent intent = new Intent(context, PopularizeDetailActivity.class);
        intent.putExtra("Data", data);
        context.startActivity(intent);
    }

    /**
     * Null until changeFragment first adds the page or initListener finds it by tag;
     * hideAllFragment skips the null ones.
     */
    private PopularizeDetailItemFragment popularizeDetailItemFragment;
    private PopularizeDetailItemTwoFragment popularizeDetailItemTwoFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_popularize_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleBar() {
        setTitle("商品详情");
    }

    @Override
    protected void initListener() {
        // After a recreation the manager holds the restored pages: they are taken back, not
        // added again.
        popularizeDetailItemFragment = (PopularizeDetailItemFragment) getSupportFragmentManager().findFragmentByTag("detail");
        popularizeDetailItemTwoFragment = (PopularizeDetailItemTwoFragment) getSupportFragmentManager().findFragmentByTag("anli");
        // The listener is set before check, so selecting the detail button runs changeFragment and
        // the detail page appears at start.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> changeFragment(checkedId));
        mRadioGroup.check(R.id.rb_detail);
    }

    /**
     * Bound to like_btn, ll_star and ll_dz by the view binding, which filters rapid repeated
     * clicks; the id tells them apart.
     */
    @OnClick({R.id.like_btn, R.id.ll_star, R.id.ll_dz})
    public void onViewClicked(View view) {
        // Like and collect are the member's: without a logged-in user they only ask to log in.
        if (view.getId() != R.id.ll_dz && DataBaseManager.getUserInfo() == null) {
            Toast.makeText(this, "请先登录程序", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.like_btn:
                // getUserInfo is not null here because of the login check above; the presenter's
                // reply arrives in showLike.
                mPresenter.requestLike(DataBaseManager.getUserInfo().getMemberCode(), mPopularizeBean.getPromotionCode());
                break;
            case R.id.ll_star:
                // The reply arrives in showStar, which reads it as collected or cancelled.
                mPresenter.requestStar(DataBaseManager.getUserInfo().getMemberCode(), mPopularizeBean.getPromotionCode());
                break;
            case R.id.ll_dz:
                // Opens the list of likes for this promotion; this is the one action that needs no
                // login.
                LikeActivity.start(this, mPopularizeBean.getPromotionCode());
            default:
                break;
        }
    }

    /**
     * Builds one transaction that hides every page already added, then adds the chosen page on
     * first use or shows it afterwards. Pages are added under the tags "detail" and "anli" so
     * initListener can find them again after recreation, and hidden pages keep their state. An id
     * other than the two buttons leaves both pages hidden.
     */
    private void changeFragment(int id) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideAllFragment(transaction);
        switch (id) {
            case R.id.rb_detail:
                if (popularizeDetailItemFragment == null) {
                    popularizeDetailItemFragment = PopularizeDetailItemFragment.newInstance();
                    transaction.add(R.id.frameLayout, popularizeDetailItemFragment, "detail");
                } else {
                    transaction.show(popularizeDetailItemFragment);
                }
                break;
            case R.id.rb_anli:
                if (popularizeDetailItemTwoFragment == null) {
                    popularizeDetailItemTwoFragment = PopularizeDetailItemTwoFragment.newInstance();
                    transaction.add(R.id.frameLayout, popularizeDetailItemTwoFragment, "anli");
                } else {
                    transaction.show(popularizeDetailItemTwoFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Hides only pages that exist; a page not yet created has nothing to hide.
     */
    private void hideAllFragment(FragmentTransaction transaction) {

        if (popularizeDetailItemFragment != null) {
            transaction.hide(popularizeDetailItemFragment);
        }
        if (popularizeDetailItemTwoFragment != null) {
            transaction.hide(popularizeDetailItemTwoFragment);
        }
    }

    @Override
    protected void initData() {
        mPopularizeBean = (PopularizeBean) getIntent().getSerializableExtra("Data");
    }

    /**
     * Posts savePromotionCollect for the member and this promotion and sets the star icon from the
     * returned text; it reads the member code directly, so it needs a logged-in user.
     */
    private void InitGiveLike() {
        if (mPopularizeBean == null) {
            return;
        }
        HttpRequest.post("savePromotionCollect")
                .params("memberCode", DataBaseManager.getUserInfo().getMemberCode())
                .params("promotionCode", mPopularizeBean.getPromotionCode())
                .bindLifecycle(this)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only the exact text "收藏成功" shows the filled star; any other reply shows
                        // the other icon.
                        if (s.equals("收藏成功")) {
                            mIvStar.setImageResource(R.drawable.ic_star);
                        } else {
                            mIvStar.setImageResource(R.drawable.tg_star);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    protected void requestData() {
        // Needs mPopularizeBean, which initData sets from the intent.
        mPresenter.requestDetail(mPopularizeBean.getPromotionCode());
    }

    @Override
    protected PopularizeDetailPresenter bindPresenter() {
        return new PopularizeDetailPresenter(this);
    }

    @Override
    public void showStar(String result) {
        // Only the exact reply "保存成功" counts as collected; any other reply is shown as a cancelled
        // collect.
        if (result.equals("保存成功")) {
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
            ImageLoader.load(this, R.mipmap.ic_star, mIvStar);
        } else {
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
            ImageLoader.load(this, R.mipmap.tg_star, mIvStar);
        }
    }

    @Override
    public void showLike(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDetail(String result) {
        // The detail arrives as a JSON string and is parsed here into
        // PopularizeDetailResponseBean.
        PopularizeDetailResponseBean bean = JSON.parseObject(result, PopularizeDetailResponseBean.class);
        // The "￥" prefix written here is what requestPay strips off again, so the two must change
        // together.
        mTvPrice.setText(String.format("￥%s", bean.getPrice()));
        mTvSalesNum.setText(String.format("销量:%s ", bean.getSalesNum()));
        mTvGoodsName.setText(bean.getPromotionName());

        // Loads the promotion's video with an empty title and starts it at once.
        mDetailPlayer.setUp(bean.getVideourl(), "", 0);
        mDetailPlayer.startVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers; the lookup runs over the window's decor
        // view and fails on any required id missing from it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video that onPause paused.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video pauses while another screen covers this one and goes on in onResume; the
        // pages release it when their views go.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * 微信支付商品
     */
    private void requestPay() {
        // 去掉价格前的货币符号
        String pay = (String) mTvPrice.getText();
        // With "￥19.9" on screen, substring(1) yields "19.9", the price sent with the order; the
        // price only reaches this text after getDetail has run.
        String price = pay.substring(1, pay.length());
        String promotionCode = mPopularizeBean.getPromotionCode();
        // WeChat user data comes from the JSON stored under Constans.userresult, apart from the
        // DataBaseManager login that like and collect check; its openid is sent with both payment
        // requests.
        WxUserInfo userInfo = JSONObject.parseObject(SharedUserInfo.getInstance().getShared(Constans.userresult, getBaseContext()), WxUserInfo.class);
        if (userInfo != null) {
            requestSaveMemberRechargeOrder(price, promotionCode, userInfo.getOpenid());
        } else {
            Toast.makeText(this, "暂未登录，无法发起订单", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 获取微信支付订单信息
     */
    private void requestSaveMemberRechargeOrder(String price, String promotionCode, String openid) {
        // First step: creates an order on the server for this price and promotion; the reply
        // carries the order number for the second step.
        HttpRequest.post("saveMemberRechargeOrderApp")
                .params("openid", openid)
                .params("price", price)
                .params("promotionCode", promotionCode)
                .bindLifecycle(this)
                .execute(BeanSaveMemberRechargeOrderAppServiceImpl.class, new SimpleHttpCallBack<BeanSaveMemberRechargeOrderAppServiceImpl>() {
                    @Override
                    public void onSuccess(BeanSaveMemberRechargeOrderAppServiceImpl result) {
                        super.onSuccess(result);
                        if (result != null) {
                            // Carries openid, promotion code and price on to the prepay request
                            // together with the new order number.
                            requestWechantMemberRecharge(result.getOrderNumber(), openid, promotionCode, price);
                        } else {
                            Toast.makeText(PopularizeDetailActivity.this, "未能生成订单", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    private void requestWechantMemberRecharge(String orderNumber, String openid, String promotionCode, String price) {
        // Order number, promotion code and price are kept in shared preferences before the prepay
        // request, so they persist beyond this activity.
        SharedUserInfo.getInstance().setShared(PopularizeDetailActivity.this, Constans.orderNumber, orderNumber);
        SharedUserInfo.getInstance().setShared(PopularizeDetailActivity.this, Constans.promotionCode, promotionCode);
        SharedUserInfo.getInstance().setShared(PopularizeDetailActivity.this, Constans.price, price);
        // Second step: asks the server for WeChat payment parameters for the order.
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", "YOUR_WX_APP_ID")
                .params("openid", openid)
                .params("orderNumber", orderNumber)
                .bindLifecycle(this)
                .execute(BeanPopularWechantMemberRechargeServiceImpl.class, new SimpleHttpCallBack<BeanPopularWechantMemberRechargeServiceImpl>() {
                    @Override
                    public void onSuccess(BeanPopularWechantMemberRechargeServiceImpl result) {
                        super.onSuccess(result);
                        // Hands the reply to WxPaying.wxPayPopular with this activity as context.
                        WxPaying.getInstance().wxPayPopular(PopularizeDetailActivity.this, result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Pay button handler; having no argument keeps it apart from onViewClicked(View).
     */
    @OnClick(R.id.tv_popularize_pay)
    public void onViewClicked() {
        requestPay();
    }
}
