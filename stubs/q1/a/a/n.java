package q1.a.a;

/** Stand-in for AdColony's listener type that the app hands to the SDK. */
public interface n {
}
