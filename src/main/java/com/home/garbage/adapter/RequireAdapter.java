/*
 * RecyclerView adapter for a fixed list of strings in a popup. Each row shows one string. A tap on
 * the row reports the adapter position to an optional OnItemClickListener, and the caller can map
 * that position back to its own list.
 */
package com.home.garbage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.home.garbage.R;
import com.home.garbage.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RequireAdapter extends RecyclerView.Adapter<RequireAdapter.RequireViewHolder>{

    private LayoutInflater layoutInflater;
    private Context context;
    private List<String> mRequireList = new ArrayList<>();

    private OnItemClickListener mSelectedOnItemClickListener;

    public RequireAdapter(Context context, List<String> requireList){
        this.context = context;
        // Holds the caller's list itself, with no setter to replace it. Changes made to that list
        // show only after the caller notifies this adapter.
        mRequireList = requireList;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setSelectedOnItemClickListener(OnItemClickListener selectedOnItemClickListener) {
        mSelectedOnItemClickListener = selectedOnItemClickListener;
    }

    @NonNull
    @Override
    public RequireViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.item_popup_require,parent,false);
        return new RequireViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RequireViewHolder holder, final int position) {
        holder.requireName.setText(mRequireList.get(position));
        // The click listener is rebound with each bind so the captured position matches the row
        // currently shown.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps do nothing.
                if (mSelectedOnItemClickListener != null){
                    mSelectedOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor yields zero rows instead of a crash.
        return mRequireList == null ? 0:mRequireList.size();
    }

    public class RequireViewHolder extends RecyclerView.ViewHolder{

        private TextView requireName;
        private ConstraintLayout itemLayout;

        public RequireViewHolder(@NonNull View itemView) {
            super(itemView);
            requireName = itemView.findViewById(R.id.tv_require_item);
            itemLayout = itemView.findViewById(R.id.layout_item);
        }
    }
}
