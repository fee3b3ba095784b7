package coroutinecore;

public class SystemProps {
    /**
     * The system property as a boolean, or the default when it is not set.
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
