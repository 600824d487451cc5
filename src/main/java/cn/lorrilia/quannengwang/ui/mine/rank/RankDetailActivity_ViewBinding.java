/*
 * Connects a RankDetailActivity's view fields to the views in a layout tree and sends clicks on
 * ten of those views to the activity's onViewClicked methods. The constructor looks up each view
 * by resource id and fails at once if a view is missing or has the wrong type. It also keeps each
 * clickable view in its own field so that unbind can detach it later. unbind reverses this work by
 * clearing every field on the activity and removing the listeners. It must run after the
 * constructor and only once.
 */
package cn.lorrilia.quannengwang.ui.mine.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.quannengwang.R;

import com.suke.widget.SwitchButton;

public class RankDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields get filled. unbind sets it to null, which is how a second unbind
	 * call is detected.
	 */
	private RankDetailActivity target;

	/**
	 * Each clickable view is kept here, apart from the activity's typed fields, so unbind can
	 * still remove its listener after those fields are nulled.
	 */
	private View viewSwitchButton;
	private View viewSwitchButton2;
	private View viewWeek;
	private View viewMonth;
	private View viewQuartor;
	private View viewHalfYear;
	private View viewYear;
	private View viewTwoYear;
	private View viewAffirm;
	private View viewSelect;

	@UiThread
	public RankDetailActivity_ViewBinding(RankDetailActivity target) {
		// Searches from the window's decor view, so the activity's layout with all these ids must
		// already be set, or the required lookups below throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RankDetailActivity_ViewBinding(final RankDetailActivity target, View source) {
		this.target = target;

		// Reused for each clickable view. findRequiredView fetches the view untyped, castView
		// checks its type against the field, and then the view gets a listener.
		View view;
		// findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
		// not of the given class, and the quoted text names the field in the message. A layout
		// change therefore shows up at bind time instead of as a later null.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
		target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
		target.tvCompanyUrl = Utils.findRequiredViewAsType(source, R.id.tv_company_url, "field 'tvCompanyUrl'", TextView.class);
		target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
		target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
		target.tvLinkScale = Utils.findRequiredViewAsType(source, R.id.tv_link_scale, "field 'tvLinkScale'", TextView.class);
		target.tvCompanyLocation = Utils.findRequiredViewAsType(source, R.id.tv_company_location, "field 'tvCompanyLocation'", TextView.class);
		target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
		view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onViewClicked'");
		target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
		viewSwitchButton = view;
		// DebouncingOnClickListener drops a click that arrives before the main thread has handled
		// the previous one, so a quick double tap calls the handler only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// Nine views share this one-argument handler, so the activity has to branch on the
				// view it receives.
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.switch_button2, "field 'switchButton2' and method 'onViewClicked'");
		target.switchButton2 = Utils.castView(view, R.id.switch_button2, "field 'switchButton2'", SwitchButton.class);
		viewSwitchButton2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
		target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
		viewWeek = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
		target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
		viewMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_quartor, "field 'tvQuartor' and method 'onViewClicked'");
		target.tvQuartor = Utils.castView(view, R.id.tv_quartor, "field 'tvQuartor'", TextView.class);
		viewQuartor = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_half_year, "field 'tvHalfYear' and method 'onViewClicked'");
		target.tvHalfYear = Utils.castView(view, R.id.tv_half_year, "field 'tvHalfYear'", TextView.class);
		viewHalfYear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
		target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
		viewYear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_two_year, "field 'tvTwoYear' and method 'onViewClicked'");
		target.tvTwoYear = Utils.castView(view, R.id.tv_two_year, "field 'tvTwoYear'", TextView.class);
		viewTwoYear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// etTime gets a field only. It has no click listener and no saved view, so unbind has
		// nothing to detach for it.
		target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
		target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
		viewAffirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
		target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
		viewSelect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// Unlike the other nine clickable views, tv_select calls the no-argument
				// onViewClicked overload, so the activity is not told which view was clicked.
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied to a local before the field is nulled so that the clears below still reach the
		// activity.
		RankDetailActivity target = this.target;
		// The first call nulls target, so any second call lands here and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these references makes any later use of the views through the activity fail
		// with a NullPointerException instead of touching a stale layout.
		target.ivBack = null;
		target.llBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.ivRight = null;
		target.llRight = null;
		target.relativeLayout = null;
		target.toolBar = null;
		target.tvCompanyUrl = null;
		target.tvCompanyScale = null;
		target.tvLinkman = null;
		target.tvLinkScale = null;
		target.tvCompanyLocation = null;
		target.tvCompanyIntroduce = null;
		target.switchButton = null;
		target.switchButton2 = null;
		target.tvWeek = null;
		target.tvMonth = null;
		target.tvQuartor = null;
		target.tvHalfYear = null;
		target.tvYear = null;
		target.tvTwoYear = null;
		target.etTime = null;
		target.tvAffirm = null;
		target.tvSelect = null;

		// The listeners capture target, so removing them stops the views from calling into the
		// activity after unbind. The constructor sets every saved view, so none is null on the
		// first call.
		viewSwitchButton.setOnClickListener(null);
		viewSwitchButton = null;
		viewSwitchButton2.setOnClickListener(null);
		viewSwitchButton2 = null;
		viewWeek.setOnClickListener(null);
		viewWeek = null;
		viewMonth.setOnClickListener(null);
		viewMonth = null;
		viewQuartor.setOnClickListener(null);
		viewQuartor = null;
		viewHalfYear.setOnClickListener(null);
		viewHalfYear = null;
		viewYear.setOnClickListener(null);
		viewYear = null;
		viewTwoYear.setOnClickListener(null);
		viewTwoYear = null;
		viewAffirm.setOnClickListener(null);
		viewAffirm = null;
		viewSelect.setOnClickListener(null);
		viewSelect = null;
	}
}
