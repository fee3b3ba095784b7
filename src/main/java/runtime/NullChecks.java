/*
 * Throws NullPointerException on a null argument. The second form's message reads "<expression>
 * must not be null".
 */
package runtime;

public class NullChecks {
    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullValue(Object object, String expression) {
        if (object == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
