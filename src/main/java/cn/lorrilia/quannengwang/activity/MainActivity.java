/*
 * Hosts the app's four bottom tabs over a pager, puts an agreement dialog in front of first use,
 * and runs a WeChat sign-in from the floating button. initView shows the dialog when the stored
 * "first" flag is false and builds the tab strip. initData fills the pager with four fragments in
 * the same order and opens the page given in the "Page" extra. A WxUserInfo that arrives through
 * EventManager is looked up by openId: a known member is stored and the activity restarts, and an
 * error opens phone binding. String events on EventBus switch tabs; both buses are registered in
 * onCreate and released in onDestroy.
 */
package cn.lorrilia.quannengwang.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseSimpleActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.baselibrary.widget.NoScrollViewPager;
import cn.lorrilia.quannengwang.EventManager;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.WxUserInfo;
import cn.lorrilia.baselibrary.adapter.TabLayoutPagerAdapter;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.home.HomeFragment;
import cn.lorrilia.quannengwang.ui.login.BindPhoneActivity;
import cn.lorrilia.quannengwang.ui.mine.MineFragment;
import cn.lorrilia.quannengwang.ui.release.ReleaseTaskFragment;
import cn.lorrilia.quannengwang.ui.task.TaskCenterFragment;
import cn.lorrilia.quannengwang.utils.DataBaseManager;
import cn.lorrilia.quannengwang.widget.SpecialTab;
import cn.lorrilia.quannengwang.widget.SpecialTabRound;
import cn.lorrilia.quannengwang.widget.XieYiMsgDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseSimpleActivity implements EventManager.EventReceiver {

	/**
	 * Time of the last back press that showed the exit toast. It is 0 until then, so the first
	 * press always shows the toast.
	 */
	private long mExitTime;
	public static void start(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Opens the activity on a given tab index. initData reads the "Page" extra; start(Context)
	 * leaves it out, which gives index 0, the home tab.
	 */
	public static void start(Context context, int page) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("Page",page);
		context.startActivity(intent);
	}

	private static final String TAG = "MainActivity";

	@BindView(R.id.floating)
	FloatingActionButton floating;
	@BindView(R.id.viewPager)
	NoScrollViewPager mViewPager;
	private NavigationController navigationController;
	@BindView(R.id.bottom_tab)
	PageNavigationView mPageNavigationView;
	private BaseTabItem mTabBusiness;

	/**
	 * Reassigned by each newItem call, so after initView it holds the last tab built, the fourth
	 * one.
	 */
	public SpecialTab mainTab;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_main;
	}

	@Override
	protected boolean showTitleBar() {
		return false;
	}

	@Override
	protected void initTitleBar() {

	}

	/**
	 * Pager index read from the "Page" extra in initData; 0 when the extra is missing.
	 */
	private int tabPage;
	private XieYiMsgDialog agreementDialog;
	private String WX_APP_ID="YOUR_WX_APP_ID";
	/**
	 * Read from SPUtils key "first" in initView; true once the user has accepted the agreement on
	 * an earlier run.
	 */
	private boolean agreed = false;

	@Override
	protected void initView() {
		agreed = SPUtils.getInstance().getBoolean("first",false);
		Log.d(TAG, "initView  111111: "+agreed);
		if(!agreed){
			// The dialog can't be closed by back or by touches outside it, so the user must pick
			// one. Accepting stores "first" so later launches skip the dialog; declining closes
			// the activity.
			XieYiMsgDialog.Builder builder = new XieYiMsgDialog.Builder(this);
			builder.setPositiveMessage("同意").setNegativeMessage("暂不使用").setTitle("用户协议和隐私政策");
			builder.addPositiveAction(new XieYiMsgDialog.OnPositiveListener() {
				@Override
				public void onPositiveClick() {
					// agreementDialog is assigned after these listeners are built but before show(),
					// so it is set by the time a button can be clicked.
					if(agreementDialog!=null){
						agreementDialog.dismiss();
						SPUtils.getInstance().put("first",true);
					}
				}
			});
			builder.addNegativeAction(new XieYiMsgDialog.OnNegativeListener() {
				@Override
				public void onNegativeClick() {
					if(agreementDialog!=null){
						agreementDialog.dismiss();
						finish();
					}
				}
			});
			agreementDialog = builder.create();
			agreementDialog.setCanceledOnTouchOutside(false);
			agreementDialog.setCancelable(false);
			agreementDialog.show();
		}

		// The tabs are built whether or not the dialog is showing. Item order must match the
		// fragment order in initData, because setupWithViewPager links tab i to page i.
		Log.d(TAG, "initView: 进入程序了");
		//四个按钮
		navigationController = mPageNavigationView
				.custom()
				.addItem(newItem(R.mipmap.ic_home_default,R.mipmap.ic_home_selected,"首页"))
				.addItem(newItem(R.mipmap.ic_task_default,R.mipmap.ic_task_selected,"任务"))
				.addItem(newItem(R.mipmap.ic_tg_default,R.mipmap.ic_tg_selected,"推广"))
				.addItem(newItem(R.mipmap.ic_mine_default,R.mipmap.ic_mine_selected,"我的"))
				.build();
		//和ViewPage绑定
		navigationController.setupWithViewPager(mViewPager);
	}

	/**
	 * Builds one tab with normal and checked icons and a label: text_black_second text when
	 * unselected, colorPrimary when selected.
	 */
	private BaseTabItem newItem(int drawable, int checkedDrawable, String text){
		mainTab = new SpecialTab(this);
		mainTab.initialize(drawable, checkedDrawable,text);
		mainTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.text_black_second));
		mainTab.setTextCheckedColor(ContextCompat.getColor(this, R.color.colorPrimary));
		return mainTab;
	}
	private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text){
		SpecialTabRound mainTab = new SpecialTabRound(this);
		mainTab.initialize(drawable, checkedDrawable,text);
		mainTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.text_black_second));
		mainTab.setTextCheckedColor(ContextCompat.getColor(this, R.color.colorPrimary));
		return mainTab;
	}

	@Override
	protected void initData() {
		tabPage = getIntent().getIntExtra("Page",0);

		//主页
		List<Fragment> tabContainerFragment = new ArrayList<>();
		tabContainerFragment.add(HomeFragment.newInstance());
		tabContainerFragment.add(TaskCenterFragment.newInstance());
		tabContainerFragment.add(ReleaseTaskFragment.newInstance());
		tabContainerFragment.add(MineFragment.newInstance());
		TabLayoutPagerAdapter mFragmentPagerAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), tabContainerFragment, new String[]{"首页", "任务", "推广", "我的"});
		//设置适配器
		mViewPager.setAdapter(mFragmentPagerAdapter);
		// A limit of 5 is above the four pages, so all four fragments are kept alive rather than
		// recreated on tab switches.
		mViewPager.setOffscreenPageLimit(5);
		// Example: start(context, 3) selects the fourth page, MineFragment.
		mViewPager.setCurrentItem(tabPage);
	}

	@Override
	protected void initListener() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: with mExitTime at 10000 ms, a press at 11500 gives 1500 and finishes. A
			// press at 13000 gives 3000, shows the toast again and moves mExitTime to 13000.
			// Returning true stops the default back handling.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("RestrictedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and released in onDestroy. onReceiveEvent handles EventManager
		// deliveries and getMessage handles EventBus strings.
		EventManager.register(this);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
	}

	@OnClick(R.id.floating)
	public void onViewClicked() {
		wechatLogin();
	}

	public void wechatLogin() {
		// The request's state is the current time in ms. The auth result is not read here; this
		// activity only acts later, when a WxUserInfo reaches onReceiveEvent.
		IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = String.valueOf(System.currentTimeMillis());
		wxApi.sendReq(req);
	}


	@Override
	public void onReceiveEvent(Object data) {
		Log.d(TAG, "onReceiveEvent: MainActivity回调");
		// Any other event type is ignored.
		if (data!=null&&data instanceof WxUserInfo){
			WxUserInfo userInfo= (WxUserInfo) data;
			// Asks the server whether the WeChat openId belongs to a member, with the call bound
			// to this activity through bindLifecycle.
			HttpRequest.post("queryMemberRegister")
					.params("openId",userInfo.getOpenid())
					.bindLifecycle(this).execute(UserBean.class,new SimpleHttpCallBack<UserBean>() {
				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onSuccess(UserBean bean) {
					// Closes every activity, stores the member in the local database and saves the
					// member code and phone in SPUtils. It then starts a fresh MainActivity so the
					// screens reload as the signed-in user.
					ActivityUtils.finishAllActivities();
					DataBaseManager.updateUserInfo(bean);
					SPUtils.getInstance().put("user_code",bean.getMemberCode());
					SPUtils.getInstance().put("last_login_phone",bean.getPhone());
					MainActivity.this.finish();
					MainActivity.start(MainActivity.this);
				}

				@Override
				public void onSuccess(ArrayList<UserBean> result) {
					super.onSuccess(result);
				}

				@Override
				public void onSuccess(ResultPageListBean<UserBean> result) {
					super.onSuccess(result);
				}

				@Override
				public void onError(ApiException e) {
					super.onError(e);
					// Any API error on the lookup sends the user to phone binding, carrying the
					// WeChat profile.
					BindPhoneActivity.start(MainActivity.this,userInfo);
				}

				@Override
				public void onCompleted() {
					super.onCompleted();
				}
			});
		}
	}
	@Override
	protected void onDestroy() {
		// Both buses drop this instance so neither delivers events to a destroyed activity;
		// EventBus is unregistered only if it is registered.
		EventManager.unRegister(this);
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	public void gotoBusiness() {
		// Index 3 is the fourth tab, "我的", backed by MineFragment.
		navigationController.setSelect(3);
	}

	public void gotoBusiness(int page) {
		navigationController.setSelect(page);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getMessage(String msg)
	{
		// Only "jumpMine" is handled. Any other string, such as the "flush" posted by
		// UploadScreen, falls through and changes nothing. The method runs on the main thread,
		// where the tab view may be changed.
		switch (msg) {
			case "jumpMine":
				gotoBusiness(3);
				break;
		}
	}

}
