/*
 * Searches by the typed text and lists the results. onBindView looks up the views, builds the
 * RecyclerView and its adapter, and then attaches the listeners. That order is needed because
 * initUIListener sets the item click listener on the adapter that initRecyclerView creates. Each
 * text change calls requestGarbage, which hides the list for blank input or otherwise posts the
 * trimmed text as parameter q to the search endpoint. A code-200 reply is parsed into mGarbageList
 * and shown through the adapter, and a tapped row opens a centred popup for that list's entity.
 */
package com.home.garbage.ui.move;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.home.garbage.R;
import com.home.garbage.adapter.GarbageAdapter;
import com.home.garbage.base.ProxyFragment;
import com.home.garbage.entity.GarbageSearchEntity;
import com.home.garbage.entity.ResponseEntity;
import com.home.garbage.listener.OnItemClickListener;
import com.home.garbage.net.JsonUtils;
import com.home.garbage.net.RestClient;
import com.home.garbage.net.callback.ISuccess;
import com.home.garbage.popwindow.GarbageDetailPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchGarbageFragment extends ProxyFragment {

    private ConstraintLayout parentLayout;
    private ImageView backImageView;
    private EditText contentEditText;
    private TextView clearTextView;

    private RecyclerView recyclerView;
    private GarbageAdapter mGarbageAdapter;
    /**
     * Replaced on each accepted reply, and the same list is then handed to the adapter. This keeps
     * a row's position valid as an index here when the click listener reads it.
     */
    private List<GarbageSearchEntity>mGarbageList = new ArrayList<>();
    private GarbageDetailPopupWindow mGarbageDetailPopupWindow;

    @Override
    public Object setLayout() {
        return R.layout.fragment_search_garbage;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        backImageView = $(R.id.iv_back);
        clearTextView = $(R.id.tv_cancel);
        contentEditText = $(R.id.et_search);
        recyclerView = $(R.id.recyclerView_search);
        parentLayout = $(R.id.layout_parent);

        initRecyclerView();
        initUIListener();
    }

    private TextWatcher mContentEditTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including the clear button's setText(""), runs a search. Nothing
            // debounces or cancels earlier requests, so replies can arrive out of order; a reply
            // whose query is no longer the text is dropped.
            requestGarbage();
        }
    };

    private OnItemClickListener mSelectedOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The popup is created on the first tap and reused for every later tap. Only its
            // entity is swapped each time.
            if(mGarbageDetailPopupWindow == null){
                mGarbageDetailPopupWindow = new GarbageDetailPopupWindow(mActivity);
            }
            mGarbageDetailPopupWindow.backgroundAlpha(0.5f);
            // The position comes from the adapter, which was last given this same mGarbageList, so
            // both index the same entries.
            mGarbageDetailPopupWindow.setGarbageSearchEntity(mGarbageList.get(position));
            mGarbageDetailPopupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
        }
    };

    private void requestGarbage() {
        // Trimming means input of only spaces counts as empty. It hides the list without sending
        // any request.
        String enterKey = contentEditText.getText().toString().trim();
        if(TextUtils.isEmpty(enterKey)){
            // Hiding does not clear mGarbageList or the adapter's data. Their contents stay until
            // the next accepted reply replaces them.
            recyclerView.setVisibility(View.GONE);
        }else{
            RestClient.builder()
                    .url("search")
                    .params("q", enterKey)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // Every reply is logged in full at error level, including replies
                            // dropped by the check below.
                            Log.e("XDD", "-------response---------" + response);
                            if (!enterKey.equals(contentEditText.getText().toString().trim())) {
                                return;
                            }
                            ResponseEntity data = JsonUtils.parseObject(response,ResponseEntity.class);
                            // If parsing yields null, the list keeps whatever visibility and
                            // contents it had. Any code other than 200 hides it instead.
                            if(data != null){
                                if(data.getCode() == 200){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // getData() holds the result array, which is parsed separately
                                    // into GarbageSearchEntity items.
                                    mGarbageList = JsonUtils.parseList(data.getData(), GarbageSearchEntity.class);
                                    mGarbageAdapter.setGarbageList(mGarbageList);
                                }else{
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    })
                    .build()
                    .post();
        }
    }


    private void initRecyclerView() {
        mGarbageAdapter = new GarbageAdapter(mActivity);
        // Vertical and not reversed, so the first result sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mGarbageAdapter);
    }

    //=================处理UI的点击事件===================//
    private void initUIListener() {
        backImageView.setOnClickListener(mBackImageViewListener);
        clearTextView.setOnClickListener(mClearTextViewListener);
        contentEditText.addTextChangedListener(mContentEditTextListener);
        mGarbageAdapter.setSelectedOnItemClickListener(mSelectedOnItemClickListener);
    }

    private View.OnClickListener mBackImageViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns to the page that started this search screen.
            pop();
        }
    };

    private View.OnClickListener mClearTextViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The empty text then takes the blank branch of requestGarbage, so the list is hidden
            // and no request is sent.
            contentEditText.setText("");
        }
    };

    public static SearchGarbageFragment newInstance(){
        return new SearchGarbageFragment();
    }
}
