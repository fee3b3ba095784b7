/*
 * Finishes a close animation by collapsing the button when it ends not open with progress still
 * below maxProgress.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.animation.Animator;

public class CloseAnimationListener extends AllAngleExpandableButton.BaseAnimationListener {

    public final AllAngleExpandableButton button;

    public CloseAnimationListener(AllAngleExpandableButton button) {
        super(null);
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!button.isOpen && button.progress < button.maxProgress) {
            AllAngleExpandableButton.collapse(button);
        }
    }
}
