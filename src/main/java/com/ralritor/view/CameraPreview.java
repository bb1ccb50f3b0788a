package com.ralritor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.ralritor.event.PictureSize;
import com.ralritor.event.PictureSizes;
import com.ralritor.event.PreviewSize;
import com.ralritor.event.PreviewSizes;
import com.ralritor.event.ThumbnailItem;
import com.ralritor.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 自定义相机预览: shows the preview of one camera and takes single photos, bursts of preview
 * frames and videos with it. Sizes and thumbnails reach the activity on EventBus.
 */

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Hands out the file for each photo of a burst. Called on the main thread.
     */
    public interface OutputFileSupplier {
        @NonNull
        File getOutputFile();
    }

    private static final String TAG = "CameraPreview";
    /**
     * ThumbnailItem index of a finished single shot; the activity enables its shutter again on it.
     */
    private static final int SINGLE_SHOT_INDEX = 1001;
    private static final int THUMBNAIL_WIDTH = 160;

    private int cameraId;
    private Camera camera;
    private Camera.Size previewSize;
    private Camera.Size pictureSize;
    /**
     * Degrees the preview is turned to stand upright on the screen, and the rotation of saved
     * photos and videos.
     */
    private int displayOrientation;
    private int outputRotation;
    private boolean surfaceReady;
    private MediaRecorder mediaRecorder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private Runnable burstShot;

    public CameraPreview(Context context, int cameraId) {
        super(context);
        this.cameraId = cameraId;
        getHolder().addCallback(this);
    }

    /**
     * Opens the camera and chooses the largest sizes that fit the screen's shape. The activity
     * files the preview sizes under PictureSize(s) and the picture sizes under PreviewSize(s), so
     * the events are posted that way: the size lists first, then the chosen sizes.
     * Returns false when the camera can't be opened.
     */
    public boolean openCamera(Context context, int cameraId) {
        this.cameraId = cameraId;
        if (!open()) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float screenRatio = (float) Math.max(dm.widthPixels, dm.heightPixels)
                / Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        previewSize = largestOfRatio(previewSizes, screenRatio);
        pictureSize = largestOfRatio(pictureSizes, previewSize == null ? screenRatio
                : (float) previewSize.width / previewSize.height);
        orient(wm.getDefaultDisplay().getRotation());
        applySizes();

        final PictureSizes previewSizesEvent = new PictureSizes(previewSizes);
        final PreviewSizes pictureSizesEvent = new PreviewSizes(pictureSizes);
        final PictureSize previewSizeEvent = new PictureSize(previewSize);
        final PreviewSize pictureSizeEvent = new PreviewSize(pictureSize);
        // Posted after the caller's current work, so its size spinners exist when they arrive.
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(previewSizesEvent);
                EventBus.getDefault().post(pictureSizesEvent);
                EventBus.getDefault().post(previewSizeEvent);
                EventBus.getDefault().post(pictureSizeEvent);
            }
        });
        return true;
    }

    private boolean open() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            LogUtil.logError(TAG, "打开相机失败 " + e.getMessage());
            camera = null;
        }
        return camera != null;
    }

    /**
     * The largest size whose width-to-height ratio is nearest to ratio.
     */
    private static Camera.Size largestOfRatio(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    private void orient(int rotation) {
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            info.orientation = 90;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            outputRotation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - outputRotation) % 360;
        } else {
            outputRotation = (info.orientation - degrees + 360) % 360;
            displayOrientation = outputRotation;
        }
        camera.setDisplayOrientation(displayOrientation);
    }

    private void applySizes() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setRotation(outputRotation);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            LogUtil.logError(TAG, "设置相机参数失败 " + e.getMessage());
        }
    }

    /**
     * The preview restarts at the new size; the caller lays the view out again to its shape.
     */
    public void setPreviewSize(Camera.Size size) {
        previewSize = size;
        if (camera != null) {
            camera.stopPreview();
            applySizes();
            startPreview();
        }
    }

    public void setPictureSize(Camera.Size size) {
        pictureSize = size;
        applySizes();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtil.logError(TAG, "启动预览失败 " + e.getMessage());
        }
    }

    /**
     * Keeps the preview's shape: as wide as allowed, and as tall as the shape asks within the
     * height allowed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (previewSize != null && width > 0 && height > 0) {
            boolean upright = displayOrientation == 90 || displayOrientation == 270;
            float ratio = upright ? (float) previewSize.height / previewSize.width
                    : (float) previewSize.width / previewSize.height;
            if (width / ratio <= height) {
                height = Math.round(width / ratio);
            } else {
                width = Math.round(height * ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Saves one photo to out, then posts its thumbnail with index 1001. A failed shot posts an
     * empty thumbnail, so the shutter comes back either way.
     */
    public void takePicture(final File out) {
        if (camera == null || out == null) {
            postThumbnail(SINGLE_SHOT_INDEX, null);
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera c) {
                    // The preview stops for a photo and must be started again.
                    startPreview();
                    writer.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean saved = write(data, out);
                            postThumbnail(SINGLE_SHOT_INDEX, saved ? thumbnail(out) : null);
                        }
                    });
                }
            });
        } catch (RuntimeException e) {
            LogUtil.logError(TAG, "拍照失败 " + e.getMessage());
            postThumbnail(SINGLE_SHOT_INDEX, null);
        }
    }

    /**
     * Takes a preview frame every intervalMs into the supplier's files, posting each thumbnail
     * (index = shot number), until maxCount frames are taken, then posts "拍满了". A burst ends
     * early with clearPreviewCallback.
     */
    public void takeBurstPictures(final OutputFileSupplier supplier, final int intervalMs, final int maxCount) {
        clearPreviewCallback();
        if (camera == null || maxCount <= 0) {
            return;
        }
        final int[] taken = {0};
        burstShot = new Runnable() {
            @Override
            public void run() {
                final Runnable shot = this;
                if (camera == null || burstShot != shot) {
                    return;
                }
                camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera c) {
                        if (burstShot != shot || data == null) {
                            return;
                        }
                        Camera.Parameters parameters = c.getParameters();
                        final YuvImage frame;
                        try {
                            frame = new YuvImage(data, parameters.getPreviewFormat(),
                                    parameters.getPreviewSize().width, parameters.getPreviewSize().height, null);
                        } catch (IllegalArgumentException e) {
                            // Only NV21 and YUY2 frames can be turned into JPEG.
                            LogUtil.logError(TAG, "预览格式不支持连拍 " + e.getMessage());
                            clearPreviewCallback();
                            return;
                        }
                        final File out = supplier.getOutputFile();
                        final int index = ++taken[0];
                        writer.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (writeFrame(frame, out)) {
                                    postThumbnail(index, thumbnail(out));
                                }
                            }
                        });
                        if (taken[0] >= maxCount) {
                            clearPreviewCallback();
                            EventBus.getDefault().post("拍满了");
                        } else {
                            handler.postDelayed(shot, intervalMs);
                        }
                    }
                });
            }
        };
        handler.post(burstShot);
    }

    /**
     * Ends a running burst.
     */
    public void clearPreviewCallback() {
        if (burstShot != null) {
            handler.removeCallbacks(burstShot);
            burstShot = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
    }

    /**
     * Records video and sound to out for at most maxDurationMs, running task every second on
     * timer. The listener hears the recorder's notices; a recording that can't start is reported
     * to it as MEDIA_ERROR_SERVER_DIED.
     */
    public void startRecording(File out, int maxDurationMs, Timer timer, TimerTask task, MediaRecorder.OnInfoListener listener) {
        clearPreviewCallback();
        if (camera == null || out == null) {
            listener.onInfo(null, MediaRecorder.MEDIA_ERROR_SERVER_DIED, 0);
            return;
        }
        mediaRecorder = new MediaRecorder();
        try {
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                    ? CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P)
                    : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW));
            mediaRecorder.setOrientationHint(outputRotation);
            mediaRecorder.setOutputFile(out.getPath());
            mediaRecorder.setMaxDuration(maxDurationMs);
            mediaRecorder.setOnInfoListener(listener);
            mediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            timer.schedule(task, 0, 1000);
        } catch (IOException | RuntimeException e) {
            LogUtil.logError(TAG, "录制视频失败 " + e.getMessage());
            MediaRecorder failed = mediaRecorder;
            releaseRecorder();
            listener.onInfo(failed, MediaRecorder.MEDIA_ERROR_SERVER_DIED, 0);
        }
    }

    public void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no valid data; the file is then unusable.
            LogUtil.logError(TAG, "停止录制失败 " + e.getMessage());
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                try {
                    camera.lock();
                } catch (RuntimeException e) {
                    LogUtil.logError(TAG, e.getMessage());
                }
            }
        }
    }

    private static boolean write(byte[] data, File out) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            fos.write(data);
            return true;
        } catch (IOException e) {
            LogUtil.logError(TAG, "保存照片失败 " + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves a preview frame as JPEG, marked with the rotation that makes it stand upright.
     */
    private boolean writeFrame(YuvImage frame, File out) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            if (!frame.compressToJpeg(new Rect(0, 0, frame.getWidth(), frame.getHeight()), 90, fos)) {
                return false;
            }
        } catch (IOException e) {
            LogUtil.logError(TAG, "保存连拍照片失败 " + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        try {
            ExifInterface exif = new ExifInterface(out.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation(outputRotation)));
            exif.saveAttributes();
        } catch (IOException e) {
            LogUtil.logWarning(TAG, e.getMessage());
        }
        return true;
    }

    private static int exifOrientation(int degrees) {
        switch (degrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    private static Bitmap thumbnail(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = Math.max(1, options.outWidth / THUMBNAIL_WIDTH);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * The activity recycles every thumbnail it got before, so each event carries a bitmap of its
     * own; a missing one is replaced by an empty bitmap.
     */
    private static void postThumbnail(int index, Bitmap bitmap) {
        EventBus.getDefault().post(new ThumbnailItem(index,
                bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The camera was let go when the surface went away; it comes back with the sizes chosen.
        if (camera == null && open()) {
            orient(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
            applySizes();
        }
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null || camera == null || mediaRecorder != null) {
            return;
        }
        camera.stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        clearPreviewCallback();
        stopRecording();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
