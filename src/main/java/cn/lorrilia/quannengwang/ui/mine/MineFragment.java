/*
 * Shows the user's "mine" screen: a profile header, a member-status label, a four-item menu grid
 * (wallet, messages, orders, collect) and a three-item media-certification grid (weixin, douyin,
 * weibo). requestData sends the stored member code to the presenter, and results come back through
 * the MineContract.View callbacks showUserInfo, showMedia, showMsgLength and refreshFinish.
 * initData, onResume and pull-to-refresh all call requestData. Most navigation first passes
 * checkLogin, which can offer a login dialog. The wallet label and message badge depend on
 * showMsgLength having stored its count before showUserInfo builds the menu.
 */
package cn.lorrilia.quannengwang.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.activity.AboutUsActivity;
import cn.lorrilia.quannengwang.activity.MainActivity;
import cn.lorrilia.quannengwang.adapter.MenuAdapter;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.model.MediaBean;
import cn.lorrilia.quannengwang.model.MediaTypeBean;
import cn.lorrilia.quannengwang.model.MenuBean;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.mine.authenticate.AuthenticationActivity;
import cn.lorrilia.quannengwang.ui.mine.collect.MyCollectActivity;
import cn.lorrilia.quannengwang.ui.mine.invite.InviteActivity;
import cn.lorrilia.quannengwang.ui.mine.member.GoUpMemberActivity;
import cn.lorrilia.quannengwang.ui.mine.message.MessageActivity;
import cn.lorrilia.quannengwang.ui.mine.order.OrderActivity;
import cn.lorrilia.quannengwang.ui.mine.rank.EnterpriseRankActivity;
import cn.lorrilia.quannengwang.ui.mine.setting.SettingActivity;
import cn.lorrilia.quannengwang.ui.mine.wallet.WalletActivity;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;
import cn.lorrilia.quannengwang.widget.MessageDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    private static final String TAG = "MineFragment";
    /**
     * Rebuilt on every showUserInfo call, so its click listener is attached anew in initMenu each
     * time.
     */
    private MenuAdapter mAdapter;
    /**
     * Replaced on every initMedia call; showMedia attaches its click listener afterwards.
     */
    private MenuAdapter mediaAdapter;
    @BindView(R.id.rl_user)
    RelativeLayout mRlUser;
    @BindView(R.id.st_get_member)
    SuperTextView mStGetMember;
    @BindView(R.id.vip_equity)
    SuperTextView vipEquity;
    @BindView(R.id.vip_menu_recyclerView)
    RecyclerView mVipMenuRecyclerView;
    @BindView(R.id.media_recyclerView)
    RecyclerView mMediaRecyclerView;
    @BindView(R.id.iv_avatar)
    CircleImageView IvAvatar;
    @BindView(R.id.vip_grade)
    SuperTextView vipGrade;
    @BindView(R.id.ll_member_power)
    LinearLayout llMemberPower;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_enterprise_rank)
    SuperTextView tvEnterpriseRank;
    @BindView(R.id.tv_business_rank)
    SuperTextView tvBusinessRank;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.stv_status)
    SuperTextView stvStatus;
    Unbinder unbinder;
    private UserBean userBean;
    /**
     * Creation times from showMedia, passed unchanged to AuthenticationActivity when a media tile
     * is clicked.
     */
    private long wxTime,dyTime,wbTime;
    private String msglength = "0";//消息长度
    /**
     * Display labels for the media tiles. initMedia shows an empty label as 未认证. getMediaType can
     * set 已认证, and showMedia overwrites the label for each type it receives.
     */
    private String wxType = "";
    private String dyType = "";
    private String wbType = "";
    /**
     * Raw status codes from showMedia, with an empty server value stored as "-2". They stay empty
     * until showMedia sees that media type, and the click handler maps empty to "-2" too.
     */
    private String WxStatus = "";//微信状态
    private String WbStatus = "";//微博状态
    private String DyStatus =""; //抖音状态
    private String WxCode = "";//微信code
    private String WbCode = "";//微博code
    private String DyCode = "";//抖音code

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @BindView(R.id.ib_invite)
    ImageButton ibInvite;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     *用户名
     */
    @BindView(R.id.tv_user_dome)
    TextView tvUserDome;
    @BindView(R.id.mine_header)
    CircleImageView mineHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * openid
     */
    @BindView(R.id.openid)
    TextView  openid;

    @Override
    protected MinePresenter bindPresenter() {
        return new MinePresenter(this);
    }

    /**
     * With no stored user, no request is made, so the refresh spinner is stopped here instead of
     * waiting for a callback.
     */
    private void requestData() {
        if (DataBaseManager.getUserInfo() != null) {
            mPresenter.requestData(DataBaseManager.getUserInfo().getMemberCode());
        } else {
            refreshFinish(true);
        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reuses the same load path as resume. The spinner stops only when
        // refreshFinish is called.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    /**
     * 获取媒体认证类型
     */
    private void getMediaType() {
        // getUserInfo can return null, so the call is wrapped. A failure leaves memberCode empty,
        // and the request below is skipped.
        String memberCode = "";
        try {
            memberCode = DataBaseManager.getUserInfo().getMemberCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(memberCode)) {
            // The fragment is passed to bindLifecycle so the request is tied to this screen.
            HttpRequest.post("queryMemberMediaApp").params("memberCode", memberCode).bindLifecycle(this).
                    executeArray(MediaTypeBean.class, new SimpleHttpCallBack<MediaTypeBean>() {
                        @Override
                        public void onSuccess(ArrayList<MediaTypeBean> response) {
                            // All three labels are cleared first, so a type missing from the
                            // response reads as 未认证 again. Media types other than the three named
                            // ones are ignored.
                            wbType = "";
                            wxType = "";
                            dyType = "";
                            for (MediaTypeBean responseBean : response) {
                                switch (responseBean.getMediaType()) {
                                    case "weixin":
                                        wxType = "已认证";
                                        break;
                                    case "douyin":
                                        dyType = "已认证";
                                        break;
                                    case "weibo":
                                        wbType = "已认证";
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * When logged in, the WeChat profile is parsed from the JSON stored under Constans.userresult
     * to fill the openid, nickname and header image. When not logged in, the name shows 未登录.
     * requestData runs in both cases.
     */
    @Override
    protected void initData() {
if(checkLogin()){
        WxUserInfo userInfo = JSONObject.parseObject(SharedUserInfo.getInstance()
                .getShared(Constans.userresult,getContext()), WxUserInfo.class);
    // If parsing yields no profile, the openid view gets null text. The toast below still reports
    // the failure.
    openid.setText(userInfo != null ? userInfo.getOpenid() : null);
    openid.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the openid copies whatever text it currently shows to the system clipboard
            // as plain text.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("aa",openid.getText().toString()));
        }
    });
        if (userInfo != null) {
            tvUserDome.setText(userInfo.getNickname());
            Glide.with(getContext()).load(userInfo.getHeadimgurl()).into(mineHeader);
            // The media-type request only starts when a profile was parsed.
            getMediaType();
        }else {
            Toast.makeText(getContext(),"未能解析到用户信息",Toast.LENGTH_SHORT).show();
        }
}else
{
    tvUserName.setText("未登录");
}

        // 获取用户信息
        requestData();
    }

    /**
     * Builds a fresh three-column grid from the current labels. Example: wxType still "" gives a
     * weixin tile reading 未认证, while dyType "认证中" is shown as is. Clicks are wired by the caller.
     */
    private void initMedia() {
        //媒体状态
        List<MenuBean> mediaList = new ArrayList<>();
        mediaList.add(new MenuBean("wx", wxType == "" ? "未认证" : wxType, R.mipmap.ic_wx_media));
        mediaList.add(new MenuBean("dy", dyType == "" ? "未认证" : dyType, R.mipmap.ic_dy_media));
        mediaList.add(new MenuBean("wb", wbType == "" ? "未认证" : wbType, R.mipmap.ic_wb_media));
        mediaAdapter = new MenuAdapter(mediaList);
        mMediaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mMediaRecyclerView.setAdapter(mediaAdapter);
        mMediaRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Builds the four-column menu with the wallet amount in the first tile's text. Every tile
     * opens its screen only after checkLogin passes.
     */
    private void initMenu(String walletPrice) {
        //设置列表
        List<MenuBean> dataList = new ArrayList<>();
        MenuBean myWallet = new MenuBean("wallet", "我的钱包:" + walletPrice, R.mipmap.ic_my_wallet);
        dataList.add(myWallet);
        MenuBean messageCenter = new MenuBean("message", "消息中心", R.mipmap.ic_message_center);
        // "0" means no badge. Any other value is parsed as an int, so msglength must hold numeric
        // text. The badge uses whatever count showMsgLength stored before this menu was built.
        if (!msglength.equals("0")) {
            messageCenter.setMsgNum(Integer.parseInt(msglength));
        }
        dataList.add(messageCenter);
        MenuBean orderList = new MenuBean("order", "订单列表", R.mipmap.ic_order_list);
        dataList.add(orderList);

        MenuBean mycollect = new MenuBean("collect", "我的收藏", R.mipmap.mine_my_collect);
        dataList.add(mycollect);

        mAdapter = new MenuAdapter(dataList);
        mVipMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mVipMenuRecyclerView.setAdapter(mAdapter);
        mVipMenuRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBean menuBean = (MenuBean) adapter.getItem(position);
                switch (menuBean.getType()) {
                    case "wallet":
                        if (checkLogin()) {
                            WalletActivity.start(getContext());
                        }
                        break;
                    case "message":
                        if (checkLogin()) {
                            MessageActivity.start(getContext());
                        }
                        break;
                    case "order":
                        if (checkLogin()) {
                            OrderActivity.start(getContext());
                        }
                        break;
                    case "collect":
                        if (checkLogin()) {
                            Intent intent = new Intent(getActivity(), MyCollectActivity.class);
                            getActivity().startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Sets the status label from the stored user's memberStatus. "0" shows 普通用户 in black with the
     * get-member button visible. "1" shows 会员用户 in red. "2" and "3" show 普通用户 in black. In "1",
     * "2" and "3" the button is hidden. Any other value leaves the views unchanged. memberStatus
     * must be non-null, since equals is called on it.
     */
    @Override
    protected void initView() {
        userBean = DataBaseManager.getUserInfo();
        if (userBean != null) {
            String memberStatus = userBean.getMemberStatus();
            if (memberStatus.equals("0")) {
                stvStatus.setText("普通用户");
                stvStatus.setTextColor(Color.BLACK);
                mStGetMember.setVisibility(View.VISIBLE);
            } else if (memberStatus.equals("1")) {
                stvStatus.setText("会员用户");
                stvStatus.setTextColor(Color.RED);
                mStGetMember.setVisibility(View.GONE);
            } else if (memberStatus.equals("2")) {
                stvStatus.setText("普通用户");
                stvStatus.setTextColor(Color.BLACK);
                mStGetMember.setVisibility(View.GONE);
            } else if (memberStatus.equals("3")) {
                stvStatus.setText("普通用户");
                stvStatus.setTextColor(Color.BLACK);
                mStGetMember.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The user header only checks login and opens nothing. Settings and about-us open without a
     * login check. The other ids open their screens only when checkLogin passes.
     */
    @OnClick({R.id.st_get_member, R.id.ll_member_power, R.id.vip_grade,
            R.id.ll_level, R.id.rl_user, R.id.ll_setting,
            R.id.ll_about_us, R.id.tv_enterprise_rank,
            R.id.tv_business_rank, R.id.vip_equity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user://用户中心
                if (!checkLogin()) {
                    return;
                }
                break;
            case R.id.st_get_member://会员专区
                if (checkLogin()) {
                    GoUpMemberActivity.start(getContext(), "");
                }
                break;
            // Both views open MemberPrivilegActivity with "memberLogo". The level views below use
            // "memberLevel" instead.
            case R.id.ll_member_power:
            case R.id.vip_equity:
                //会员权益
                if (checkLogin()) {
                    MemberPrivilegActivity.start(getContext(), "memberLogo");
                }
                break;
            //会员等级
            case R.id.ll_level:
            case R.id.vip_grade:
                //查看会员等级权益
                if (checkLogin()) {
                    MemberPrivilegActivity.start(getContext(), "memberLevel");
                }
                break;
            case R.id.ll_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.ll_about_us:
                //关于我们
                AboutUsActivity.start(getContext());
                break;
            case R.id.tv_enterprise_rank:
                //企业名次管理
                if (checkLogin()) {
                    // Both rank entries open the same activity, told apart only by the Constans
                    // key passed in.
                    EnterpriseRankActivity.start(getContext(), Constans.qiyepaimingguanli);
                }
                break;
            case R.id.tv_business_rank:
                //商家名次管理
                if (checkLogin()) {
                    EnterpriseRankActivity.start(getContext(), Constans.shangjiapaimingguanli);
                }
                break;
        }

    }

    /**
     * Returns true only when a stored user exists. Otherwise it returns false. The login prompt is
     * shown only if the "first" preference is true, and SPUtils reads a missing key as false.
     */
    private boolean checkLogin() {
        if (DataBaseManager.getUserInfo() == null) {
            boolean agreed = SPUtils.getInstance().getBoolean("first");
            Log.d(TAG, "checkLogin  22222: "+agreed);
            if(agreed) {
                Log.d(TAG, "checkLogin: 1·1111111111111");
                // The positive action casts the host activity to MainActivity, so this fragment
                // must live inside MainActivity for the prompt to work.
                new MessageDialog.Builder(getContext())
                        .setMessage("你还没有登录，现在去登录吗?")
                        .addPositiveAction(new MessageDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick() {
                                ((MainActivity) getActivity()).wechatLogin();
                            }
                        })
                        .create().show();
            }
            return false;
        }
        return true;
    }

    /**
     * Reads only the first element, so the list must hold at least one user. Example: a price of
     * 12.5 renders the wallet tile as 我的钱包:12.5.
     */
    @Override
    public void showUserInfo(List<UserBean> data) {
        initMenu(String.valueOf(data.get(0).getPrice()));
        ImageLoader.load(getContext(), data.get(0).getLogo(), IvAvatar, R.mipmap.ic_default_avatar);
        tvUserName.setText(data.get(0).getMemberName());
    }

    /**
     * Maps each record's mediaStatus to a label and keeps the raw code, media code and creation
     * time for the click handler. For weixin, "-1" is 未认证, "0" 认证中, "1" 认证成功, "2" 认证失败, and
     * anything else 未认证. For douyin and weibo, any value other than "-1", "0" or "1" is 认证失败.
     */
    @Override
    public void showMedia(List<MediaBean> data) {
        for (int i = 0; i < data.size(); i++) {
            switch (data.get(i).getMediaType()) {
                case "weixin":
                    wxType = data.get(i).getMediaStatus().equals("-1") ? "未认证" :
                            data.get(i).getMediaStatus().equals("0") ? "认证中" :
                                    data.get(i).getMediaStatus().equals("1") ? "认证成功" :data.get(i).getMediaStatus().equals("2") ? "认证失败" :"未认证";
                    // An empty status is stored as "-2". Example: weixin with "" gives label 未认证
                    // and WxStatus "-2", while douyin with "" gives 认证失败 and DyStatus "-2".
                    WxStatus = data.get(i).getMediaStatus() .isEmpty()?"-2":data.get(i).getMediaStatus();
                    WxCode = data.get(i).getMediaCode();
                    wxTime = data.get(i).getCreateDt();
                    break;
                case "douyin":
                    dyType = data.get(i).getMediaStatus().equals("-1") ? "未认证" :
                            data.get(i).getMediaStatus().equals("0") ? "认证中" :
                                    data.get(i).getMediaStatus().equals("1") ? "认证成功" : "认证失败";

                    dyTime = data.get(i).getCreateDt();
                    DyCode = data.get(i).getMediaCode();
                    DyStatus = data.get(i).getMediaStatus() .isEmpty()?"-2":data.get(i).getMediaStatus();
                    break;
                case "weibo":
                    wbType = data.get(i).getMediaStatus().equals("-1") ? "未认证" :
                            data.get(i).getMediaStatus().equals("0") ? "认证中" :
                                    data.get(i).getMediaStatus().equals("1") ? "认证成功" : "认证失败";
                    WbCode = data.get(i).getMediaCode();
                    wbTime = data.get(i).getCreateDt();
                    WbStatus = data.get(i).getMediaStatus() .isEmpty()?"-2":data.get(i).getMediaStatus();
                    break;
            }
        }
        initMedia();
        // Must come after initMedia, because initMedia replaces mediaAdapter. A listener set before
        // it would sit on the discarded adapter.
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBean menuBean = (MenuBean) adapter.getItem(position);
                switch (menuBean.getType()) {
                    case "wx":
                        AuthenticationActivity.start(getContext(), WxStatus.equals("") ? "-2":WxStatus, "weixin", WxCode,wxTime);
                        break;
                    case "dy":
                        AuthenticationActivity.start(getContext(), DyStatus.equals("") ? "-2":DyStatus, "douyin", DyCode,dyTime);
                        break;
                    case "wb":
                        AuthenticationActivity.start(getContext(), WbStatus.equals("") ? "-2":WbStatus, "weibo", WbCode,wbTime);
                        break;
                }
            }
        });

    }

    @Override
    public void refreshFinish(boolean finish) {
        mRefreshLayout.finishRefresh(finish);
    }

    @Override
    public void showMsgLength(String length) {
        msglength = length;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the wallet, order or certification screens
        // refetches the user and media data.
        requestData();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }
    Unbinder unbinder1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder1 is set only in onCreateView, so this relies on that call having completed for
        // this view.
        unbinder1.unbind();
    }

    //好友邀请
    @OnClick(R.id.ib_invite)
    public void onViewClicked() {
        // The invite button follows the same login gate as the menu tiles.
        if (checkLogin()) {
            InviteActivity.start(getContext());
        }
    }
}
