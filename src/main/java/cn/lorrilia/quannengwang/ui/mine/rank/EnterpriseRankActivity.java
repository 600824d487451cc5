/*
 * Titles itself as an enterprise or merchant ranking, and places a RankListFragment for that
 * ranking kind in frameLayout. start stores the kind in a static field before launching, and both
 * initTitleBar and initData read it, so the kind must be set before the activity is created.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.beans.BeanFirmRanking;
import cn.lorrilia.quannengwang.constans.Constans;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.ArrayList;

public class EnterpriseRankActivity extends BaseMvpActivity<EnterpriseRankPresenter> implements EnterpriseRankContract.View  {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.ib_select)
    ImageButton ibSelect;

    /**
     * Shared by every instance: the last start call wins. The value is not put in the intent, so a
     * screen rebuilt in a new process sees the initial 1.
     */
    private static int type = 1;
    public ArrayList<BeanFirmRanking> list ;
    public static void start(Context context, int type_) {
        type = type_;
        context.startActivity(new Intent(context, EnterpriseRankActivity.class));
    }


    @Override
    protected void initView() {

    }

    @Override
    protected EnterpriseRankPresenter bindPresenter() {
        return new EnterpriseRankPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_rank;
    }


    @Override
    protected void initTitleBar() {
       // A type equal to neither Constans value leaves the title unset here.
       if(type == Constans.qiyepaimingguanli){
           setTitle("企业排名");
       }else if(type == Constans.shangjiapaimingguanli){
           setTitle("商家排名");
       }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // RankListFragment receives the same type, so the title and the list agree on the ranking
        // kind.
        FragmentUtils.add(getSupportFragmentManager(),RankListFragment.newInstance(type),R.id.frameLayout);
    }

    @OnClick(R.id.ib_select)
    public void onViewClicked() {

    }
}
