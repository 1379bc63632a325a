/*
 * Supplies the referral pager's pages. Position 0 builds an invite page and every other position
 * builds a referrals page. The caller fixes the page count.
 */
package app.rewards.core.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.referral.InviteFragment;
import app.ui.referral.MyReferralsFragment;

/**
 * The referral pages: Invite Friends, then My Referrals.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final int tabCount;

    public SectionsPagerAdapter(Context context, FragmentManager fragmentManager, int tabCount) {
        // With this behavior only the page on screen is resumed, and the other pages stop at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return InviteFragment.newInstance();
        }
        return MyReferralsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
