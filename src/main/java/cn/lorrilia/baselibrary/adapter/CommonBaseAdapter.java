/*
 * Generic list adapter base built on BaseQuickAdapter with BaseViewHolder; it hands the item
 * layout and initial data straight to the parent.
 */
package cn.lorrilia.baselibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 公共列表的适配器
 */
public abstract class CommonBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

}
