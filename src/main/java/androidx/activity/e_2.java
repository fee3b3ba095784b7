package androidx.activity;

public class e_2 {
    /**
     * A StringBuilder that starts with the text.
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
