/*
 * Fragment that offers two task kinds, lottery and normal. A tap on either row opens
 * ReleaseTypeActivity with mode "1" or "0", and ReleaseTypeActivity passes that string on to the
 * quick-delivery screen or the custom-setting screen. The setup hooks are empty, and clicks reach
 * onViewClicked through ReleaseTaskFragment_ViewBinding.
 */
package cn.lorrilia.quannengwang.ui.release;

import android.view.View;

import butterknife.OnClick;

import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.quannengwang.R;

public class ReleaseTaskFragment extends BaseMvpFragment<ReleaseTaskPresenter> implements ReleaseTaskContract.View {


    public static ReleaseTaskFragment newInstance() {
        return new ReleaseTaskFragment();
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }


    @Override
    protected ReleaseTaskPresenter bindPresenter() {
        return new ReleaseTaskPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_release_task;
    }

    /**
     * The mode string is the only data passed on; any id not listed falls to the empty default.
     */
    @OnClick({R.id.ll_draw, R.id.ll_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_draw:
                //抽奖  跳转到发布条件设置页面
                ReleaseTypeActivity.start(getContext(), "1");
                break;
            case R.id.ll_normal:
                //普通  跳转到发布条件设置页面
                ReleaseTypeActivity.start(getContext(), "0");
                break;
            default:
                break;
        }
    }
}
