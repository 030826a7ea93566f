// Stand-in for the DY game-wall SDK (dysdk.DyAdEntry). The wall is a vendor service that is not
// available here, so openAdList opens nothing; it only logs the request.
package dysdk;

import android.app.Activity;
import android.util.Log;

public final class DyAdEntry {

    private static final DyAdEntry INSTANCE = new DyAdEntry();

    private DyAdEntry() {
    }

    public static DyAdEntry getInstance() {
        return INSTANCE;
    }

    public void openAdList(Activity activity, String userId, int type) {
        Log.i("DyAdEntry", "game wall not available: user " + userId + ", type " + type);
    }
}
