package coroutinecore;

public class DebugStrings {
    /**
     * The object's identity hash in hex.
     */
    public static String addressOf(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
