package cn.lorrilia.quannengwang.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.quannengwang.adapter.ui_release_OwnSetActivity.RecycleViewAdapter;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * The picked-screenshot grid of UploadScreen. It shows one local image per path like
 * RecycleViewAdapter, and reports a tap on an image through ImageItemClick so the screen can
 * remove it.
 */
public class UploadScreenAdapter extends RecycleViewAdapter {

    private ImageItemClick imageItemClick;

    public UploadScreenAdapter(Context context, List<String> paths) {
        super(context, paths);
    }

    public void setImageItemClick(ImageItemClick imageItemClick) {
        this.imageItemClick = imageItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a row moved by an earlier removal reports
                // where it is now.
                int adapterPosition = holder.getAdapterPosition();
                if (imageItemClick != null && adapterPosition != RecyclerView.NO_POSITION) {
                    imageItemClick.imageClick(view, adapterPosition);
                }
            }
        });
    }

    /**
     * 图片点击（删除）
     */
    public interface ImageItemClick {
        void imageClick(View view, int position);
    }
}
