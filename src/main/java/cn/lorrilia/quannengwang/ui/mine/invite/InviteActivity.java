/*
 * Shows the signed-in member's invite page: a header with avatar, name, phone, balance, invite
 * count and member code, plus three tabs. requestData asks InvitePresenter for the member records.
 * showUserInfo fills the header from the first record and keeps the list for the QR code button.
 * onViewClicked switches tabs in one fragment transaction. It adds the commission and invite-count
 * list fragments to frameLayout the first time their tab opens and later only shows or hides them,
 * while the recommend tab hides frameLayout and shows a fixed section instead.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.activity.GetRedPackage;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.fragment.CommissionListFragment;
import cn.lorrilia.quannengwang.fragment.InviteNumListFragment;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteActivity extends BaseMvpActivity<InvitePresenter> implements InviteContract.View {
    @BindView(R.id.ll_commission)
    LinearLayout mlLCommission;
    @BindView(R.id.ll_invite_num)
    LinearLayout mlLInviteNum;
    @BindView(R.id.ll_recommend_item)
    LinearLayout mlLRecommendItem;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.tv_member_phone)
    TextView mTvMemberPhone;
    @BindView(R.id.tv_member_money)
    TextView mTvMemberMoney;
    @BindView(R.id.tv_invite_num)
    TextView mTvInviteNum;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.getRedPackage)
    TextView getRedPackage;
    @BindView(R.id.tv_member_code)
    TextView tvMemberCode;
    @BindView(R.id.tv_conpy_to_clipboder)
    TextView tvConpyToClipboder;

    /**
     * Null until its tab is first opened or until initView finds a restored copy. The tab click
     * uses null to choose between adding the fragment and showing it.
     */
    private InviteNumListFragment inviteNumListFragment;
    private CommissionListFragment commissionListFragment;
    /**
     * Last list passed to showUserInfo. The QR code button reads it and does nothing while it is
     * null or empty.
     */
    private List<UserBean> userBeanLists;

    /**
     * Starts the screen from any context with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("我的邀请");
    }

    @Override
    protected void initData() {

    }

    /**
     * The tab buttons and invite buttons all share this handler and one transaction. The
     * transaction is committed at the end even when the click changed no fragment.
     */
    @OnClick({R.id.ll_commission, R.id.ll_invite_num, R.id.ll_recommend,
            R.id.tv_share_invite, R.id.tv_code_invite,R.id.tv_conpy_to_clipboder})
    public void onViewClicked(View view) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both fragments first means only the selected list ends up visible. The recommend
        // tab relies on this together with hiding frameLayout. The invite buttons switch no tab, so
        // they leave the shown list as it is.
        if (view.getId() == R.id.ll_commission || view.getId() == R.id.ll_invite_num || view.getId() == R.id.ll_recommend) {
            hideAllFragment(transaction);
        }
        switch (view.getId()) {
            // Label mapping: mTvOne is commission, mTvTwo is recommend and mTvThree is invite
            // count. The chosen label turns red (#FF0000) and the other two dark grey (#333333).
            case R.id.ll_commission:
                frameLayout.setVisibility(View.VISIBLE);
                mlLRecommendItem.setVisibility(View.GONE);
                // The tag "commission" given here is what initView looks up after recreation, so
                // the two strings must match.
                if (commissionListFragment == null) {
                    commissionListFragment = CommissionListFragment.newInstance();
                    transaction.add(R.id.frameLayout, commissionListFragment, "commission");
                } else {
                    transaction.show(commissionListFragment);
                }
                mTvOne.setTextColor(Color.parseColor("#FF0000"));
                mTvTwo.setTextColor(Color.parseColor("#333333"));
                mTvThree.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.ll_invite_num:
                frameLayout.setVisibility(View.VISIBLE);
                mlLRecommendItem.setVisibility(View.GONE);
                if (inviteNumListFragment == null) {
                    inviteNumListFragment = InviteNumListFragment.newInstance();
                    // Same rule as the commission list: the tag "inviteNum" must match the lookup
                    // in initView.
                    transaction.add(R.id.frameLayout, inviteNumListFragment, "inviteNum");
                } else {
                    transaction.show(inviteNumListFragment);
                }
                mTvThree.setTextColor(Color.parseColor("#FF0000"));
                mTvOne.setTextColor(Color.parseColor("#333333"));
                mTvTwo.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.ll_recommend:
                // This tab touches no fragment. Hiding frameLayout and showing the recommend
                // section are the whole switch.
                frameLayout.setVisibility(View.GONE);
                mlLRecommendItem.setVisibility(View.VISIBLE);
                mTvTwo.setTextColor(Color.parseColor("#FF0000"));
                mTvOne.setTextColor(Color.parseColor("#333333"));
                mTvThree.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_code_invite:
                if (userBeanLists != null && !userBeanLists.isEmpty()) {
                    // Sends the first record's QR URL to the QR screen. Because the base context
                    // is passed here, that screen's start method sets the new-task flag.
                    TwoCodeInviteActivity.start(this.getBaseContext(),userBeanLists.get(0).getQrUrl());
                }
                break;
            case R.id.tv_conpy_to_clipboder:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the member code view currently shows. showUserInfo fills that
                // view, so before data arrives the layout's initial text is copied.
                ClipData clipData = ClipData.newPlainText("aha", tvMemberCode.getText());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(InviteActivity.this, "复制到剪切板成功", Toast.LENGTH_SHORT).show();
                //复制粘贴板
                break;
        }
        transaction.commit();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (commissionListFragment != null) {
            transaction.hide(commissionListFragment);
        }
        if (inviteNumListFragment != null) {
            transaction.hide(inviteNumListFragment);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The recommend label starts highlighted. The other labels keep their layout colours until
        // a tab is clicked.
        mTvTwo.setTextColor(Color.parseColor("#FF0000"));
        // After a recreation the lists restored by the fragment manager are taken back by tag, so
        // a tab shows them again rather than adding them twice.
        commissionListFragment = (CommissionListFragment) getSupportFragmentManager().findFragmentByTag("commission");
        // Both lookups return null on a fresh start, and the tab clicks then add the fragments.
        inviteNumListFragment = (InviteNumListFragment) getSupportFragmentManager().findFragmentByTag("inviteNum");
    }

    @Override
    protected void requestData() {
        // Without stored user info no request is sent and the member is asked to log in. The
        // header keeps its layout contents.
        if (DataBaseManager.getUserInfo() != null) {
            mPresenter.requestData(DataBaseManager.getUserInfo().getMemberCode());
        } else {
            ToastUtils.show("请先登录程序");
        }

    }

    @Override
    protected InvitePresenter bindPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    public void showUserInfo(List<UserBean> list) {
        // The list is stored before the check, so a null or empty result also leaves the QR button
        // doing nothing.
        userBeanLists = list;
        if (list != null && !list.isEmpty()) {
            // Only the first record is shown. The avatar and name set from it are then replaced by
            // the avatar URL and nickname parsed from the JSON stored under Constans.userresult,
            // so those later calls decide what is visible.
            ImageLoader.load(InviteActivity.this, list.get(0).getLogo(), mIvAvatar, R.mipmap.ic_default_avatar);
            mTvMemberName.setText(list.get(0).getMemberName());
            mTvMemberPhone.setText(list.get(0).getPhone());
            // Appending "" turns the numbers into text for setText, which would treat a bare int
            // as a string resource id.
            mTvMemberMoney.setText(list.get(0).getPrice() + "");
            mTvInviteNum.setText(list.get(0).getInvite() + "");
            // The member code comes from stored user info, not from the response, so it matches
            // the code that requestData sent.
            tvMemberCode.setText(DataBaseManager.getUserInfo().getMemberCode());
            String userinfo = SharedUserInfo.getInstance().getShared(Constans.userresult, InviteActivity.this);
            WxUserInfo wxUserInfo = JSONObject.parseObject(userinfo, WxUserInfo.class);
            Glide.with(InviteActivity.this).load(wxUserInfo.getHeadimgurl()).into(mIvAvatar);
            mTvMemberName.setVisibility(View.VISIBLE);
            mTvMemberName.setText(wxUserInfo.getNickname());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and @OnClick handlers through InviteActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.getRedPackage)
    public void onViewClicked() {
        // Separate no-argument handler: the red-packet button opens GetRedPackage and never
        // touches the tab transaction.
        startActivity(new Intent(InviteActivity.this, GetRedPackage.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite;
    }
}
