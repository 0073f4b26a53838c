/*
 * Displays a statement page bundled as an HTML asset in a WebView, with a back button that pops
 * this fragment. onBindView finds both views, loads the page and attaches the click listener. The
 * WebViewClient installed here only passes the page-start and page-finish callbacks on to the
 * default behaviour.
 */
package com.home.garbage.ui.other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.home.garbage.R;
import com.home.garbage.base.ProxyFragment;

/**
 * 声明
 */

public class DeclareFragment extends ProxyFragment {

    private ImageView backImageView;
    private WebView webView;

    @Override
    public Object setLayout() {
        return R.layout.fragment_declare;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        webView = $(R.id.webview);
        backImageView = $(R.id.iv_back);

        initWebView();

        //=================处理UI的点击事件===================//
        backImageView.setOnClickListener(mBackImageViewListener);
    }

    private void initWebView() {
        //加载本地 declare 文件
        webView.loadUrl("file:///android_asset/declare.html");
        // With any WebViewClient set, links opened from this page load inside the same WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    private View.OnClickListener mBackImageViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pop();
        }
    };

    /**
     * No arguments are needed, because the page content is fixed by the asset path.
     */
    public static DeclareFragment newInstance(){
        return new DeclareFragment();
    }
}
