/*
 * Drives the open animation. It creates the menu layout lazily and adds it to the root view once.
 * With blur enabled, it first snapshots the root, and BlurReadyListener adds the menu when the
 * blurred image is ready.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/**
 * Handle open animation
 */
public class OpenAnimationListener extends AllAngleExpandableButton.BaseAnimationListener {

    public final AllAngleExpandableButton button;

    public OpenAnimationListener(AllAngleExpandableButton button) {
        super(null);
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.isAnimating = false;
        button.isOpen = true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.isAnimating = true;
        if (button.menuLayout == null) {
            // Built on the first open and kept for later opens.
            button.menuLayout = new AllAngleExpandableButton.MenuLayout(button.getContext(), button);
        }
        // Skips adding when the menu is already in the root view.
        if (!button.menuAdded) {
            int blurStarted = 0;
            if (button.blurEnabled) {
                // Hidden while the blurred backdrop is shown; CollapseAnimationListener makes it
                // visible again.
                button.setVisibility(View.INVISIBLE);

                final ViewGroup container = (ViewGroup) button.getRootView();
                container.setDrawingCacheEnabled(true);
                Bitmap originalImage = container.getDrawingCache();

                // Radius is kept within (0, 25]; for example, 0 or 30 becomes 10.
                if (button.blurRadius <= 0F || button.blurRadius > 25.0F) {
                    button.blurRadius = 10.0F;
                }

                // The menu is added once the blurred background is ready
                BlurHelper helper = button.blurHelper;
                BlurReadyListener callback = new BlurReadyListener(button, container);
                Context context = button.getContext();
                float radius = button.blurRadius;
                // BlurTask reads these fields when it runs. Calling run() rather than start() runs
                // the blur on this thread, while its result still arrives through a main-looper
                // post.
                helper.callback = callback;
                helper.context = context;
                helper.image = originalImage;
                helper.radius = radius;
                // With blur, the menu is added later by BlurReadyListener, and blurStarted = 1 skips
                // the direct add below.
                button.blurHelper.thread.run();
                blurStarted = 1;
            }

            if (blurStarted == 0) {
                ((ViewGroup) button.getRootView()).addView(button.menuLayout);
                button.menuAdded = true;
                button.menuLayout.startAngle = 0;
                AllAngleExpandableButton.MenuLayout.reset(button.menuLayout);
                button.menuLayout.endAngle = 0;
            }
        }
    }

}
