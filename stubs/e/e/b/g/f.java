// Stand-in for the ShanYan one-key login SDK's click listener of custom views on the authorisation page
// (package e.e.b.g), as given to e.e.b.h.c.a.a(View, boolean, boolean, f).
package e.e.b.g;

import android.content.Context;
import android.view.View;

public interface f {

    void onClick(Context context, View view);
}
