/*
 * Glide bitmap transform that scales an image until it covers the requested size, then places it
 * by fractions of the overflow: 0 aligns the left or top edge and 1 the right or bottom. transform
 * borrows a bitmap from the pool, lets crop draw into it and returns the pooled one if crop did
 * not use it. getId encodes both fractions and feeds the disk cache key, equals and hashCode, so
 * instances with the same fractions count as one transformation to Glide.
 */
package ru.syvevo.rbforecasts.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import androidx.annotation.FloatRange;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * A {@link BitmapTransformation} which works similar to a center crop but instead of
 * centering the bitmap, positions it by the given x and y percentages and crops width or height.
 */
public class PositionedCropTransformation extends BitmapTransformation {
    /**
     * Defaults kept by the constructors that take no fractions: 0.1 on both axes.
     */
    private float xPercentage = 0.1f;
    private float yPercentage = 0.1f;

    public PositionedCropTransformation(Context context) {
        super();
    }

    public PositionedCropTransformation(Context context, @FloatRange(from = 0f, to = 1f) float xPercentage, @FloatRange(from = 0f, to = 1f) float yPercentage) {
        super();
        this.xPercentage = xPercentage;
        this.yPercentage = yPercentage;
    }

    public PositionedCropTransformation(BitmapPool pool) {
        super();

    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap toReuse = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap transformed = crop(toReuse, toTransform, outWidth, outHeight, xPercentage, yPercentage);
        // When crop returned another bitmap, including the unchanged source, the pooled one goes
        // back to the pool.
        if (toReuse != null && toReuse != transformed) pool.put(toReuse);
        return transformed;
    }

    public String getId() {
        return "PositionedCropTransformation.com.bumptech.glide.load.resource.bitmap.x:" + xPercentage + ".y:" + yPercentage;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PositionedCropTransformation && ((PositionedCropTransformation) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    private static Bitmap crop(Bitmap recycled, Bitmap toCrop, int width, int height, float x, float y) {
        if (toCrop == null) return null;
        else if (toCrop.getWidth() == width && toCrop.getHeight() == height) return toCrop;

        final float scale;
        float dx = 0, dy = 0;
        Matrix m = new Matrix();
            // Compares aspect ratios by cross-multiplying. For a 400x200 source into 100x100,
            // 40000 > 20000, so scale = 100/200 = 0.5 and the scaled width is 200. Then dx = 0.1 *
            // (100 - 200) = -10, which moves the image left so a tenth of the 100 px overflow is
            // cut on the left and the rest on the right.
            if (toCrop.getWidth() * height > width * toCrop.getHeight()) {
                scale = (float) height / (float) toCrop.getHeight();
                //we will have to crop in left and right directions
                dx = x * (width - (scale * toCrop.getWidth()));
            } else {
                // The source is as tall or taller in ratio, so it is fitted to the width and
                // shifted vertically by y times the height overflow.
                scale = (float) width / (float) toCrop.getWidth();
                dy = y * (height - (scale * toCrop.getHeight()));
            }


        m.setScale(scale, scale);
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        final Bitmap result;
        if (recycled != null) {
            result = recycled;
        } else result = Bitmap.createBitmap(width, height, getSafeConfig(toCrop));
        // Gives the result the source's alpha flag so transparent images keep their transparency.
        // FILTER_BITMAP_FLAG smooths the scaled drawing.
        TransformationUtils.setAlpha(toCrop, result);
            final Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toCrop, m, paint);
        return result;
    }

    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

}
