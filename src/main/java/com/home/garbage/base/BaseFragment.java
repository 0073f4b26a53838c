/*
 * Base for fragments built on SupportFragment. onAttach keeps the host in mActivity, onCreateView
 * builds the root from setLayout() and passes it to onBindView before returning it, and $ looks up
 * children in that root.
 */
package com.home.garbage.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base: the view comes from setLayout(), a layout id or a View, and is handed to
 * onBindView.
 */
public abstract class BaseFragment extends SupportFragment {

    protected Activity mActivity;
    private View mRootView;

    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // setLayout() is called up to three times here, so it should return the same kind of value
        // each call. An Integer is inflated with attachToRoot false because the fragment manager
        // adds the view itself.
        if (setLayout() instanceof Integer) {
            mRootView = inflater.inflate((int) setLayout(), container, false);
        } else if (setLayout() instanceof View) {
            mRootView = (View) setLayout();
        } else {
            throw new ClassCastException("setLayout() type must be int or View!");
        }
        onBindView(savedInstanceState, mRootView);
        return mRootView;
    }

    /**
     * Works only once onCreateView has set mRootView; earlier calls dereference null and throw
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(@IdRes int viewId) {
        return (T) mRootView.findViewById(viewId);
    }
}
