package androidx.activity;

public class k_2 {
    /**
     * The continuation to resume: the one given.
     */
    public static Object k(Object continuation) {
        return continuation;
    }
}
