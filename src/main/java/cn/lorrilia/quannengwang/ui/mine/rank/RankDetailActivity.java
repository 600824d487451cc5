/*
 * Shows one company from a ranking list: contact details, website, address and profile text, plus
 * the top flag on a switch. start receives the whole list and an index, keeps both in static
 * fields, and also writes them into the launch intent as JSON. onCreate reads them back, initData
 * fills the text views from the chosen entry, and the period buttons write day counts into etTime.
 * tv_select opens RankRankingActivity for the same entry.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

import com.alibaba.fastjson.JSON;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

/**
 *   描述：
 *   企业排名的详情页面
 */

public class RankDetailActivity extends BaseMvpActivity<RankDetailPresenter> implements RankDetailContract.View  {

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
    @BindView(R.id.tv_company_url)
    TextView tvCompanyUrl;
    @BindView(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_link_scale)
    TextView tvLinkScale;
    @BindView(R.id.tv_company_location)
    TextView tvCompanyLocation;
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_quartor)
    TextView tvQuartor;
    @BindView(R.id.tv_half_year)
    TextView tvHalfYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.switch_button2)
    SwitchButton switchButton2;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_two_year)
    TextView tvTwoYear;


    /**
     * Set by start and kept in static fields; start also puts them in the intent, and onCreate
     * takes them back from it, so a screen restored after its process ended has them again.
     * position must be a valid index into dataList.
     */
    private static ArrayList<BeanFirmRanking> dataList ;
    private static int position ;


    /**
     * dataList_ is serialized with fastjson at this point. Entries added or changed after start
     * therefore never reach the screen, because onCreate replaces the static list with the parsed
     * copy.
     */
    public static void start(Context context,ArrayList<BeanFirmRanking> dataList_ ,int position_) {
        position  = position_ ;
        dataList = dataList_;
        context.startActivity(new Intent(context, RankDetailActivity.class)
                .putExtra("dataList", JSON.toJSONString(dataList_)).putExtra("position", position_));
    }


    @Override
    protected void initView() {

    }

    @Override
    protected RankDetailPresenter bindPresenter() {
        return new RankDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the fields are in place for anything the base setup
        // triggers. With no "dataList" extra, the static values from start stay as they are.
        if (getIntent().hasExtra("dataList")) {
            // parseArray builds new BeanFirmRanking objects wrapped in a new ArrayList. A missing
            // position extra reads as 0.
            dataList = new ArrayList<>(JSON.parseArray(getIntent().getStringExtra("dataList"), BeanFirmRanking.class));
            position = getIntent().getIntExtra("position", 0);
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_detail;
    }


    @Override
    protected void initTitleBar() {
        setTitle("排名详情");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // A null or empty list leaves every field as the layout defines it. A position below 0, or
        // equal to or above the list size, makes get throw; with a 3-entry list, only 0, 1 and 2
        // work.
        if(dataList != null && dataList.size() > 0) {
            BeanFirmRanking  bean = dataList.get(position);
            if(bean != null) {
                tvCompanyUrl.setText("公司网址：" + bean.getWeb());
                tvCompanyScale.setText("公司规模： " + bean.getScale() + "以上");
                tvLinkman.setText("联系人 ： " + bean.getLinkName());
                tvLinkScale.setText("联系方式： " + bean.getLinkPhone());
                tvCompanyLocation.setText("所在地址： " + bean.getAddress());
                tvCompanyIntroduce.setText("公司简介： " + bean.getInfo());
                // An isTop of "0" turns the switch off, and an empty isTop turns it on. Any other
                // value leaves the switch in its layout state; for example, "1" changes nothing.
                if(bean.getIsTop().equals("0")){
                    switchButton.setChecked(false);
                }else if(bean.getIsTop().equals("")){
                    switchButton.setChecked(true);
                }
            }
        }
    }

    @OnClick({R.id.switch_button, R.id.switch_button2, R.id.tv_month, R.id.tv_quartor, R.id.tv_half_year, R.id.tv_year, R.id.tv_affirm,R.id.tv_week,R.id.tv_two_year})
    public void onViewClicked(View view) {
        // Each period button fills etTime with a day count: week 7, month 30, quarter 90, half
        // year 180, year 365, two years 730. The switches and tv_affirm change nothing here.
        switch (view.getId()) {
            case R.id.tv_month:
                etTime.setText("30");
                break;
            case R.id.tv_quartor:
                etTime.setText("90");
                break;
            case R.id.tv_half_year:
                etTime.setText("180");
                break;
            case R.id.tv_year:
                etTime.setText("365");
                break;

            case R.id.tv_week:
                etTime.setText("7");

                break;
            case R.id.tv_two_year:
                etTime.setText("730");
                break;
                // Case order does not affect matching: the switch ids reach default, and tv_affirm
                // reaches its own case, wherever each is placed.
                default:
                    break;
            case R.id.tv_affirm:
                break;

        }
    }

    @OnClick(R.id.tv_select)
    public void onViewClicked() {
           // Passes the entry at the stored position. This needs dataList to have been set, by
           // start or by the intent, and position to be within its range.
           RankRankingActivity.start(RankDetailActivity.this,dataList.get(position));
    }
}
