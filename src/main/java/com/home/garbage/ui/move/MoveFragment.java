/*
 * Shows a search entry and a flow of hot-search tags. onBindView finds both views, hands the
 * hot-search strings from GarbageManager to a TipsFlowAdapter on the tag layout, and then wires
 * the search area so that a tap opens SearchGarbageFragment.
 */
package com.home.garbage.ui.move;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.home.garbage.R;
import com.home.garbage.adapter.TipsFlowAdapter;
import com.home.garbage.bll.GarbageManager;
import com.home.garbage.ui.bottom.BottomItemFragment;
import com.home.garbage.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 找寻: 搜索入口与热门搜索
 */

public class MoveFragment  extends BottomItemFragment {

    private ConstraintLayout searchGarbageLayout;
    private TagFlowLayout flowLayout;

    /**
     * The empty list only lasts until onBindView, which replaces it with the manager's list. The
     * adapter is then built on that same list reference.
     */
    private List<String> mHotSearchList = new ArrayList<>();
    private TipsFlowAdapter mTipsFlowAdapter;


    @Override
    public Object setLayout() {
        return R.layout.fragment_move;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        searchGarbageLayout = $(R.id.layout_search_garbage);
        flowLayout = $(R.id.layout_tag_flow);

        mHotSearchList = GarbageManager.getInstance().getHotStringList();
        mTipsFlowAdapter = new TipsFlowAdapter(mActivity, mHotSearchList);
        flowLayout.setAdapter(mTipsFlowAdapter);

        initUIListener();
    }

    //=================处理UI的点击事件===================//
    private void initUIListener() {
        // The listener field is set during construction, so it is already non-null when onBindView
        // reaches this point.
        searchGarbageLayout.setOnClickListener(mSearchGarbageLayoutListener);
    }

    private View.OnClickListener mSearchGarbageLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The page is started through the parent fragment's support delegate, not through this
            // fragment's own delegate.
            getParentFragments().getSupportDelegate().start(SearchGarbageFragment.newInstance());
        }
    };

    public static MoveFragment newInstance(){
        return new MoveFragment();
    }
}
