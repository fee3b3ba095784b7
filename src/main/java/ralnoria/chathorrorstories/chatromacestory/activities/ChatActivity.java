/*
 * Fetches a story's messages from the story server, then reveals them one at a time through a
 * ChatAdapter. The adapter's item count is also the reading position, and each reveal writes the
 * story's size and the shown count to VisionBoardDatabase under the item's name.
 */
package ralnoria.chathorrorstories.chatromacestory.activities;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.ChatAdapter;
import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import ralnoria.chathorrorstories.chatromacestory.classes.DataWorker;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.StoryContentItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the story named by GETStoryJSONName one message at a time: the first when it has loaded,
 * the next on each tap. How far the reader has come is stored for the story's name.
 */
public class ChatActivity extends FragmentActivity {
    public DirItem item;
    public List<StoryContentItem> story = new ArrayList<>();
    public ChatAdapter adapter;
    public RecyclerView chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // showNext reads this item's name, so the GETSTORYMODEL extra has to be present.
        item = (DirItem) getIntent().getSerializableExtra("GETSTORYMODEL");
        // Converts 16sp to pixels for this display; for example, 32 px at a scaled density of 2.
        adapter = new ChatAdapter(this, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        chatList = findViewById(R.id.chatList);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(adapter);
        // Answers arrive on the main looper (see DataWorker.api), so the callback can touch the
        // adapter and the list directly.
        DataWorker.api().getStory(getIntent().getStringExtra("GETStoryJSONName")).enqueue(new Callback<List<StoryContentItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<StoryContentItem>> call, @NonNull Response<List<StoryContentItem>> response) {
                // A null body, as on an error status, is ignored: no message is shown and no toast
                // appears.
                if (response.body() != null) {
                    story = response.body();
                    // Stores the row before the first setReadCount, which is an UPDATE and changes
                    // nothing for a name not yet stored; IGNORE keeps an existing row's favourite
                    // and progress.
                    VisionBoardDatabase.getInstance(ChatActivity.this).dirItemDao().insert(item);
                    showNext();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StoryContentItem>> call, @NonNull Throwable th) {
                Toast.makeText(ChatActivity.this, "something went to wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Counts a release anywhere in the window as a tap before any child sees it; the event is
        // still passed on.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showNext();
        }
        return super.dispatchTouchEvent(event);
    }

    public void showNext() {
        // The adapter's count is the index of the next message: with 3 shown, story.get(3) comes
        // next.
        int shown = adapter.items.size();
        // True once every message is shown, and also before the story loads, while story is empty.
        if (shown >= story.size()) {
            return;
        }
        adapter.items.add(story.get(shown));
        adapter.notifyItemInserted(shown);
        chatList.scrollToPosition(shown);
        // After the fourth of 10 messages (shown is 3), this stores 10 and 4.
        VisionBoardDatabase.getInstance(this).dirItemDao().setReadCount(item.getName(), story.size(), shown + 1);
    }
}
