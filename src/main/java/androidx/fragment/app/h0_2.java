package androidx.fragment.app;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of list_mid that ChatAdapter reads: b the root, d the text in its bubble.
 */
public class h0_2 {
    public final RelativeLayout b;
    public final TextView d;

    public h0_2(RelativeLayout root, LinearLayout bubbleChat, TextView nameChat) {
        this.b = root;
        this.d = nameChat;
    }
}
