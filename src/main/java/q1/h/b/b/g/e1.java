package q1.h.b.b.g;

import com.scollrewards.moneymachine.R;

/** Payout settings the wallet reads. */
public class e1 {
    // the payment method's icon
    public static final int d_3 = R.drawable.method;
    // the payout threshold in dollars
    public static final int c_3 = 100;
}
