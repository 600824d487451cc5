/*
 * Drives the home tab from two independent requests. The presenter's requestData feeds the MVP
 * callbacks, which fill the counters, the radio marquee, the swipe banner and the notice line, and
 * end a pull-to-refresh. requestTask posts straight to "queryTaskPageNoMemberCode" and fills the
 * task list adapter. initData starts both requests on first load, and the refresh listener
 * restarts both after clearing the task list. Clicks on banners, tasks and shortcut views open
 * other screens, several of them AttractActivity with a "check" extra of 1 or 2.
 */
package cn.lorrilia.quannengwang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.activity.AttractActivity;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.adapter.HomePageMarqueeFactory;
import cn.lorrilia.quannengwang.adapter.HomeTaskAdapter;
import cn.lorrilia.quannengwang.adapter.MarketAdapter;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.IndexMsgBean;
import cn.lorrilia.quannengwang.model.IndexSwipBean;
import cn.lorrilia.quannengwang.model.PicListBean;
import cn.lorrilia.quannengwang.model.RadioBean;
import cn.lorrilia.quannengwang.model.SystemNoticeBean;
import cn.lorrilia.quannengwang.model.TaskBean;
import cn.lorrilia.quannengwang.model.TaskListBean;
import cn.lorrilia.quannengwang.ui.home.fans.FansActivity;
import cn.lorrilia.quannengwang.ui.home.popularize.PopularizeActivity;
import cn.lorrilia.quannengwang.ui.home.popularman.PopularManActivity;
import cn.lorrilia.quannengwang.ui.mine.invite.InviteActivity;
import cn.lorrilia.quannengwang.ui.task.TaskItemDetailActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.widget.MessageDialog;
import cn.lorrilia.quannengwang.widget.ScrollListView;

