package q1.a.a;

/** Stand-in for an AdColony banner view; the stand-in SDK never fills one. */
public class k {
}
