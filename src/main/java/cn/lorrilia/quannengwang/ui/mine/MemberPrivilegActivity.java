/*
 * Shows one of two member pages, chosen by the Type extra. With memberLevel it sets that title and
 * hides the member power layout. Any other value shows that layout under a different title.
 * requestData passes the same Type to the presenter as the picture type, and the presenter calls
 * back showPic with the first picture it gets.
 */
package cn.lorrilia.quannengwang.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.MemberPrivilegBean;
import cn.lorrilia.quannengwang.widget.ResizableImageView;

public class MemberPrivilegActivity extends BaseMvpActivity<MemberPrivilegPresenter> implements MemberPrivilegContract.View {

    @BindView(R.id.iv_img)
    ResizableImageView imageView;
    @BindView(R.id.ll_member_power )
    LinearLayout mLlMemberPower;
    /**
     * The type goes in under the key "Type". initView reads it to pick the title and layout, and
     * requestData reads it to choose the picture, so both depend on this extra.
     */
    public static void start(Context context,String type) {
        Intent intent = new Intent(context, MemberPrivilegActivity.class);
        intent.putExtra("Type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
    }



    @Override
    protected void initView() {
        // equals is called on the extra itself, so the launching intent must carry a non-null
        // Type.
        if (getIntent().getStringExtra("Type").equals("memberLevel")) {
            setTitle("会员等级");
            mLlMemberPower.setVisibility(android.view.View.GONE);
        } else {
            mLlMemberPower.setVisibility(android.view.View.VISIBLE);
            setTitle("会员权益");
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_privileg;
    }

    @Override
    protected void requestData() {
        mPresenter.requestImg(getIntent().getStringExtra("Type"));
    }

    @Override
    protected MemberPrivilegPresenter bindPresenter() {
        return new MemberPrivilegPresenter(this);
    }

    @Override
    public void showPic(MemberPrivilegBean privilegBean) {
        // Loads the bean's picture URL into the resizable image view. It runs only when the
        // presenter received at least one picture.
        ImageLoader.load(this, privilegBean.getPicUrl(), imageView);
    }
}
