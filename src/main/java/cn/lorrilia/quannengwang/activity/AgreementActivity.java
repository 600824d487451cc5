package cn.lorrilia.quannengwang.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.lorrilia.baselibrary.base.BaseSimpleActivity;
import cn.lorrilia.quannengwang.R;

/**
 * 用户协议和隐私政策. Shows the agreement text from the string resource as plain, scrollable text.
 * Reached from the consent dialog's link and from the settings screen.
 */
public class AgreementActivity extends BaseSimpleActivity {

    private TextView mTvAgreement;

    public static void start(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("用户协议和隐私政策");
    }

    @Override
    protected void initView() {
        mTvAgreement = findViewById(R.id.tv_agreement_content);
    }

    @Override
    protected void initData() {
        mTvAgreement.setText(R.string.agreement_content);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }
}
