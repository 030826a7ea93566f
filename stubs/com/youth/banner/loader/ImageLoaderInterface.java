// Stand-in for Banner 1.4's ImageLoaderInterface (com.youth.banner.loader.ImageLoaderInterface; the library,
// com.youth.banner, is not served by any registry): makes the view of a banner page and shows one image (path) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
