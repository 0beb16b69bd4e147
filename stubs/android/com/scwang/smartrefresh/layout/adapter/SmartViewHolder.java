// Stand-in for SmartRefreshLayout 1.x's SmartViewHolder, which no registry here serves:
// a row that reports a tap with its view and its position.
package com.scwang.smartrefresh.layout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private final OnItemClickListener mListener;

    public SmartViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.onItemClick(v, position);
        }
    }
}
