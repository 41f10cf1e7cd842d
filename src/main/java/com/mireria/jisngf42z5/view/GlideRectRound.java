/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners,
 * drawing on Glide's bitmap pool. Its only state is the pixel radius fixed at construction.
 * equals, hashCode and the disk cache key all derive from that radius, so Glide treats instances
 * with the same radius as the same transformation when it matches cached results.
 */
package com.mireria.jisngf42z5.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the target size and rounds its corners by a
 * radius given in dp.
 */
public class GlideRectRound extends BitmapTransformation {
    private static final String ID = "com.mireria.jisngf42z5.view.GlideRectRound";
    private final int radius;

    public GlideRectRound(Context context, int radiusDp) {
        // The dp value is converted to pixels once and rounded: 8 dp at density 2.75 gives 22 px.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the edges of the final output.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRound && ((GlideRectRound) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key combines the class id with the pixel radius. Instances built from different dp
        // values share cached results when they round to the same pixels.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
