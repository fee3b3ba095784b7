/*
 * Holds the fourteen views of one category row in final fields, each set once by the constructor
 * and never reassigned.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The views of rowlayout_category, in the order of its ids.
 */
public class RowCategoryBinding {
    public final ConstraintLayout rootView;
    public final TextView durationText;
    public final LinearLayout durationLayout;
    public final ImageView favoriteIcon;
    public final ImageView coverImage;
    public final LinearLayout rowLayout;
    /**
     * A plain ProgressBar, kept apart from the LinearProgressIndicator below; the two are separate
     * views of the row.
     */
    public final ProgressBar loadingProgress;
    public final LinearProgressIndicator readProgress;
    public final LinearLayout progressLayout;
    public final LinearLayout readAgainView;
    public final ImageView readDoneIcon;
    public final TextView readNowText;
    public final TextView authorText;
    public final TextView titleText;

    /**
     * Parameters follow the field order exactly. Several share a type: four TextViews, four
     * LinearLayouts and three ImageViews. Swapping two of the same type still compiles but puts
     * the wrong view in a field, so a caller must pass them in the order of the row's ids.
     */
    public RowCategoryBinding(ConstraintLayout rootView, TextView durationText, LinearLayout durationLayout,
                              ImageView favoriteIcon, ImageView coverImage, LinearLayout rowLayout,
                              ProgressBar loadingProgress, LinearProgressIndicator readProgress,
                              LinearLayout progressLayout, LinearLayout readAgainView, ImageView readDoneIcon,
                              TextView readNowText, TextView authorText, TextView titleText) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.durationLayout = durationLayout;
        this.favoriteIcon = favoriteIcon;
        this.coverImage = coverImage;
        this.rowLayout = rowLayout;
        this.loadingProgress = loadingProgress;
        this.readProgress = readProgress;
        this.progressLayout = progressLayout;
        this.readAgainView = readAgainView;
        this.readDoneIcon = readDoneIcon;
        this.readNowText = readNowText;
        this.authorText = authorText;
        this.titleText = titleText;
    }
}
