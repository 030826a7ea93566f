// Stand-in for the ShanYan one-key login SDK's authorisation-page config (obfuscated e.e.b.h.c) and its
// builder (c.a). The builder's fields are filled in directly by the app; b() freezes them into a config.
package e.e.b.h;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import e.e.b.g.f;

public final class c {

    private final String loginButtonText;
    private final String[] privacyNames;
    private final String[] privacyUrls;
    final List<CustomView> customViews;

    c(a builder) {
        loginButtonText = builder.f;
        privacyNames = new String[] {builder.q, builder.s};
        privacyUrls = new String[] {builder.r, builder.t};
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    @Override
    public String toString() {
        return "c{button='" + loginButtonText + "', privacy=" + privacyNames[0] + " " + privacyUrls[0] + ", "
                + privacyNames[1] + " " + privacyUrls[1] + ", customViews=" + customViews.size() + "}";
    }

    /** A view the app adds to the page, with its click listener (may be null). */
    static final class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean keepUnderNavBar;
        final f listener;

        CustomView(View view, boolean finishOnClick, boolean keepUnderNavBar, f listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.keepUnderNavBar = keepUnderNavBar;
            this.listener = listener;
        }
    }

    /** The builder the app fills in. */
    public static final class a {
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
        public a a(View view, boolean finishOnClick, boolean keepUnderNavBar, f listener) {
            customViews.add(new CustomView(view, finishOnClick, keepUnderNavBar, listener));
            return this;
        }

        public c b() {
            return new c(this);
        }
    }
}
