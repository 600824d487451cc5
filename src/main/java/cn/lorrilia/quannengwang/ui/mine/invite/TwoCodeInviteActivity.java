/*
 * Shows a QR code for an invite URL passed in the intent. initData reads the URL and encodes it
 * into a 480 by 480 bitmap. The presenter does no work.
 */
package cn.lorrilia.quannengwang.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.utils.QRCodeUtil;

public class TwoCodeInviteActivity extends BaseMvpActivity<TwoCodeInvitePresenter> implements TwoCodeInviteContract.View {
    @BindView(R.id.iv_qr_url)
    ImageView mIvQrUrl;

    public static void start(Context context,String url) {
        Intent intent = new Intent(context, TwoCodeInviteActivity.class);
        // The extra key "Url" must match the key initData reads.
        intent.putExtra("Url",url);
        // Starting an activity from a non-activity context needs this flag, and InviteActivity
        // calls this with its base context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("我的邀请");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String qrurl = getIntent().getStringExtra("Url");
        // The bitmap is built on the main thread at a fixed 480 by 480 size whatever the device.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrurl, 480, 480);
        mIvQrUrl.setImageBitmap(bitmap);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected TwoCodeInvitePresenter bindPresenter() {
        return new TwoCodeInvitePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_two_code_invite;
    }


}
