/*
 * Lets the user bid on a firm's ranking. It shows the current ranking list, takes a bid price and
 * sends it for the firm held in the static bean. initTitleBar sets the title and loads the list
 * with queryAdTechApp. A tap on tv_select with a non-empty price posts queryAdTechPaidRanking.
 * Both requests replace datalist and rebuild the recycler adapter from their array reply.
 * bindPresenter returns null, so the network calls are made from this activity.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.adapter.quannengwang_ui_mine_rank_rankrankingactivity.ListNameAdapterForRankRankingActivity;
import cn.lorrilia.quannengwang.beans.BeanFirmRanking;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * Ranking query screen. The firm being ranked comes from the static bean set by start(), which
 * onCreate takes back from the Intent, so it is there again after the process was ended.
 */
public class RankRankingActivity extends BaseMvpActivity implements RankRankingContract.View {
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
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.lv_recyclerview)
    RecyclerView lvRecyclerview;
    @BindView(R.id.lv_list)
    ListView lvList;


    /**
     * The latest ranking list from either request, replaced on each successful reply.
     */
    private ArrayList<BeanFirmRanking> datalist;
    /**
     * Static, so it is shared by every instance. It is the firm whose enterprise code goes with
     * each bid, and the adapter also receives it.
     */
    private static BeanFirmRanking bean;
    private static ArrayList<BeanFirmRanking> dataUpload;
    private static int position;

    /**
     * Stores the firm statically and starts the screen with an Intent that carries it as JSON.
     */
    public static void start(Context context, BeanFirmRanking firm) {
        bean = firm;
        Intent starter = new Intent(context, RankRankingActivity.class);
        // Serialised with fastjson so the firm travels inside the Intent. onCreate parses it back
        // from the same "bean" key.
        starter.putExtra("bean", JSON.toJSONString(firm));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that bean is already set when the base class's setup runs.
        bean = JSON.parseObject(getIntent().getStringExtra("bean"), BeanFirmRanking.class);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so it needs the content layout to be
        // set by super.onCreate first.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_select, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                // An empty price shows a toast and sends nothing. Any non-empty text is sent as
                // the price string.
                if (TextUtils.isEmpty(etInput.getText())) {
                    Toast.makeText(this, "请输入竞价价格", Toast.LENGTH_SHORT).show();
                } else {
                    requestPaidRanking();
                }
                break;
        }
    }

    /**
     * 网络请求获取AdTech数据
     */
    private void requestGetAdTechApp() {
        // Posts the same request as the list screen. Its array reply feeds setAdapter.
        HttpRequest.post("queryAdTechApp")
                .bindLifecycle(this)
                .executeArray(BeanFirmRanking.class, new SimpleHttpCallBack<BeanFirmRanking>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(BeanFirmRanking bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onSuccess(ArrayList<BeanFirmRanking> beans) {
                        super.onSuccess(beans);
                        // A null list keeps the previous adapter and datalist.
                        if (beans != null) {
                            datalist = beans;
                            setAdapter(beans);

                        }
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanFirmRanking> bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }


    /**
     * 网络请求获取AdTech数据
     */
    private void requestPaidRanking() {
        // Sends the entered price and the static firm's enterprise code. The reply is a ranking
        // list that replaces the one on screen.
        HttpRequest.post("queryAdTechPaidRanking")
                .params("competePrice", String.valueOf(etInput.getText()))
                .params("enterpriseCode", bean.getEnterpriseCode())
                .bindLifecycle(this)
                .executeArray(BeanFirmRanking.class, new SimpleHttpCallBack<BeanFirmRanking>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(BeanFirmRanking bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onSuccess(ArrayList<BeanFirmRanking> beans) {
                        super.onSuccess(beans);
                        // As with the initial load, a null reply leaves the shown list unchanged.
                        if (beans != null) {
                            datalist = beans;
                            setAdapter(beans);
                        }
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<BeanFirmRanking> bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }


    private void setAdapter(ArrayList<BeanFirmRanking> rankings) {

        // Each call builds a new adapter from the given list plus the static firm, replacing any
        // earlier adapter.
        ListNameAdapterForRankRankingActivity adapter = new ListNameAdapterForRankRankingActivity(this, rankings, RankRankingActivity.bean);

        // A new layout manager is set on each call, so every reply also resets the list's layout.
        lvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        lvRecyclerview.setAdapter(adapter);
    }


    @Override
    protected void initTitleBar() {
        setTitle("排名查询");
        // The first list load starts here, not in initData or requestData, which are both empty.
        requestGetAdTechApp();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.rankrangking_layout_activity;
    }

    @Override
    protected BaseContract.BasePresenter bindPresenter() {
        // No presenter is bound, and this screen makes its requests itself.
        return null;
    }

    @Override
    protected void requestData() {


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
