package app.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: each row inflates getLayoutId() and gets its holder from createViewHolder(View).
 * The rows are items; item is the one of the row being bound; listener hears the rows' clicks.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<T> items = new ArrayList<>();
    public T item;
    public OnItemEventListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    public void setData(List<T> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        item = items != null && position < items.size() ? items.get(position) : null;
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Holder that looks each view of its row up once. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }

    /** Reports a tap on a row (tag null) or on a view inside it (its tag) to the adapter's listener. */
    public static class RowClickListener implements View.OnClickListener {
        public final BaseRecyclerAdapter<?> adapter;
        public final int position;
        public final String tag;

        public RowClickListener(BaseRecyclerAdapter<?> adapter, int position, String tag) {
            this.adapter = adapter;
            this.position = position;
            this.tag = tag;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener == null || position >= adapter.getItemCount()) {
                return;
            }
            Object row = adapter.items.get(position);
            if (tag == null) {
                adapter.listener.onItemClick(position, row);
            } else {
                adapter.listener.onChildClick(v, tag, position, row);
            }
        }
    }

    /** Clicks on a row (onItemClick) and on a view inside it, named by a tag (onChildClick). */
    public interface OnItemEventListener {
        default void onItemClick(int position, Object item) {
        }

        default void onChildClick(View view, String tag, int position, Object item) {
        }
    }
}
