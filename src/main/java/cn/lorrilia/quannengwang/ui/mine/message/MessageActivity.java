/*
 * Pages through the signed-in member's messages using the list base class. initParams names the
 * endpoint, the request parameter and the item class, and getData and getPage unwrap each page
 * response. Binding a row fills its text and unread marker; unread rows also post a system
 * notification. Tapping a row opens MessageDetailActivity with that message's fields. The
 * mark-all-read action confirms in a dialog, posts updateMemberMsgAll and then reloads. The list
 * is also reloaded on every resume, so a message opened on the detail screen can show its new
 * state on return.
 */
package cn.lorrilia.quannengwang.ui.mine.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.baselibrary.base.BaseListActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.MessageBean;
import cn.lorrilia.quannengwang.model.ResponsePageBean;
import cn.lorrilia.quannengwang.utils.CommonUtils;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.widget.MessageDialog;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class MessageActivity extends BaseListActivity<MessageBean, ResponsePageBean<MessageBean>> {

    /**
     * Opens the message list. No extras are needed, because the member code is read in initParams.
     */
    public static void start(Context activity) {
        Intent starter = new Intent(activity, MessageActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void initParams() {
        // These three fields are filled for the base class's page requests. The member code comes
        // from the "user_code" shared preference.
        mInterfaceName = "queryMemberMsgPage";
        mParams.put("memberCode", SPUtils.getInstance().getString("user_code"));
        mClass = MessageBean.class;
    }

    @Override
    protected void initRecyclerView(RecyclerView rvList) {
        // Adds a spacing decoration of 10 between list rows.
        rvList.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_message_item;
    }

    /**
     * Cached by getNotificationManager and reused by notifyUnreadMessage, which expects it to be
     * set first.
     */
    private NotificationManager notificationManager;
    private String CHANNEL_ID;
    @Override
    protected void initHolder(BaseViewHolder holder, MessageBean data) {
        // Runs for every unread row that gets bound. Because the id is always 1, each post replaces
        // the last, and only the first one sounds while it is still shown.
        notificationManager = getNotificationManager();
        // Only status "1" counts as read. Any other value, including null, posts a notification
        // for this row.
        if (!"1".equals(data.getMsgStatus())) {
            notifyUnreadMessage(data);
        }
        holder.setText(R.id.tv_title,data.getMsgTitle());
        holder.setText(R.id.tv_content,data.getMsgInfo());
        // createDt is in milliseconds and is formatted without the millisecond part.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(data.getCreateDt(), CommonUtils.getSimpleDateFormatNoMill()));
        // Status "1" hides the unread marker; any other status shows it again, because views are
        // reused across rows.
        if(data.getMsgStatus().equals("1")){
            holder.getView(R.id.tv_icon).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_icon).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Looks up the system notification service once and returns the cached instance afterwards.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
    private void notifyUnreadMessage(MessageBean data) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // On Android 8 and above a notification needs a channel. On older versions the builder is
        // used without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are fixed, so re-creating the existing channel changes
            // nothing.
            NotificationChannel channel = new NotificationChannel("10086", "消息通知",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("10086");
        }

        // The title is fixed and the text is the message title. The app logo serves as both the
        // large and the small icon, and tapping the notification dismisses it.
        builder.setContentTitle("粉客多").setContentText(data.getMsgTitle())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo).setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true).setOnlyAlertOnce(true);
        notificationManager.notify(1, builder.build());
    }
    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        // Looks up the tapped item by position. It forwards the content, title, creation time and
        // id, which the detail screen uses to mark the message read.
        return (adapter, view, position) -> {
            MessageDetailActivity.start(MessageActivity.this, mAdapter.getItem(position).getMsgInfo(), mAdapter.getItem(position).getMsgTitle(),
                    mAdapter.getItem(position).getCreateDt(), mAdapter.getItem(position).getId());
        };
    }

    @Override
    public void clickAllRead() {
        // Runs the base handling first, then asks for confirmation. The request is sent only when
        // the positive action is chosen.
        super.clickAllRead();
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认全部标记为已读？")
                .addPositiveAction(new MessageDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        // The member code here comes from the stored user info, while the list
                        // query uses the "user_code" preference.
                        HttpRequest.post("updateMemberMsgAll")
                                .params("memberCode",DataBaseManager.getUserInfo().getMemberCode())
                                .bindLifecycle(MessageActivity.this).execute(new SimpleHttpCallBack<String>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }
                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                ToastUtils.show("修改成功");
                                // Reloading after success redraws every row, so the unread markers
                                // disappear.
                                refreshData();
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // On failure the list is left as it is and the server's error text
                                // is shown.
                                ToastUtils.show(e.getMessage());
                            }
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        });
                    }
                })
                .create().show();
    }

    @Override
    public boolean isReadAll() {
        return true;
    }

    @Override
    protected List<MessageBean> getData(ResponsePageBean<MessageBean> data) {
        // Returns the item list of one page response to the base class.
        return data.getData();
    }

    @Override
    protected int getPage(ResponsePageBean<MessageBean> data) {
        // Gives the base class the total page count from the response, not the current page
        // number.
        return data.getTotalPage();
    }

    @Override
    protected void initTitleBar() {
        setTitle("我的消息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show after creation, so each return to this screen fetches fresh
        // data.
        refreshData();
    }
}
