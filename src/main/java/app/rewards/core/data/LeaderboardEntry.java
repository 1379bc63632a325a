/*
 * One leaderboard row as parsed from the user reply: a name, a picture address and a coin count.
 */
package app.rewards.core.data;

public class LeaderboardEntry {
    public String name;
    public String profileImage;
    public int coins;
}
