/*
 * Handles the OK button of the favourite-removal dialog by clearing the item's favourite flag,
 * writing it through the adapter's CategoryViewModel, swapping the row icon and closing the
 * dialog.
 */
package app.chat.adapter;

import android.app.Dialog;
import android.view.View;

import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

import androidx.core.content.ContextCompat;

public class FavouriteRemoveClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final DirItem item;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final Dialog dialog;

    public FavouriteRemoveClickListener(CategoryAdapter adapter, DirItem item, CategoryAdapter.CategoryViewHolder holder,
                                        Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared on the same DirItem object held in the adapter's list, so the list
        // reflects the change without reloading.
        item.setFavourite(false);
        adapter.favouriteStore.update(item);
        holder.binding.favoriteIcon
                .setImageDrawable(
                        ContextCompat.getDrawable(adapter.activity, R.drawable.ic_unfavorite));
        // The isShowing check keeps a second tap from dismissing a dialog that is already closed.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
