/*
 * Binds a ranked list of firm entries to RecyclerView rows, reading the list by reference so
 * getItemCount follows it. onCreateViewHolder inflates a row and the holder looks up its views
 * once. onBindViewHolder passes the list and position to setData, which writes the rank number,
 * loads the logo with Glide into the circular image and sets the skill text. A separate entry
 * given to the constructor marks one firm: rows whose enterprise code equals that entry's code
 * show the present marker.
 */
package cn.lorrilia.quannengwang.adapter.quannengwang_ui_mine_rank_rankrankingactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.quannengwang.R;
import cn.lorrilia.quannengwang.beans.BeanFirmRanking;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class ListNameAdapterForRankRankingActivity extends RecyclerView.Adapter<ListNameAdapterForRankRankingActivity.ViewHolder> {

    private final Context context;
    
    private final ArrayList<BeanFirmRanking> list;
    
    /**
     * Reference entry compared against every row; its enterprise code must not be null, since
     * equals is called on it in setData.
     */
    private final BeanFirmRanking bean;
    
    private final LayoutInflater inflate;
    
    
    public ListNameAdapterForRankRankingActivity(Context context, ArrayList<BeanFirmRanking> list, BeanFirmRanking bean) {
        this.context = context;
        this.list = list;
        this.bean = bean;
        inflate = LayoutInflater.from(context);
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the row is not attached here; RecyclerView adds it when
        // laying out.
        return new ViewHolder(context, inflate.inflate(R.layout.get_redpackage_list, null));
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.setData(list, position);
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        TextView tvnumber;
        
        CircleImageView civHeader;
        
        TextView tvname;
        
        TextView tvprice;
        
        TextView tvPresent;
        
        public ViewHolder(Context context, @NonNull View convertView) {
            super(convertView);
            tvnumber = convertView.findViewById(R.id.tv_number);
            civHeader = convertView.findViewById(R.id.civ_header);
            tvname = convertView.findViewById(R.id.tv_name);
            tvprice = convertView.findViewById(R.id.tv_price);
            tvPresent = convertView.findViewById(R.id.tv_present);
        }
        
        public void setData(ArrayList<BeanFirmRanking> list, int position) {
            // Ranks are one-based: position 0 shows "1", position 4 shows "5".
            tvnumber.setText(String.valueOf(position + 1));
            Glide.with(context)
                    .load(list.get(position).getLogo())
                    .into(civHeader);
            tvname.setText(list.get(position).getSkill());
            // Both branches set visibility, so a recycled holder never keeps a stale marker from
            // an earlier row.
            if (bean.getEnterpriseCode().equals(list.get(position).getEnterpriseCode())) {
                tvPresent.setVisibility(View.VISIBLE);
            } else {
                tvPresent.setVisibility(View.GONE);
            }
        }
        
    }
    
}
