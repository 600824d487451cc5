/*
 * Shows one fans-growth product passed in from the list, lets the user pick a quantity and enter a
 * target ID, and turns that into a paid order. initData fills the labels from the FansBean extra
 * and asks FansDetailPresenter for banner pictures, which come back through showBanner. The
 * NumberButton count keeps the total label current, and that label's text, minus its first
 * character, is what gets sent as the price. Paying runs two requests in order:
 * saveMemberRechargeOrderApp returns an order number, and wechantMemberRecharge turns that number
 * into the data handed to WxPaying.
 */
package cn.lorrilia.quannengwang.ui.home.fans;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.beans.BeanSaveMemberRechargeOrderApp;
import cn.lorrilia.quannengwang.beans.BeanWechantMemberRecharge;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.FansBean;
import cn.lorrilia.quannengwang.model.FansDeatailBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.wxpay.WxPaying;

import com.alibaba.fastjson.JSONObject;
import com.stx.xhb.xbanner.XBanner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ren.qinc.numberbutton.NumberButton;

public class FansDetailActivity extends BaseMvpActivity<FansDetailPresenter> implements FansDetailContract.View {

    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_icon)
    TextView mTvGoodsIcon;
    @BindView(R.id.tv_goods_content)
    TextView mTvContent;
    @BindView(R.id.tv_min_num)
    TextView mTvMinNum;
    @BindView(R.id.tv_max_num)
    TextView mTvMaxNum;
    @BindView(R.id.number_button)
    NumberButton numberButton;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.banner)
    XBanner mXBanner;

    @BindView(R.id.et_id)
    EditText etId;


    private FansBean mFansBean;//傳遞進來的数据

    private FansDeatailBean fansDeatailBean;

    /**
     * Starts empty and is replaced by the list that showBanner receives; the banner shows whatever
     * list was set last.
     */
    List<PicListBean> picListBeans = new ArrayList<>();

    /**
     * The bean travels under the "Data" key, and initData reads it back with getSerializableExtra,
     * so the two keys must stay the same.
     */
    public static void start(Context context, FansBean data) {
        Intent intent = new Intent(context, FansDetailActivity.class);
        intent.putExtra("Data", data);
        context.startActivity(intent);
    }

    private String TAG = FansDetailActivity.class.getSimpleName();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fans_detail;
    }

    @Override
    protected void initTitleBar() {
        setTitle("涨粉详情");
    }

    @Override
    protected void initView() {
        // The count starts at 1 and is capped at 50 per purchase, with an inventory of 100; going
        // past either limit shows a toast instead of changing the count.
        numberButton.setBuyMax(50).setInventory(100).setCurrentNumber(1).setOnWarnListener(new NumberButton.OnWarnListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                Toast.makeText(FansDetailActivity.this, "当前库存:" + inventory, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningForBuyMax(int buyMax) {
                Toast.makeText(FansDetailActivity.this, "超过最大购买数:" + buyMax, Toast.LENGTH_SHORT).show();
            }
        });

        // NumberButton does not expose its input field, so reach it by reflection to follow count changes
        try {
            Field count = numberButton.getClass().getDeclaredField("mCount");
            count.setAccessible(true);
            EditText editText = (EditText) count.get(numberButton);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recomputes the total from the button's current count each time the text
                    // changes, rounded half-up to two places; for example, a count of 2 and a
                    // price of 5 give "￥10.00".
                    mTvAllMoney.setText(String.format("￥%s", BigDecimal.valueOf(numberButton.getNumber() * mFansBean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                }
            });

        } catch (NoSuchFieldException e) {
            // If the field lookup fails, the error is only logged, and the total keeps the value
            // set below without following later count changes.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Sets the first total for the starting count of 1, and needs mFansBean to be set already,
        // because it reads its price.
        mTvAllMoney.setText(String.format("￥%s", BigDecimal.valueOf(numberButton.getNumber() * mFansBean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The bean comes from the "Data" extra that start puts in; every label below reads from
        // it, so a missing extra fails here.
        mFansBean = (FansBean) getIntent().getSerializableExtra("Data");
        mTvGoodsName.setText(mFansBean.getFansName());
        mTvGoodsPrice.setText(String.format("￥%s", mFansBean.getPrice()));
        mTvGoodsIcon.setText(String.format("参考速度：%s /天", mFansBean.getSpeed()));
        mTvMinNum.setText("" + mFansBean.getMinBuyNumber());
        mTvContent.setText(mFansBean.getFansDetails());
        // The banner pictures arrive later, when the presenter calls showBanner.
        mPresenter.requestXBanner();

    }

    @Override
    protected void requestData() {

    }


    @Override
    protected FansDetailPresenter bindPresenter() {
        return new FansDetailPresenter(this);
    }

    /**
     * Called by FansDetailPresenter once the picture list arrives. The loader is registered before
     * the data is passed, so each page loads its PicListBean's picUrl into the page's ImageView.
     */
    @Override
    public void showBanner(List<PicListBean> picListBeans) {
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoader.load(FansDetailActivity.this, ((PicListBean) model).getPicUrl(), (ImageView) view);
            }
        });
        this.picListBeans = picListBeans;
        mXBanner.setBannerData(this.picListBeans);
    }

    @OnClick(R.id.tv_pay)
    void tv_pay() {
        // An empty target ID stops the order before any value is saved or any request is sent.
        if (etId.length() == 0) {
            Toast.makeText(FansDetailActivity.this, "请输入涨粉ID", Toast.LENGTH_SHORT).show();
            return;
        }
        requestPay();

    }

    private void requestPay() {
        // Reads the price back from the total label rather than recomputing it, so the sent price
        // is the rounded figure the user saw.
        String allMoney = mTvAllMoney.getText() + "";
        // Drops the leading currency sign; with the label "￥10.00", price becomes "10.00", so the
        // label format must keep exactly one leading character.
        String price = allMoney.substring((1), allMoney.length());
        String fansCode = mFansBean.getFansCode();
        // The product code and price are written to shared storage before the login check, so they
        // are stored even when the order is refused below.
        SharedUserInfo.getInstance().setShared(this, Constans.fansCode, fansCode);
        SharedUserInfo.getInstance().setShared(this, Constans.price, price);
        String number = String.valueOf(numberButton.getNumber());
        String mediaId = etId.getText() + "";
        String fansName = mFansBean.getFansName();
        //判断是否登陆
        String userresult = SharedUserInfo.getInstance().getShared(Constans.userresult, getBaseContext());
        // The order needs both the parsed WeChat user, which supplies the openid, and the user
        // record from DataBaseManager, which supplies the member code; if either is missing, only
        // a toast is shown.
        WxUserInfo wxUserInfo = JSONObject.parseObject(userresult, WxUserInfo.class);

        if (wxUserInfo != null && DataBaseManager.getUserInfo() != null) {
            String memberCode = DataBaseManager.getUserInfo().getMemberCode();
            //存入订单
            requestSaveMemberRechargeOrder(memberCode, price, fansCode, number, mediaId, fansName, wxUserInfo.getOpenid());
        } else {
            Toast.makeText(this, "暂未登录，无法发起订单", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 保存 订单
     *
     * @param memberCode
     * @param price
     * @param fansCode
     * @param number
     * @param mediaId
     * @param fansName
     */
    private void requestSaveMemberRechargeOrder(String memberCode, String price, String fansCode, String number, String mediaId, String fansName, String openId) {
        // The first of the two payment requests, bound to this activity's lifecycle. The entered
        // ID goes out as mediaId, the count as fansNum, and the product name under memberName.
        HttpRequest.post("saveMemberRechargeOrderApp")
                .params("memberCode", memberCode)
                .params("price", price)
                .params("fansCode", fansCode)
                .params("fansNum", number)
                .params("mediaId", mediaId)
                .params("memberName", fansName)
                .params("openid", openId)
                .bindLifecycle(this)
                .execute(BeanSaveMemberRechargeOrderApp.class, new SimpleHttpCallBack<BeanSaveMemberRechargeOrderApp>() {
                             @Override
                             public void onStart() {
                                 super.onStart();
                             }

                             @Override
                             public void onSuccess(BeanSaveMemberRechargeOrderApp beanSaveMemberRechargeOrderApp) {
                                 // Only a non-null reply moves on to the WeChat request, passing
                                 // its order number and the same openid; other outcomes, including
                                 // errors, fall to the base callback behaviour.
                                 if (beanSaveMemberRechargeOrderApp != null) {
                                     requestWechantMemberRecharge(beanSaveMemberRechargeOrderApp.getOrderNumber(), openId);
                                 } else {
                                     Toast.makeText(FansDetailActivity.this, "未能生成订单", Toast.LENGTH_SHORT).show();

                                 }


                             }

                             @Override
                             public void onSuccess(ArrayList<BeanSaveMemberRechargeOrderApp> object) {
                                 super.onSuccess(object);
                             }

                             @Override
                             public void onSuccess(ResultPageListBean<BeanSaveMemberRechargeOrderApp> result) {
                                 super.onSuccess(result);
                             }

                             @Override
                             public void onError(ApiException e) {
                                 super.onError(e);
                             }

                             @Override
                             public void onCompleted() {
                                 super.onCompleted();
                             }
                         }

                );
    }

    /**
     * The second payment request: it sends the app id, the openid and the order number from the
     * saved order, and gets back the data WxPaying uses to start the payment.
     */
    private void requestWechantMemberRecharge(String orderNumber, String openId) {
        HttpRequest.post("wechantMemberRecharge")
                .params("appid", "YOUR_WECHAT_APP_ID")
                .params("openid", openId)
                .params("orderNumber", orderNumber)
                .bindLifecycle(this)
                .execute(BeanWechantMemberRecharge.class, new SimpleHttpCallBack<BeanWechantMemberRecharge>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(BeanWechantMemberRecharge result) {
                        super.onSuccess(result);
                        // A null reply ends the flow without any message, unlike the first
                        // request.
                        if (result != null) {
                            // The order number is stored next to the fansCode and price saved in
                            // requestPay, before the payment is launched.
                            SharedUserInfo.getInstance().setShared(FansDetailActivity.this, Constans.orderNumber, orderNumber);
                            WxPaying.getInstance().wxPay(FansDetailActivity.this, result);
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<BeanWechantMemberRecharge> object) {
                        super.onSuccess(object);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanWechantMemberRecharge> result) {
                        super.onSuccess(result);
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


}
