package androidx.activity;

import android.view.View;

public class k_2 {
    /**
     * The child of view with that id, or null when it has none.
     */
    public static View i(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * The continuation to resume: the one given.
     */
    public static Object k(Object continuation) {
        return continuation;
    }
}
