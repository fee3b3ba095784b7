/*
 * Builds a rating dialog with fixed English texts, app colors, fonts, button backgrounds and star
 * images, wired so that choosing to rate opens the store page for this app's own package. Each
 * call makes a new dialog from the given context, and this method does not show it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import ratingdialog.RatingDialog;
import androidx.core.content.res.ResourcesCompat;

import ralnoria.chathorrorstories.chatromacestory.R;

public class RatingDialogFactory {
    public static RatingDialog buildRatingDialog(final Context context) {
        // The listener captures context and opens a VIEW intent on a store details address whose
        // id is context.getPackageName(), so it always points at the running app.
        RatingDialog.RateListener listener = new RatingDialog.RateListener() {
            @Override
            public void onRate() {
                String packageName = context.getPackageName();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                context.startActivity(intent);
            }
        };
        Resources resources = context.getResources();
        RatingDialog dialog = new RatingDialog(context, listener);
        // Colors and drawables are fetched with a null theme, so any theme attributes inside them
        // are not resolved.
        dialog.card.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dialog_bg, null));
        dialog.card.setRadius(12.0f);
        dialog.titleText.setText("Enjoying our Application!");
        dialog.messageText.setText("Please Give a Review.");
        dialog.thanksText.setText("Thank you for feedback");
        dialog.neverButton.setText("Never");
        dialog.laterButton.setText("Later");
        dialog.rateButton.setText("Rate Now");
        dialog.closeButton.setText("Close");
        // The title, message and thank-you texts all share the dialog_header_txt color.
        dialog.titleText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_header_txt, null));
        dialog.messageText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_header_txt, null));
        dialog.thanksText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_header_txt, null));
        // One Drawable object backs both the rate and close buttons, while the later and never
        // buttons each get the result of a separate lookup.
        Drawable positiveBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.positive_bg_press_unpress, null);
        dialog.rateButton.setBackground(positiveBackground);
        dialog.closeButton.setBackground(positiveBackground);
        dialog.laterButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.negative_bg_press_unpress, null));
        dialog.neverButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.negative_bg_press_unpress, null));
        // Rate and close use the regular font and the dialog_ok_txt color; later and never use the
        // medium font and dialog_cancel_txt, which sets positive actions apart from negative ones.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.textfontstyle);
        dialog.rateButton.setTypeface(typeface);
        dialog.closeButton.setTypeface(typeface);
        dialog.rateButton.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_ok_txt, null));
        dialog.closeButton.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_ok_txt, null));
        dialog.showNeverButton = true;
        // The flag and the button's visibility are set together so they agree.
        dialog.neverButton.setVisibility(View.VISIBLE);
        dialog.ratingBar.setEmptyDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_rate_half, null));
        dialog.ratingBar.setFilledDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_rate_us, null));
        Typeface mediumTypeface = ResourcesCompat.getFont(context, R.font.textfontstyle_medium);
        dialog.laterButton.setTypeface(mediumTypeface);
        dialog.neverButton.setTypeface(mediumTypeface);
        dialog.laterButton.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_cancel_txt, null));
        dialog.neverButton.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.dialog_cancel_txt, null));
        // The stars are square, since width and height get the same value.
        dialog.ratingBar.setStarWidth(70);
        dialog.ratingBar.setStarHeight(70);
        return dialog;
    }
}
