/*
 * Holds the inputs and result callback for one BlurTask.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurHelper {

    public BlurCallback callback;
    public Thread thread;
    public Context context;
    public Bitmap image;
    public float radius;

    public interface BlurCallback {

        void onBlurReady(Bitmap blurImage);
    }


    public BlurHelper() {
        // The task reads context, image and radius when it runs, so they must be set first.
        this.thread = new Thread(new BlurTask(this));
    }

}
