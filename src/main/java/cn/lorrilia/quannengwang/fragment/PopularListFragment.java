/*
 * Shows a paged list of users for one media type and lets a logged-in member reserve a user from
 * each row. newInstance puts the type in the arguments, getBundle reads it back, and initParams
 * sends it with the member code to the queryCoffeePage interface through the inherited mParams.
 * getData and getPage read the items and the total page count from each result. A row tap opens
 * that user's detail screen, and a successful reservation disables the row's button and tells the
 * host activity through SendMessageCommunicator. The list is reloaded on every resume.
 */
package cn.lorrilia.quannengwang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseRecyclerListFragment;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.home.popularman.PopularManDetailActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class PopularListFragment extends BaseRecyclerListFragment<UserBean, ResultPageListBean<UserBean>> {

    /**
     * Media type taken from the arguments; it is sent with the list query and the reservation, and
     * passed to the detail screen.
     */
    private String type;
    /**
     * Host activity, set in onAttach; it is called after each successful reservation.
     */
    private SendMessageCommunicator sendMessage;
    @BindView(R.id.tv_yuyue)
    TextView mTvyuyue;

    /**
     * 用户列表
     */
    public static PopularListFragment newInstance(String type) {
        // The type is stored under the key "Type", which getBundle reads back.
        Bundle args = new Bundle();
        args.putString("Type", type);
        PopularListFragment fragment = new PopularListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
    }

    @Override
    protected int initItemLayout() {
        return R.layout.adapter_popular_item_item;
    }

    @Override
    protected List<UserBean> getData(ResultPageListBean<UserBean> result) {
        return result.getList();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        // The clicked row's member code and this list's type are passed to the detail screen.
        return (adapter, view, position) -> PopularManDetailActivity.start(getContext(),
                mAdapter.getItem(position).getMemberCode(), type);
    }

    @Override
    protected int getPage(ResultPageListBean<UserBean> bean) {
        // Returns the total page count from the result, not the current page number.
        return bean.getTotalPage();
    }

    @Override
    protected void initParams() {
        mInterfaceName = "queryCoffeePage";
        // A guest's query carries mediaType only, with no memberCode.
        if (DataBaseManager.getUserInfo() != null) {
            mParams.put("memberCode", DataBaseManager.getUserInfo().getMemberCode());
        }
        mParams.put("mediaType", type);
        mClass = UserBean.class;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        type = bundle.getString("Type");
    }

    @Override
    protected void initHolder(BaseViewHolder helper, UserBean item) {
        ImageLoader.load(getContext(), item.getLogo(), helper.getView(R.id.imageView),
                R.mipmap.ic_default_avatar);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_fans_num, "粉丝量：" + item.getVisit());
        helper.setText(R.id.tv_price, "发布量：" + item.getPrice());
        // Cleared on each bind, so a recycled row shows no leftover text.
        helper.setText(R.id.tv_num, "");
        // Status 1 disables the button; any other status enables it, also on a recycled row.
        helper.getView(R.id.tv_yuyue).setEnabled(item.getStatus() != 1);
        // A new listener is set on each bind, so a click always acts on the item currently bound
        // to the row.
        helper.getView(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reserving is the member's: a guest is only asked to log in.
                if (DataBaseManager.getUserInfo() == null) {
                    ToastUtils.show("请先登录程序");
                    return;
                }
                // Reserves this row's user for the logged-in member under this list's media type.
                HttpRequest.post("saveMemberCoffee")
                        .params("memberCode", DataBaseManager.getUserInfo().getMemberCode())
                        .params("mediaType", type)
                        .params("coffeeMemberCode", item.getMemberCode())
                        .bindLifecycle(PopularListFragment.this)
                        .execute(new SimpleHttpCallBack<String>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                helper.getView(R.id.tv_yuyue).setEnabled(false);
                                // Lets the host activity react to the new reservation; sendMessage
                                // was set in onAttach.
                                sendMessage.sendMessage();
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // The error message from the failed request is shown as a toast.
                                ToastUtils.show(e.getMessage());
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        });
            }
        });
    }

    @Override
    protected void test() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so row statuses are current again after returning from another
        // screen.
        refreshData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity implements
        // SendMessageCommunicator.
        sendMessage = (SendMessageCommunicator) activity;
    }

    /**
     * Must be implemented by any activity that hosts this fragment.
     */
    public interface SendMessageCommunicator {
        void sendMessage();
    }

}
