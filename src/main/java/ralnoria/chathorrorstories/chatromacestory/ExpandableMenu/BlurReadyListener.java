/*
 * Runs when a blurred snapshot is ready: it shows the snapshot behind the menu, fades it in, and
 * then adds the menu layout.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * Open animation after blur image ready
 */
public class BlurReadyListener implements BlurHelper.BlurCallback {

    public final AllAngleExpandableButton button;
    public final ViewGroup container;

    public BlurReadyListener(AllAngleExpandableButton button, ViewGroup container) {
        this.button = button;
        this.container = container;
    }

    @Override
    public void onBlurReady(Bitmap blurImage) {
        button.blurImage.setImageBitmap(blurImage);
        // The root's drawing cache was only needed to take the snapshot in OpenAnimationListener.
        container.setDrawingCacheEnabled(false);
        container.addView(button.blurImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The fade-in lasts button.progress milliseconds.
        button.blurAnimator = ObjectAnimator.ofFloat(button.blurImage, "alpha", 0.0f, 1f)
                .setDuration(button.progress);

        if (button.removeBlurListener != null) {
            button.blurAnimator.removeListener(button.removeBlurListener);
        }
        button.blurAnimator.start();

        // Added after the blur image, so the menu is drawn above it.
        container.addView(button.menuLayout);
        // Set here so OpenAnimationListener does not add the menu a second time on a later open.
        button.menuAdded = true;
        button.menuLayout.startAngle = 0;
        AllAngleExpandableButton.MenuLayout.reset(button.menuLayout);
        button.menuLayout.endAngle = 0;
    }
}
