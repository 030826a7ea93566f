package app.taskstep;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;

/**
 * One row of the publish screen: a release type (a task category, {"id", "title"}) shown by its
 * title. A tap hands the type to the OnItemClickListener.
 */
public class ReleaseTypeItemView extends LinearLayout {
    public TextView titleTv;
    public JSONObject releaseType;
    public OnItemClickListener onItemClickListener;

    public ReleaseTypeItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_release_type_item, this, true);
        titleTv = findViewById(R.id.title_tv);
        setOnClickListener(v -> {
            if (onItemClickListener != null && releaseType != null) {
                onItemClickListener.onItemClick(releaseType);
            }
        });
    }

    public void setReleaseType(JSONObject releaseType) {
        this.releaseType = releaseType;
        titleTv.setText(releaseType == null ? null : releaseType.getString("title"));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** A release type row was tapped. Its one implementer (PublishTypeActivity) has no handler yet, hence the empty default. */
    public interface OnItemClickListener {
        default void onItemClick(JSONObject releaseType) {
        }
    }
}
