package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a chat row with a text bubble: list_send, list_recv and list_other3 to 8.
 */
public class ChatItemBinding {
    public final RelativeLayout root;
    public final TextView bubbleChat;
    public final TextView nameChat;

    /**
     * The last argument tells the layouts apart; nothing reads it.
     */
    public ChatItemBinding(RelativeLayout root, TextView bubbleChat, TextView nameChat, int layout) {
        this.root = root;
        this.bubbleChat = bubbleChat;
        this.nameChat = nameChat;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
