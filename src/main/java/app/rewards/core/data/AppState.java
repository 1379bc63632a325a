package app.rewards.core.data;

import java.util.ArrayList;

/**
 * The signed-in user's data, filled by MainActivity from the backend at every start.
 */
public class AppState {
    /**
     * At this rate 500 points are worth 5 dollars.
     */
    public static final int pointsPerDollar = 100;

    /**
     * Static fields live as long as the process, so tests reset them before each run.
     */
    public static int points;
    public static String playerId = "";
    public static String userName = "";
    public static String profileImageUrl = "";
    public static String referCode = "";
    // "" when the user has no payment method
    public static String paymentMethodName = "";
    public static String paymentMethodEmail = "";

    /**
     * MainActivity clears and refills these lists in place, so adapters that read them keep the
     * same instance.
     */
    public static ArrayList<LeaderboardEntry> leaderboard = new ArrayList<>();
    // names of the users this user referred
    public static ArrayList<String> referrals = new ArrayList<>();
    public static ArrayList<Transaction> transactions = new ArrayList<>();
}
