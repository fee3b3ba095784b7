/*
 * Builds the whole dialog in code: a CardView around a vertical column of title, message, stars, a
 * row of three buttons, thanks text and a Close button. Only the button row, Never, the thanks
 * text and Close change visibility. Choosing Never is stored as a boolean in the RatingDialog
 * preferences file.
 */
package ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Asks for a rating: title, message, stars, and Never, Later and Rate Now. Rate Now calls the
 * listener, then thanks with a Close button in place of the buttons. Never is remembered, and
 * neverChosen tells it.
 */
public class RatingDialog extends Dialog {
    public interface RateListener {
        void onRate();
    }

    public final CardView card;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView thanksText;
    public final StarRatingBar ratingBar;
    public final Button neverButton;
    public final Button laterButton;
    public final Button rateButton;
    public final Button closeButton;
    public boolean showNeverButton;

    public RatingDialog(Context context, RateListener listener) {
        super(context);
        // Must come before setContentView, since a window feature can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        card = new CardView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp in pixels for this display; for example, 48 at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        messageText = new TextView(context);
        ratingBar = new StarRatingBar(context);
        thanksText = new TextView(context);
        // The thanks text and Close stay hidden until Rate Now swaps them in for the button row.
        thanksText.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        neverButton = new Button(context);
        // Never starts hidden, and this class itself never makes it visible.
        neverButton.setVisibility(View.GONE);
        laterButton = new Button(context);
        rateButton = new Button(context);
        buttons.addView(neverButton);
        buttons.addView(laterButton);
        buttons.addView(rateButton);
        closeButton = new Button(context);
        closeButton.setVisibility(View.GONE);
        content.addView(titleText);
        content.addView(messageText);
        content.addView(ratingBar);
        content.addView(buttons);
        content.addView(thanksText);
        content.addView(closeButton);
        card.addView(content);
        setContentView(card);

        // Later and Close only dismiss, so neverChosen stays false and MainActivity shows the
        // dialog again on the next Back.
        laterButton.setOnClickListener(v -> dismiss());
        closeButton.setOnClickListener(v -> dismiss());
        neverButton.setOnClickListener(v -> {
            // apply writes to disk later but updates the in-memory value at once, so neverChosen
            // sees true straight away.
            preferences(context).edit().putBoolean("never", true).apply();
            dismiss();
        });
        rateButton.setOnClickListener(v -> {
            // The listener runs first; the dialog then stays open, showing thanks, until Close is
            // pressed.
            listener.onRate();
            buttons.setVisibility(View.GONE);
            thanksText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        });
    }

    public static boolean neverChosen(Context context) {
        // False until Never is pressed; nothing in this class sets it back.
        return preferences(context).getBoolean("never", false);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
    }
}
