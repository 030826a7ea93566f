/*
 * Binds the publish form's TaskStep list into item_publish_step rows. Rows are numbered by
 * position and labelled through TYPE_NAMES. For types 2, 3 and 6 the content is an image address
 * loaded with Glide; other types show the content as text. Editing isn't done here: a tap only
 * hands the step and its current position to OnStepListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenberel.android.darenbang.R;

import app.entity.TaskStep;

import java.util.ArrayList;

/**
 * The steps of the task being published, in their order: number, type, description and the step's text
 * or image. Tapping a row asks the listener to edit that step.
 */
public class StepAdapter extends RecyclerView.Adapter<StepAdapter.Holder> {
    /** 1 link, 2 QR code, 3 picture and text, 4 text, 5 copy data, 6 screenshot, 7 collect info. */
    private static final String[] TYPE_NAMES = {"", "链接", "二维码", "图文说明", "文字说明", "复制数据", "收集截图", "收集信息"};

    public final Context context;
    /**
     * Public and replaceable; getItemCount tolerates null, but binding reads the list directly.
     */
    public ArrayList<TaskStep> data = new ArrayList<>();
    /**
     * Optional; with no listener set, row taps are ignored.
     */
    public OnStepListener listener;

    public StepAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_publish_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskStep step = data.get(position);
        int type = step.getType();
        // Numbering follows the adapter position, so after a move or removal rows are renumbered
        // only when rebound.
        holder.sortTv.setText("步骤" + (position + 1));
        // The bounds check keeps a type of 0, a negative one or one above 7 from indexing past the
        // table, and those show an empty label. For example, type 5 gives 复制数据.
        holder.typeTv.setText(type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "");
        holder.titleTv.setText(step.getTitle());
        boolean image = type == 2 || type == 3 || type == 6;
        holder.contentTv.setVisibility(!image && !TextUtils.isEmpty(step.getContent()) ? View.VISIBLE : View.GONE);
        // Clearing the text on image rows keeps a recycled row from showing an earlier step's
        // text.
        holder.contentTv.setText(image ? null : step.getContent());
        // An image step with empty content shows neither the text nor the image view.
        holder.imageIv.setVisibility(image && !TextUtils.isEmpty(step.getContent()) ? View.VISIBLE : View.GONE);
        if (image && !TextUtils.isEmpty(step.getContent())) Glide.with(context).load(step.getContent()).into(holder.imageIv);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it was bound, since the row
            // may have moved. NO_POSITION means the row is being removed.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) listener.onEditStep(at, data.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the five views once per inflated row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView sortTv;
        final TextView typeTv;
        final TextView titleTv;
        final TextView contentTv;
        final ImageView imageIv;

        Holder(View itemView) {
            super(itemView);
            sortTv = itemView.findViewById(R.id.step_sort_tv);
            typeTv = itemView.findViewById(R.id.step_type_tv);
            titleTv = itemView.findViewById(R.id.step_title_tv);
            contentTv = itemView.findViewById(R.id.step_content_tv);
            imageIv = itemView.findViewById(R.id.step_image_iv_row);
        }
    }

    public interface OnStepListener {
        /** The step at position is to be edited. */
        void onEditStep(int position, TaskStep step);
    }
}
