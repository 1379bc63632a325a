package q1.b.a;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AdGem SDK: logs the offer wall it was asked to show. */
public class a {
    private static final a instance = new a();

    public static a get() {
        return instance;
    }

    public void showOfferWall(Context context) {
        Log.i("AdGem", "showOfferWall");
    }
}
