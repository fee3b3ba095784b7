/*
 * Blurs a snapshot bitmap with RenderScript and delivers the result to the helper's callback on
 * the main thread.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurTask implements Runnable {

    public final BlurHelper helper;

    public BlurTask(BlurHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        final float BITMAP_SCALE = 0.4f; //缩小图片尺寸
        final BlurHelper current = this.helper;
        final Context context = current.context;
        final Bitmap image = current.image ;
        final float radius = current.radius;

        // BlurHelper fields must be filled before running; a null context or image fails here
        // before any work is done.
        if (context == null || image == null) {
            throw new IllegalArgumentException("have not called setParams() before call execute()");
        }

        //图片缩放比例
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        // Scales each side by 0.4, so a 1080x1920 snapshot becomes 432x768; a 1-pixel side rounds
        // to 0, and createScaledBitmap then throws.
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        final Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);

        // 创建一张渲染后的输出图片
        final Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // Input and output allocations share the scaled size, since blurScript writes one output
        // pixel for each input pixel.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(radius);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);

        // Releases the native RenderScript resources before the result is handed off.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        // The callback changes views, so it is posted to the main looper. The callback is read
        // when the post runs; if it is null, the result is dropped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BlurHelper.BlurCallback callback = BlurTask.this.helper.callback;
                if (callback != null) {
                    callback.onBlurReady(outputBitmap); //返回模糊后的图片
                }
            }
        });
    }
}
