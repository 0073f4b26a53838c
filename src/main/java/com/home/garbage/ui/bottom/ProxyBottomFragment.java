/*
 * Supplies the concrete tab set to BaseBottomFragment: three tabs with their fragments,
 * highlighted and normal icons, the highlight color, and start index 0. Each icon array must list
 * its entries in the same order as the tabs put in setItems.
 */
package com.home.garbage.ui.bottom;

import com.home.garbage.R;
import com.home.garbage.ui.classify.ClassifyFragment;
import com.home.garbage.ui.move.MoveFragment;
import com.home.garbage.ui.other.OtherFragment;

import java.util.LinkedHashMap;

/**
 * 代理
 */

public class ProxyBottomFragment extends BaseBottomFragment {

    @Override
    public int setClickColor() {
        return getResources().getColor(R.color.mainColor);
    }

    @Override
    public LinkedHashMap<BottomTabBean, BottomItemFragment> setItems(BottomItemBuilder builder) {
        LinkedHashMap<BottomTabBean, BottomItemFragment> items = new LinkedHashMap<>();
        // A bean's icon is shown only on tabs other than the starting one. Tab 0 gets the clicked
        // icon in onBindView instead.
        items.put(new BottomTabBean(R.drawable.tab_move_light, "首页"), MoveFragment.newInstance());
        items.put(new BottomTabBean(R.drawable.tab_classfiy_normal, "指南"), ClassifyFragment.newInstance());
        items.put(new BottomTabBean(R.drawable.tab_other_normal, "其他"), OtherFragment.newInstance());
        return items;
    }

    @Override
    public int[] setClickIcon() {
        return new int[]{R.drawable.tab_move_light, R.drawable.tab_classfiy_light, R.drawable.tab_other_light};
    }

    @Override
    public int[] setDefaultIcon() {
        return new int[]{R.drawable.tab_move_normal, R.drawable.tab_classfiy_normal, R.drawable.tab_other_normal};
    }

    @Override
    public int setIndexFragment() {
        return 0;
    }
}
