/*
 * Static helpers in four groups. Millisecond timestamps become date strings through TimeUtils,
 * with a fresh SimpleDateFormat in the default locale on every call. Directories under external
 * storage are created on demand. The soft keyboard is shown or hidden after a 200 ms Rx timer. An
 * image file becomes an Observable that downsamples it, quality-compresses it, Base64-encodes it,
 * posts it to "uploadPicture" and emits the picUrl the server returns. Nothing is cached between
 * calls, so every helper can be used on its own.
 */
package cn.lorrilia.quannengwang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CommonUtils {


    /**
     * Gives the full yyyy-MM-dd HH:mm:ss form in the default time zone. Each call builds its own
     * SimpleDateFormat, so no formatter instance is shared between threads.
     */
    public static String millsToTimeSecond(long mills) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return TimeUtils.millis2String(mills, sdf);

    }

    /**
     * @param mills 毫秒值
     * @description 毫秒值转换为年月日时分秒（没有毫秒）
     */
    public static String millsToTimeNoMill(long mills) {
        // The pattern stops at minutes, so seconds are dropped along with milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return TimeUtils.millis2String(mills, sdf);
    }

    /**
     * @param mills 毫秒值
     * @description 毫秒值转换为年月日
     */
    public static String millsToTimeDay(long mills) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return TimeUtils.millis2String(mills, sdf);
    }

    /**
     * Uses the same minute-precision pattern as millsToTimeNoMill, for callers that parse or
     * format on their own. Each call returns a new instance.
     */
    public static SimpleDateFormat getSimpleDateFormatNoMill() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }


    /*
     * 获取照片缓存路径
     * @return
     */
    public static String getCaptureImagePath() {
        // The result of mkdirs is not checked, so this path is returned whether or not the
        // directory could be created.
        File imageFilePath = new File(Environment.getExternalStorageDirectory() + "/Pictures/anyuan/capture_images/");
        if (!imageFilePath.exists()) {
            imageFilePath.mkdirs();
        }
        return imageFilePath.getPath();
    }

    /*
     * 获取图片缓存路径
     * @return
     */
    public static String getImagePath() {
        // CompressImageUtils passes this directory to Luban as its target, so compressed copies
        // are written here.
        File imageFilePath = new File(Environment.getExternalStorageDirectory() + "/anyuan/cache_images/");
        if (!imageFilePath.exists()) {
            imageFilePath.mkdirs();
        }
        return imageFilePath.getPath();
    }

    /**
     * 显示键盘
     *
     * @param lifecycleOwner
     * @param view
     */
    public static void showSoftInput(LifecycleOwner lifecycleOwner, View view) {
        // The keyboard call waits for a 200 ms timer. The subscription passes through
        // RxUtils.rxSchedulerHelper and is bound to lifecycleOwner through
        // RxUtils.bindLifecycleOwner.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(lifecycleOwner))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        KeyboardUtils.showSoftInput(view);
                    }
                });
    }

    /**
     * 隐藏键盘
     *
     * @param lifecycleOwner
     * @param view
     */
    public static void hideSoftInput(LifecycleOwner lifecycleOwner, View view) {
        // Uses the same 200 ms timer and lifecycle binding as showSoftInput, but calls
        // hideSoftInput.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(lifecycleOwner))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        KeyboardUtils.hideSoftInput(view);
                    }
                });
    }




    /**
     * Unlike the two cache-path helpers, this returns an empty string when the directory is
     * missing and mkdirs fails.
     */
    public static String getDownLoadImagePath() {
        File imageFilePath = new File(Environment.getExternalStorageDirectory() + "/jumacircle/downlaod_images/");
        if (!imageFilePath.exists()) {
            if (imageFilePath.mkdirs()) {
                return imageFilePath.getPath();
            } else {
                return "";
            }
        } else {
            return imageFilePath.getPath();
        }
    }


    /**
     * The file is emitted once. subscribeOn moves the decode and compress step onto the
     * computation scheduler. flatMap then posts the Base64 text and emits a single picUrl string.
     */
    public static Observable<String> uploadImageObservable(File file, Context context) {
        return Observable.just(file)
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) {
                        // getImage already quality-compresses the bitmap. This step re-encodes
                        // that result at JPEG quality 100, so the uploaded bytes come from this
                        // second encoding, not from the 100 KB buffer.
                        Bitmap bitmap = getImage(file.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        // The bitmap is recycled once its bytes are captured, because nothing
                        // after this point uses it.
                        bitmap.recycle();
                        return EncodeUtils.base64Encode2String(imageBytes);
                    }

                    /***
                     * 图片的缩放方法
                     *
                     * @param srcPath
                     * 　:　图片的路径
                     * @return
                     */
                    public Bitmap getImage(String srcPath) {
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        // 开始读入图片，此时把options.inJustDecodeBounds 设回true
                        newOpts.inJustDecodeBounds = true;
                        // While inJustDecodeBounds is true, decodeFile only fills outWidth and
                        // outHeight and returns null, so no pixel memory is allocated yet.
                        Bitmap bitmap = BitmapFactory.decodeFile(
                                srcPath, newOpts);// 此时返回bm为空

                        newOpts.inJustDecodeBounds = false;
                        int w = newOpts.outWidth;
                        int h = newOpts.outHeight;
                        float hh = 300f;// 这里设置高度为300f
                        float ww = 200f;// 这里设置宽度为200f
                        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                        int sampleSize = 2;// 默认缩放比为2
                        // Example: 1200x900 gives 1200/200 = 6, and 900x1600 gives 1600/300 = 5. A
                        // square image, or a small one such as 150x100, keeps the default of 2.
                        // The decoder rounds inSampleSize down to a power of two, so 6 and 5 both
                        // decode at 1/4.
                        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                            sampleSize = (int) (newOpts.outWidth / ww);
                        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                            sampleSize = (int) (newOpts.outHeight / hh);
                        }
                        if (sampleSize <= 0)
                            sampleSize = 1;
                        newOpts.inSampleSize = sampleSize;// 设置缩放比例
                        // 重新读入图片，注意此时把options.inJustDecodeBounds 设回false
                        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
                        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
                    }

                    /***
                     * 压缩图片至头像大小
                     *
                     * @param image
                     * @return
                     */
                    public Bitmap compressImage(Bitmap image) {

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The first encode is at quality 70. The check uses integer division, so
                        // anything under 103,424 bytes ends the loop at once. Otherwise the image
                        // is re-encoded at 90, then 80, and so on until it fits.
                        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                        int quality = 90;
                        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
                            baos.reset();// 重置baos即清空baos
                            image.compress(Bitmap.CompressFormat.JPEG, quality,
                                    baos);// 这里压缩quality%，把压缩后的数据存放到baos中
                            quality -= 10;// 每次都减少10
                        }
                        ByteArrayInputStream isBm = new ByteArrayInputStream(
                                baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
                        // The compressed bytes are decoded back into a new bitmap, which keeps the
                        // JPEG loss of the last quality used. getImage returns this bitmap.
                        return BitmapFactory.decodeStream(isBm, null,
                                null);// 把ByteArrayInputStream数据生成图片
                    }
                })
                .subscribeOn(Schedulers.computation())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String base64) {
                        // The Base64 text is posted as the picUrl parameter, and picUrl is read
                        // back from the JSON map. If that key is missing, map gets null, and
                        // RxJava turns that into an error.
                        return HttpRequest.post("uploadPicture")
                                .params("picUrl", base64)
                                .beanObservable(Map.class)
                                .map(s -> {
                                    return (String) s.get("picUrl");
                                })
                                .compose(RxUtils.rxSchedulerHelper());

                    }
                });
    }

}
