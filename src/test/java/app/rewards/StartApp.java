/*
 * Starts the app as user "u1" under native graphics and waits until the first Top Picks row has
 * its icon. It then renders the whole window into a bitmap, writes it to target/home.png, and
 * prints the text of every visible, non-empty TextView.
 */
package app.rewards;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samutech.myrewardapp.HomeActivity;
import com.scollrewards.moneymachine.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.rewards.ui.OffersFragment;
import app.rewards.ui.tabs.TopPicksFragment;

/** The start command (see README), not a test: starts the app, saves target/home.png, prints the texts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        HomeActivity home = home("u1");
        TopPicksFragment top = (TopPicksFragment) ((OffersFragment) home.currentFragment).topPicksFragment;
        // Glide clears each row's icon until its picture arrives
        waitFor(() -> top.homeSurveyList.getChildCount() > 0
                && ((ImageView) top.homeSurveyList.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null);
        View root = home.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view, so drawing must come after the wait; a
        // zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
    }

    static void print(View view) {
        // isShown also checks every ancestor, so text inside hidden fragments is skipped, and
        // length() > 0 skips empty fields.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof test sits in the loop condition, so leaf views end the recursion; output
        // is depth-first, each parent before its children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
