/*
 * Shows one member's media detail screen. It is started with a member code and media type as
 * intent extras, and initData passes both to the presenter. The presenter answers through
 * showMediaMsg, which fills the price, fan count and image views. The return view closes the
 * screen.
 */
package cn.lorrilia.quannengwang.ui.home.popularman;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.MediaBean;

/**
 * @desc 大咖详情
 */
public class PopularManDetailActivity extends BaseMvpActivity<PopularManDetailPresenter> implements PopularManDetailContract.View {
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    private String code;
    private String type;


    /**
     * The extra keys "Code" and "Type" must match the keys read in initData.
     */
    public static void start(Context context,String code,String type) {
        Intent intent = new Intent(context, PopularManDetailActivity.class);
        intent.putExtra("Code",code);
        intent.putExtra("Type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("大咖详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Missing extras come back null and are passed unchanged to the request.
        code = getIntent().getStringExtra("Code");
        type = getIntent().getStringExtra("Type");
        mPresenter.requestMediaMsg(code,type);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.tv_return)
    public void onViewClicked(View view) {
        // Only tv_return is bound to this handler, so any other id falls through to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            default:
                break;
        }
    }

	@Override
	protected PopularManDetailPresenter bindPresenter() {
		return new PopularManDetailPresenter(this);
	}


	@Override
	protected int getLayoutResId() {
		return R.layout.activity_popular_man_detail;
	}

    @Override
    public void showMediaMsg(MediaBean bean) {
        // Values go through %s, so a null cost or fan count is shown as the text "null".
        mTvPrice.setText(String.format("大咖报价 ： %s",bean.getCoffeeCost()));
        mTvFansNum.setText(String.format("大咖粉丝数 ： %s",bean.getCoffeeFans()));
        // Expects getCoff() to be non-null; its picture URL is loaded into mIvImg.
        ImageLoader.load(PopularManDetailActivity.this,bean.getCoff().getPicUrl(),mIvImg);
    }
}
