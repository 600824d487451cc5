package cn.lorrilia.quannengwang.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.activity.AgreementActivity;

/**
 * The "用户协议和隐私政策" link in the consent dialog. It is drawn in the primary colour without an
 * underline, and a tap opens the agreement screen.
 */
public class MyClickableSpan extends ClickableSpan {

    private Context context;

    public MyClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        AgreementActivity.start(context);
    }
}
