/*
 * Hosts the like list for one promotion. start packs the promotion code into the Intent under
 * "Code", and initData reads it back and places a LikeListFragment built with that code into
 * frameLayout. The presenter is created, but this screen sends no requests itself and leaves
 * loading to the fragment.
 */
package cn.lorrilia.quannengwang.ui.home.popularize.like;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;

/**
 * 点赞列表
 */
public class LikeActivity extends BaseMvpActivity<LikePresenter> implements LikeContract.View {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Created once in initData; hideAllFragment and the show branch only matter if initData runs
     * again while it exists.
     */
    private LikeListFragment likeListFragment;
    private String mPromotionCode;


    /**
     * The "Code" key must match the one initData reads back.
     */
    public static void start(Context context, String promotionCode) {
        Intent starter = new Intent(context, LikeActivity.class);
        starter.putExtra("Code", promotionCode);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_like;
    }

    @Override
    protected void initTitleBar() {
        setTitle("点赞列表");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Skips a null fragment, so on the first run the transaction only holds the add below.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (likeListFragment != null) {
            transaction.hide(likeListFragment);
        }
    }

    @Override
    protected void initData() {
        mPromotionCode = getIntent().getStringExtra("Code");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        frameLayout.setVisibility(View.VISIBLE);
        // The first run creates and adds the fragment; otherwise the fragment just hidden is shown
        // again in the same transaction, so nothing visibly changes.
        if (likeListFragment == null) {
            likeListFragment = LikeListFragment.newInstance(mPromotionCode);
            transaction.add(R.id.frameLayout, likeListFragment);
        } else {
            transaction.show(likeListFragment);
        }
        // Nothing is added, hidden or shown until this commit.
        transaction.commit();
    }

    @Override
    protected void requestData() {

    }


    @Override
    protected LikePresenter bindPresenter() {
        return new LikePresenter(this);
    }


}
