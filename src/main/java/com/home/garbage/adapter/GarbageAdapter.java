/*
 * RecyclerView adapter for garbage search results. Each row shows an item's name and category. The
 * category string selects an icon and a text colour. Results are replaced wholesale through
 * setGarbageList, which redraws every row. Row taps go to an optional OnItemClickListener with the
 * adapter position.
 */
package com.home.garbage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.home.garbage.R;
import com.home.garbage.entity.GarbageSearchEntity;
import com.home.garbage.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GarbageAdapter extends RecyclerView.Adapter<GarbageAdapter.GarbageViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any results arrive.
     */
    private List<GarbageSearchEntity> mGarbageList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    private OnItemClickListener mSelectedOnItemClickListener;

    public GarbageAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setGarbageList(List<GarbageSearchEntity> garbageList){
        // Keeps the caller's list reference rather than a copy. notifyDataSetChanged rebinds every
        // visible row, which also refreshes the positions captured by the click listeners.
        mGarbageList = garbageList;
        notifyDataSetChanged();
    }

    public void setSelectedOnItemClickListener(OnItemClickListener selectedOnItemClickListener) {
        mSelectedOnItemClickListener = selectedOnItemClickListener;
    }

    @NonNull
    @Override
    public GarbageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.item_garbage_search,parent,false);
        return new GarbageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull GarbageViewHolder holder, final int position) {
        GarbageSearchEntity entity = mGarbageList.get(position);

        holder.name.setText(entity.getItemName());
        holder.typeTitle.setText(entity.getItemCategory());
        // The four known category strings each set an icon and a colour for both texts. Any other
        // category leaves the icon and colours as they were on the recycled view.
        switch (entity.getItemCategory()){
            case "可回收物":
                holder.typeIcon.setImageResource(R.drawable.icon_khs);
                holder.typeTitle.setTextColor(context.getResources().getColor(R.color.khlj));
                holder.name.setTextColor(context.getResources().getColor(R.color.khlj));
                break;
            case "干垃圾":
                holder.typeIcon.setImageResource(R.drawable.icon_glj);
                holder.typeTitle.setTextColor(context.getResources().getColor(R.color.glj));
                holder.name.setTextColor(context.getResources().getColor(R.color.glj));
                break;
            case "湿垃圾":
                holder.typeIcon.setImageResource(R.drawable.icon_slj);
                holder.typeTitle.setTextColor(context.getResources().getColor(R.color.slj));
                holder.name.setTextColor(context.getResources().getColor(R.color.slj));
                break;
            case "有害垃圾":
                holder.typeIcon.setImageResource(R.drawable.icon_yhlj);
                holder.typeTitle.setTextColor(context.getResources().getColor(R.color.yhlj));
                holder.name.setTextColor(context.getResources().getColor(R.color.yhlj));
                break;
            default:
                break;
        }

        // Hides the divider under the final row only. For a 3-item list, position 2 is GONE and
        // positions 0 and 1 stay VISIBLE. The else branch is needed because a recycled holder may
        // have been the last row before.
        if (position == mGarbageList.size()-1){
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind. It captures the position at bind time, which is
        // valid until the data changes and rows are rebound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setSelectedOnItemClickListener has been called.
                if (mSelectedOnItemClickListener != null){
                    mSelectedOnItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setGarbageList.
        return mGarbageList == null?0:mGarbageList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class GarbageViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView typeTitle;
        private ImageView typeIcon;
        private View line;
        private ConstraintLayout itemLayout;

        public GarbageViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            typeIcon = itemView.findViewById(R.id.iv_type);
            typeTitle = itemView.findViewById(R.id.tv_type);
            line = itemView.findViewById(R.id.line);
            itemLayout = itemView.findViewById(R.id.layout_item);
        }
    }


}
