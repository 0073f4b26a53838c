/*
 * Fills one category page inside the classify ViewPager. The page's position, stored in its
 * arguments, picks a title from GarbageManager's title list, and that title is the key for the
 * category entity in the garbage map. A switch on the title sets the icon, background, English
 * heading, hint texts and accent colors for four known titles. The entity's name, explanation,
 * requirements and common items then fill the text views when the entity is found.
 */
package com.home.garbage.ui.classify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.home.garbage.R;
import com.home.garbage.base.ProxyFragment;
import com.home.garbage.bll.GarbageManager;
import com.home.garbage.entity.GarbageEntity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

/**
 * ViewPager 子 Fragment
 */

public class CategoryFragment extends ProxyFragment {

    private String mTabTitle;
    private GarbageEntity mGarbageEntity;

    private ImageView bigTypeIconImageView;
    private View typeBgView;
    private TextView englishTitleTextView;
    private TextView titleTextView;
    private TextView defineHintTextView;
    private TextView requireHintTextView;
    private TextView commonHintTextView;
    private TextView defineTextView;
    private TextView requireTextView;
    private TextView commonTextView;
    private View defineHintBgView;
    private View requireHintBgView;
    private View commonHintBgView;

    @Override
    public Object setLayout() {
        return R.layout.fragment_category;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Every view must be looked up before initGarbage, which writes to all of them.
        titleTextView = $(R.id.tv_title);
        bigTypeIconImageView = $(R.id.iv_big_type_icon);
        typeBgView = $(R.id.view_type_bg);
        englishTitleTextView = $(R.id.tv_title_english);
        defineTextView = $(R.id.tv_define);
        defineHintTextView = $(R.id.tv_define_hint);
        defineHintBgView = $(R.id.view_define_hint_bg);
        requireHintTextView = $(R.id.tv_require_hint);
        requireHintBgView = $(R.id.view_require_hint_bg);
        requireTextView = $(R.id.tv_require);
        commonHintTextView = $(R.id.tv_common_hint);
        commonHintBgView = $(R.id.view_common_hint_bg);
        commonTextView = $(R.id.tv_common);
        initGarbage();
    }

    private void initGarbage() {
        //获取fragment的位置(position)
        int position = FragmentPagerItem.getPosition(getArguments());
        // List.get throws if the position is beyond the list.
        mTabTitle = GarbageManager.getInstance().getTabTitleList().get(position);
        // A missing key gives null, which is checked below.
        mGarbageEntity = GarbageManager.getInstance().getGarbageMap().get(mTabTitle);
        // A switch on a null String throws, so every title must be non-null.
        switch (mTabTitle) {
            // Each case sets the same nine views. Only the resources, texts and color differ
            // between categories.
            case "可回收物":
                bigTypeIconImageView.setImageResource(R.drawable.icon_khs_white);
                typeBgView.setBackgroundResource(R.drawable.shape_khlj_bg);
                englishTitleTextView.setText("RECYCLABLE");
                defineHintTextView.setText("可回收物是指");
                // getColor turns the color resource into the color value that setBackgroundColor
                // expects.
                defineHintBgView.setBackgroundColor(getResources().getColor(R.color.khlj));
                requireHintTextView.setText("可回收物投放要求");
                requireHintBgView.setBackgroundColor(getResources().getColor(R.color.khlj));
                commonHintTextView.setText("常见的可回收物有");
                commonHintBgView.setBackgroundColor(getResources().getColor(R.color.khlj));
                break;
            case "有害垃圾":
                bigTypeIconImageView.setImageResource(R.drawable.icon_yhlj_white);
                typeBgView.setBackgroundResource(R.drawable.shape_yhlj_bg);
                englishTitleTextView.setText("HAZARDOUS");
                defineHintTextView.setText("有害垃圾是指");
                defineHintBgView.setBackgroundColor(getResources().getColor(R.color.yhlj));
                requireHintTextView.setText("有害垃圾投放要求");
                requireHintBgView.setBackgroundColor(getResources().getColor(R.color.yhlj));
                commonHintTextView.setText("常见的有害垃圾有");
                commonHintBgView.setBackgroundColor(getResources().getColor(R.color.yhlj));
                break;
            case "湿垃圾":
                bigTypeIconImageView.setImageResource(R.drawable.icon_slj_white);
                typeBgView.setBackgroundResource(R.drawable.shape_slj_bg);
                englishTitleTextView.setText("HOUSEHOLD FOOD");
                defineHintTextView.setText("湿垃圾是指");
                defineHintBgView.setBackgroundColor(getResources().getColor(R.color.slj));
                requireHintTextView.setText("湿垃圾投放要求");
                requireHintBgView.setBackgroundColor(getResources().getColor(R.color.slj));
                commonHintTextView.setText("常见的湿垃圾有");
                commonHintBgView.setBackgroundColor(getResources().getColor(R.color.slj));
                break;
            case "干垃圾":
                bigTypeIconImageView.setImageResource(R.drawable.icon_glj_white);
                typeBgView.setBackgroundResource(R.drawable.shape_glj_bg);
                englishTitleTextView.setText("RESIDUAL");
                defineHintTextView.setText("干垃圾是指");
                defineHintBgView.setBackgroundColor(getResources().getColor(R.color.glj));
                requireHintTextView.setText("干垃圾投放要求");
                requireHintBgView.setBackgroundColor(getResources().getColor(R.color.glj));
                commonHintTextView.setText("常见的干垃圾有");
                commonHintBgView.setBackgroundColor(getResources().getColor(R.color.glj));
                break;
            // An unknown title leaves the layout's own icon, background and hint texts.
            default:
                break;
        }
        // Without an entity, the four content views keep their layout text.
        if (mGarbageEntity != null) {
            titleTextView.setText(mGarbageEntity.getName());
            defineTextView.setText(mGarbageEntity.getExplain());
            requireTextView.setText(mGarbageEntity.getRequire());
            commonTextView.setText(mGarbageEntity.getCommon());
        }
    }
}
