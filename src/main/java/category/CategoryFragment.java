/*
 * Shows one category of DirItem entries in a vertical RecyclerView, with a native ad loaded into a
 * frame in the layout, and opens ChatActivity when an entry is tapped. onCreateView inflates and
 * binds the layout, prepares a non-cancelable progress dialog and fetches the CategoryViewModel
 * scoped to the host activity. onViewCreated then passes the items list to a CategoryLoader run on
 * a single-thread executor. The loader's onPostExecute builds the CategoryAdapter, with this
 * fragment as its click listener, and installs it. onResume refreshes that adapter, and
 * onItemClick copies the tapped entry and its files into intent extras.
 */
package category;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.chat.adapter.CategoryAdapter;
import app.ui.AsyncExecutor;
import app.ui.TaskCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import databinding.CategoryBinding;

import viewmodel.CategoryViewModel;

import ads.NativeAdLoader;

import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.activities.ChatActivity;
import ralnoria.chathorrorstories.chatromacestory.activities.MainActivity;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

import listeners.CategoryItemListener;

public class CategoryFragment extends Fragment implements CategoryItemListener, MaxAdPlacer.Listener {
    public static final String TAG =CategoryFragment.class.getName();
    /**
     * Static, so one adapter is shared by every instance of this fragment, and each finished load
     * replaces it with a new one.
     */
    public static CategoryAdapter categoryAdapter;
    public Context context;
    public CategoryBinding binding;
    /**
     * Must be set, as a non-empty ArrayList, before onViewCreated runs; when it is null or empty
     * nothing is loaded and the RecyclerView keeps no adapter.
     */
    public List<DirItem> items;
    public CategoryViewModel viewModel;
    /**
     * Created hidden in onCreateView; code that shows it must also dismiss it, because back
     * presses and outside touches cannot.
     */
    public Dialog progressDialog;
    /**
     * Handed to each new CategoryAdapter; stays null when the no-argument constructor is used.
     */
    public String title;


    public CategoryFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so a title given here
     * is null after recreation.
     */
    public CategoryFragment(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Uses the fragment's inflater and falls back to onGetLayoutInflater(null) when none is
        // returned.
        View view = (layoutInflater == null ? onGetLayoutInflater(null) : layoutInflater)
                .inflate(R.layout.fragment_category, container, false);
        // Resolve every child view; the id of the first missing one is reported
        int missingId = R.id.AppGogglesStickerseListView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.AppGogglesStickerseListView);
        if (recyclerView != null) {
            missingId = R.id.ads;
            TextView ads = ViewBindings.findChildViewById(view, R.id.ads);
            if (ads != null) {
                missingId = R.id.fl_ads;
                FrameLayout flAds = ViewBindings.findChildViewById(view, R.id.fl_ads);
                if (flAds != null) {
                    missingId = R.id.mainll;
                    NestedScrollView mainll = ViewBindings.findChildViewById(view, R.id.mainll);
                    if (mainll != null) {
                        // The cast requires fragment_category's root to be a FrameLayout,
                        // otherwise a ClassCastException is thrown here.
                        FrameLayout root = (FrameLayout) view;
                        binding = new CategoryBinding(root, recyclerView, ads, flAds, mainll);
                        context = root.getContext();
                        // Loads a fresh native ad into the ad frame on every view creation, using
                        // the ad unit id from the string resource.
                        NativeAdLoader.load(getActivity(), binding.flAds, R.string.manual_native_applovin_ad);

                        //Progress
                        progressDialog = new Dialog(context);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setContentView(R.layout.dialog_progress);
                        // A transparent window background leaves only what dialog_progress itself
                        // draws visible.
                        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        // The provider is keyed on getActivity() rather than this fragment, so every
                        // fragment that uses the same owner gets the same view model.
                        viewModel = new ViewModelProvider(getActivity()).get(CategoryViewModel.class);

                        return binding.root;
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, a missing fl_ads leaves missingId at
        // R.id.fl_ads, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * call() only returns the list it was given, so the executor thread does no loading of its
     * own; all view work happens in onPostExecute.
     */
    public class CategoryLoader extends TaskCallback {
        public List<DirItem> items;
        public CategoryLoader(Context context, List<DirItem> list) {
            super();
            items = list;
        }
        @Override
        public Object call() {
            return items;
        }
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Object result) {
            Log.e("dfgfg","call:testsetDataAfterLoading");

            // Raw cast: the list passed to the constructor must be an ArrayList, or this throws
            // ClassCastException.
            ArrayList loadedItems = (ArrayList) result;
            FragmentActivity activity = getActivity();
            // Passing this fragment as the CategoryItemListener routes taps to onItemClick; the
            // shared activity-scoped viewModel goes to the adapter.
            categoryAdapter = new CategoryAdapter(activity,title, loadedItems, CategoryFragment.this, viewModel);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The MaxAdPlacer.Listener callbacks have empty bodies, so ad placement events cause no action
     * here.
     */
    @Override
    public void onAdLoaded(int index) {

    }

    @Override
    public void onAdRemoved(int index) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until the binding exists and CategoryLoader has installed an adapter;
        // otherwise every row is rebound when the fragment resumes.
        if (binding!=null && binding.recyclerView.getAdapter()!=null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.e(TAG,"onViewCreated:");

        if (items != null && items.size() > 0) {
            // Each view creation makes a new single-thread executor, shut down once its one task
            // ends. The main-looper handler goes with the task because onPostExecute touches the
            // RecyclerView.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            CategoryLoader loader = new CategoryLoader(getActivity(), items);
            try {
                executor.execute(new AsyncExecutor.CallableRunnable<>(handler, loader));
                // shutdown() lets the already queued task finish and then ends the thread; no
                // further work can be submitted to this executor.
                executor.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(int pos, List<DirItem> items, String bookName, DirItem item) {
        // The host must be MainActivity, or the cast throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        // Throws NullPointerException when the fragment is no longer attached.
        Objects.requireNonNull(activity);
        Intent intent=new Intent(activity, ChatActivity.class);
        intent.putExtra("GETSTORYMODEL",  item);
        // The image URL and book name come from the tapped item's first dir entry, so its dir list
        // needs at least one element.
        intent.putExtra("FINISHEDSTORYBOOKIMG",(item.getDir().get(0)).getUrl());
        intent.putExtra("FINISHEDSTORYBOOKNAME", (item.getDir().get(0)).getFile());
        // The JSON name comes from items.get(pos), not from item, and needs a second dir entry;
        // fewer than two entries throws IndexOutOfBoundsException.
        intent.putExtra("GETStoryJSONName", (items.get(pos).getDir().get(1)).getFile());
        // Records the ViewPager page currently shown in MainActivity.
        intent.putExtra("FINISHEDSTORYFRAGPOS", activity.binding.viewPager.getCurrentItem());
        intent.putExtra("GETBOOKPOSITION", bookName);
        activity.startActivity(intent);
        Log.e("onStickerOne_Click", "onStickerOne_Click: ");
    }
}
