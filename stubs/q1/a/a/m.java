package q1.a.a;

/** Stand-in for AdColony's banner listener: told when a request is not filled or an ad expires. */
public abstract class m {
    public abstract void a(o_2 zone);

    public abstract void a(k ad);
}
