/*
 * Shows a single message passed in through the intent and asks the server to mark it as read.
 * start packs the content, title, creation time and id into extras. initData reads them back into
 * the three bound views and hands the id to the presenter's updateMsg as a string.
 */
package cn.lorrilia.quannengwang.ui.mine.message;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.utils.CommonUtils;

import com.blankj.utilcode.util.TimeUtils;

public class MessageDetailActivity extends BaseMvpActivity<MessageDetailPresenter> implements MessageDetailContract.View {

    @BindView(R.id.tv_msg_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initTitleBar() {

    }

    /**
     * Extra keys must match those read in initData: "Content", "Title", "Time" (milliseconds) and
     * "id".
     */
    public static void start(Context context, String msgInfo, String msgTitle, long createDt,int id) {
        Intent starter = new Intent(context, MessageDetailActivity.class);
        starter.putExtra("Content", msgInfo);
        starter.putExtra("Title", msgTitle);
        starter.putExtra("Time", createDt);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getIntent().getStringExtra("Title"));
        // A missing "Time" extra defaults to 0, which formats as the start of the epoch.
        mTvTime.setText(TimeUtils.millis2String(getIntent().getLongExtra("Time", 0), CommonUtils.getSimpleDateFormatNoMill()));
        mTvContent.setText(getIntent().getStringExtra("Content"));

        // The id is sent as text: 42 becomes "42", and a missing extra sends "0".
        mPresenter.updateMsg(getIntent().getIntExtra("id", 0)+"");
    }

    @Override
    protected MessageDetailPresenter bindPresenter() {
        return new MessageDetailPresenter(this);
    }
}
