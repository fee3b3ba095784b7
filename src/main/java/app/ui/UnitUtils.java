/*
 * Holds a shared category list, which CategoryCallback replaces wholesale, and a converter from
 * pixels to scaled pixels.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.RootResponseItem;

public class UnitUtils {
    public static List<RootResponseItem> categories = new ArrayList<>();

    public static float pxToSp(Context context, float f) {
        // Divides by scaledDensity: 30 px at a scaledDensity of 2.0 gives 15 sp.
        return f / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
