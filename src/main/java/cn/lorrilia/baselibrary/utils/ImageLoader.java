/*
 * Static helpers that load an image into an ImageView, or fetch it as a Bitmap, through GlideApp.
 * Each call builds a new request from the given context, loads one model, sets
 * DiskCacheStrategy.ALL and a placeholder, and hands the result to the view. The overloads differ
 * in model type, in whether a listener or rounded corners are added, and in which drawable serves
 * as the placeholder. The Bitmap overload is the only synchronous one: it waits for the result and
 * returns null on any failure.
 */
package cn.lorrilia.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.lorrilia.baselibrary.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {
    public static void load(Context context, String imgUrl, ImageView iv) {
        // The only overload here that also sets an error drawable; the others set a placeholder
        // alone.
        GlideApp.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .error(R.drawable.place_hoder)
                .into(iv);
    }

    public static void load(Context context, String imgUrl, ImageView iv, RequestListener<Drawable> requestListener) {
        // The listener is added before the request starts, so it hears both the success and the
        // failure of this load.
        GlideApp.with(context).load(imgUrl).addListener(requestListener).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .into(iv);
    }

    public static void load(Context context, Uri imgUri, ImageView iv) {
        GlideApp.with(context).load(imgUri).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .into(iv);
    }

    public static void load(Context context, Bitmap bitmap, ImageView iv) {
        GlideApp.with(context).load(bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .into(iv);
    }

    public static void load(Context context, File file, ImageView iv) {
        GlideApp.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .into(iv);
    }

    public static void load(Context context, Uri imgUri, ImageView iv, int error) {
        // The error argument is passed to placeholder, not to error, so it is the drawable shown
        // while loading.
        GlideApp.with(context).load(imgUri).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(error)
                .into(iv);
    }

    public static void load(Context context, String imgUrl, ImageView iv, int error) {
        GlideApp.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(error)
                .into(iv);
    }

    public static void load(Context context, int resId, ImageView iv) {
        GlideApp.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .into(iv);
    }

    public static Bitmap load(Context context, String imgUrl) {
        try {
            // get() blocks the calling thread until the bitmap is ready, and Glide refuses this
            // blocking wait on the main thread.
            return GlideApp.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        }catch (Exception e){
            // Any exception, including an interrupted wait or a failed load, is printed and turned
            // into a null result.
            e.printStackTrace();
            return null;
        }

    }
    public static void loadWithCorner(Context context, String imgUrl, ImageView iv, int error, int corner) {
        // CenterCrop runs first so the corners are rounded on the final cropped area; the radius
        // is converted from dp, so corner 8 on a density-2 screen gives 16 px, with margin 0.
        MultiTransformation transformation = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(ConvertUtils.dp2px(corner), 0));
        // bitmapTransform replaces the request's transformations with this crop-and-round pair.
        GlideApp.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(transformation)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(error)
                .into(iv);
    }

    public static void loadWithCorner(Context context, String imgUrl, ImageView iv, int corner) {
        MultiTransformation transformation = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(ConvertUtils.dp2px(corner), 0));
        // Same transformation as above, with the library's default placeholder in place of a
        // caller-supplied one.
        GlideApp.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(transformation)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_hoder)
                .into(iv);
    }

    public static void loadWithCorner(Context context, int resId, ImageView iv, int error, int corner) {
        MultiTransformation transformation = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(ConvertUtils.dp2px(corner), 0));
        // Same crop-and-round chain for a drawable resource id, with error again used as the
        // placeholder.
        GlideApp.with(context).load(resId).apply(RequestOptions.bitmapTransform(transformation)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(error)
                .into(iv);
    }
}
