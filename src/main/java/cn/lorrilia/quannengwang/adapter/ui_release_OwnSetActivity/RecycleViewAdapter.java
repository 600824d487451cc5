/*
 * Shows images from a list of path strings in a RecyclerView. Each row holds one ImageView, and
 * onBindViewHolder asks Glide to load the path at that position into it. The list is kept by
 * reference, so getItemCount reflects its current size.
 */
package cn.lorrilia.quannengwang.adapter.ui_release_OwnSetActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.quannengwang.R;

import com.bumptech.glide.Glide;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> paths;
    private final Context context;

    public RecycleViewAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate with a null root builds the row unattached; RecyclerView attaches it later.
        return new ViewHolder(View.inflate(context, R.layout.ownsetactivity_adapter, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide loads asynchronously into the recycled ImageView, so rebinding a holder replaces
        // the earlier request for it.
        Glide.with(context).load(paths.get(position)).into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_OwnSetActivity_adapter);
        }
    }
}
