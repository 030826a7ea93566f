/*
 * RxJava consumer of a permission request result. It opens an image picker from the task details
 * screen, built with argument 1, whose result returns with request code 188.
 */
package app.activity.callback;

import com.zx.core.code.activity.TaskDetailsActivity;
import app.util.AppHelper;

import io.reactivex.functions.Consumer;

/**
 * 请求权限回调.
 */
public class TaskDetailsSignupConsumer implements Consumer {

    public final TaskDetailsActivity activity;

    /**
     * Instantiates a new Task details signup consumer.
     *
     * @param activity the activity
     */
    public TaskDetailsSignupConsumer(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        Boolean granted = (Boolean) o;
        // The picker opens for either value of granted, and its result comes back to the activity
        // under request code 188.
        AppHelper.createImagePicker(activity, 1).forResult(188);
    }
}
