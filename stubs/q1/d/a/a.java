package q1.d.a;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Adscend Media offer wall: logs the wall it was asked to show. */
public class a {
    public a a() {
        return this;
    }

    public void a(Activity activity) {
        Log.i("Adscend", "show offer wall");
    }
}
