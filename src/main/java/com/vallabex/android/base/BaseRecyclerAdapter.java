/*
 * Base list adapter. Subclasses fill rows through bindItem, and their view holders must extend
 * BaseViewHolder because onBindViewHolder casts to it. The list is held as given, so getItemCount
 * follows its current size.
 */
package com.vallabex.android.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ItemClickHandler;

/**
 * Lists one item per row; a row tap goes to itemClickListener with its position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener itemClickListener;
    private final List<?> list;

    public BaseRecyclerAdapter(Context context, List<?> list) {
        this.list = list;
    }

    public abstract void bindItem(BaseViewHolder holder, Object t);

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, list.get(position));
        // A new handler is set at every bind, so a recycled row reports the position it now shows
        // rather than an old one.
        holder.itemView.setOnClickListener(new ItemClickHandler(position, 1, this));
    }
}
