/*
 * Draws a row of STARS cells, each starWidth by starHeight, and picks each cell's drawable by
 * comparing its index with rating. A finger lift turns into a new rating. Drawable setters only
 * redraw, but size setters ask for a new layout, because the measured size comes straight from the
 * star dimensions.
 */
package ratingdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, each starWidth by starHeight: the filled drawable up to the rating, the
 * empty one after it. A tap on a star sets the rating to it.
 */
public class StarRatingBar extends View {
    public static final int STARS = 5;
    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    public int starWidth;
    public int starHeight;
    public int rating;

    public StarRatingBar(Context context) {
        super(context);
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        invalidate();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        invalidate();
    }

    public void setStarWidth(int width) {
        starWidth = width;
        requestLayout();
    }

    public void setStarHeight(int height) {
        starHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: starWidth 40 and starHeight 40 always give 200
        // by 40.
        setMeasuredDimension(starWidth * STARS, starHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STARS; i++) {
            // Cell i is filled when i < rating, so rating 3 fills cells 0 to 2 and rating 0 leaves
            // all of them empty.
            Drawable star = i < rating ? filledDrawable : emptyDrawable;
            // A drawable that has not been set leaves its cell blank.
            if (star != null) {
                star.setBounds(i * starWidth, 0, (i + 1) * starWidth, starHeight);
                star.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The starWidth check stops a division by zero before a size is set.
        if (event.getAction() == MotionEvent.ACTION_UP && starWidth > 0) {
            // For example, x 95 with width 40 gives cell 2 and rating 3. The min caps taps to the
            // right of the row at 5.
            rating = Math.min(STARS, (int) (event.getX() / starWidth) + 1);
            invalidate();
        }
        // Consuming every event, ACTION_DOWN included, is what lets the later ACTION_UP reach this
        // view.
        return true;
    }
}
