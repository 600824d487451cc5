/*
 * Feeds a ListView from the caller's list of red-package user entries, kept by reference, so
 * getCount and getItem always read its current contents. getView inflates a row only when no
 * recycled view is offered. It caches the two TextViews in a holder stored as the view tag, then
 * fills them from the entry at the given position.
 */
package cn.lorrilia.quannengwang.adapter.quannengwang_activity_GetRedpackge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.beans.BeanGetRedPackageUserInfo;

import java.util.ArrayList;

/**
 * Row adapter for a ListView of BeanGetRedPackageUserInfo entries. It shows each entry's member
 * name and card time, and reuses row views through a ViewHolder kept in the view tag.
 */
public class ListNameAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<BeanGetRedPackageUserInfo> list;
    private final LayoutInflater inflate;


    public ListNameAdapter(Context context, ArrayList<BeanGetRedPackageUserInfo> list) {
        this.context = context;
        this.list = list;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the row is not attached here; the ListView attaches the returned
            // view itself.
            convertView = inflate.inflate(R.layout.get_redpackage_list_list, null, false);
            holder.tvname = convertView.findViewById(R.id.tv_name);
            holder.tvtime = convertView.findViewById(R.id.tv_open_vip_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty or null name still sets "" so a recycled row never keeps the previous entry's
        // name.
        if (!TextUtils.isEmpty(list.get(position).getMemberName())) {
            holder.tvname.setText(list.get(position).getMemberName());
        } else {
            holder.tvname.setText("");
        }
        // The time is shown as the String.valueOf text of getCardTime.
        if (!TextUtils.isEmpty(String.valueOf(list.get(position).getCardTime()))) {
            holder.tvtime.setText(String.valueOf(list.get(position).getCardTime()));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvname;
        TextView tvtime;
    }
}
