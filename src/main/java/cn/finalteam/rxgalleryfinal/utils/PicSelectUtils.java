/*
 * Opens RxGalleryFinal pickers for single images, multiple images, cropping and the camera, and
 * hands each result to one of the small callback interfaces declared here; it also re-encodes
 * image files as JPEG, either at lower quality or at reduced size. Each picker method only
 * configures and launches the library and returns at once, and the result arrives later in an
 * RxBusResultDisposable's onEvent, which forwards it to the caller's callback. The compression
 * methods run on the calling thread, reading oldPath and writing newPath. The one shared instance
 * is held in a static field.
 */
package cn.finalteam.rxgalleryfinal.utils;

import android.Manifest;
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

import com.yalantis.ucrop.model.AspectRatio;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PicSelectUtils {
    /**
     * Created on the first getInstatce call; the class keeps no other instance state, so every
     * caller shares an object that holds nothing.
     */
    private static PicSelectUtils instatce;

    private PicSelectUtils(){

    }


    /**
     * Creates the instance only when the field is still null, so later calls return the same
     * object.
     */
    public static PicSelectUtils getInstatce() {
        if (instatce==null)instatce=new PicSelectUtils();
        return instatce;
    }

    private static final String TAG = "PicSelectUtils";

    /**
     * Opens a single-choice picker with cropping and the Fresco loader; the caller receives only
     * the crop path string, not the whole event.
     */
    public  void customSelectSinglePiture( Activity activity,PicAndVideoCallback callBack) {

     // The builder calls only configure the picker, and openGallery launches it, so the subscriber
     // must be attached before that last call.
     RxGalleryFinal.with(activity)
                .image()
                .radio()
                .cropAspectRatioOptions(0,
                      new AspectRatio("3:3", 30, 10))
                .crop()
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // The path of the cropped image is passed on.
                        callBack.callBack(imageRadioResultEvent.getResult().getCropPath());
                    }
                })
                .openGallery();

    }
    /**
     * maxSize acts as a mode selector rather than a count: 0 opens the picker without setType, 1
     * first calls setType(801, 2), and 2 uses the static openMultiSelectImage; any other value
     * opens nothing, and the callback never fires.
     */
    public void openImageMultiSelect(Activity activity,MultiCallBack callBack,int maxSize){
        switch (maxSize) {
            case 0:
                RxGalleryFinalApi.getInstance(activity)
                        .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageRadioResultEvent) throws Exception {
                                callBack.callBack(imageRadioResultEvent);
                            }
                        })
                        .open();
                //Open image multiple no limit
                break;
            case 1:
                RxGalleryFinalApi.getInstance(activity)
                        .setType(801, 2) //Open image multiple limit
                        .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                callBack.callBack(imageMultipleResultEvent);
                            }
                        })
                        .open();
                //Open image multiple limit
                break;
            case 2:
                RxGalleryFinalApi.openMultiSelectImage(activity,
                        new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                callBack.callBack(imageMultipleResultEvent);
                            }
                        });
                //Open multiple limit
                break;
            default:
                break;
        }
    }

    /**
     * size is handed to the library's openMultiSelectImage as given, and the whole multiple-result
     * event goes to the callback.
     */
    public  void customMultiSelectPic( Activity activity, int size,MultiCallBack callBack) {


                        RxGalleryFinalApi.getInstance(activity);
                        RxGalleryFinalApi.openMultiSelectImage(activity,size,
                                new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        callBack.callBack(imageMultipleResultEvent);
                                    }
                                });
                        //Open multiple limit


    }
    /**
     * mode picks one of four single-image flows (0 to 3); any other value falls out of the switch
     * without opening anything.
     */
    public void openImageSingleSelect(Activity activity, SingleCallBack callBack, int mode){
        // Fetched once for the instance-based cases; case 2 calls a static opener instead.
        RxGalleryFinalApi instance = RxGalleryFinalApi.getInstance(activity);
        switch (mode) {
            case 0:
                instance.setImageRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        callBack.callBack(imageRadioResultEvent);
                    }
                }).open();
                break;
            case 1:
                instance
                        .setType(801, 1) //Open image single limit
                        .setImageRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                //have got image result bean object
                                callBack.callBack(imageRadioResultEvent);
                            }
                        })
                        .open();
                //Open image single limit
                break;
            case 2:
                // The trailing true is passed to the static opener along with the activity and the
                // result subscriber.
                RxGalleryFinalApi.openRadioSelectImage(activity,
                        new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                //have got image result bean object
                                callBack.callBack(imageRadioResultEvent);
                            }
                        }, true);
                //Open image single can crop
                break;
            case 3:
                // Only this mode also registers a crop listener, so of the four modes it is the
                // only one that can call SingleCallBack.crop.
                instance.openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                       callBack.callBack(imageRadioResultEvent);
                    }
                }).onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {
                        callBack.crop(t);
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
     * callBack receives the picker's result event, while crop receives the object the library
     * passes to cropAfter; in this file crop is reached only from mode 3 of openImageSingleSelect
     * and from openAndCropByCustomXY.
     */
    public interface SingleCallBack{
        void callBack(ImageRadioResultEvent imageRadioResultEvent);
        void crop(Object t);
    }
    /**
     * Receives the whole multiple-result event from every multi-select method in this file.
     */
    public interface MultiCallBack{
        void callBack(ImageMultipleResultEvent imageMultipleResultEvent);

    }
    /**
     * compressSuccess is called only after a successful write, compressFail when the image could
     * not be read or written.
     */
    public interface CompressCallBack{
        void compressSuccess(String path);
        void compressFail(String path);
    }
    /**
     * Used here only by customSelectSinglePiture, which passes the crop path.
     */
    public interface  PicAndVideoCallback{
        void callBack(String path);
    }

    /**
     * The width and height floats go to the library unchanged as the crop ratio; callBack gets the
     * selection event and crop gets the post-crop object.
     */
    public void openAndCropByCustomXY(Activity activity,SingleCallBack callBack,float cropswidth,float cropsHeight) {
        RxGalleryFinalApi.getInstance(activity)
                .openGalleryRadioImgCustomRatio(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                      callBack.callBack(imageRadioResultEvent);
                    }
                }, cropswidth, cropsHeight)
                .onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {
                        callBack.crop(t);
                    }

                    @Override
                    public boolean isActivityFinish() {
                        return true;
                    }
                });
    }
    public void openCamera(Activity activity){
        // Both checks are called before either result is tested, so both run even when the camera
        // check fails; the storage check is given WRITE_EXTERNAL_STORAGE.
        boolean isreadpermissonGranted = PermissionCheckUtils.checkReadExternalPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
        boolean iscamera=PermissionCheckUtils.checkCameraPermission(activity,Manifest.permission.CAMERA,103);
        // The camera opens only when both checks return true; otherwise the method returns with no
        // callback or error.
        if (!(iscamera))return;
        if (isreadpermissonGranted){
            RxGalleryFinalApi.openZKCamera(activity);

        }

    }
    //Re-encodes the image as JPEG at quality 20
    public void qualityCompress(String oldPath, String newPath, CompressCallBack callBack) {
        try {
            // If the file can't be decoded, the bitmap is null and compress throws, which the
            // catch below reports. decodeFile closes the file it reads.
            Bitmap bitmap = BitmapFactory.decodeFile(oldPath);
            // The whole JPEG is built in memory before newPath is opened, so a failed decode or
            // compress leaves newPath untouched.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
            // Opening the stream creates or truncates newPath; because decoding has already
            // finished, newPath may equal oldPath.
            FileOutputStream fos = new FileOutputStream(new File(newPath));
            // The finally closes the file even if write or flush throws, and that exception still
            // reaches the outer catch.
            try {
                fos.write(byteArrayOutputStream.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            // This is reached only when the write finished; on any exception compressFail is
            // called instead.
            callBack.compressSuccess(newPath);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the callback gets the source path, and on success the destination path.
            callBack.compressFail(oldPath);
        }
    }

    /**
     * Both permission checks run here too, in the reverse order from openCamera, and either
     * refusal returns silently before the listener and crop ratio are set and the camera is
     * opened.
     */
    public void openCameraAndcCustomCropByXy(Activity activity,SimpleRxGalleryFinal.RxGalleryFinalCropListener listener,float cropX,float cropY) {
        boolean iscamera = PermissionCheckUtils.checkCameraPermission(activity, Manifest.permission.CAMERA, 103);
        boolean isreadpermissonGranted = PermissionCheckUtils.checkReadExternalPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
        if (!(iscamera))return;
        if (!(isreadpermissonGranted))return;

        SimpleRxGalleryFinal.get()
                .init(listener)
                //初始化，设置图片结果回调
                .setCropXy(cropX,cropY)
                //设置裁剪比例
                .openCamera();
    }

    /**
     * Returns false when the image could not be read or written.
     */
    public  static boolean sizeCompress(String oldPath, String newPath, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight; if the
            // file can't be read they stay at -1, and calculateInSampleSize then returns 1.
            BitmapFactory.decodeFile(oldPath, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // A fresh stream is opened for the second pass; a missing file throws here, and the
            // method returns false.
            InputStream is=new BufferedInputStream(new FileInputStream(oldPath));
            // Must be reset before the real decode, or decodeStream returns no bitmap and compress
            // throws, making the method return false.
            options.inJustDecodeBounds = false;
            // The decoder rounds inSampleSize down to a power of two, so the 3 from the 4000x3000
            // example in calculateInSampleSize's comment decodes at half size, 2000x1500.
            Bitmap bitmap=BitmapFactory.decodeStream(is, null, options);
            is.close();

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 means the size reduction comes only from sampling, not from JPEG
            // quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            FileOutputStream fos = new FileOutputStream(new File(newPath));
            try {
                fos.write(byteArrayOutputStream.toByteArray());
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
     * Images already inside the requested box get 1, at full size. Otherwise each side's ratio is
     * rounded and the smaller one wins. For example, 4000x3000 into 1000x1000 gives round(4.0)=4
     * and round(3.0)=3, so the result is 3. A zero request size divides to Infinity, and
     * Math.round turns that into Integer.MAX_VALUE.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int reHeight = 0;
        int reWidth = 0;
        // Also taken when the bounds decode failed and both dimensions are -1, as long as the
        // requested sizes are not negative.
        if (height <= reqHeight && width <= reqWidth) {
            reHeight = 1;
            reWidth = 1;
        } else {
            // Float division with Math.round rounds halves up, so 2500 into 1000 gives
            // round(2.5)=3.
            reHeight = Math.round((float) height / (float) reqHeight);
            reWidth = Math.round((float) width / (float) reqWidth);
            // Both branches leave the smaller ratio in reWidth (on a tie they are already equal),
            // and only reWidth is returned.
            if (reHeight < reWidth) {
                reWidth = reHeight;
            } else {
                reHeight = reWidth;
            }
        }
        return reWidth;
    }


}
