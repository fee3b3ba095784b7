package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A round button whose tap fans its menu items out between startAngle and endAngle (degrees,
 * counter-clockwise from three o'clock), radius px from its centre. The items are drawn by a
 * MenuLayout laid over the root view, over a blurred snapshot of the screen when blurEnabled. A tap
 * on an item tells the listener its index; any tap on the layer then collapses the menu.
 */
public class AllAngleExpandableButton extends View {
    public interface ButtonEventListener {
        void onButtonClicked(int index);
    }

    public List<MenuItem> menuItems = new ArrayList<>();
    public ButtonEventListener listener;
    public float startAngle = 90;
    public float endAngle = 180;
    public float radius;
    /**
     * The time of the open and collapse animations and of the blur fade, in ms.
     */
    public int progress = 300;
    public int maxProgress = 1000;
    public boolean blurEnabled;
    public float blurRadius = 10;
    public final BlurHelper blurHelper = new BlurHelper();
    public final ImageView blurImage;
    public ObjectAnimator blurAnimator;
    public RemoveBlurListener removeBlurListener;
    public MenuLayout menuLayout;
    public boolean menuAdded;
    public boolean isOpen;
    public boolean isAnimating;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AllAngleExpandableButton(Context context) {
        this(context, null);
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurImage = new ImageView(context);
        radius = 80 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(198, 40, 40));
    }

    public void setMenuItems(List<MenuItem> items) {
        menuItems = items;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).index = i;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!isAnimating) {
            if (isOpen) {
                collapseMenu();
            } else {
                animateMenu(0, 1, new OpenAnimationListener(this));
            }
        }
        return true;
    }

    public void collapseMenu() {
        animateMenu(1, 0, new CollapseAnimationListener(this), new CloseAnimationListener(this));
    }

    private void animateMenu(float from, float to, Animator.AnimatorListener... listeners) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(progress);
        animator.addUpdateListener(animation -> {
            if (menuLayout != null) {
                float fraction = (float) animation.getAnimatedValue();
                menuLayout.startAngle = startAngle;
                menuLayout.endAngle = startAngle + (endAngle - startAngle) * fraction;
                menuLayout.distance = radius * fraction;
                menuLayout.invalidate();
            }
        });
        for (Animator.AnimatorListener listener : listeners) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Takes the menu layer off the root view.
     */
    public static void collapse(AllAngleExpandableButton button) {
        if (button.menuAdded) {
            ((ViewGroup) button.getRootView()).removeView(button.menuLayout);
            button.menuAdded = false;
        }
    }

    /**
     * The layer over the root view that draws the items and takes the taps while the menu is out.
     */
    public static class MenuLayout extends View {
        public final AllAngleExpandableButton button;
        public float startAngle;
        public float endAngle;
        public float distance;

        public MenuLayout(Context context, AllAngleExpandableButton button) {
            super(context);
            this.button = button;
        }

        /**
         * Draws the items at the button's centre again.
         */
        public static void reset(MenuLayout layout) {
            layout.distance = 0;
            layout.invalidate();
        }

        /**
         * The centre of item i in this layer: x, y and its radius.
         */
        public float[] itemCentre(int i) {
            int[] here = new int[2];
            int[] at = new int[2];
            getLocationInWindow(here);
            button.getLocationInWindow(at);
            int count = button.menuItems.size();
            double angle = Math.toRadians(count < 2 ? startAngle : startAngle + (endAngle - startAngle) * i / (count - 1));
            float size = button.menuItems.get(i).size > 0 ? button.menuItems.get(i).size : button.getWidth();
            return new float[]{
                    at[0] - here[0] + button.getWidth() / 2f + (float) (distance * Math.cos(angle)),
                    at[1] - here[1] + button.getHeight() / 2f - (float) (distance * Math.sin(angle)),
                    size / 2};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < button.menuItems.size(); i++) {
                float[] centre = itemCentre(i);
                Drawable icon = button.menuItems.get(i).icon;
                if (icon == null) {
                    canvas.drawCircle(centre[0], centre[1], centre[2], button.paint);
                } else {
                    icon.setBounds((int) (centre[0] - centre[2]), (int) (centre[1] - centre[2]),
                            (int) (centre[0] + centre[2]), (int) (centre[1] + centre[2]));
                    icon.draw(canvas);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && !button.isAnimating) {
                for (int i = 0; i < button.menuItems.size(); i++) {
                    float[] centre = itemCentre(i);
                    if (Math.hypot(event.getX() - centre[0], event.getY() - centre[1]) <= centre[2]
                            && button.listener != null) {
                        button.listener.onButtonClicked(button.menuItems.get(i).index);
                        break;
                    }
                }
                button.collapseMenu();
            }
            return true;
        }
    }

    /**
     * An AnimatorListenerAdapter: its callbacks do nothing until overridden.
     */
    public static class BaseAnimationListener extends AnimatorListenerAdapter {
        public BaseAnimationListener(Object unused) {
        }
    }
}
