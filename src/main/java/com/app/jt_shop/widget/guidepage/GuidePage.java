/*
 * Adds a full-screen guide layer over the activity. A Builder collects the layout, the dismiss
 * view's id and a page tag, then builder() creates the page. apply() adds the layer, and tapping
 * the dismiss view removes it and records the tag through GuidePageManager. apply() itself does
 * not check hasNotShowed, so callers decide whether to show it.
 */
package com.app.jt_shop.widget.guidepage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide layer laid over the whole screen; its "know" view removes it and marks the page as
 * shown.
 */
public class GuidePage {

    private final Context context;
    private final int layoutId;
    private final int knowViewId;
    private final String pageTag;

    private GuidePage(Builder builder) {
        context = builder.context;
        layoutId = builder.layoutId;
        knowViewId = builder.knowViewId;
        pageTag = builder.pageTag;
    }

    public void apply() {
        // The context must be an Activity, because the layer is added to that activity's decor
        // view.
        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        View guide = LayoutInflater.from(context).inflate(layoutId, root, false);
        // A clickable layer takes every touch, so the views underneath cannot be tapped while the
        // guide is up.
        guide.setClickable(true);
        root.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // knowViewId must exist in the inflated layout. The layer can only be removed through that
        // view.
        guide.findViewById(knowViewId).setOnClickListener(v -> {
            root.removeView(guide);
            // The tag is recorded only when the user dismisses the guide, so a guide left on
            // screen shows again next time.
            GuidePageManager.setHasShowed(context, pageTag);
        });
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int knowViewId;
        private String pageTag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setKnowViewId(int knowViewId) {
            this.knowViewId = knowViewId;
            return this;
        }

        public Builder setPageTag(String pageTag) {
            this.pageTag = pageTag;
            return this;
        }

        public GuidePage builder() {
            return new GuidePage(this);
        }
    }
}
