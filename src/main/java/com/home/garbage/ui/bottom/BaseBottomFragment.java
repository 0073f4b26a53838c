/*
 * Hosts a bottom tab bar and one child fragment per tab, and switches between them. onCreate asks
 * the subclass for its tab entries through setItems. It splits that map, in insertion order, into
 * two parallel lists, so index i means the same tab in the bar, in BOTTOM_TAB_BEANS and in
 * BOTTOM_FRAGMENTS. onBindView inflates one tab view per entry and tags each view with its index.
 * It then loads every fragment as a root, or after a restore takes over the fragments that were
 * restored. A click reads the tag, restyles the tabs through changColorAndIcon, and shows the
 * chosen fragment while hiding the current one.
 */
package com.home.garbage.ui.bottom;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.home.garbage.R;
import com.home.garbage.base.ProxyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 主页面Fragment
 */

public abstract class BaseBottomFragment extends ProxyFragment implements View.OnClickListener {

    //用ArrayList来保存BottomBar的各项的按钮和子Fragment
    private final ArrayList<BottomTabBean> BOTTOM_TAB_BEANS = new ArrayList<>();
    /**
     * Filled from ITEMS together with BOTTOM_TAB_BEANS, so both lists share indexes. After a
     * restore, its entries are replaced by the restored fragment instances.
     */
    private final ArrayList<BottomItemFragment> BOTTOM_FRAGMENTS = new ArrayList<>();
    //用LinkedHashMap来存按钮和子Fragment的映射,LinkedHashMap可以按照存入顺序取出
    private final LinkedHashMap<BottomTabBean, BottomItemFragment> ITEMS = new LinkedHashMap<>();
    //当前显示的Fragment的index
    private int mCurrentFragment = 0;
    //用于指定开始时候显示的Fragment,默认为0(聚焦第一个Tab),可进行复写
    private int mIndexFragment = 0;
    //底部TabLayout
    private LinearLayoutCompat mBottomBar;
    //按钮点击后的颜色
    private int mClickedColor;
    //按钮点击后的图标
    private int mClickedIcon;
    //按钮默认的图标
    private int mDefaultIcon;

    // 重写选择的fragment
    public abstract int setIndexFragment();

    // 重写 选中后 icon
    public abstract int[] setClickIcon();

    // 重写 默认 icon
    public abstract int[] setDefaultIcon();

    // 重写 选中后 颜色
    @ColorInt
    public abstract int setClickColor();

    // 重写 item
    public abstract LinkedHashMap<BottomTabBean, BottomItemFragment> setItems(BottomItemBuilder builder);

    @Override
    public Object setLayout() {
        return R.layout.fragment_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are defaults. mClickedIcon keeps this value until changColorAndIcon reads
        // setClickIcon, so it is the icon the starting tab gets in onBindView.
        mClickedColor = R.color.mainColor;
        mClickedIcon = R.drawable.tab_move_light;
        //第一个显示的Fragment  默认0 API提供复写方法
        mIndexFragment = setIndexFragment();

        // A subclass returning 0 keeps the default; any other value replaces it.
        if (setClickColor() != 0) {
            mClickedColor = setClickColor();
        }

        LinkedHashMap<BottomTabBean, BottomItemFragment> items = setItems(BottomItemBuilder.builder());
        this.ITEMS.putAll(items);
        // A LinkedHashMap iterates in insertion order, so the first entry the subclass put becomes
        // tab 0, the second becomes tab 1, and so on.
        for (Map.Entry<BottomTabBean, BottomItemFragment> item : this.ITEMS.entrySet()) {
            BottomTabBean key = item.getKey();
            BottomItemFragment value = item.getValue();
            this.BOTTOM_TAB_BEANS.add(key);
            this.BOTTOM_FRAGMENTS.add(value);
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        //获取BottomBar
        mBottomBar = $(R.id.bottom_bar);
        final int size = ITEMS.size();
        //遍历所有条目
        for (int i = 0; i < size; i++) {
            //初始化按钮
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_tab, mBottomBar);

            // Inflating with mBottomBar as root appends the tab to the bar. getChildAt(i) picks it
            // up only if the bar holds no other children, so tab views and list indexes stay
            // aligned.
            RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            // The index is read back in onClick to find the matching fragment.
            item.setTag(i);//设置Tag
            item.setOnClickListener(this);

            // The tab layout must have the icon as child 0 and the title as child 1, or these
            // casts fail.
            AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
            AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);

            BottomTabBean bottomTabBean = BOTTOM_TAB_BEANS.get(i);
            itemIcon.setImageResource(bottomTabBean.getIcon());
            itemTitle.setText(bottomTabBean.getTitle());
            // Only the starting tab is highlighted here; the rest keep the bean's icon and the
            // layout's text color.
            if (i == mIndexFragment) {
                itemIcon.setImageResource(mClickedIcon);
                itemTitle.setTextColor(mClickedColor);
            }
        }

