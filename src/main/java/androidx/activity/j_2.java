package androidx.activity;

public class j_2 {
    /**
     * The state a result is resumed with: the result itself, when no cancellation handler is given.
     */
    public static Object f(Object result, Object onCancellation) {
        return result;
    }
}
