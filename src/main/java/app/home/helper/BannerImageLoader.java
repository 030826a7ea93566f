/*
 * Draws the home banner's pages: a local drawable when given a resource id, or a remote image
 * loaded with Glide from the "banner" URL of a JSON entry. createImageView gives each page an
 * ImageView that is stretched with FIT_XY.
 */
package app.home.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zx.core.code.fragment.HomeFragment;

public class BannerImageLoader implements ImageLoaderInterface {
    public final HomeFragment fragment;
    public BannerImageLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // A path of any other type leaves the view untouched.
        if (path instanceof Integer) {
            ImageView iv = (ImageView) imageView;
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource((Integer) path);
        } else if (path instanceof JSONObject) {
            JSONObject pathObj = (JSONObject) path;
            // fastjson returns null for a missing "banner" key, and that null is what Glide is
            // asked to load.
            Glide.with(context).load(pathObj.getString("banner"))
                    .into((ImageView) imageView);
        }
    }

    @Override
    public View createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }
}
