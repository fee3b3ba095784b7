/*
 * Wraps the ViewPager2 that showCategories gives an adapter of category pages.
 */
package databinding;

import androidx.viewpager2.widget.ViewPager2;

/**
 * MainActivity's view: the category pages.
 */
public class MainBinding {
    public final ViewPager2 viewPager;

    public MainBinding(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