        // After a restore the child fragment manager brings the tab fragments back itself, in tab
        // order and with the shown one not hidden, so those are used instead of loading new ones.
        if (savedInstanceState != null) {
            for (int i = 0; i < size; i++) {
                // The cast assumes the child manager holds only these tab fragments, at positions
                // 0 to size-1.
                BOTTOM_FRAGMENTS.set(i, (BottomItemFragment) getChildFragmentManager().getFragments().get(i));
                // The visible fragment becomes current, and its tab is restyled to match.
                if (!BOTTOM_FRAGMENTS.get(i).isHidden()) {
                    mCurrentFragment = i;
                    changColorAndIcon(i);
                }
            }
            return;
        }
        // The array keeps tab order, so mIndexFragment selects the fragment that is shown first.
        ISupportFragment[] fragments = BOTTOM_FRAGMENTS.toArray(new ISupportFragment[size]);
        //加载多个根Fragment
        getSupportDelegate().loadMultipleRootFragment(
                R.id.bottom_bar_delegate_container,
                mIndexFragment,
                fragments);
    }

    //将所有的条目全部设置成为普通的颜色
    private void resetColorAndIcon() {
        //获取 Item 的总数
        int size = mBottomBar.getChildCount();
        //如果 默认 icon 的 size为0说明外界没有复写
        if (setDefaultIcon().length == 0)
            return;
        // setDefaultIcon builds a new array on every call, and it needs at least one entry per tab
        // or the index runs out of bounds.
        for (int i = 0; i < size; i++) {
            //先获取外界设置的默认值
            mDefaultIcon = setDefaultIcon()[i];
            RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
            itemIcon.setImageResource(mDefaultIcon);

            //各item
            AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);

            //文字颜色默认资源
            int defaultTextColor = R.color.gray_54;
            //原始颜色状态
            defaultTextColor = getResources().getColor(defaultTextColor);
            // gray_54 is resolved to a color value before use, because setTextColor takes a color,
            // not a resource id.
            itemTitle.setTextColor(defaultTextColor);
            //设置默认字体大小
            itemTitle.setTextSize(12);
        }
    }

    //根据点击的位置将Icon和Color相互改变
    public void changColorAndIcon(int index) {
        // Resetting first means only the clicked tab ends up highlighted. With an empty
        // default-icon array, nothing is reset.
        resetColorAndIcon();
        // An empty array keeps the previous mClickedIcon. Otherwise the array must have an entry
        // for this index.
        if (setClickIcon().length != 0) {
            mClickedIcon = setClickIcon()[index];
        }
        RelativeLayout clickItem = (RelativeLayout) mBottomBar.getChildAt(index);
        AppCompatImageView itemIcon = (AppCompatImageView) clickItem.getChildAt(0);
        itemIcon.setImageResource(mClickedIcon);
        AppCompatTextView itemTitle = (AppCompatTextView) clickItem.getChildAt(1);
        //被点击颜色大小设置
        itemTitle.setTextSize(14);
        itemTitle.setTextColor(mClickedColor);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindView, unboxed here.
        int position = (int) v.getTag();
        // Tapping the tab that is already shown does nothing.
        if (position != mCurrentFragment) {
            changColorAndIcon(position);
            // The old index is still needed to hide the current fragment, so mCurrentFragment is
            // updated only afterwards.
            getSupportDelegate().showHideFragment(
                    BOTTOM_FRAGMENTS.get(position),
                    BOTTOM_FRAGMENTS.get(mCurrentFragment));
            mCurrentFragment = position;
        }
    }

    /**
     * Changes only the index that onClick compares against; it neither restyles tabs nor shows a
     * fragment.
     */
    public void setCurrentFragment(int mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }
}
