/*
 * Builds the invite-friends screen from shared AppState: profile image, user name, refer code and
 * referral count, plus three buttons. Copy puts the refer code on the clipboard. Invite opens a
 * share chooser with the app's Play Store link. Share sends the refer code with a fixed message
 * straight through ACTION_SEND.
 */
package app.ui.referral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.scollrewards.moneymachine.R;

import app.rewards.core.data.AppState;

public class InviteFragment extends Fragment {
    public View rootView;
    public ImageView profileImage;
    public TextView nameView, referCodeView, referCountView;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read later.
     */
    public static InviteFragment newInstance() {

        Bundle args = new Bundle();
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.invitefriends, container, false);
        profileImage = rootView.findViewById(R.id.profile);
        nameView = rootView.findViewById(R.id.name);
        referCountView = rootView.findViewById(R.id.refercount);
        referCodeView = rootView.findViewById(R.id.refercode);

        // Glide loads the profile image asynchronously into the ImageView, tied to the activity's
        // lifecycle.
        Glide.with(getActivity()).load(AppState.profileImageUrl).into(profileImage);
        nameView.setText(AppState.userName);
        referCodeView.setText(AppState.referCode);
        // The count is the size of AppState.referrals, so with four entries the label reads
        // Referred Friends : 4.
        referCountView.setText("Referred Friends : " + String.valueOf(AppState.referrals.size()));
        rootView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failure getting or setting the clipboard is printed, not rethrown.
                try {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", AppState.referCode);
                    clipboard.setPrimaryClip(clip);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                finally {
                    // Runs in finally, so the Copied! toast shows even when copying failed.
                    Toast.makeText(getActivity(), "Copied!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rootView.findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = getString(R.string.app_name);
                // The link is built from the running package name, so it points at whichever build
                // is installed.
                String shareBody = "https://play.google.com/store/apps/details?id="+getActivity().getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser asks the user to pick a target app each time.
                startActivity(Intent.createChooser(sharingIntent, "Share With"));

            }
        });
        rootView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppState.referCode + " Use this refer code and earn 50 points");
                sendIntent.setType("text/plain");
                // Without a chooser, the system may use a default app or show its own picker.
                startActivity(sendIntent);
            }
        });

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
