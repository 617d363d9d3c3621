/*
 * Static file-system helpers for an Android app: path and name parsing, storage locations and free
 * space, recursive deletion, zip packing and unpacking, bitmap saving, decoding and compression,
 * and reading or writing streams and files. Most methods catch their exceptions and report failure
 * as false, null, "", 0 or -1 rather than throwing. The only shared mutable state is fileCounter,
 * which createTempImageFile advances to name the files written by saveBitmapToTempFile and
 * downloadBitmapToFile. findMaxZipTimestamp, deleteOldZips and findLatestNonZipFile treat purely
 * numeric file stems as timestamps through isNumeric. getLearnOnlyDir combines
 * getExternalStoragePath and ensureDir, and clearWebViewCache deletes folders under it with
 * deleteRecursive.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import app.util2.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 文件操作工具
 */
public class FileUtils {
	/**
	 * Prefix of every temp image name built by createTempImageFile.
	 */
	public static String ivShareName="iv_share";
	/**
	 * Raised by one on each createTempImageFile call and never synchronized; it restarts at 0 in
	 * each process, so names repeat across runs and a later file replaces an earlier one of the
	 * same name.
	 */
	public static int fileCounter=0;
	/**
	 * 确保目录存在
	 * 
	 * @param dir
	 */
	public static boolean ensureDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			// Locks on the interned path string, so callers passing equal strings run mkdirs one
			// at a time; different spellings of the same directory do not share a lock.
			synchronized (dir.intern()) {
				file.mkdirs();
			}
		}
		// Reports isDirectory instead of the mkdirs result, so a directory made by another thread
		// still gives true, while an existing plain file at that path gives false.
		return file.isDirectory();
	}

	/**
	 * 递归删除一个目录下的所有文件或一个文件
	 * 
	 * @param path
	 *            文件或目录路径
	 */
	public static boolean deleteRecursive(String path) {
		File file = new File(path);

		boolean deleted = true;

		// A missing path counts as already deleted; an entry that is not writable is refused
		// without trying.
		if (!file.exists()) return true;
		if (!file.canWrite()) return false;

		try {
			if (file.isDirectory()) {
				// File.list returns null when the directory cannot be listed; the resulting
				// exception is caught below and yields false. The walk stops at the first child
				// that fails, and children removed before that point stay removed.
				for (String name : file.list()) {
					if (!deleteRecursive(new File(file, name).getAbsolutePath()))
						return false;
				}
			}

			// Runs only after the children are gone, because File.delete removes only empty
			// directories.
			deleted = file.delete();

		} catch (Exception e) {
			deleted = false;
		}
		return deleted;
	}

	public static boolean dirExists(String dir) {
		File file = new File(dir);
		return file.exists() && file.isDirectory();
	}

	public static String normalizePath(String path) {
		String separator = File.separator;
		// replaceAll takes a regex, so "\\\\" matches one backslash; on Android the separator is
		// "/", so "a\\b/c" becomes "a/b/c".
		return path.replaceAll("/", separator).replaceAll("\\\\", separator);
	}

	/**
	 * The "#.00" pattern always shows two decimals and has no forced integer digit: 1536 gives
	 * "1.50KB" and 0 gives ".00B". The decimal mark follows the default locale.
	 */
	public static String formatSize(long size) {
		DecimalFormat format = new DecimalFormat("#.00");
		if (size < 1024)
			return format.format(size) + "B";
		else if (size < 1024 * 1024)
			return format.format(size / 1024D) + "KB";
		else if (size < 1024 * 1024 * 1024)
			return  format.format(size / (1024 * 1024D)) + "MB";
		else
			return format.format(size / (1024 * 1024 * 1024D)) + "GB";
	}

	public static String getAppCachePath(Context context) {
		return context.getCacheDir().getAbsolutePath() + File.separator;
	}

	public static String getAppFilesPath(Context context) {
		return context.getFilesDir().getAbsolutePath() + File.separator;
	}

	public static long getExternalAvailableSize() {
	   return getAvailableSize(true);
	}

	public static String getExternalStoragePath() {
		// Gives "" when the primary external storage is not mounted, which getAvailableSize reads
		// as "no storage" and returns -1.
		return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator : "";
	}

	public static long getSecondaryAvailableSize() {
		return getAvailableSize(false);
	}

	public static String getSecondaryStoragePath() {
		// Uses the SECONDARY_STORAGE environment variable as the path and appends a separator;
		// returns "" when the variable is not set.
		return hasSecondaryStorage() ? (String) System.getenv().get("SECONDARY_STORAGE") + File.separator : "";
	}

	public static String getFileExtension(String file) {
		if (!TextUtils.isEmpty(file)) {
			file = normalizePath(file);
			// The extension starts at the first dot of the last path segment and keeps the dot:
			// "/a/b.tar.gz" gives ".tar.gz". Because index must exceed 0, "x.txt" and "/x.txt"
			// both give "", as does a name starting with a dot.
			int index = file.lastIndexOf(File.separator);
			if (index > 0) {
				String filename = file.substring(index + 1);
				index = filename.indexOf(".");
				if (index > 0)
					return filename.substring(index);
			}
		}
		return "";
	}

	public static String getFileNameWithExtension(String file) {
		return getFileName(file, true);
	}

	/**
	 * 通过路径获取文件名或文件名加扩展名<br>
	 *
	 * @param file
	 *            文件路径
	 * @param hasExtension
	 *            名称是否包含扩展名
	 * @return 文件名或文件名加扩展名
	 */
	public static String getFileName(String file, boolean hasExtension) {
		if (!TextUtils.isEmpty(file)) {
			file = normalizePath(file);
			int index = file.lastIndexOf(File.separator);
			// As in getFileExtension, a separator must appear after position 0; otherwise "" comes
			// back. For "/a/b.tar.gz" the result is "b" without the extension and "b.tar.gz" with
			// it.
			if (index > 0) {
				String filename = file.substring(index + 1);
				index = filename.indexOf(".");
				if (!hasExtension && index > 0)
					filename = filename.substring(0, index);
				return filename;
			}
		}
		return "";
	}

	/**
	 * Creates the "file/" subfolder of the cache dir on each call, so the returned path exists
	 * when ensureDir succeeds.
	 */
	public static String getFileCachePath(Context context) {
		String fileCachePath = getAppCachePath(context) + "file/";
		ensureDir(fileCachePath);
		return fileCachePath;
	}

	/**
	 * Returns 0 for an empty or missing path, which cannot be told apart from an existing empty
	 * file.
	 */
	public static long getFileLength(String file) {
		if (!TextUtils.isEmpty(file)) {
			File fh = new File(file);
			if (fh != null && fh.exists())
				return fh.length();
		}
		return 0;
	}

	public static String getFileSuffix(File file) {
		String result = "";
		if (file != null) {
			String name = file.getName();
			// Unlike getFileExtension, this takes the last dot and lowercases the result:
			// "A.Tar.GZ" gives ".gz", and a name ending in a dot gives ".".
			int index = name.lastIndexOf('.');
			if (index != -1)
				result = StringUtils.newBuilder(".").append(name.substring(index + 1).toLowerCase()).toString();
		}

		return result;
	}

	/**
	 * Returns -1 when the chosen storage path is "" or StatFs throws.
	 */
	private static long getAvailableSize(boolean external) {
		String path = external ? getExternalStoragePath() : getSecondaryStoragePath();
		if (TextUtils.isEmpty(path)) return -1;
		try {
			StatFs fs = new StatFs(path);
			// count is a long, so the product is computed in long arithmetic; for example
			// 4096-byte blocks times 1000 free blocks gives 4096000.
			long count = fs.getBlockSize();
			return count * fs.getAvailableBlocks();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}



    /**
     * When external storage is unmounted, getExternalStoragePath returns "", so this becomes the
     * relative path "LearnOnly/".
     */
    public  static String getLearnOnlyDir(){
		String learnOnlyDir=getExternalStoragePath() + "LearnOnly/";
		ensureDir(learnOnlyDir);
		return learnOnlyDir;
	}
	//get max timestamp(name) zip file in given dir
	private static long getMaxZipTimestamp(File[] files, long maxTimestamp) {
		/*not dir*/
		for (File file : files) {
			// Picks plain files whose text after the last dot is exactly "zip" (case-sensitive)
			// and whose stem is all digits. With "1699.zip", "1700.zip" and "abc.zip" and a seed
			// of 0, the result is 1700. The seed comes back when no stem is larger.
			if (!file.isDirectory()
					/*exist*/
					&& file.exists()
					/*is zip*/
					&& (file.getName().substring(
					file.getName().lastIndexOf(".") + 1).equals("zip"))) {
				String timestampStr = (file.getName().substring(0,
						file.getName().lastIndexOf(".")));
				/*name is timestamp format*/
				if (isNumeric(timestampStr)) {
					long timestamp = Long.parseLong(timestampStr);
					if (timestamp > maxTimestamp)
						maxTimestamp = timestamp;
				}
			}
		}
		return maxTimestamp;
	}

	/**
	 * find max timestamp(name) zip file in given dir
	 * @param dir
	 * @return timestamp
	 */
	public static long findMaxZipTimestamp(String dir) {
		// listFiles returns null for a missing path or a non-directory, so 0 means either that or
		// no numeric zip was found.
		File d = new File(dir);
		long maxTimestamp = 0;
		File[] files = d.listFiles();

		if (files != null)
			maxTimestamp = getMaxZipTimestamp(files, maxTimestamp);
		return maxTimestamp;
	}

	/**
	 * whether string str is formated with Numeric
	 * @param str
	 * @return true if str is formated with Numeric
	 */
	public static final boolean isNumeric(String str) {
		// Blank or null input is false; the regex accepts only ASCII digits, so "007" is true
		// while "-1", "1.5" and " 12" are false.
		if (str == null || "".equals(str.trim())) {
			return false;
		}
		return str.matches("^[0-9]*$");
	}

	/**
	 * whether the file name has the zip extension
	 * @param file
	 */
	public static boolean isZipFile(File file) {
		String name = file.getName();
		// Compares the text after the last dot with "zip" case-sensitively, so "a.ZIP" and names
		// without a dot are false.
		boolean isZipFile = name.contains(".") ? name.substring(name.lastIndexOf(".") + 1).equals("zip") : false;
		return isZipFile;
	}

	/**
	 * 得到用户 声音录音 文件名称
	 * @param voiceFilePath
	 * @return
	 */
	public static String getAmrNames(String voiceFilePath) {
		File dir = new File(voiceFilePath);
		File [] files = dir.listFiles();
		// The result begins and ends with a comma, for example ",a,b,", so a caller can test
		// contains("," + id + ",") without partial matches; with no matching files it stays ",".
		String amrNames = ",";
		if (files != null) {
			for (File file : files) {
				if (file.exists()) {
					try {
						if (file.getName().contains(".amr")) {
							// Takes the text between "formal_" and the last "_1": for
							// "rec_formal_abc_1.amr" the start is 4+7=11 and the end 14, giving
							// "abc". A name where those bounds are invalid throws, is caught
							// below, and is skipped.
							amrNames += file.getName().substring(file.getName().indexOf("formal_") + 7, file.getName().lastIndexOf("_1")) + ",";
						}
					} catch (Exception e) {}
				}
			}
		}
		return amrNames;
	}

	/**
	 * Save the given bitmap to a temporary file.
	 */
	public static final File saveBitmapToTempFile(final Context context, final Bitmap bitmap) {
		// Returns null on any failure; the target file may remain partly written.
		boolean success = false;
		File f = null;
		try {
			f = createTempImageFile(context);
			OutputStream os = new FileOutputStream(f);
			// Writes PNG data into the ".jpg"-named file from createTempImageFile; the quality
			// argument has no effect for PNG.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.flush();
			os.close();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success?f:null;
	}

	public static final File downloadBitmapToFile(final Context context, final String url) {
		boolean success = false;
		File f = null;
		try {
			f = createTempImageFile(context);
			// Blocks on the network on the calling thread; Android throws
			// NetworkOnMainThreadException on the main thread, which the catch turns into null.
			// decodeStream returns null for data it cannot decode, and the compress call that
			// follows then fails and is caught the same way.
			Bitmap bitmap = BitmapFactory.decodeStream(((HttpURLConnection) new URL(url).openConnection()).getInputStream());
			OutputStream os = new FileOutputStream(f);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.flush();
			os.close();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success?f:null;
	}

	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		// For a byte argument, %02x prints the unsigned value in two lowercase digits, so a
		// 16-byte MD5 digest becomes 32 characters.
		for (byte b : bytes)
			sb.append(String.format("%02x", b));
		return sb.toString();
	}

	private static File resolveZipEntry(String baseCanonicalPath, String outPath, String entryPath) throws IOException {
		File file = new File(outPath + File.separator + entryPath);
		String path = file.getCanonicalPath();
		String base = baseCanonicalPath.endsWith(File.separator) ? baseCanonicalPath : baseCanonicalPath + File.separator;
		// The canonical path resolves ".." and symlinks, and the entry must equal the base or lie
		// under base plus a separator. With base "/data/x", entry "../y" resolves to "/data/y" and
		// throws; the added separator keeps "/data/xy" from passing as a prefix match.
		if (!path.equals(baseCanonicalPath) && !path.startsWith(base))
			throw new IOException("Invalid zip entry: " + entryPath);
		return file;
	}

	public static boolean unzipFolder(String zipFileString, String outPathString)  {
		// Stays false for an archive with no entries and becomes false again if any entry fails.
		boolean isSuccess = false;
		ZipFile zipFile = null;
		try {
			Log.e("error", "unzipFolder: " +zipFileString+ "===" + outPathString);
			zipFile = new ZipFile(zipFileString);
			Enumeration<?> entries = zipFile.entries();
			// Creates the target directory before canonicalizing it, so symlinks in its path
			// resolve against a real directory.
			new File(outPathString).mkdirs();
			// getCanonicalPath drops the trailing separator, and resolveZipEntry adds it back for
			// the prefix check.
			String outCanonicalPath = new File(outPathString + File.separator).getCanonicalPath();
			while (entries.hasMoreElements()) {
				ZipEntry zipEntryItem = (ZipEntry) entries.nextElement();
				String zipEntryItemName = zipEntryItem.getName();
				InputStream in = null;
				FileOutputStream out = null;
				try {
					if (zipEntryItem.isDirectory()) {
						String name = zipEntryItem.getName();
						// Directory entries end with a separator, and the last character is
						// removed before resolving.
						name = name.substring(0, name.length() - 1);
						File file = resolveZipEntry(outCanonicalPath, outPathString, name);
						file.mkdirs();
					} else {
						//目录
						int index = zipEntryItemName.lastIndexOf("\\");
						// Parent folders are made for both backslash and slash forms of the entry
						// name before opening the output, because FileOutputStream does not create
						// missing parents.
						if (index != -1)
							resolveZipEntry(outCanonicalPath, outPathString, zipEntryItemName.substring(0, index)).mkdirs();
						//目录
						index = zipEntryItemName.lastIndexOf("/");
						if (index != -1)
							resolveZipEntry(outCanonicalPath, outPathString, zipEntryItemName.substring(0, index)).mkdirs();
						//文件
						File file = resolveZipEntry(outCanonicalPath, outPathString, zipEntryItem.getName());
						in = zipFile.getInputStream(zipEntryItem);
						out = new FileOutputStream(file);
						byte[] buffer = new byte[1024];
						for (;;) {
							int temp = in.read(buffer);
							if (temp == -1)
								break;
							out.write(buffer, 0, temp);
						}
						out.flush();
					}
				} catch(IOException e) {
					e.printStackTrace();
					Log.e("error", "unzipFolder: " + e.getMessage());
					// Any failure on one entry ends the whole extraction through the outer catch,
					// which returns false. Files extracted before that point stay on disk.
					throw new IOException("解压失败：" + e);
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException ie) {
						}
					}
					if (out != null) {
						try {
							out.close();
						} catch (IOException ie) {
						}
					}
				}
				// 至少解压出一个条目即视为成功
				isSuccess = true;
			}
		}catch (IOException e) {
			isSuccess = false;
			e.printStackTrace();
			Log.e("error", "unzipFolder: " + e.getMessage());
		}finally {
			if (zipFile != null) {
				try {zipFile.close();} catch (IOException e) {}
			}
		}
		return isSuccess;
	}
	/**
	 * Plain double division: percent(1, 4) is 25.0, and a zero divisor yields Infinity or NaN
	 * rather than an exception.
	 */
	public static  double percent(double value1, double value2) {
		double tempvalue=value1/value2;
		return (tempvalue*100);
	}



	/**
	 * 查找目录中以数字命名的非zip文件，返回其路径加名称
	 * @param folderPathName
	 * @return
	 */
	public static String findLatestNonZipFile(String folderPathName) {
		// Returns null when the folder cannot be listed or holds no plain file with a dot, a
		// non-zip extension and a numeric stem.
		File folderFile = new File(folderPathName);
		File[] files = folderFile.listFiles();
		String timeM=null;
		long latest=0L;
		//  如果文件列表不为空
		if (files != null) {
			//  遍历每一个文件
			for (File file : files) {
				//  如果不是目录，文件存在并不是zip包
				if (!file.isDirectory() && file.exists() && file.getName().lastIndexOf(".") != -1
						&& !(file.getName().substring(file.getName().lastIndexOf(".") + 1).equals("zip"))
						) {
					// A file with no dot is skipped, as it has no stem to take here.
					String timestampStr = (file.getName().substring(0, file.getName().lastIndexOf(".")));
					if (isNumeric(timestampStr) && Long.parseLong(timestampStr)>latest) {
						latest=Long.parseLong(timestampStr);
						// Appends the stem again to the absolute path, so "/d/170.txt" yields
						// "/d/170.txt170".
						timeM=file.getAbsolutePath()+timestampStr;
					}
				}
			}
		}
		return timeM;
	}

	public static boolean clearWebViewCache(Context context) {
		boolean deleteWebviewDb = false;
		boolean deleteWebviewcache = false;
		try {
			// deleteDatabase returns false when a database does not exist, so a missing database
			// alone makes the final result false.
			deleteWebviewDb = context.deleteDatabase("webview.db");
			deleteWebviewcache = context.deleteDatabase("webviewCache.db");

		} catch (Exception e) {
			e.printStackTrace();
		}

		//  缓存目录
		File appCacheDir = new File(getLearnOnlyDir()+"/webcache");
		Log.e("errorDelete", StringUtils.newBuilder("appCacheDir path=").append(appCacheDir.getAbsolutePath()).toString());
		//  缓存目录
		File webviewCacheDir = new File(getLearnOnlyDir()+"/webviewCache");
		Log.e("errorDelete", StringUtils.newBuilder("webviewCacheDir path=").append(webviewCacheDir.getAbsolutePath()).toString());
		//  如果缓存目录存在，删除缓存目录
		boolean deleteWebvciewCacheSuccess = false;
		if (webviewCacheDir.exists()) {
			deleteWebvciewCacheSuccess = deleteRecursive(webviewCacheDir.getAbsolutePath());
		}
		boolean deleteAppCacheSuccess = false;
		if (appCacheDir.exists()) {
			//  删除WebView。如果该目录存在。
			deleteAppCacheSuccess = deleteRecursive(appCacheDir.getAbsolutePath());
		}
		// The result is true only when both databases and both folders existed and were all
		// removed.
		Log.e("errorDelete", "clearWebViewCache: "+deleteWebviewDb +"==="+deleteWebviewcache+
				"==="+deleteAppCacheSuccess+
				"====="+deleteWebvciewCacheSuccess);
		//  返回布尔值
		return deleteWebviewDb &&  deleteAppCacheSuccess && deleteWebviewcache && deleteWebvciewCacheSuccess;
	}


	public static  boolean zipFolder(String srcPath, String wholePath) {
		File f = new File(wholePath);
		byte[] buffer = new byte[1024];  //定义数据块缓存  

		boolean isSuccess = false;
		ZipOutputStream out = null;
		try {
			//get file list
			File[] files2 = new File(srcPath).listFiles();

			// listFiles returns null for a missing source, and the exception is caught, giving
			// false. An empty folder also gives false and creates no zip.
			if (files2.length > 0) {
				//  定义输出zip文件的目标文件
				out = new ZipOutputStream(new FileOutputStream(f));
				//  遍历文件
				for (File file : files2) {
					// Only top-level entries are packed, each under its bare name, and the archive
					// itself and any other .zip files are skipped. A subdirectory makes
					// FileInputStream throw, which gives false and leaves a partly written zip.
					if (!file.getAbsolutePath().equals(wholePath) && !isZipFile(file)) {
						//创建FileInputStream对象读取数据
						FileInputStream in = new FileInputStream(file);
						//将文件流中的数据写入压缩对象
						out.putNextEntry(new ZipEntry(file.getName()));
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
						in.close();
					}
				}
				isSuccess = true;
			}
		} catch (Exception e) {
		} finally {
			try { if (out != null) out.close();
			} catch (IOException e) { e.printStackTrace();}
		}
		return isSuccess;
	}


	public static Bitmap compressBitmap(Bitmap realImage) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		realImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Qualities 90, 80, ... 0 are tried in turn; after quality 0 the counter drops to -10 and
		// the loop ends even if the data is still larger.
		int options = 90;
		//循环判断如果压缩后图片是否大于60kb,大于继续压缩
		try {
			// Integer division sets the real limit at 61440 bytes: 61439 bytes is 60 KB after
			// division, which is not above 60, so compression stops there.
			while (baos.toByteArray().length / 1024 > 60 && options >= 0) {
				//重置baos即清空baos
				baos.reset();
				//这里压缩options%，把压缩后的数据存放到baos中
				realImage.compress(Bitmap.CompressFormat.JPEG, options, baos);
				options -= 10;
				Log.i("---res fileutils", "compressImage: " + baos.toByteArray().length / 1024 + "options:" + options);
			}
		} catch (Exception e) {
			Log.i("---res fileutils", "compressImage: " + e);
		}
		//把压缩后的数据baos存放到ByteArrayInputStream中
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		//把ByteArrayInputStream数据生成图片
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}

	public static String md5(String in) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			// getBytes uses the platform default charset, which is UTF-8 on Android.
			digest.update(in.getBytes());
			byte[] a = digest.digest();
			return bytesToHex(a);
		} catch (NoSuchAlgorithmException e) {
			// MD5 is an algorithm every Java platform must provide, so this exception is not
			// expected in practice.
			throw new IllegalStateException(e);
		}
	}

	public static File createTempImageFile(Context context) throws IOException {
		// Not atomic, so concurrent calls can produce the same name.
		fileCounter++;
		String imageFileName = StringUtils.appendIntString(new StringBuilder().append(ivShareName), fileCounter, ".jpg");
		File storageDir = context.getExternalCacheDir();
		// Only builds the File object; nothing is created on disk until a caller writes to it.
		return new File(storageDir, imageFileName);
	}

	public static boolean canDeleteDir(String path)  {
		//true:可以删除
		File file = new File(path);
		//文件不存在
		if (!file.exists()) return true;
		//文件不可写
		if (!file.canWrite()) return false;
		try {
			//是目录
			if (file.isDirectory()) {
				// Uses the same checks as deleteRecursive without deleting anything: the result is
				// true only if the entry and every nested entry is writable. An unlistable
				// directory throws inside the try and gives false.
				for (String name : file.list()){
					//有文件不可删除
					if (!canDeleteDir(new File(file, name).getAbsolutePath())) {
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean deleteFilesContaining(String path, String containString) {
		File dir = new File(path);
		boolean success = false;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				/* delete entries whose name contains the given string */
				try {
					if (f.isDirectory()) {
						if (f.getName().contains(containString)) {
							// File.delete does not remove a non-empty directory, and its false
							// result is ignored.
							f.delete();
						}
					} else if (f.exists()) {
						if (f.getName().contains(containString)) {
							f.delete();
						}
					} else {
						continue;
					}
					// Becomes true once any existing entry is examined, whether or not it matched
					// or was deleted; an empty or missing folder gives false.
					success = true;
				} catch (Exception e) {
				}
			}
		}
		return success;
	}

	public static boolean deleteFilesWithSuffix(String path, String containString) {
		File dir = new File(path);
		boolean success = false;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				/* delete entries whose extension differs from the given one */
				try {
					if (f.isDirectory()) {
						// Recursion first empties subfolders so their own delete can succeed; for
						// a regular file listFiles returns null, so that call does nothing.
						deleteFilesWithSuffix(f.getAbsolutePath(), containString);
						// Compares the text after the last dot, or the whole name when there is no
						// dot, with the given suffix without a dot. With "zip", "a.zip" is kept,
						// "b.txt" is deleted, and a folder "c" is emptied and then deleted.
						if (!(f.getName().substring(f.getName().lastIndexOf(".")+1)).equals(containString)){
							f.delete();
						}
					} else if (f.exists()) {
						deleteFilesWithSuffix(f.getAbsolutePath(), containString);
						if (!(f.getName().substring(f.getName().lastIndexOf(".")+1)).equals(containString)){
							f.delete();
						}
					} else {
						continue;
					}
					success = true;
				} catch (Exception e) {
				}
			}
		}
		return success;
	}


	public static void deleteFile(String filePath) {
		File f = new File(filePath);
		// Directories and missing paths are ignored, and the delete result is not reported.
		if ((f != null) && f.exists() && !f.isDirectory())
			f.delete();
	}


	public static void deleteOldZips(String folderPathName) {
		File folderFile = new File(folderPathName);
		File[] files = folderFile.listFiles();
		if (files != null) {
			// Keeps the zip with the largest numeric stem and deletes every other numeric-stem
			// zip. Non-numeric zips stay, and "01.zip" and "1.zip" would both survive if 1 were
			// the maximum.
			long curTime = getMaxZipTimestamp(files, 0L);

			for (File file : files) {
				if (!file.isDirectory()
						&& file.exists()
						&& (file.getName().substring(file.getName().lastIndexOf(".") + 1).equals("zip"))) {
					String timestampStr = (file.getName().substring(0, file.getName().lastIndexOf(".")));
					if (isNumeric(timestampStr)
							&& (Long.parseLong(timestampStr) != curTime)) {
						file.delete();
					}
				}
			}
		}
	}

	/**
	 * 用来判断外部SD卡存储是否存在
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		//Environment.getExternalStorageState() 返回主要外部存储媒体的当前状态
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 是否存在可扩展的SD卡存储（SECONDARY_STORAGE 环境变量）
	 * @return
	 */
	public static boolean hasSecondaryStorage() {
		// Checks only that the variable is defined, not that its path exists or is mounted.
		return System.getenv().containsKey("SECONDARY_STORAGE");
	}

	/**
	 * 拷贝文件 输入输出流的使用
	 * @param patha
	 * @param patharg
	 * @return
	 */
	public static boolean copyFile(String patha, String patharg) {
		InputStream is = null;
		OutputStream os = null;
		boolean flag = false;
		try {
			is = new FileInputStream(new File(patha));
			// Overwrites an existing target and does not create missing parent folders.
			os = new FileOutputStream(new File(patharg));
			byte[] buffer = new byte[1024];
			int length = 0;
			while ((length = is.read(buffer)) != -1) {
				os.write(buffer,0,length);
			}
			flag = true;
		} catch (Exception e) {
			// A failure leaves flag false, and a partly written target stays on disk.
			e.getStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag ;
	}


	/**
	 * 删除文件
	 * @param filename
	 * @return
	 */
	public static boolean deleteFileIfExists(String filename) {
		// Only regular files are deleted; a directory or missing path gives false.
		return isFile(filename) ? new File(filename).delete() : false;
	}

	public static boolean isFile(String filename) {
		File file = new File(filename);
		return file.exists() && file.isFile();
	}

	/**
	 * 移动文件
	 *
	 * @param sfile    源文件
	 * @param nfile    移动到目标文件
	 * @return
	 */
	public static boolean moveFile(String sfile, String nfile) {
		// 判断源文件和目标文件是否都是同一个文件，相等的话，不可以移动
		if (nfile.equals(sfile)) return false;
		boolean ret = false;

		// Refuses to move over an existing file and returns false. The equality test above
		// compares strings, so two spellings of the same path are not caught.
		if (!FileUtils.isFile(nfile)) {
			ret = FileUtils.copyFile(sfile, nfile);
			// If deleting the source fails, the result is still true and both copies remain.
			if (ret) FileUtils.deleteFileIfExists(sfile);
		}

		return ret;
	}

	public static Bitmap decodeBitmap(String filename, boolean createEmpty) {
		// Relies on getFileNameWithExtension, which returns "" for a file directly under the root,
		// so such a file is treated as unsupported.
		final String ext = getFileNameWithExtension(filename).toLowerCase();
		Bitmap result = null;
		if (ext.endsWith("png") || ext.endsWith("jpg") || ext.endsWith("jpeg") || ext.endsWith("webp")) {
			if (isFile(filename)) result = BitmapFactory.decodeFile(filename);
		}
		// With createEmpty, a 1x1 ARGB_8888 bitmap stands in for an unsupported, missing or
		// undecodable file, so the result is never null.
		if (result == null && createEmpty)
			result = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		return result;
	}

	/**
	 * 按指定编码读取输入流为字符串
	 * @param in
	 * @param coding
	 * @return
	 */
	public static String readStream(InputStream in, String coding) {
		StringBuilder sb = new StringBuilder();
		InputStreamReader ir = null;
		BufferedReader bf = null;
		String line;
		try {
			// An unknown charset name throws UnsupportedEncodingException, an IOException, so the
			// result is whatever was read before the failure, here "".
			ir = new InputStreamReader(in, coding);
			bf = new BufferedReader(ir);
			while ((line = bf.readLine()) != null) {
				// Every line, including the last, ends in "\r\n", whatever terminators the input
				// used. Closing the reader in finally also closes the caller's stream.
				sb.append(line + "\r\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (ir != null) {
				try {
					ir.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	public static String readFileToString(String filename, String coding) {
		StringBuilder cont = new StringBuilder();
		File file = new File(filename);
		// A missing path or a directory gives "".
		if ( file.isFile() && file.exists() ) {
			InputStream is = null;
			InputStreamReader ir = null;
			BufferedReader bf = null;
			try {
				is = new FileInputStream(file);
				ir = new InputStreamReader(is,coding);
				bf = new BufferedReader(ir);
				String line;
				while ( (line = bf.readLine()) != null ) {
					// Lines are trimmed and joined with no separator: "a \n b" becomes "ab".
					cont.append(line.trim());
				}
			} catch ( Exception e ) {
				e.printStackTrace();
			} finally {
				if (bf != null) {
					try {
						bf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (ir != null) {
					try {
						ir.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} 
		return cont.toString();
	}

	/**
	 * 读取文件，返回byte数组
	 *
	 * @param filePath
	 * @return
	 */
	public static byte[] readFileBytes(String filePath) {
		File file = new File(filePath);
		// Returns null for a missing file and also after any read error.
		if (!file.exists()) return null;
		FileInputStream input = null;
		ByteArrayOutputStream output = null;
		BufferedInputStream bos = null;
		try {
			input = new FileInputStream(file);
			// The file length only sizes the initial buffer; the array still grows if the file is
			// larger.
			output = new ByteArrayOutputStream((int) file.length());
			bos  = new BufferedInputStream(input);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = bos.read(buffer,0,1024)) != -1) {
				output.write(buffer, 0, len);
			}
			return output.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 保存图片
	 * @return
	 */
	public static boolean saveBitmap(String filename, Bitmap bmp) {
		// A lowercase name lets "A.JPEG" select JPEG; any other extension keeps the PNG default.
		final String ext = getFileNameWithExtension(filename).toLowerCase();
		boolean result = true;

		Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
		switch (ext.substring(ext.lastIndexOf(".") + 1)) {
			case "png" :	format = Bitmap.CompressFormat.PNG;	break;
			case "jpg" :
			case "jpeg" :	format = Bitmap.CompressFormat.JPEG;	break;
			case "webp" :	format = Bitmap.CompressFormat.WEBP;	break;
		}

		FileOutputStream output = null;
		try {
			output = new FileOutputStream(new File(filename));
			bmp.compress(format, 100, output);
			output.flush();
		} catch (IOException e) {
			result = false;
			e.printStackTrace();
		} finally {
			if (output != null)
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return result;
	}
	/**
	 * 把输入流写入文件
	 * @param fileName
	 * @param in
	 */
	public static boolean writeStreamToFile(String fileName, InputStream in) {
		File file = new File(fileName);
		FileOutputStream output = null;
		boolean result = false;
		try {
			// Overwrites the target. The input stream is not closed here, so the caller still owns
			// it.
			output = new FileOutputStream(file);
			byte [] bytes = new byte[1024];
			int len;
			while ((len = in.read(bytes)) != -1) {
				output.write(bytes,0,len);
			}
			result = true;
		} catch (Exception e) {
			e.getStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 把对象写入到指定路径文件中
	 * @param path
	 * @param o
	 */

	public static boolean writeObjectToFile(String path, Object o,  boolean append) {
		// o.toString() is called before any try, so a null object throws instead of returning
		// false.
		return writeStringToFile(path,o.toString(),append);
	}

	public static boolean writeStringToFile(String  path, String  str, boolean append) {
		boolean flag = false;
		File file = new File(path);
		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;
		try {
			// createNewFile throws when the parent folder is missing; that IOException is caught
			// and gives false.
			if (!file.exists()) 
				file.createNewFile();
			// FileWriter writes in the platform default charset; append true adds to the end,
			// false replaces the content.
			fileWriter = new FileWriter(file,append);
			bufferedWriter = new BufferedWriter(fileWriter);
			bufferedWriter.write(str);
			flag = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedWriter != null){
				try {
					// Closing the BufferedWriter first flushes its buffer into the FileWriter; the
					// later close of fileWriter then has no effect.
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if  (fileWriter != null){
				try {
					fileWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}

	/**
	 * 在指定路径创建文件并写入内容
	 * @param path
	 * @param buf
	 */

	public static boolean  writeBytesToFile(String path,byte[] buf) {
		File file = new File(path);
		FileOutputStream os = null;
		boolean flag = false;
		try {
			if (!file.exists()) 
				file.createNewFile();
			// Replaces any earlier content with exactly the bytes in buf; a null buf throws, is
			// caught, and gives false.
			os = new FileOutputStream(file);	
			os.write(buf);
			flag=true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}
}
