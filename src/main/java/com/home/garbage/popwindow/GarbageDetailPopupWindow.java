/*
 * Full-screen popup that shows one search result. The constructor inflates the layout and dims the
 * host window. setGarbageSearchEntity then fills in the name and category, picks the background,
 * English label and icon by matching the category against four fixed strings, and lists that
 * category's requirement lines from GarbageManager. Dismissing the popup restores the window's
 * opacity. The context must be an Activity, because the dimming casts it to one.
 */
package com.home.garbage.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.home.garbage.R;
import com.home.garbage.adapter.RequireAdapter;
import com.home.garbage.bll.GarbageManager;
import com.home.garbage.entity.GarbageSearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *@describe 垃圾详情
 */
public class GarbageDetailPopupWindow extends PopupWindow {
    /**
     * Background view whose drawable is swapped according to the category.
     */
    private View viewBg;

    private Context mContext;
    private TextView garbageNameTextView;
    private TextView garbageTypeTextView;
    private TextView typeEnglishTextView;
    private ImageView typeIconImageView;

    private RecyclerView recyclerView;
    private RequireAdapter mRequireAdapter;

    /**
     * This is replaced by a map lookup, so it becomes null when the category has no entry or the
     * category data has not loaded yet.
     */
    private List<String> mRequireList = new ArrayList<>();
    private GarbageSearchEntity mGarbageSearchEntity;

    public GarbageDetailPopupWindow(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * Content appears only after this call; each call refreshes the header and rebuilds the list.
     */
    public void setGarbageSearchEntity(GarbageSearchEntity entity) {
        mGarbageSearchEntity = entity;
        handlerView();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_garbage_detail, null);
        setContentView(view);
        // Focusable, so the popup takes input from the window behind it. Touches outside it are
        // not treated as outside touches.
        setFocusable(true);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The host window is dimmed as soon as the popup is built, not when it is shown; dismiss
        // sets the alpha back to 1.
        backgroundAlpha(0.5f);
        // A fully transparent background drawable is set, so only the layout's own backgrounds are
        // visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ImageView closeImageView = view.findViewById(R.id.iv_close);
        closeImageView.setOnClickListener(mCloseImageViewListener);
        garbageNameTextView = view.findViewById(R.id.tv_garbage_name);
        garbageTypeTextView = view.findViewById(R.id.tv_garbage_type);
        typeEnglishTextView = view.findViewById(R.id.tv_garbage_type_english);
        viewBg = view.findViewById(R.id.view_bg);
        typeIconImageView = view.findViewById(R.id.iv_type_icon);
        recyclerView = view.findViewById(R.id.recyclerView_require);
    }

    private void initRecyclerView() {
        // The key is the category string, which matches the name keys GarbageManager builds from
        // category entities.
        mRequireList = GarbageManager.getInstance().getRequireMap().get(mGarbageSearchEntity.getItemCategory());
        mRequireAdapter = new RequireAdapter(mContext, mRequireList);
        // Vertical scrolling is disabled in the layout manager, so the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mRequireAdapter);
    }

    private View.OnClickListener mCloseImageViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * A category outside the four cases leaves the background, English label and icon as the
     * layout or an earlier call set them.
     */
    private void handlerView() {
        garbageNameTextView.setText(mGarbageSearchEntity.getItemName());
        garbageTypeTextView.setText(mGarbageSearchEntity.getItemCategory());
        switch (mGarbageSearchEntity.getItemCategory()) {
            case "可回收物":
                viewBg.setBackgroundResource(R.drawable.shape_khlj_popup_bg);
                typeEnglishTextView.setText("RECYCLABLE WASTE");
                typeIconImageView.setImageResource(R.drawable.icon_khs_white);
                break;
            case "有害垃圾":
                viewBg.setBackgroundResource(R.drawable.shape_yhlj_popup_bg);
                typeEnglishTextView.setText("HAZARDOUS WASTE");
                typeIconImageView.setImageResource(R.drawable.icon_yhlj_white);
                break;
            case "湿垃圾":
                viewBg.setBackgroundResource(R.drawable.shape_slj_popup_bg);
                typeEnglishTextView.setText("HOUSEHOLD FOOD WASTE");
                typeIconImageView.setImageResource(R.drawable.icon_slj_white);
                break;
            case "干垃圾":
                viewBg.setBackgroundResource(R.drawable.shape_glj_popup_bg);
                typeEnglishTextView.setText("RESIDUAL WASTE");
                typeIconImageView.setImageResource(R.drawable.icon_glj_white);
                break;
        }
        // The list is built after the header, and a new adapter is created on each call.
        initRecyclerView();
    }

    /**
     * Every dismissal, including the close button, passes through here, so the dimming is always
     * undone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * This sets the opacity of the whole host window: 0.5f makes it half transparent and 1f
     * restores it. It throws if the context is not an Activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
