/*
 * Wraps a gallery-picker library for choosing images and videos, cropping them and opening a
 * camera, and adds two helpers that re-encode image files as JPEG. Each picker method registers an
 * RxBus result subscriber that forwards the event to a callback interface supplied by the caller,
 * so results arrive asynchronously once the picker reports them. Both camera methods first check
 * camera and storage permissions and open the camera only when both checks pass. The compression
 * helpers read a file, re-encode it and write it to a destination path, and report through
 * CompressCallBack or a boolean result; sizeCompress takes its downsampling factor from
 * calculateInSampleSize.
 */
package com.veldalin.sns.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.PermissionCheckUtils;
import cn.finalteam.rxgalleryfinal.utils.SimpleRxGalleryFinal;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PicAndVideoUtils {

    private static final String TAG = PicAndVideoUtils.class.getSimpleName();
    /**
     * Created lazily by getInstatce. The class has no instance fields, so every caller shares one
     * object that carries no state of its own.
     */
    private static PicAndVideoUtils instatce;

    public interface MultiCallBack {
        void callBack(ImageMultipleResultEvent imageMultipleResultEvent);
    }

    /**
     * callBack receives the picked item and crop receives the object the crop step reports; crop
     * is called only from the cropping paths, case 3 of openImageSingleSelect and
     * openAndCropByCustomXY.
     */
    public interface SingleCallBack {
        void callBack(ImageRadioResultEvent imageRadioResultEvent);

        void crop(Object data);
    }

    /**
     * Receives a single path; customSelectSinglePiture passes the crop path here.
     */
    public interface PicAndVideoCallback {
        void callBack(String path);
    }

    private PicAndVideoUtils() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static PicAndVideoUtils getInstatce() {
        if (instatce == null) {
            instatce = new PicAndVideoUtils();
        }
        return instatce;
    }


    /**
     * 多选图片，使用rxbus 进行事件总线回调
     */
    public void customMultiSelectPic(final Activity activity, int maxSelectSize, final MultiCallBack callBack) {
        // The value returned by this call is discarded, because openMultiSelectImage takes the
        // activity and maxSelectSize directly.
        RxGalleryFinalApi.getInstance(activity);
        RxGalleryFinalApi.openMultiSelectImage(activity, maxSelectSize, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                callBack.callBack(imageMultipleResultEvent);
            }


        });
    }



    /**
     * 单选图片并裁剪，回调裁剪后的图片路径
     * Rx模式 使用简单
     */
    public void customSelectSinglePiture(Activity activity, final PicAndVideoCallback callBack) {
        // One builder chain: image mode, single selection, crop enabled, Glide as the image
        // loader; subscribe registers the result handler, and openGallery, called last, shows the
        // picker.
        RxGalleryFinal
                .with(activity)
                .image()
                .radio()
                .cropAspectRatioOptions(0, new AspectRatio("3:3", 16, 9))
                .crop()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                            // The callback receives the cropped image's path; the toast shows the
                            // original path.
                            callBack.callBack(imageRadioResultEvent.getResult().getCropPath());
                            ToastUtils.showToast("选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                        }
                })
                .openGallery();
    }

    /**
     * 多选图片
     */
    public void openImageMultiSelect(Activity activity, final MultiCallBack callBack , int count) {
        // maxSize limits the selection to count, and the result event is registered on the
        // instance before open shows the picker.
        RxGalleryFinalApi.getInstance(activity)
                .setType(801, 2)
                .maxSize(count)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        callBack.callBack(imageMultipleResultEvent);
                    }


                })
                .open();
    }
    /**
     * 单选图片
     */
    public void openImageSingleSelect(Activity activity, final SingleCallBack callBack , int selectImposition) {
        // selectImposition picks one of four ways to open a single-image picker; any value outside
        // 0 to 3 matches no case, so nothing opens and the callback is never called.
        RxGalleryFinalApi rxGalleryFinalApi = RxGalleryFinalApi.getInstance(activity);
        switch (selectImposition){
            // Sets no type before opening, unlike case 1.
            case 0:
                //默认单选
                rxGalleryFinalApi.setImageRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        callBack.callBack(imageRadioResultEvent);
                    }

                })
                        .open();
                break;
            case 1:
                rxGalleryFinalApi.setType(801, 1)
                        .setImageRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                callBack.callBack(imageRadioResultEvent);
                            }


                        })
                        .open();
                break;
            // Uses the static opener with the activity, not the instance obtained above.
            case 2:
                //打开图片单选
                RxGalleryFinalApi.openRadioSelectImage(activity, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        callBack.callBack(imageRadioResultEvent);
                    }


                }, true);
                break;
            // Both results are forwarded: callBack gets the selection event and crop gets whatever
            // the crop step passes to cropAfter.
            case 3:
                //打开单选图片并裁剪
                rxGalleryFinalApi.openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        callBack.callBack(imageRadioResultEvent);
                    }
                }).onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object o) {
                        callBack.crop(o);
                    }

                    @Override
                    public boolean isActivityFinish() {
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * 打开图片单选裁剪 自定义长宽高
     */
    public void openAndCropByCustomXY(Activity activity, final SingleCallBack callBack, float customX, float customY) {
        // Same flow as case 3 of openImageSingleSelect, except that customX and customY are passed
        // as the crop ratio.
        RxGalleryFinalApi.getInstance(activity).openGalleryRadioImgCustomRatio(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                callBack.callBack(imageRadioResultEvent);
            }
        }, customX, customY).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object o) {
                callBack.crop(o);
            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        });
    }

    /**
     * 打开自定义相机
     */
    public void openCamera(Activity activity) {
        // Both checks always run, and the camera opens only when both return true; otherwise the
        // method returns without opening anything and reports nothing to the caller.
        boolean hasFileReadPermission = PermissionCheckUtils.checkReadExternalPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                102);
        boolean hasCameraPermission = PermissionCheckUtils.checkCameraPermission(activity,
                "android.permission.CAMERA",
                103);
        if (hasCameraPermission && hasFileReadPermission) {
            RxGalleryFinalApi.openZKCamera(activity);
        }
    }

    /**
     * 压缩功能
     */
    public void qualityCompress(String srcPath, String desPath, CompressCallBack callBack) {
        // Decodes the whole image at full size, then writes it as JPEG at quality 20 out of 100.
        // Any failure, including an undecodable file where decodeStream returns null, is
        // printed, and compressFail is called instead of compressSuccess.
        try {
            FileInputStream fis = new FileInputStream(srcPath);
            BufferedInputStream bis = new BufferedInputStream(fis);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            File file = new File(desPath);
            FileOutputStream fos = new FileOutputStream(file);
            // The finally block closes the output even when write or flush fails; the exception
            // still reaches the catch, so compressFail is called and compressSuccess is not.
            try {
                fos.write(bos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            callBack.compressSuccess(desPath);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.compressFail(srcPath);
        }
    }

    /**
     * 压缩图片大小，读写失败时返回 false
     */
    public static boolean sizeCompress(String picPath, String desPath, int destWidth, int destHeight) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the dimensions into outWidth and outHeight, so the
            // sample size can be chosen before any pixels are loaded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPath, options);

            options.inSampleSize = calculateInSampleSize(options, destWidth, destHeight);
            // The file is opened again for the real decode, because the first pass read it through
            // decodeFile.
            FileInputStream fis = new FileInputStream(picPath);
            BufferedInputStream bis = new BufferedInputStream(fis);
            // Must be false before the second decode; with bounds-only decoding still on,
            // decodeStream returns null and bitmap.compress would throw.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
            bis.close();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100, so any size reduction comes only from inSampleSize. This method has no
            // callback; errors are printed and give false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            // FileOutputStream replaces any existing file at desPath.
            File file = new File(desPath);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Takes the smaller of the two rounded ratios, so the side closer to its target is not shrunk
     * below it. For example, 4000x3000 with a request of 1000x1000 gives ratios 4 and 3 and
     * returns 3, which BitmapFactory rounds down to a power of two, 2. If the image already fits,
     * the default 1 is returned and it keeps its full size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A ratio is computed only when a side exceeds its target, and Math.round rounds to
        // nearest: a ratio of 1.4 becomes 1, while 1.5 becomes 2.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }



    /**
     * 打开视频文件单选
     */
    public void openVideoSingleSelect(Activity activity, final SingleCallBack callBack) {
        // Registers a single-video result event; only SingleCallBack.callBack is used here, and
        // crop is never called.
        RxGalleryFinalApi.getInstance(activity)
                .setType(702, 1)
                .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        callBack.callBack(imageRadioResultEvent);
                    }


                })
                .open();
    }
    /**
     * 多选视频，type 为 0、1、2 时使用不同的打开方式
     */
    public void openVideoMultiSelect(Activity activity, int type , final MultiCallBack callBack , int count) {
        // type selects the open style: 0 uses default settings, 1 sets the type explicitly, 2
        // opens the list. count is used only by 0 and 1, and other values open nothing.
        switch (type){
            case 0:
                // maxSize limits the selection to count before the event is registered and open
                // shows the picker.
                RxGalleryFinalApi.getInstance(activity).maxSize(count).setVDMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        callBack.callBack(imageMultipleResultEvent);
                    }
                })
                        .open();
                break;
            case 1:
                RxGalleryFinalApi.getInstance(activity)
                        .setType(702, 2)
                        .maxSize(count)
                        .setVDMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                callBack.callBack(imageMultipleResultEvent);
                            }
                        })
                        .open();
                break;
            case 2:
                // count is not passed to this opener.
                RxGalleryFinalApi.openMultiSelectVD(activity, new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        callBack.callBack(imageMultipleResultEvent);
                    }
                });
                break;
        }
    }

    /**
     * 调用自定义相机 并且输出图片比例
     */
    public void openCameraAndcCustomCropByXy(Activity activity, SimpleRxGalleryFinal.RxGalleryFinalCropListener cropListener, float customX, float customY ) {

        // Same permission gate as openCamera, with the two checks in the opposite order. When both
        // pass, the chain registers the crop listener, sets the crop ratio and then opens the
        // camera; otherwise nothing happens.
        boolean hasCameraPermission = PermissionCheckUtils.checkCameraPermission(activity,
                "android.permission.CAMERA",
                103);
        boolean hasFileReadPermission = PermissionCheckUtils.checkReadExternalPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                102);
        if(hasCameraPermission && hasFileReadPermission){
            SimpleRxGalleryFinal.get()
                    .init(cropListener)
                    .setCropXy(customX,customY)
                    .openCamera();
        }

    }

    /**
     * compressSuccess is called only after the compressed file has been written and closed,
     * compressFail when the image could not be read or written.
     */
    public interface CompressCallBack {
        void compressSuccess(String path);

        void compressFail(String path);
    }

}
