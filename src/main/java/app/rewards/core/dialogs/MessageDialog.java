/*
 * Builds a one-button dialog from the dialog layout and fills its icon, title, message and button
 * text from the constructor's arguments.
 */
package app.rewards.core.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.scollrewards.moneymachine.R;

/**
 * A message with an icon, a title and one button that runs the given listener.
 */
public class MessageDialog extends Dialog {
    public MessageDialog(Context context, int icon, String title, String message, String button, View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.dialog);
        ((ImageView) findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        Button action = findViewById(R.id.button);
        action.setText(button);
        // A click runs only the given listener, and the dialog does not dismiss itself, so the
        // listener must do that.
        action.setOnClickListener(listener);
    }
}