import com.alibaba.fastjson.JSONObject;
import com.gongwen.marqueen.MarqueeView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * on the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.banner)
    XBanner mXBanner;
    @BindView(R.id.marqueeRadio)
    MarqueeView<LinearLayout, RadioBean> mMarqueeView;
    @BindView(R.id.jsRecyclerView)
    ScrollListView mJsListView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.art_shop_more)
    TextView artShopMore;
    @BindView(R.id.w_shop_boutique)
    TextView wShopBoutique;
    @BindView(R.id.ll_popular)
    LinearLayout mLlPopular;
    @BindView(R.id.tv_visit_num)
    TextView mTvVisitNum;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_tui_num)
    TextView mTvTuiNum;
    /**
     * Holds the last banner list from showBanner; the banner widget itself is fed from the
     * indexSwip data in showIndexMsg.
     */
    private List<PicListBean> mListBeanList;
    private SystemNoticeBean mSystemNoticeBean;
    /**
     * This is the text shown in the notice dialog, and it stays null until showSystemNotice runs.
     */
    private String noticeMsg;

    /**
     * 通用市场适配器
     */
    private MarketAdapter mAdapter;
    List<RadioBean> radioListBeans;

    /**
     * These are the banner entries from the last showIndexMsg, and the banner click listener
     * indexes into them by position.
     */
    List<IndexSwipBean> indexSwipBeans;

    @BindView(R.id.img_goto_ggwzs)
    ImageView imgGotoGgwzs;
    @BindView(R.id.img_goto_wszs)
    ImageView imgGotoWszs;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter bindPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter request and the task request run side by side. items is emptied
                // now, and the list is told so; a successful task reply replaces it with a new
                // list. On error it stays empty.
                requestData();
                if (items != null) {
                    items.clear();
                    homeTaskAdapter.notifyDataSetChanged();
                }
                requestTask();
            }
        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Picks the target from the entry's objectType: "navigateTo" opens the invite
                // screen, "switchTab" opens MainActivity with 2, and "taskList" opens it with 1;
                // any other value does nothing.
                switch (indexSwipBeans.get(position).getObjectType()){
                    case "navigateTo":
                        InviteActivity.start(getContext());
                        break;
                    case "switchTab": MainActivity.start(getContext(),2);
                        break;
                    case "taskList" :MainActivity.start(getContext(),1);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Order matters: the adapter must exist before requestTask, because its success callback
        // and the refresh listener both call homeTaskAdapter.
        InitController();
        requestData();
        homeTaskAdapter = new HomeTaskAdapter(getActivity());
        mJsListView.setAdapter(homeTaskAdapter);
        requestTask();

    }

    /**
     * Gives the two text links their own listeners; they open the same AttractActivity pages as
     * the img_goto_ggwzs and img_goto_wszs images.
     */
    private void InitController() {
        artShopMore.setOnClickListener(new artShopMoreOnClickListener());
        wShopBoutique.setOnClickListener(new wShopBoutiqueOnClickListener());

    }

    /**
     * Delegates to the presenter, whose results come back through the HomeContract.View callbacks
     * below.
     */
    private void requestData() {
        mPresenter.requestData();
    }

    /**
     * One handler for eight views. Clicks reach it through HomeFragment_ViewBinding's
     * debounced listeners.
     */
    @OnClick({R.id.iv_task, R.id.ll_notice_detail, R.id.ll_popular, R.id.tv_notice, R.id.img_tg, R.id.img_zf, R.id.img_goto_ggwzs, R.id.img_goto_wszs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                new MessageDialog.Builder(getContext())
                        .setTitle("公告")
                        .setMessage(noticeMsg)
                        .create().show();
                break;
            case R.id.ll_notice_detail:
                NoticeDetailActivity.start(getContext());
                break;
            case R.id.ll_popular:
                PopularManActivity.start(getContext());
                break;
            case R.id.img_tg:
                PopularizeActivity.start(getContext());
                break;
            case R.id.img_zf:
                // Reads the stored user record saved under Constans.userresult and parses it as
                // WxUserInfo; FansActivity opens whether or not a record is found.
                WxUserInfo info = JSONObject.parseObject(SharedUserInfo.getInstance().getShared(Constans.userresult, getActivity()), WxUserInfo.class);
                if (info != null) {
                    info.getOpenid();
                }
                FansActivity.start(getContext());
                break;
            // The cast assumes the host activity is MainActivity; under any other host it throws
            // ClassCastException.
            case R.id.iv_task:
                ((MainActivity) getActivity()).gotoBusiness(1);
                break;
            case R.id.img_goto_wszs:
                gotoWSZS();
                break;
            case R.id.img_goto_ggwzs:
                gotoGGZSW();
                break;

        }
    }

    @Override
    protected void initView() {
        // Selected state is what lets a TextView with marquee ellipsizing scroll, so the notice
        // line can run without focus.
        mTvNotice.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the fragment is shown: it starts here and stops in onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void showBanner(List<PicListBean> beans) {
        mListBeanList = beans;

    }

    @Override
    public void showSystemNotice(SystemNoticeBean bean) {
        mSystemNoticeBean = bean;
        // Puts the document text on the notice line and keeps a copy for the dialog opened from
        // tv_notice.
        mTvNotice.setText(bean.getDocInfo());
        noticeMsg = bean.getDocInfo();
    }

    @Override
    public void refreshFinish(boolean success) {
        // Passes the presenter's success flag to the refresh layout, which ends the
        // pull-to-refresh.
        mRefreshLayout.finishRefresh(success);
    }

    @Override
    public void showIndexMsg(IndexMsgBean indexMsgBean) {
        // Appending "" makes each figure a String, so setText takes it as text and not as a string
        // resource id; a fans value of 0 shows "0".
        mTvUserNum.setText(indexMsgBean.getFans() + "");
        mTvVisitNum.setText(indexMsgBean.getVisit() + "");
        mTvTuiNum.setText(indexMsgBean.getTask() + "");
        mTvFollow.setText(indexMsgBean.getFollow() + "");

        radioListBeans = indexMsgBean.getRadioList();
        showRadioMsg(radioListBeans);

        indexSwipBeans = indexMsgBean.getIndexSwip();
        // The loader is set before setBannerData, so each banner page draws its IndexSwipBean
        // picture with a corner radius of 5.
        mXBanner.loadImage((banner, model, view, position) -> {

            ImageLoader.loadWithCorner(getContext(), ((IndexSwipBean) model).getPicUrl(), (ImageView) view, 5);
        });

        mXBanner.setBannerData(indexSwipBeans);
    }

    /**
     * Null until the first successful task reply; OnItemClick reads rows from it by list position.
     */
    private List<TaskBean> items;
    private HomeTaskAdapter homeTaskAdapter;

    private void requestTask() {

        // With no stored user there is no member code, so no request is sent and the task list
        // keeps its current rows.
        if (DataBaseManager.getUserInfo() != null) {
            HttpRequest.post("queryTaskPageNoMemberCode")
                    .params("memberCode",DataBaseManager.getUserInfo().getMemberCode())
                    .bindLifecycle(this)
                    .execute(TaskListBean.class, new SimpleHttpCallBack<TaskListBean>() {
                        @Override
                        public void onSuccess(TaskListBean taskListBean) {
                            super.onSuccess(taskListBean);
                            Log.d(TAG, "onSuccess: 请求成功");
                            List<TaskBean> taskBeans = taskListBean.taskList;
                            // Each success builds a fresh list, and a null taskList yields an
                            // empty one, so the adapter never gets null from here.
                            items = new ArrayList<>();
                            if (taskBeans != null) {
                                items.addAll(taskBeans);
                            }
                            homeTaskAdapter.setItems(items);
                            homeTaskAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // On failure the message is toasted and items keeps its earlier state,
                            // which after a refresh is the emptied list.
                            ToastUtils.show(e.getMessage());
                            Log.d(TAG, "onError: 请求失败");
                        }
                    });
        }
    }

    private final static String TAG = "HomeFragment";

    @OnItemClick(R.id.jsRecyclerView)
    public void OnItemClick(int Position) {

        // The position from the list view's item click indexes items directly, supplying the task
        // code, media type, order number, upload flag and state to the detail screen.
        TaskItemDetailActivity.start(getActivity(), items.get(Position).getTaskCode(),
                items.get(Position).getMediaType(), items.get(Position).getOrderNumber(),
                items.get(Position).getIsUpload(), items.get(Position).getState());
    }

    /**
     * Each call builds a new marquee factory from the latest radio list and restarts flipping.
     */
    private void showRadioMsg(List radioListBeans) {
        HomePageMarqueeFactory marqueeFactory = new HomePageMarqueeFactory(getContext());
        marqueeFactory.setData(radioListBeans);
        mMarqueeView.setMarqueeFactory(marqueeFactory);
        mMarqueeView.startFlipping();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listeners and clears the bound fields, which stay null until onCreateView
        // binds again.
        unbinder.unbind();
    }



    private class artShopMoreOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            gotoGGZSW();
        }
    }

    private class wShopBoutiqueOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            gotoWSZS();;
        }
    }

    /**
     * Starts AttractActivity with check set to 1; it is reached from artShopMore and
     * img_goto_ggwzs.
     */
    private void gotoGGZSW(){
        Intent intent = new Intent(getContext(), AttractActivity.class);
        intent.putExtra("check",1);
        startActivity(intent);
    }

    /**
     * Works like gotoGGZSW but sets check to 2; it is reached from wShopBoutique and
     * img_goto_wszs.
     */
    private void gotoWSZS(){
        Intent intent = new Intent(getContext(), AttractActivity.class);
        intent.putExtra("check",2);
        startActivity(intent);
    }


}
