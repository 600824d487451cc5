/*
 * Shows the recruitment detail page and opens the merchant entry screen from its "立即入驻" button.
 * The title and description are chosen in initView from the static
 * AttractActivity.TakeMerchantFragment_check. TakeMerchantFragment writes that value when its tab
 * changes, so this page shows the text for the tab that was last selected.
 */
package cn.lorrilia.quannengwang.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseSimpleActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.AttractActivity;
import cn.lorrilia.quannengwang.ui.merchant.enter.MerchatEnterActivity;

/**
 * 招商详情：说明当前招商（广告位招商 / 微商招商）的内容，"立即入驻" 打开入驻详情
 */
public class ChantDetailActivity extends BaseSimpleActivity {

    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_enter)
    TextView mTvEnter;

    /**
     * Starts the screen with no extras. The text it shows depends only on the static flag's value
     * when initView runs.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChantDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("招商详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chant_detail;
    }

    @Override
    protected void initView() {
        // The image view always shows the app launcher icon; nothing loads a per-merchant picture.
        ImageLoader.load(this, R.mipmap.ic_launcher, mImageView);
        // Only the value 2 selects the 微商招商 text. Any other value, such as 1 or the field's
        // default, falls through to the 广告位招商 text.
        if (AttractActivity.TakeMerchantFragment_check == 2) {
            mTvName.setText("微商招商");
            mTvContent.setText("这里是微商招商的介绍。");
        } else {
            mTvName.setText("广告位招商");
            mTvContent.setText("这里是广告位招商的介绍。");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * This handler is wired by the generated binding through a debouncing listener. It opens the
     * entry form with no arguments.
     */
    @OnClick(R.id.tv_enter)
    public void onViewClicked() {
        MerchatEnterActivity.start(this);
    }
}
