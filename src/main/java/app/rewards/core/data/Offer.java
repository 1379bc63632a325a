/*
 * Holds one offer, of which the row adapter reads only the icon, title, description, gold and url.
 */
package app.rewards.core.data;

public class Offer {
    public int gold;
    public String iconUrl;
    public String url;
    public String title;
    public String hint;
    public String description;
    public String details;
}
