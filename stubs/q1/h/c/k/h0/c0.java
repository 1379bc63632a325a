package q1.h.c.k.h0;

/** Stand-in for the sign-in service's user record: c.a is the user's uid. */
public class c0 {
    public final Info c = new Info();

    public c0(String uid) {
        c.a = uid;
    }

    public static class Info {
        public String a;
    }
}
