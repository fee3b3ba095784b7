/*
 * Starts the category request in onCreate, then waits for the "filter_string" local broadcast and
 * builds one page per category from the list stored in preferences. The receiver is registered
 * before DataWorker is created, because that constructor sends the request itself. It is
 * unregistered in onDestroy. Back goes through the rating dialog until Never has been chosen.
 */
package ralnoria.chathorrorstories.chatromacestory.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.ui.RatingDialogFactory;
import category.CategoryFragment;
import databinding.MainBinding;
import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.classes.DataWorker;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.RootResponseItem;
import ratingdialog.RatingDialog;

/**
 * The category pages: one CategoryFragment per category of the story server's list.
 */
public class MainActivity extends FragmentActivity {
    public MainBinding binding;
    public DataWorker dataWorker;

    /**
     * CategoryCallback broadcasts "filter_string" once the request is answered.
     */
    public final BroadcastReceiver categoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showCategories();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.viewPager));
        LocalBroadcastManager.getInstance(this).registerReceiver(categoryReceiver, new IntentFilter("filter_string"));
        dataWorker = new DataWorker(this);
    }

    /**
     * Reads the categories back from MAINLISTPREFERENCE. No stored list, no pages.
     */
    public void showCategories() {
        // Reads DataWorker's preferences file, which CategoryCallback writes through
        // DataWorker.editor.
        String json = DataWorker.preferences(this).getString("MAINLISTPREFERENCE", null);
        // Gson's fromJson returns null when json is null, and that is the case the check below
        // catches.
        List<RootResponseItem> categories = new Gson().fromJson(json, new TypeToken<List<RootResponseItem>>() {
        }.getType());
        if (categories == null) {
            return;
        }
        // Each broadcast replaces the adapter, so the pages are rebuilt from the latest stored
        // list.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return categories.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                CategoryFragment fragment = new CategoryFragment(categories.get(position).getTitle());
                // Each page gets its own copy of its category's stories, so changes to
                // fragment.items leave categories as they are; every category must have a dir
                // list.
                fragment.items = new ArrayList<>(categories.get(position).getDir());
                return fragment;
            }
        });
    }

    /**
     * Back asks for a rating first, until the reader chooses Never.
     */
    @Override
    public void onBackPressed() {
        // The dialog comes up on every Back press; Later or Close only dismiss it and leave the
        // activity open.
        if (RatingDialog.neverChosen(this)) {
            super.onBackPressed();
        } else {
            RatingDialogFactory.buildRatingDialog(this).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps a late broadcast from calling showCategories
        // on a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(categoryReceiver);
        super.onDestroy();
    }
}
