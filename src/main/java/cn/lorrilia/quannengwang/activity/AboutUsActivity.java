/*
 * Shows a fixed list of contact rows (phone, QQ, official account, address) and acts on a tapped
 * row. initView builds the beans and the adapter, and initListener attaches the tap handler to
 * that adapter. A row's type string picks the action: dial for "phone", copy to the clipboard for
 * the other three. In each case the text that is used is text1, the same value the row shows as
 * its content.
 */
package cn.lorrilia.quannengwang.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.ImageTwoTextBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AboutUsActivity extends BaseSimpleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommonBaseAdapter<ImageTwoTextBean> mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        setTitle("关于我们");
    }

    @Override
    protected void initListener() {
        // The handler uses mAdapter, which is only created in initView, so initView must run
        // before this method or the call fails on a null adapter.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The type picks the branch below. Every bean built in initView sets one of the four
            // handled values.
            String type = ((ImageTwoTextBean) Objects.requireNonNull(baseQuickAdapter.getItem(position))).getType();
            ((ImageTwoTextBean) Objects.requireNonNull(baseQuickAdapter.getItem(position))).getText2();
            // Only "phone" dials. "qq", "gzh" and "area" all copy text1, and any other type falls
            // through and does nothing.
            switch (type) {
                case "phone":
                    // text1 is the displayed content, so the number in the row is the number that
                    // gets dialled.
                    callPhone(((ImageTwoTextBean) Objects.requireNonNull(baseQuickAdapter.getItem(position))).getText1());
                    break;
                case "qq":
                    makeCopy(((ImageTwoTextBean) Objects.requireNonNull(baseQuickAdapter.getItem(position))).getText1());
                    break;
                case "gzh":
                    makeCopy(((ImageTwoTextBean) Objects.requireNonNull(baseQuickAdapter.getItem(position))).getText1());
                    break;
                case "area":
                    makeCopy(((ImageTwoTextBean) Objects.requireNonNull(baseQuickAdapter.getItem(position))).getText1());
                    break;
            }
        });
    }

    @Override
    protected void initView() {
        List<ImageTwoTextBean> beans = new ArrayList<>();

        // Constructor order is icon, type, title, text1 (shown content), text2 (button label).
        beans.add(new ImageTwoTextBean(R.mipmap.icon_phone, "phone", "客服电话：", "400-000-0000", "拨打"));
        beans.add(new ImageTwoTextBean(R.mipmap.icon_qq, "qq", "QQ：", "123456789", "复制"));
        beans.add(new ImageTwoTextBean(R.mipmap.icon_gzh, "gzh", "公众号：", "示例公众号", "复制"));
        // Only this row passes the extra boolean argument; the other three use the shorter
        // constructor.
        beans.add(new ImageTwoTextBean(R.mipmap.icon_location, "area", "地址：", "示例市示例路1号", "复制", true));

        mAdapter = new CommonBaseAdapter<ImageTwoTextBean>(R.layout.adapter_about_us_item, beans) {
            @Override
            protected void convert(BaseViewHolder helper, ImageTwoTextBean item) {
                helper.setText(R.id.tv_content, item.getText1());
                helper.setText(R.id.tv_title, item.getTitle());

                SuperTextView superTextView = helper.getView(R.id.tv_button_text);
                // Rows flagged to hide the button get no button at all. The others show text2 as
                // the button label.
                if (item.isHideButton()) {
                    superTextView.setVisibility(View.GONE);
                } else {
                    superTextView.setText(item.getText2());
                }
                ImageLoader.load(AboutUsActivity.this, item.getResId(), helper.getView(R.id.imageView));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new LayoutManagerItemDecoration(15));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    /**
     * Puts text1 on the system clipboard as plain text under the fixed label "Label", then
     * confirms with a toast. requireNonNull throws if the clipboard service is unavailable.
     */
    private void makeCopy(String text1) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text1);
        // 将ClipData内容放到系统剪贴板里。
        Objects.requireNonNull(cm).setPrimaryClip(mClipData);
        ToastUtils.show("已成功复制到剪贴板");
    }

    /**
     * 拨打电话
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // the user still has to confirm.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }
}
