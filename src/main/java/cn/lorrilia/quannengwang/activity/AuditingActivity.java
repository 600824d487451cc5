/*
 * Shows a confirmation screen with the submission date, set to the device's current date. Its only
 * action is a back button that closes the screen.
 */
package cn.lorrilia.quannengwang.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.quannengwang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AuditingActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing);

        // Binding has to happen before InitData, because InitData writes to tvAuditTime.
        ButterKnife.bind(this);

        InitData();
    }

    private void InitData() {
        //审核时间
        Date date = new Date();
        // The pattern gives a zero-padded year-month-day in the default locale and time zone, from
        // the device clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        tvAuditTime.setText("提交时间："+ simpleDateFormat.format(date));
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
