/*
 * Gives activities a two-step setup that subclasses fill in; initData runs before initView, so
 * views built there can use data already prepared.
 */
package com.home.garbage.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity base: onCreate runs initData, then initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void initData();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }
}
