/*
 * Fetches the members the current user has invited and shows the count, a reward total and the
 * progress toward the next block of ten. The request sends the stored member code and WeChat
 * openid. A successful array result flows into setLinkManData, which fills the text views and a
 * name list. getTvDistanceManNumberText reduces the shared size field before it is displayed. Only
 * the back icon has a click action.
 */
package cn.lorrilia.quannengwang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.quannengwang.adapter.quannengwang_activity_GetRedpackge.ListNameAdapter;
import cn.lorrilia.quannengwang.beans.BeanGetRedPackageUserInfo;
import cn.lorrilia.quannengwang.constans.Constans;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.utils.SharedUserInfo;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class GetRedPackage extends AppCompatActivity {

    /**
     * Assigned in onCreate, so it holds the most recently created instance of this activity.
     */
    public static GetRedPackage instance;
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
    @BindView(R.id.tv_invite_man_number)
    TextView tvInviteManNumber;
    @BindView(R.id.tv_get_readpackager)
    TextView tvGetReadpackager;
    @BindView(R.id.tv_distance_man_number)
    TextView tvDistanceManNumber;
    @BindView(R.id.btn_get_redpackager)
    Button btnGetRedpackager;
    @BindView(R.id.lv_invite_man_name)
    ListView lvInviteManName;
    @BindView(R.id.lv_invite_man_getviptime)
    ListView lvInviteManGetviptime;
    /**
     * Written in setLinkManData and then overwritten by getTvDistanceManNumberText, so its
     * displayed value depends on that call order.
     */
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_red_package);

        ButterKnife.bind(this);
        instance = this;
        InitData();

    }

    private void InitData() {
        tvTitle.setText("领取红包");

        //获取数据，并填入
        requestInvitedMembers();

    }

    private void requestInvitedMembers() {
        // The openid comes from JSON stored in shared preferences, and the member code from
        // DataBaseManager's user info.
        WxUserInfo wxUserinfo = JSONObject.parseObject(SharedUserInfo.getInstance().getShared(Constans.userresult, getBaseContext()),
                WxUserInfo.class);
        // executeArray parses the response into a list of beans and passes it to the callback.
        HttpRequest.post("queryMemberInviteVIPMsgApp")
                .params("memberCode", DataBaseManager.getUserInfo().getMemberCode())
                .params("openid", wxUserinfo.getOpenid())
                .bindLifecycle(this)
                .executeArray(BeanGetRedPackageUserInfo.class, new SimpleHttpCallBack<BeanGetRedPackageUserInfo>() {
                    @Override
                    public void onSuccess(ArrayList<BeanGetRedPackageUserInfo> result) {
                        super.onSuccess(result);
                        // The list goes straight to the UI setup. Null and empty results are
                        // handled there.
                        setLinkManData(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A failed request only shows a toast, and the counters keep their layout
                        // values.
                        Toast.makeText(GetRedPackage.this,"未能获取到邀请列表",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Invite count is the list size, and the reward is 10 per invite; for example, 3 invites show
     * 30.
     */
    private void setLinkManData(ArrayList<BeanGetRedPackageUserInfo> result) {
        // Returns before touching any view, so a null or empty result leaves every field as laid
        // out.
        if (result == null || result.size() <= 0) {
            return;
        }
        //邀请人数
        tvInviteManNumber.setText(String.valueOf(result.size()));
        //钱包数量
        tvGetReadpackager.setText(String.valueOf(result.size() * 10));
        //距兑换人数
        //1. 获取多少人
        size = result.size();
        //2. 获取到较大一个半满的值
        //3. 根据较大值来设置差距人数
        getTvDistanceManNumberText(size);
        // Reads the field, not the list size. For example, 3 invites shows 7, and 13 shows 7
        // because the helper has set the field to 3.
        tvDistanceManNumber.setText(String.valueOf(10 - size));

        // 领取人
        ListNameAdapter listNameAdapter = new ListNameAdapter(GetRedPackage.this, result);
        // The adapter receives the full result list, one row per invited member.
        lvInviteManName.setAdapter(listNameAdapter);

    }

    /**
     * For any count above 10 the field ends up as the count past the last full 10, from 1 to 10.
     * Counts of 10 or less leave it unchanged.
     */
    private void getTvDistanceManNumberText(int size) {
        //传递一个人数
        if (size > 10) {
            // Worked trace for 23: the field becomes 13 and the method recurses with 13. The field
            // then becomes 3 and the recursion with 3 stops, so 10 - size shows 7.
            this.size = size - 10;
            getTvDistanceManNumberText(size - 10);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_get_redpackager})
    public void onViewClicked(View view) {
        // Both bound views reach this method. Only iv_back acts, and a tap on the claim button
        // takes the default branch and returns.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //领取红包
            default:
                break;
        }
    }
}
