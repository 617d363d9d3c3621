/* Stand-in for uCrop (com.yalantis.ucrop.UCrop, PictureSelector's fork): there is no crop screen to
   drag on, so start() does the crop at once: each source image is cut to the options' aspect ratio
   around its centre (the whole image without a ratio) and written to the destination (the bytes are
   copied when the image cannot be decoded). The result comes back to the fragment's
   onActivityResult on the main thread with uCrop's extras, as the crop activity would answer:
   RESULT_OK with the output uri, size, offsets and ratio (a JSON list of them for several images),
   or RESULT_ERROR with the error. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    private static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    private static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    private static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    private final Uri mSourceUri;

    private final Uri mDestinationUri;

    private final ArrayList<String> mDataSource;

    private Options mOptions = new Options();

    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        mSourceUri = source;
        mDestinationUri = destination;
        mDataSource = dataSource;
    }

    /**
     * This method creates new Intent builder and sets both source and destination image URIs.
     *
     * @param source      Uri for image to crop
     * @param destination Uri for saving the cropped image
     * @param dataSource  the images of a multiple crop (paths or uris), in order
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    /**
     * Set crop options that will be used for the crop
     */
    public UCrop withOptions(Options options) {
        mOptions = options != null ? options : new Options();
        return this;
    }

    /**
     * Image loader of the crop screen.
     */
    public void setImageEngine(UCropImageEngine engine) {
        // Kept only: the crop here decodes with BitmapFactory and never calls the engine, which
        // uCrop uses to load the picture on its crop screen.
        mImageEngine = engine;
    }

    /**
     * Crops now and sends the result to the fragment's onActivityResult(requestCode, ...).
     */
    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Context appContext = context.getApplicationContext();
        Intent data = new Intent();
        int resultCode;
        try {
            if (mDataSource != null && mDataSource.size() > 1) {
                data.putExtra(EXTRA_OUTPUT_URI, cropAll(appContext));
            } else {
                CropResult result = cropImage(appContext, mSourceUri, mDestinationUri);
                data.putExtra(EXTRA_OUTPUT_URI, mDestinationUri);
                data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, result.aspectRatio());
                data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, result.width);
                data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, result.height);
                data.putExtra(EXTRA_OUTPUT_OFFSET_X, result.offsetX);
                data.putExtra(EXTRA_OUTPUT_OFFSET_Y, result.offsetY);
            }
            resultCode = Activity.RESULT_OK;
        } catch (IOException | JSONException | RuntimeException e) {
            data = new Intent();
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final Intent resultData = data;
        final int finalResultCode = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, finalResultCode, resultData);
                }
            }
        });
    }

    /**
     * Crops every image of the data source next to the destination; answers the JSON list the
     * multiple crop screen returns.
     */
    private String cropAll(Context context) throws IOException, JSONException {
        File destination = toFile(mDestinationUri);
        File directory = destination != null && destination.getParentFile() != null
                ? destination.getParentFile() : context.getCacheDir();
        String name = destination != null ? destination.getName() : "CROP_" + System.currentTimeMillis() + ".jpg";
        int dot = name.lastIndexOf('.');
        String baseName = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : ".jpg";
        JSONArray array = new JSONArray();
        for (int i = 0; i < mDataSource.size(); i++) {
            Uri source = toUri(mDataSource.get(i));
            File output = new File(directory, baseName + "_" + i + extension);
            CropResult result = cropImage(context, source, Uri.fromFile(output));
            JSONObject object = new JSONObject();
            object.put("outPutPath", output.getAbsolutePath());
            object.put("imageWidth", result.width);
            object.put("imageHeight", result.height);
            object.put("offsetX", result.offsetX);
            object.put("offsetY", result.offsetY);
            object.put("aspectRatio", (double) result.aspectRatio());
            array.put(object);
        }
        return array.toString();
    }

    private CropResult cropImage(Context context, Uri source, Uri destination) throws IOException {
        if (source == null || destination == null) {
            throw new FileNotFoundException("no source or destination for the crop");
        }
        Bitmap bitmap;
        InputStream in = openInput(context, source);
        try {
            // Decoded at full size and with no EXIF rotation applied, whereas uCrop turns the
            // picture by its EXIF orientation before cropping, so a rotated photo may come out
            // sideways here.
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            copy(context, source, destination);
            return new CropResult(0, 0, 0, 0);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // A worked case: a 4000x3000 image with ratio 1:1 has 4000/3000 > 1, so cropWidth =
        // round(3000 * 1) = 3000, offsetX = (4000 - 3000) / 2 = 500 and offsetY = 0. uCrop instead
        // lets the user move and zoom the picture under the frame, so its offsets need not be
        // centred.
        if (mOptions.aspectRatioX > 0 && mOptions.aspectRatioY > 0) {
            float ratio = mOptions.aspectRatioX / mOptions.aspectRatioY;
            if ((float) width / height > ratio) {
                // Math.max(1, ...) keeps a very wide or tall ratio from rounding the cut to zero
                // pixels, which createBitmap would reject.
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        Bitmap cropped = (cropWidth == width && cropHeight == height)
                ? bitmap : Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight);
        OutputStream out = openOutput(context, destination);
        try {
            cropped.compress(formatOf(destination), mOptions.compressionQuality, out);
        } finally {
            out.close();
        }
        return new CropResult(cropWidth, cropHeight, offsetX, offsetY);
    }

    @SuppressWarnings("deprecation")
    private static Bitmap.CompressFormat formatOf(Uri destination) {
        String path = String.valueOf(destination.getPath()).toLowerCase();
        if (path.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        if (path.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    private static void copy(Context context, Uri source, Uri destination) throws IOException {
        InputStream in = openInput(context, source);
        try {
            OutputStream out = openOutput(context, destination);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static Uri toUri(String pathOrUri) {
        if (pathOrUri.startsWith("content://") || pathOrUri.startsWith("file://")) {
            return Uri.parse(pathOrUri);
        }
        return Uri.fromFile(new File(pathOrUri));
    }

    private static File toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null) {
            return new File(uri.toString());
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return null;
    }

    private static InputStream openInput(Context context, Uri uri) throws IOException {
        File file = toFile(uri);
        if (file != null) {
            return new FileInputStream(file);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return in;
    }

    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        File file = toFile(uri);
        if (file != null) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return out;
    }

    private static class CropResult {

        final int width;
        final int height;
        final int offsetX;
        final int offsetY;

        CropResult(int width, int height, int offsetX, int offsetY) {
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        float aspectRatio() {
            return height > 0 ? (float) width / height : 0f;
        }
    }

    /**
     * Class that helps to setup advanced configs that are not commonly used.
     * Use it with method {@link #withOptions(Options)}
     */
    public static class Options {

        private float aspectRatioX;
        private float aspectRatioY;
        private int compressionQuality = 90;
        /**
         * Of all these options only the aspect ratio and compressionQuality change the output
         * here; the others style or steer uCrop's crop screen, which this stub never shows, so
         * values such as forbidCropGifWebp or maxScaleMultiplier have no effect.
         */
        private float maxScaleMultiplier = 10f;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private boolean cropDragSmoothToCenter;
        private boolean forbidCropGifWebp;
        private boolean forbidSkipMultipleCrop;
        private boolean darkStatusBarBlack;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;
        private String toolbarTitle;

        /**
         * Set an aspect ratio for crop bounds.
         */
        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        /**
         * @param hide - set to true to hide the bottom controls (shown by default)
         */
        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        /**
         * @param enabled - set to true to let user resize crop bounds (disabled by default)
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }

        /**
         * @param show - set to true if you want to see a crop frame rectangle on top of an image
         */
        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        /**
         * @param show - set to true if you want to see a crop grid/guidelines on top of an image
         */
        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        /**
         * @param isCircle - set it to true if you want dimmed layer to have an circle inside
         */
        public void setCircleDimmedLayer(boolean isCircle) {
            circleDimmedLayer = isCircle;
        }

        /**
         * 图片是否拖动到中心
         */
        public void isCropDragSmoothToCenter(boolean isCropDragSmoothToCenter) {
            cropDragSmoothToCenter = isCropDragSmoothToCenter;
        }

        /**
         * 是否禁止裁剪gif和webp
         */
        public void isForbidCropGifWebp(boolean isForbidCropGifWebp) {
            forbidCropGifWebp = isForbidCropGifWebp;
        }

        /**
         * 多图裁剪时是否禁止跳过
         */
        public void isForbidSkipMultipleCrop(boolean isForbidSkipCrop) {
            forbidSkipMultipleCrop = isForbidSkipCrop;
        }

        /**
         * This method sets multiplier that is used to calculate max image scale from min image scale.
         */
        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            this.maxScaleMultiplier = maxScaleMultiplier;
        }

        /**
         * 状态栏字体颜色
         */
        public void isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            darkStatusBarBlack = isDarkStatusBarBlack;
        }

        /**
         * @param color - desired resolved color of the statusbar
         */
        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        /**
         * @param color - desired resolved color of the toolbar
         */
        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        /**
         * @param color - desired resolved color of Toolbar text and buttons (default is darker orange)
         */
        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        /**
         * @param text - desired text for Toolbar title
         */
        public void setToolbarTitle(String text) {
            toolbarTitle = text;
        }
    }
}
