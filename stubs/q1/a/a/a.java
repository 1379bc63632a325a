package q1.a.a;

import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the AdColony SDK: no ad network is reached here. It keeps the listener it is handed
 * and answers every banner request as not filled.
 */
public class a {
    public static n rewardListener;

    public static void a(n listener) {
        rewardListener = listener;
    }

    public static void a(String zoneId, m listener, ViewGroup container) {
        Log.d("AdColony", "banner requested for zone " + zoneId);
        listener.a(new o_2(zoneId));
    }
}
