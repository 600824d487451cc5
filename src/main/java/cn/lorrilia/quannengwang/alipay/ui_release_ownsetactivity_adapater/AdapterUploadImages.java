/*
 * Declares a RecyclerView adapter that reports no items, returns null from onCreateViewHolder and
 * binds nothing, so a RecyclerView using it shows no rows.
 */
package cn.lorrilia.quannengwang.alipay.ui_release_ownsetactivity_adapater;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterUploadImages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder.
        return 0;
    }
}
