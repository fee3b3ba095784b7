/*
 * Removes the blurred snapshot from the root once the collapse fade ends.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Remove preview image after the blur bg image animation collapsed
 */


public class RemoveBlurListener extends AllAngleExpandableButton.BaseAnimationListener {

    public final AllAngleExpandableButton button;
    public final ViewGroup container;

    public RemoveBlurListener(AllAngleExpandableButton button, ViewGroup container) {
        super(null);
        this.button = button;
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after the fade reaches alpha 0; the blurImage view is kept, and BlurReadyListener
        // adds it back on the next open.
        container.removeView(button.blurImage);
    }

}
