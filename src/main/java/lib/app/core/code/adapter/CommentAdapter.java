/*
 * Binds each Comment to an item_comment row. The star rating is turned into a fixed five-character
 * text, and the content and creation time are set as they come.
 */
package lib.app.core.code.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;

import app.base.BaseRecyclerAdapter;
import app.entity.Comment;

/**
 * Rows of a task's comments: the rating as stars (★ for each of star, ☆ up to five), the text and
 * the time.
 */
public class CommentAdapter extends BaseRecyclerAdapter<Comment> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, so it must lie within the list the base adapter holds.
        Comment comment = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Five slots are filled: each slot below getStar() gets ★ and the rest get ☆. For example,
        // star 3 gives ★★★☆☆, any rating of 5 or more shows five filled, and 0 or less shows five
        // empty.
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            stars.append(i < comment.getStar() ? "★" : "☆");
        }
        ((TextView) viewHolder.findViewById(R.id.comment_star_tv)).setText(stars);
        ((TextView) viewHolder.findViewById(R.id.comment_content_tv)).setText(comment.getContent());
        ((TextView) viewHolder.findViewById(R.id.comment_time_tv)).setText(comment.getCreateTime());
    }
}
