/*
 * Draws each job as one row from item_jobs, showing its title, from a list the adapter owns.
 * refresh replaces that list and redraws every row. Taps go through SmartViewHolder to the
 * listener set with setOnItemClickListener.
 */
package com.app.lezhuanjianzhi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a job, showing its title.
 */
public class JobsListRecyclerAdapter extends RecyclerView.Adapter<SmartViewHolder> {

    // A copy, so that a caller appending to the list it handed over shows each row once.
    private final List<JobsModel> mList = new ArrayList<>();
    private SmartViewHolder.OnItemClickListener mListener;

    /**
     * Each holder keeps the listener it was built with, so set this before the first rows are
     * created or existing rows keep the old one.
     */
    public void setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Clears before copying, so passing an empty list leaves no rows and passing the same list
     * twice still shows each job once.
     */
    public void refresh(List<JobsModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobs, parent, false), mListener);
    }

    /**
     * The root of item_jobs must be a TextView, or this cast throws.
     */
    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
