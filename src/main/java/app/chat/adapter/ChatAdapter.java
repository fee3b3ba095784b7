/*
 * Displays a story's chat entries in a RecyclerView, giving each entry one of nine row layouts
 * according to its type number. getItemViewType folds the entry's type into a view type from 0 to
 * 8. onCreateViewHolder inflates the layout for that view type, looks up its bubbleChat and
 * nameChat views, and wraps them in a binding held by a view-holder class. onBindViewHolder casts
 * the recycled holder back by its view type and writes the entry's content, the username where the
 * row has one, and a text size derived from fontScale. The items list, context and fontScale are
 * shared by all of these calls.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ChatItemBinding;
import app.databinding.ChatMidItemBinding;
import app.ui.UnitUtils;

import java.util.ArrayList;
import java.util.List;

import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.StoryContentItem;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The entries shown, in display order; position N in the RecyclerView is items.get(N). The
     * field is public and mutable, so callers may replace or edit it, but RecyclerView only
     * redraws after the adapter is notified of the change.
     */
    public List<StoryContentItem> items;
    /**
     * In the shown code this context is used only by UnitUtils.pxToSp when computing text sizes;
     * inflation uses the parent's context instead.
     */
    public final Context context;
    /**
     * Raw size value that every bind passes through UnitUtils.pxToSp before applying it to the
     * text views. Because it is read on each bind, a new value takes effect on rows as they are
     * rebound.
     */
    public int fontScale;

    /**
     * Starts with an empty list, so getItemCount returns 0 and nothing is drawn until a caller
     * fills items.
     */
    public ChatAdapter(Context context, int scaleValueFont) {
        this.context = context;
        this.fontScale=scaleValueFont;
        items=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so the count follows whatever list the public items
        // field currently holds.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Types 1 to 8 map straight to the same view type, and any other value becomes 0, which
       // selects the list_mid row. For example, an entry of type 3 gets view type 3 and
       // list_other3, while types 0, -1 and 9 all get view type 0. A new entry type needs a branch
       // here as well as a case in both switches below.
       if (items.get(position).getType()==1){
            return 1;
        } else if(items.get(position).getType()==2){
            return 2;
       } else if(items.get(position).getType()==3){
            return 3;
       }else if(items.get(position).getType()==4){
            return 4;
       }else if(items.get(position).getType()==5){
            return 5;
       }else if(items.get(position).getType()==6){
            return 6;
       }else if(items.get(position).getType()==7){
            return 7;
       }else if(items.get(position).getType()==8){
            return 8;
       }else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context rather than the adapter's context field.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                // The parent is passed so the row's layout params are resolved against it, and
                // false leaves attaching the row to RecyclerView itself.
                View itemMidView = inflater.inflate(R.layout.list_mid, parent, false);

                int id = R.id.bubbleChat;
                // In list_mid the bubbleChat view must be a LinearLayout, while every other layout
                // needs a TextView there. A layout whose view has the wrong class fails on this
                // assignment rather than in the null check below.
                LinearLayout bubbleChat = ViewBindings.findChildViewById(itemMidView, id);
                // The id variable is reassigned before each lookup so that the exception below
                // names whichever view was absent. If bubbleChat is found but nameChat is not, id
                // holds R.id.nameChat when the message is built.
                if (bubbleChat != null) {
                    id = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemMidView, id);
                    if (nameChat != null) {
                        // The cast requires list_mid's root element to be a RelativeLayout; any
                        // other root class throws ClassCastException here.
                        ChatMidItemBinding binding = new ChatMidItemBinding((RelativeLayout) itemMidView, bubbleChat, nameChat);
                        return new MidHolder(binding);
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the stored id
                // into its resource name for the message.
                String missingId = itemMidView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            case 1:
                // Same lookup pattern as the mid row, but here bubbleChat must be a TextView.
                // Inflation of list_send feeds SendHolder.
                View itemSendView = inflater.inflate(R.layout.list_send, parent, false);

                int id2 = R.id.bubbleChat;
                TextView bubbleChat2 = ViewBindings.findChildViewById(itemSendView, id2);
                if (bubbleChat2 != null) {
                    id2 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemSendView, id2);
                    if (nameChat != null) {
                        // Each layout case passes its own fixed int as the fourth binding
                        // argument: 7 here, 6 for list_recv, and 0 to 5 for list_other3 to
                        // list_other8. Keep each value paired with its layout when editing a case.
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemSendView, bubbleChat2, nameChat, 7);
                        return new SendHolder(binding);
                    }
                }
                String missingId2 = itemSendView.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            case 2:
                // View type 2 inflates list_recv and wraps it in RecvHolder. Otherwise it follows
                // the same two-lookup pattern as the send row.
                View itemRecvView = inflater.inflate(R.layout.list_recv, parent, false);

                int id4 = R.id.bubbleChat;
                TextView bubbleChat4 = ViewBindings.findChildViewById(itemRecvView, id4);
                if (bubbleChat4 != null) {
                    id4 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemRecvView, id4);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemRecvView, bubbleChat4, nameChat, 6);
                        return new RecvHolder(binding);
                    }
                }
                String missingId1 = itemRecvView.getResources().getResourceName(id4);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
            case 3:
                // View types 3 to 8 each inflate their own list_otherN layout and holder class.
                // Each case needs both views present and a RelativeLayout root, like the cases
                // above.
                View itemOtherView = inflater.inflate(R.layout.list_other3, parent, false);

                int id3 = R.id.bubbleChat;
                TextView bubbleChat3 = ViewBindings.findChildViewById(itemOtherView, id3);
                if (bubbleChat3 != null) {
                    id3 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemOtherView, id3);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemOtherView, bubbleChat3, nameChat, 0);
                        return new Other3Holder(binding);
                    }
                }
                String missingId3 = itemOtherView.getResources().getResourceName(id3);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
            case 4:
                View itemOtherView4 = inflater.inflate(R.layout.list_other4, parent, false);

                int id5 = R.id.bubbleChat;
                TextView bubbleChat5 = ViewBindings.findChildViewById(itemOtherView4, id5);
                if (bubbleChat5 != null) {
                    id5 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemOtherView4, id5);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemOtherView4, bubbleChat5, nameChat, 1);
                        return new Other4Holder(binding);
                    }
                }
                String missingId4 = itemOtherView4.getResources().getResourceName(id5);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
            case 5:
                View itemOtherView5 = inflater.inflate(R.layout.list_other5, parent, false);

                int id6 = R.id.bubbleChat;
                TextView bubbleChat6 = ViewBindings.findChildViewById(itemOtherView5, id6);
                if (bubbleChat6 != null) {
                    id6 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemOtherView5, id6);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemOtherView5, bubbleChat6, nameChat, 2);
                        return new Other5Holder(binding);
                    }
                }
                String missingId5 = itemOtherView5.getResources().getResourceName(id6);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId5));
            case 6:
                View itemOtherView6 = inflater.inflate(R.layout.list_other6, parent, false);

                int id7 = R.id.bubbleChat;
                TextView bubbleChat7 = ViewBindings.findChildViewById(itemOtherView6, id7);
                if (bubbleChat7 != null) {
                    id7 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemOtherView6, id7);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemOtherView6, bubbleChat7, nameChat, 3);
                        return new Other6Holder(binding);
                    }
                }
                String missingId6 = itemOtherView6.getResources().getResourceName(id7);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId6));
            case 7:
                View itemOtherView7 = inflater.inflate(R.layout.list_other7, parent, false);

                int id8 = R.id.bubbleChat;
                TextView bubbleChat8 = ViewBindings.findChildViewById(itemOtherView7, id8);
                if (bubbleChat8 != null) {
                    id8 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemOtherView7, id8);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemOtherView7, bubbleChat8, nameChat, 4);
                        return new Other7Holder(binding);
                    }
                }
                String missingId7 = itemOtherView7.getResources().getResourceName(id8);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId7));
            case 8:
                View itemOtherView8 = inflater.inflate(R.layout.list_other8, parent, false);
                int id9 = R.id.bubbleChat;
                TextView bubbleChat9 = ViewBindings.findChildViewById(itemOtherView8, id9);
                if (bubbleChat9 != null) {
                    id9 = R.id.nameChat;
                    TextView nameChat = ViewBindings.findChildViewById(itemOtherView8, id9);
                    if (nameChat != null) {
                        ChatItemBinding binding = new ChatItemBinding((RelativeLayout) itemOtherView8, bubbleChat9, nameChat, 5);
                        return new Other8Holder(binding);
                    }
                }
                String missingId8 = itemOtherView8.getResources().getResourceName(id9);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId8));
            // Only values 0 to 8 come from getItemViewType, so this branch is reached only if a
            // view type outside that range is passed in.
            default:
                return null;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read again at bind time, so a holder that was created for one position
        // shows the data of whichever position it is rebound to.
        StoryContentItem currentItem = items.get(position);
        // Switching on the holder's own view type, which is the value it was created with,
        // guarantees that each cast below matches the class onCreateViewHolder returned for that
        // type.
        switch (holder.getItemViewType()) {
            case 0:
                MidHolder chatMidItemViewHolder = (MidHolder) holder;
              // The mid row puts the entry's content into nameChat. Its LinearLayout bubble gets
              // no text, and no username is shown.
              chatMidItemViewHolder.binding.nameChat.setText(currentItem.getContent());
                // TextView.setTextSize(float) reads its argument as sp, so pxToSp's result is
                // applied as a scaled-pixel size.
                chatMidItemViewHolder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));

                break;
            case 1:
                SendHolder sendItemHolder = (SendHolder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    // The bubble gets the message content and nameChat gets the username. Both are
                    // set on every bind because holders are recycled, and skipping a setText would
                    // leave the previous row's text visible.
                    if (sendItemHolder.binding.bubbleChat != null) {
                        sendItemHolder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (sendItemHolder.binding.nameChat != null) {
                        sendItemHolder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    // onCreateViewHolder builds a binding only after both lookups return non-null,
                    // so these calls always have a view to act on. The bubble and name share the
                    // same size.
                    sendItemHolder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    sendItemHolder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 2:
                // The receive row is bound exactly like the send row; only its layout differs.
                RecvHolder RecvHolder = (RecvHolder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (RecvHolder.binding.bubbleChat != null) {
                        RecvHolder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (RecvHolder.binding.nameChat != null) {
                        RecvHolder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    RecvHolder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    RecvHolder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 3:
                // The list_otherN rows in cases 3 to 8 all bind content to the bubble, the
                // username to nameChat, and the fontScale-derived size to both.
                Other3Holder Other3Holder = (Other3Holder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (Other3Holder.binding.bubbleChat != null) {
                        Other3Holder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (Other3Holder.binding.nameChat != null) {
                        Other3Holder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    Other3Holder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    Other3Holder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 4:
                Other4Holder Other4Holder = (Other4Holder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (Other4Holder.binding.bubbleChat != null) {
                        Other4Holder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (Other4Holder.binding.nameChat != null) {
                        Other4Holder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    Other4Holder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    Other4Holder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 5:
                Other5Holder Other5Holder = (Other5Holder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (Other5Holder.binding.bubbleChat != null) {
                        Other5Holder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (Other5Holder.binding.nameChat != null) {
                        Other5Holder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    Other5Holder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    Other5Holder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 6:
                Other6Holder Other6Holder = (Other6Holder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (Other6Holder.binding.bubbleChat != null) {
                        Other6Holder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (Other6Holder.binding.nameChat != null) {
                        Other6Holder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    Other6Holder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    Other6Holder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 7:
                Other7Holder Other7Holder = (Other7Holder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (Other7Holder.binding.bubbleChat != null) {
                        Other7Holder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (Other7Holder.binding.nameChat != null) {
                        Other7Holder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    Other7Holder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    Other7Holder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;
            case 8:
                Other8Holder Other8Holder = (Other8Holder) holder;
                if (currentItem.getType() == 0 && currentItem.getType()==1 && currentItem.getType()==2) {
                } else {
                    if (Other8Holder.binding.bubbleChat != null) {
                        Other8Holder.binding.bubbleChat.setText(currentItem.getContent());
                    }
                    if (Other8Holder.binding.nameChat != null) {
                        Other8Holder.binding.nameChat.setText(currentItem.getUsername());
                    }
                    Other8Holder.binding.bubbleChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                    Other8Holder.binding.nameChat.setTextSize(UnitUtils.pxToSp(context,fontScale));
                }
                break;

        }
    }

    /**
     * Holder for view type 1 (list_send). Passing getRoot() to the super constructor makes the
     * layout root the holder's itemView. As an inner, non-static class, each holder also keeps a
     * reference to its enclosing adapter.
     */
    public class SendHolder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public SendHolder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * The mid row alone uses ChatMidItemBinding rather than ChatItemBinding, matching its
     * LinearLayout bubble. Its root view is binding.root, the same view that onCreateViewHolder
     * passed as the first constructor argument.
     */
    public class MidHolder extends RecyclerView.ViewHolder {
        public ChatMidItemBinding binding;

        public MidHolder(ChatMidItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 2, built around the list_recv binding. onBindViewHolder reads its
     * bubbleChat and nameChat fields directly.
     */
    public class RecvHolder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public RecvHolder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 3, wrapping the list_other3 binding that onCreateViewHolder created
     * with fourth argument 0.
     */
    public class Other3Holder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public Other3Holder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }

    /**
     * Holder for view type 4, wrapping the list_other4 binding created with fourth argument 1.
     */
    public class Other4Holder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public Other4Holder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 5, wrapping the list_other5 binding created with fourth argument 2.
     */
    public class Other5Holder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public Other5Holder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 6, wrapping the list_other6 binding created with fourth argument 3.
     */
    public class Other6Holder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public Other6Holder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 7, wrapping the list_other7 binding created with fourth argument 4.
     */
    public class Other7Holder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public Other7Holder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for view type 8, wrapping the list_other8 binding created with fourth argument 5.
     * Like the other holder classes, it stores the binding in a public field so that
     * onBindViewHolder can reach the views without looking them up again.
     */
    public class Other8Holder extends RecyclerView.ViewHolder {
        public ChatItemBinding binding;

        public Other8Holder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
