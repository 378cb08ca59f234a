/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves. Written from this app's
 * callers: builds a WebView (JavaScript on) with a thin progress bar on top inside the given
 * parent, and loads the URL.
 */
package com.just.agentweb;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    /** Each step of the chain that the app writes. */
    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /**
         * Builds nothing and returns this builder. In AgentWeb this step returns a PreAgentWeb;
         * here go makes the whole view.
         */
        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(fragment.getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            if (indicator) {
                ProgressBar bar = new ProgressBar(fragment.getActivity(), null, android.R.attr.progressBarStyleHorizontal);
                parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        bar.setProgress(progress);
                        bar.setVisibility(progress < 100 ? ViewGroup.VISIBLE : ViewGroup.GONE);
                    }
                });
            }
            parent.addView(webView, layoutParams);
            webView.loadUrl(url);
            // The returned object holds nothing, unlike AgentWeb's, through which getWebCreator
            // reaches the WebView.
            return new AgentWeb();
        }
    }
}
