package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Wraps all attributes of a menu item.
 */

public class MenuItem implements Cloneable {

    public String[] labels;//Label list of the menu item

    public Drawable icon;//Icon of the menu item
    public boolean iconSet;
    public boolean enabled = false;
    public float size;//Size of the menu item
    /**
     * -1 means no position has been assigned yet.
     */
    public int index = -1;

    /**
     * Build a menu item
     *
     * @param iconSet whether the item has an icon
     */
    public MenuItem(boolean iconSet) {
        this.iconSet = iconSet;
    }

    /**
     * Create a menu item from drawable resource
     *
     * @param context context used to load the drawable
     * @param iconId  Drawable resource id for icon
     * @param size    Size of the menu item
     * @return MenuItem instance
     */
    public static MenuItem fromResource(Context context, int iconId, float size) {
        // The constructor already sets iconSet, so the next assignment repeats it.
        MenuItem item = new MenuItem(true);
        item.iconSet = true;
        item.size = size;
        item.icon = context.getResources().getDrawable(iconId);
        return item;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the labels array and the icon drawable with the original,
        // so changes to either show in both.
        MenuItem clone = (MenuItem) super.clone();
        clone.iconSet = this.iconSet;
        clone.index = this.index;
        clone.enabled = this.enabled;
        clone.icon = this.icon;
        clone.size = this.size;
        clone.labels = this.labels;

        return clone;
    }

}
