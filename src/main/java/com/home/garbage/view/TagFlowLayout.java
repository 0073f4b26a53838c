package com.home.garbage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout whose children come from a TagAdapter, one view per item.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops all children and calls getView once per item, in order; views are not reused. A null
     * adapter throws.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
