package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of list_mid that ChatAdapter reads: the root, and the text in its bubble.
 */
public class ChatMidItemBinding {
    public final RelativeLayout root;
    public final TextView nameChat;

    public ChatMidItemBinding(RelativeLayout root, LinearLayout bubbleChat, TextView nameChat) {
        this.root = root;
        this.nameChat = nameChat;
    }
}
