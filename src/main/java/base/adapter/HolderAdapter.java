package base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

/** An adapter whose rows use the plain Holder below. */
public abstract class HolderAdapter<T> extends BaseRecyclerAdapter<T> {

    public HolderAdapter(Context context) {
        super(context);
    }

    /** Holds a row's root view and finds the views in it. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final View rootView;

        public Holder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int id) {
            return (V) rootView.findViewById(id);
        }
    }
}
