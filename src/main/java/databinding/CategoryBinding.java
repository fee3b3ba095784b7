/*
 * Holds one category page's views in final fields that the constructor sets once; the root is the
 * FrameLayout the page shows.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_category.
 */
public class CategoryBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView ads;
    public final FrameLayout flAds;
    public final NestedScrollView mainll;

    /**
     * Takes the views in the same order as the fields, and none of them is checked for null.
     */
    public CategoryBinding(FrameLayout root, RecyclerView recyclerView, TextView ads, FrameLayout flAds,
                           NestedScrollView mainll) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.ads = ads;
        this.flAds = flAds;
        this.mainll = mainll;
    }
}
