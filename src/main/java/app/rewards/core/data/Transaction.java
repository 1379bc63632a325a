package app.rewards.core.data;

/** A payout request: the points cashed out, the dollars asked for and the request's status. */
public class Transaction {
    /**
     * Whole numbers only, because the reply's fields are read with getInt.
     */
    public int points;
    public int usd;
    public String status;
}
