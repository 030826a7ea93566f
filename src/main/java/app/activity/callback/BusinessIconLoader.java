/*
 * RxJava Consumer that takes a Boolean and, whatever its value, has Glide load the business icon
 * as a bitmap into a BitmapSaveTarget, which writes it to storage.
 */
package app.activity.callback;

import com.bumptech.glide.Glide;
import com.zx.core.code.activity.BusinessActivity;

import io.reactivex.functions.Consumer;

public class BusinessIconLoader implements Consumer<Boolean> {

    public final BusinessActivity activity;

    public BusinessIconLoader(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        Glide.with(this.activity)
                .asBitmap()
                .load("http://cdn.example/commonImages/business_icon.jpg")
                .into(new BitmapSaveTarget(this));
    }
}
