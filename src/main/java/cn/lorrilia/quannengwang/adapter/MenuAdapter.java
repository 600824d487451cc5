package cn.lorrilia.quannengwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.model.MenuBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid of menu entries (media types, the mine tab's menu and verification states): an icon, the
 * name under it and, when the entry has unread messages, a red count badge.
 */
public class MenuAdapter extends CommonBaseAdapter<MenuBean> {

    public MenuAdapter(List<MenuBean> data) {
        super(R.layout.adapter_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        imageView.setImageResource(item.getIconRes());
        helper.setText(R.id.tv_name, item.getName());
        // More than 99 unread shows "99+"; none hides the badge.
        TextView tvMsgNum = helper.getView(R.id.tv_msg_num);
        if (item.getMsgNum() > 0) {
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(item.getMsgNum() > 99 ? "99+" : String.valueOf(item.getMsgNum()));
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }
}
