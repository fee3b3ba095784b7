/*
 * Shows story directory entries in a RecyclerView, one row per DirItem, and lets the user open an
 * entry or toggle it as a favourite. onCreateViewHolder inflates the row layout and wraps its
 * children in a RowCategoryBinding held by CategoryViewHolder. onBindViewHolder fills each row
 * from the item list and asks the database's dirItemDao for favourite and read state on every
 * bind. Favourite changes are written through the CategoryViewModel. Removal is first confirmed in
 * a dialog whose buttons are handled by FavouriteRemoveClickListener and
 * DialogDismissClickListener, which reach back into this adapter's public fields.
 */
package app.chat.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import viewmodel.CategoryViewModel;

import databinding.RowCategoryBinding;

import handler.ItemClickHandler;

import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

import listeners.CategoryItemListener;

import androidx.core.content.ContextCompat;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten on each bind with the cleaned-up name of the row being bound, so after a binding
     * pass it holds the last bound row's title rather than any fixed heading.
     */
    public String title;
    public CategoryItemListener listener;
    /**
     * Backing list for getItemCount and onBindViewHolder; the adapter keeps the reference it is
     * given, so later changes to that list show only after a notify call.
     */
    public List<DirItem> items;
    public Activity activity;
    /**
     * Fetched through VisionBoardDatabase.getInstance in both constructors; its dao is queried
     * directly, with the result used at once, during binding and in the click handlers.
     */
    public VisionBoardDatabase database;
    /**
     * Receives favourite inserts and updates; FavouriteRemoveClickListener also writes through
     * this field when a removal is confirmed.
     */
    public CategoryViewModel favouriteStore;

    /**
     * Keeps the caller's list as the backing list and looks up the shared database instance from
     * the activity.
     */
    public CategoryAdapter(Activity activity, String title, List<DirItem> items, CategoryItemListener listener,
                           CategoryViewModel favouriteStore) {
        this.items = items;
        this.listener = listener;
        this.activity = activity;
        this.favouriteStore = favouriteStore;
        this.database = VisionBoardDatabase.getInstance(activity);
    }

    /**
     * Starts with an empty ArrayList, so getItemCount returns 0 until the caller fills or replaces
     * items.
     */
    public CategoryAdapter(Activity activity, CategoryItemListener listener,
                           CategoryViewModel favouriteStore) {
        this.listener = listener;
        this.activity = activity;
        this.items = new ArrayList<>();
        this.favouriteStore = favouriteStore;
        this.database = VisionBoardDatabase.getInstance(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_category, parent, false);

        // each required child is looked up in turn; the first missing one is reported by its id
        int missingId = R.id.duration;
        TextView duration = ViewBindings.findChildViewById(v, R.id.duration);
        if (duration != null) {
            missingId = R.id.durationlinear;
            LinearLayout durationLinear = ViewBindings.findChildViewById(v, R.id.durationlinear);
            if (durationLinear != null) {
                missingId = R.id.favorite;
                ImageView favorite = ViewBindings.findChildViewById(v, R.id.favorite);
                if (favorite != null) {
                    missingId = R.id.imgbook;
                    ImageView imgBook = ViewBindings.findChildViewById(v, R.id.imgbook);
                    if (imgBook != null) {
                        missingId = R.id.layoutRoot;
                        LinearLayout layoutRoot = ViewBindings.findChildViewById(v, R.id.layoutRoot);
                        if (layoutRoot != null) {
                            missingId = R.id.progress;
                            ProgressBar progress = ViewBindings.findChildViewById(v, R.id.progress);
                            if (progress != null) {
                                missingId = R.id.progressbar;
                                LinearProgressIndicator progressBar = ViewBindings.findChildViewById(v, R.id.progressbar);
                                if (progressBar != null) {
                                    missingId = R.id.progresslinear;
                                    LinearLayout progressLinear = ViewBindings.findChildViewById(v, R.id.progresslinear);
                                    if (progressLinear != null) {
                                        missingId = R.id.readagainview;
                                        LinearLayout readAgainView = ViewBindings.findChildViewById(v, R.id.readagainview);
                                        if (readAgainView != null) {
                                            missingId = R.id.readdone;
                                            ImageView readDone = ViewBindings.findChildViewById(v, R.id.readdone);
                                            if (readDone != null) {
                                                missingId = R.id.readnow;
                                                TextView readNow = ViewBindings.findChildViewById(v, R.id.readnow);
                                                if (readNow != null) {
                                                    missingId = R.id.tvauthor;
                                                    TextView tvAuthor = ViewBindings.findChildViewById(v, R.id.tvauthor);
                                                    if (tvAuthor != null) {
                                                        missingId = R.id.tvtitle;
                                                        TextView tvTitle = ViewBindings.findChildViewById(v, R.id.tvtitle);
                                                        if (tvTitle != null) {
                                                            // Reached only when all thirteen children were
                                                            // found; the root view is cast to ConstraintLayout,
                                                            // so the row layout's root must be one.
                                                            RowCategoryBinding binding = new RowCategoryBinding((ConstraintLayout) v,
                                                                    duration, durationLinear, favorite, imgBook, layoutRoot,
                                                                    progress, progressBar, progressLinear, readAgainView,
                                                                    readDone, readNow, tvAuthor, tvTitle);
                                                            return new CategoryViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with missingId still holding the id just searched;
        // for example, if favorite is absent, missingId is R.id.favorite and its resource name
        // goes into the message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        final DirItem item = items.get(position);
        Log.e("rrrrrr", "rrrrrrddddd");
        // The star is decided by the database, not by the item's own favourite flag, so it
        // reflects what earlier clicks stored.
        if (database.dirItemDao().isFavourite(item.getName())) {
            categoryHolder.binding.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_favorite_star));
        } else {
            categoryHolder.binding.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_unfavorite));
        }

        //loading an image into our ImageView
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide's request manager is tied to the activity's lifecycle, so loads stop when it is
        // destroyed. Only the first entry of the item's dir list supplies the cover URL, so that
        // list must not be empty.
        Glide.get(activity)
                .getRequestManagerRetriever()
                .get(activity)
                .load(item.getDir().get(0).getUrl())
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object o, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        categoryHolder.binding.loadingProgress.setVisibility(View.GONE);
                        // Returning false lets Glide still deliver the image to the target itself;
                        // this listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // The spinner is hidden on failure as well, so a bad URL does not leave it
                        // showing.
                        categoryHolder.binding.loadingProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(categoryHolder.binding.coverImage);

        // The title is the part of the first file name after its first underscore; for example,
        // "12_Dark Room.txt" gives "Dark Room.txt". A name with no underscore has no index 1 and
        // throws.
        String dirName = item.getDir().get(0).getFile().split("_", 2)[1];
        this.title=dirName;
        // The extension is stripped only when a dot appears after the first character, cutting at
        // the last dot: "Dark Room.txt" becomes "Dark Room", while ".hidden" stays whole.
        if (title.indexOf(".") > 0) {
            title = title.substring(0, title.lastIndexOf("."));
        }
        categoryHolder.binding.titleText.setText(title);
        // Marquee scrolling needs single-line text and a selected view; a repeat limit of -1 keeps
        // it scrolling without end.
        categoryHolder.binding.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        categoryHolder.binding.titleText.setMarqueeRepeatLimit(-1);
        categoryHolder.binding.titleText.setSingleLine(true);
        categoryHolder.binding.titleText.setSelected(true);
        categoryHolder.binding.authorText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        categoryHolder.binding.authorText.setMarqueeRepeatLimit(-1);
        categoryHolder.binding.authorText.setSingleLine(true);
        categoryHolder.binding.authorText.setSelected(true);

        Log.e("dgdxg", "onBindViewHolder: " + item.getReadCountSize());
        // Read state comes from a separate read record looked up by name; rows without one show
        // the read-now prompt instead of duration and progress.
        if (database.dirItemDao().containsReadItem(item.getName())) {
            DirItem itemNew = database.dirItemDao().getReadItem(item.getName());
            if (itemNew != null) {
                // If the returned record's name does not match, no visibility is set here, so the
                // row keeps whatever state the recycled view last had.
                if (item.getName().equals(itemNew.getName())) {
                    if (itemNew.getReadCountSize() != 0) {
                        // Integer division by 30 rounds down: 95 gives "3 min", and any count
                        // under 30 gives "0 min". A zero count leaves the previous text in place.
                        int minute = itemNew.getReadCountSize() / 30;
                        categoryHolder.binding.durationText.setText(minute + " min");
                    }
                    if (itemNew.getReadCountremainingSize() != 0) {
                        // Progress is the remaining count as a percentage of the total: 45 of 90
                        // gives 50.
                        categoryHolder.binding.readProgress.setProgress(
                                (itemNew.getReadCountremainingSize() * 100) / itemNew.getReadCountSize());
                    } else {
                        categoryHolder.binding.readProgress.setProgress(0);
                    }
                    categoryHolder.binding.durationLayout.setVisibility(View.VISIBLE);
                    categoryHolder.binding.progressLayout.setVisibility(View.VISIBLE);

                    // Equal remaining and total marks the story as finished, for example 90 of 90,
                    // and shows the read-again view and done icon.
                    if (itemNew.getReadCountremainingSize() == itemNew.getReadCountSize()) {
                        categoryHolder.binding.readAgainView.setVisibility(View.VISIBLE);
                        categoryHolder.binding.readDoneIcon.setVisibility(View.VISIBLE);
                    } else {
                        categoryHolder.binding.readAgainView.setVisibility(View.GONE);
                        categoryHolder.binding.readDoneIcon.setVisibility(View.GONE);
                    }
                    categoryHolder.binding.readNowText.setVisibility(View.GONE);
                }
            }
        } else {
            // This branch resets all five views so a recycled row does not keep another item's
            // read state.
            categoryHolder.binding.durationLayout.setVisibility(View.GONE);
            categoryHolder.binding.progressLayout.setVisibility(View.GONE);

            categoryHolder.binding.readNowText.setVisibility(View.VISIBLE);

            categoryHolder.binding.readAgainView.setVisibility(View.GONE);
            categoryHolder.binding.readDoneIcon.setVisibility(View.GONE);
        }


        // A new listener is attached on every bind and replaces the one set for the row's previous
        // item, so clicks always refer to the item bound last.
        categoryHolder.binding.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves made since
                    // binding; the listener also receives the whole list and the item itself.
                    listener.onItemClick(categoryHolder.getAdapterPosition(), items, item.getName(), item);

                }
                // Requests a rebind of every row, then passes the activity to ItemClickHandler.
                notifyDataSetChanged();
                ItemClickHandler.handle(activity);
            }
        });
        categoryHolder.binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three cases: a stored favourite asks for confirmation before removal, a stored
                // non-favourite is updated to favourite, and an item not yet stored is inserted as
                // a favourite.
                if (database.dirItemDao().containsItem(item.getName())) {
                    if (database.dirItemDao().isFavourite(item.getName())) {
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_chatstoryback);
                        // The transparent window background lets the layout's own shape show
                        // instead of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Back presses and outside touches cannot close it, so it ends only
                        // through one of its two buttons.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);

                        LinearLayout dialogOk = dialog.findViewById(R.id.dialog_ok);
                        LinearLayout dialogCancel = dialog.findViewById(R.id.dialog_cancel);
                        TextView text = dialog.findViewById(R.id.header);
                        text.setText(activity.getResources().getString(R.string.removefromlist));

                        // The icon is reset only by the OK listener after confirmation, so
                        // cancelling leaves the star as it was.
                        dialogOk.setOnClickListener(new FavouriteRemoveClickListener(CategoryAdapter.this,item, categoryHolder, dialog));
                        dialogCancel.setOnClickListener(new DialogDismissClickListener( CategoryAdapter.this,dialog));
                        dialog.show();

                    } else {
                        // The icon is set here directly; the database check in onBindViewHolder
                        // takes over on the next bind.
                        categoryHolder.binding.favoriteIcon
                                .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_favorite_star));
                        item.setFavourite(true);
                        favouriteStore.update(item);
                    }
                } else {
                    categoryHolder.binding.favoriteIcon
                            .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_favorite_star));
                    item.setFavourite(true);
                    favouriteStore.insert(item);
                }
                // Rebinding re-reads isFavourite, so the star follows whatever the store holds
                // when the row is bound again.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it only carries
     * the binding built in onCreateViewHolder.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RowCategoryBinding binding;

        public CategoryViewHolder(RowCategoryBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
