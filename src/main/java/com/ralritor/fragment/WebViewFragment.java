/*
 * Fragment that loads one URL in a WebView, with a progress bar and separate error and loading
 * views. onCreateView reads the "code" and "url" arguments and binds the views. onViewCreated then
 * sets up the WebView with that code, installs the loading and progress clients and starts the
 * load, so the arguments must be set before the view is created.
 */
package com.ralritor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.BaseFragment;
import com.ralritor.util.WebHelper;

public class WebViewFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private View errorView;
    private NestedScrollView scrollView;
    private View loadingView;
    /**
     * Both stay empty when the fragment has no arguments, and then loadUrl receives an empty
     * string.
     */
    String code="";
    String url ="";
    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments() != null){
            code= getArguments().getString("code");
            url= getArguments().getString("url");
        }
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_web_view, container, false);
        // Binding has to happen here because onViewCreated uses webView and myProgressBar right
        // after this returns.
        ButterKnife.bind(this, view);
        errorView = view.findViewById(R.id.error_view);
        loadingView = view.findViewById(R.id.loading_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebHelper.setupWebView(webView, code);
        // The loading client receives the error and loading views, which are found by hand above
        // rather than bound.
        webView.setWebViewClient(new WebHelper.LoadingWebViewClient(webView, myProgressBar, errorView, loadingView));
        webView.setWebChromeClient(new WebHelper.ProgressWebChromeClient(myProgressBar));
        webView.loadUrl(url);
    }


}
