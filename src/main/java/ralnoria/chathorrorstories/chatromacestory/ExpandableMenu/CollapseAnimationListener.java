/*
 * Drives the collapse animation. It fades any blurred backdrop out, then marks the button closed
 * and collapses it.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Handle collapse animation
 */
public class CollapseAnimationListener extends AllAngleExpandableButton.BaseAnimationListener {

    public final AllAngleExpandableButton button;

    public CollapseAnimationListener(AllAngleExpandableButton button) {
        super(null);
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.isAnimating = true;
        if (button.blurEnabled) {
            // Undoes the INVISIBLE set by OpenAnimationListener when blur was on.
            button.setVisibility(View.VISIBLE);
            final ViewGroup container = (ViewGroup) button.getRootView();

            // Reverses the fade from 1 to 0.
            button.blurAnimator.setFloatValues(1.0F, 0.0F);
            // Created lazily and reused on later collapses; it removes the blur image when the
            // fade ends.
            if (button.removeBlurListener == null) {
                button.removeBlurListener = new RemoveBlurListener(button, container);
            }

            button.blurAnimator.addListener(button.removeBlurListener);
            button.blurAnimator.start();
        }
        button.menuLayout.startAngle = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.isAnimating = false;
        button.isOpen = false;
        // Collapses when no listener is set or progress has reached maxProgress; otherwise
        // CloseAnimationListener does it.
        if (button.listener == null || button.progress >= button.maxProgress) {
            AllAngleExpandableButton.collapse(button);
        }
    }

}
