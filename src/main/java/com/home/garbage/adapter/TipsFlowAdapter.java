/*
 * Supplies one view per string for a FlowLayout of hot tips. The strings go to the TagAdapter
 * base, and each call to getView inflates a fresh label.
 */
package com.home.garbage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.home.garbage.R;
import com.home.garbage.view.FlowLayout;
import com.home.garbage.view.TagAdapter;

import java.util.List;

public class TipsFlowAdapter extends TagAdapter<String> {

    private List<String> datas;
    private LayoutInflater layoutInflater;
    private Context context;


    public TipsFlowAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The cast requires item_hot_flow's root element to be a TextView. Any other root throws
        // ClassCastException here.
        TextView textView = (TextView) layoutInflater.inflate(R.layout.item_hot_flow,parent,false);
        textView.setText(s);
        return textView;
    }
}
