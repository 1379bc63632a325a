package q1.a.a;

/** Stand-in for an AdColony zone, named by its id. */
public class o_2 {
    public final String zoneId;

    public o_2(String zoneId) {
        this.zoneId = zoneId;
    }
}
