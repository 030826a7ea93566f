// Stand-in for the ShanYan one-key login SDK's authorisation-page config (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
// the SDK is not served by any registry) and its builder (ShanYanUIConfig.Builder). The builder's fields are filled in
// directly by the app (their names are made up: the SDK's fields are private); build() freezes them into a config.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public final class ShanYanUIConfig {

    private final String loginButtonText;
    private final String[] privacyNames;
    private final String[] privacyUrls;
    public final List<CustomView> customViews;

    ShanYanUIConfig(Builder builder) {
        loginButtonText = builder.f;
        privacyNames = new String[] {builder.q, builder.s};
        privacyUrls = new String[] {builder.r, builder.t};
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    @Override
    public String toString() {
        return "ShanYanUIConfig{button='" + loginButtonText + "', privacy=" + privacyNames[0] + " " + privacyUrls[0] + ", "
                + privacyNames[1] + " " + privacyUrls[1] + ", customViews=" + customViews.size() + "}";
    }

    /** A view the app adds to the page, with its click listener (may be null). */
    public static final class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean keepUnderNavBar;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean keepUnderNavBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.keepUnderNavBar = keepUnderNavBar;
            this.listener = listener;
        }
    }

    /** The builder the app fills in. */
    public static final class Builder {
        public String a;
        public Drawable b;
        public int c;
        public int d;
        public int e;
        public String f;
        public int g;
        public Drawable h;
        public boolean i;
        public boolean j;
        public int k;
        public String l;
        public String m;
        public String n;
        public String o;
        public String p;
        public String q;
        public String r;
        public String s;
        public String t;
        public int u;
        public int v;
        public int w;
        public int x;
        public int y;
        public int z;
        public int A;
        public int B;
        final List<CustomView> customViews = new ArrayList<>();

        /** Adds a custom view to the page. */
        public Builder addCustomView(View view, boolean finishOnClick, boolean keepUnderNavBar, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, finishOnClick, keepUnderNavBar, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
