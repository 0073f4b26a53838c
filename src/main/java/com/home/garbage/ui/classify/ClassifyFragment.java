/*
 * Builds the category browser. GarbageManager's titles become one CategoryFragment page each in a
 * ViewPager, with SmartTabLayout supplying the tab strip. After the tabs exist, each tab's image
 * is set from the icon list at the same index.
 */
package com.home.garbage.ui.classify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.home.garbage.R;
import com.home.garbage.bll.GarbageManager;
import com.home.garbage.ui.bottom.BottomItemFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class ClassifyFragment extends BottomItemFragment {

    private SmartTabLayout mSmartTabLayout;
    private ViewPager mViewPager;
    private List<String> mTabTitleList = new ArrayList<>();
    private List<Integer> mTabIconList = new ArrayList<>();
    private GarbageManager mGarbageManager;
    @Override
    public Object setLayout() {
        return R.layout.fragment_classify;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        mSmartTabLayout = $(R.id.layout_smart_tab);
        mViewPager = $(R.id.viewPager);
        mGarbageManager = GarbageManager.getInstance();
        initViewPager();
    }

    private void initViewPager() {
        // Icons are matched to titles by index, so this list needs at least as many entries as
        // there are titles.
        mTabIconList = mGarbageManager.getTabIconList();
        mTabTitleList = mGarbageManager.getTabTitleList();

        FragmentPagerItems pagerItems = new FragmentPagerItems(mActivity);
        for (String title : mTabTitleList) {
            // FragmentPagerItem stores each page's position in its arguments, which
            // CategoryFragment reads back.
            pagerItems.add(FragmentPagerItem.of(title, CategoryFragment.class));
        }
        // The pages are nested inside this fragment, so they are managed by the child fragment
        // manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems);
        mViewPager.setAdapter(adapter);
        // setViewPager creates the tab views, so getTabAt in the loop below works only after this
        // call.
        mSmartTabLayout.setViewPager(mViewPager);
        for (int i = 0; i < mTabTitleList.size(); i++) {
            // The cast assumes each tab view's root is a ConstraintLayout containing iv_type_icon.
            ConstraintLayout constraintLayout = (ConstraintLayout) mSmartTabLayout.getTabAt(i);
            ImageView iconTabImageView = constraintLayout.findViewById(R.id.iv_type_icon);
            iconTabImageView.setImageResource(mTabIconList.get(i));
        }
    }

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }
}
