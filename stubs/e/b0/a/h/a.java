// Stand-in for Banner 1.4's ImageLoaderInterface under its obfuscated name (e.b0.a.h.a; the library, com.youth.banner,
// is not served by any registry): makes the view of a banner page and shows one image (path) in it.
package e.b0.a.h;

import android.content.Context;
import android.view.View;

public interface a {
    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
