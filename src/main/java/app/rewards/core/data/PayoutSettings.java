package app.rewards.core.data;

import com.scollrewards.moneymachine.R;

/** Payout settings the wallet reads. */
public class PayoutSettings {
    // the payment method's icon
    public static final int methodIcon = R.drawable.method;
    // the payout threshold in dollars
    public static final int threshold = 100;
}
