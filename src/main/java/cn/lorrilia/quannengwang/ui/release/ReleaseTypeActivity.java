/*
 * Condition-setting screen that sits between the task fragment and the next step. A radio group
 * switches between the quick-delivery panel and the custom-setting panel. Each panel's next button
 * opens QuickDeliveryActivity or OwnSetActivity with the mode received at start. The mode lives in
 * a static field, set by start and reset from the intent in initData.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;

/**
 * 选择自定义设置页面
 */
public class ReleaseTypeActivity extends BaseMvpActivity<ReleaseTypePresenter> implements ReleaseTypeContract.View {

    @BindView(R.id.ll_fast)
    LinearLayout mLlFast;
    @BindView(R.id.ll_user_setting)
    LinearLayout mLlUserSetting;
    @BindView(R.id.tv_next1)
    TextView mTvNext;
    /**
     * Defaults to "0", the normal mode, until start or initData writes it.
     */
    private static String model = "0";

    public static void start(Context context, String mode) {
        model = mode;
        Intent intent = new Intent(context, ReleaseTypeActivity.class);
        intent.putExtra("model", mode);
        context.startActivity(intent);
    }


    @Override
    protected void initTitleBar() {
        setTitle("条件设置");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // The listener is attached after this call, so the initial check does not run it, and the
        // panels start with the visibility set in the layout.
        radioGroup.check(R.id.rb_toufang);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // RadioGroup.check returns early for the id that is already checked, so this call
                // does not re-enter the listener.
                radioGroup.check(checkedId);
                if (checkedId == R.id.rb_toufang) {
                    //快速投放选中的时候,显示ll_fast隐藏ll_user_setting
                    mLlFast.setVisibility(View.VISIBLE);
                    mLlUserSetting.setVisibility(View.GONE);
                } else {
                    //自定义设置选中的时候,隐藏ll_fast显示ll_user_setting
                    mLlUserSetting.setVisibility(View.VISIBLE);
                    mLlFast.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    protected void initData() {
        // The mode comes with the intent, so a screen the system restores keeps it ("0" when
        // started without one).
        String mode = getIntent().getStringExtra("model");
        model = mode == null ? "0" : mode;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_type;
    }

    @Override
    protected ReleaseTypePresenter bindPresenter() {
        return new ReleaseTypePresenter(this);
    }

    /**
     * Whichever next button is tapped, the current mode is passed on unchanged.
     */
    @OnClick({R.id.tv_next1, R.id.tv_next2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next1:
                //下一步 跳转到快速投放页面
                QuickDeliveryActivity.start(this, model);
                break;
            case R.id.tv_next2:
                //下一步 跳转到自定义页面
                OwnSetActivity.start(this, model);
            default:
                break;
        }
    }
}
