package q1.f.a;

import android.app.Application;
import android.util.Log;

/** Stand-in for the ayeT-Studios SDK: logs the wall it was asked to show. */
public class a {
    public static void b(Application application, String slot) {
        Log.i("ayeT", "show " + slot);
    }
}
