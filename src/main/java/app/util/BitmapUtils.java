/*
 * Turns views and network images into Bitmaps and writes Bitmaps to storage. Capture methods
 * either draw a view into a new ARGB_8888 bitmap or copy its drawing cache. Download methods open
 * an HttpURLConnection and decode the stream, one on the caller's thread at half size, the other
 * on a worker thread that the caller waits for. Save methods compress to PNG or JPEG under the
 * public Pictures folder, an app folder on external storage, or the cache path from FileUtils, and
 * two of them ask the media scanner to index the new file.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.util2.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtils {

	public static Bitmap captureView(View v) {
		// The view must already be laid out, because its current width and height size the bitmap,
		// and Bitmap.createBitmap rejects a zero dimension.
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		v.draw(canvas);
		v.destroyDrawingCache();
		return bitmap;
	}

	public static String getExternalStoragePath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		File sdDir = null;
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		return sdDir.toString();
	}

	/**
	 *  图片下载
	 * @param url 图片地址
	 * @return bitmap
	 */
	public static final Bitmap downloadBitmap(String url) {
		Bitmap b = null;
		try {
			URL u = new URL(url);
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setDoInput(true);
			int size = c.getContentLength();
			c.connect();
			InputStream inputStream = c.getInputStream();
			// When the server reports a length, the buffer is sized to it; an unknown length of -1
			// falls back to the default buffer size.
			inputStream = size > 0 ? new BufferedInputStream(inputStream, size) : new BufferedInputStream(inputStream);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// An inSampleSize of 2 keeps every other pixel in each direction, so a 1000x800 image
			// comes back as 500x400 and uses a quarter of the memory.
			options.inSampleSize = 2;
			b = BitmapFactory.decodeStream(inputStream, new Rect(0, 0, 0, 0), options);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * 保存图片到相册
	 * @param context context
	 * @param bitmap bitmap
	 * @param imgNameNoSuffix imgNameNoSuffix
	 * @return 保存状态
	 */
	public static boolean saveBitmapToPictures(Context context, Bitmap bitmap, String imgNameNoSuffix) {
		String fileName = StringUtils.concat2(imgNameNoSuffix, ".png");
		OutputStream outputStream = null;
		File file = null;
		boolean isSaveSuccess = false;
		try {
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(dir, fileName);
			outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			// Registers the new file with the media store so galleries can list it; the callback
			// does nothing, and success is reported without waiting for the scan to finish.
			MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, BitmapUtils::onMediaScanCompleted);
			isSaveSuccess = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return isSaveSuccess;
	}

	public static void onMediaScanCompleted(String path, Uri uri) {

	}


	public static File saveJpegToAppDir(Bitmap bitmap, String name) throws IOException {
		// The folder is created with mkdir, so only its last level is made, and the external
		// storage root must already exist.
		String path = getExternalStoragePath() + "/wuliu/";
		File ff = new File(path);

		if (!ff.exists()) {
			ff.mkdir();
		}

		ff = new File(StringUtils.concat2(path, name));
		BufferedOutputStream outputStream = new BufferedOutputStream(
				new FileOutputStream(ff));

		// JPEG quality 80 trades some detail for a smaller file; an IOException from opening or
		// writing the file propagates to the caller.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
		outputStream.flush();
		outputStream.close();

		return ff;
	}

	/**
	 * 保存Bitmap到相册
	 * @param context	上下文
	 * @param mBitmap	图片
	 * @return 压缩保存是否成功
	 */
	public static boolean saveBitmapToAlbum(Context context,Bitmap mBitmap) {
		// 首先保存图片
		String appDir = StringUtils.appendTwo(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()),File.separator,"petapp");
		File appDirFile = new File(appDir);
		if (!appDirFile.exists()) {
			appDirFile.mkdir();
		}
		// The file is named after the current time in milliseconds, so saves made in different
		// milliseconds get distinct names.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			//通过io流的方式来压缩保存图片
			boolean isSuccess = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

			// 其次把文件插入到系统图库
			Uri uri = Uri.fromFile(file);
			// Broadcasts a media-scan request for the file Uri so the gallery can pick up the
			// image; the value returned is whether compress succeeded.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			return isSuccess;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 保存Bitmap到缓存目录
	 * @param context	上下文
	 * @param mBitmap	图片
	 * @return 保存后文件的Uri
	 */
	public static Uri saveBitmapToTempUri(Context context,Bitmap mBitmap) {
		// 首先保存图片
		String appDir = FileUtils.getFileCachePath(context);
		File appDirFile = new File(appDir);
		if (!appDirFile.exists()) {
			appDirFile.mkdir();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			//通过io流的方式来压缩保存图片
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

			// Returns a file Uri for the cached JPEG; null is returned when opening or writing the
			// file threw.
			return Uri.fromFile(file);

		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}


	public static Bitmap captureDrawingCache(View v) {
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		// The cache bitmap is copied before the cache is disabled and destroyed, because those
		// calls release the bitmap that getDrawingCache returned.
		Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		v.destroyDrawingCache();
		return bitmap;
	}

	public Bitmap loadedBitmap;

	/**
	 * Loads on its own thread and waits for it, so the result is this call's bitmap, or null when
	 * the load fails.
	 */
	public Bitmap loadBitmapAsync(final String imageUrl) {
		// Cleared first, so a failed load returns null rather than an earlier result.
		loadedBitmap = null;
		Thread thread = new Thread(new Runnable() {
			public void run() {
				URL u = null;

				try {
					u = new URL(imageUrl);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}

				try {
					HttpURLConnection conn = (HttpURLConnection) u.openConnection();
					conn.setDoInput(true);
					conn.connect();

					InputStream is = conn.getInputStream();

					loadedBitmap = BitmapFactory.decodeStream(is);
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
		try {
			// join blocks the calling thread until the worker finishes, so this method waits for
			// the whole download despite its name.
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return loadedBitmap;
	}

}
