/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the base of bodies that carry a
   file. In process the file stays where the sender picked it, so every download has already
   succeeded. */
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    private Uri localUri;
    private String fileName;
    private String remoteUrl = "";
    private long fileLength;
    private EMDownloadStatus downloadStatus = EMDownloadStatus.SUCCESSED;

    protected EMFileMessageBody(Uri localUri) {
        setLocalUrl(localUri);
    }

    /** A plain path, a file:// uri or a content:// uri. */
    static String pathOf(Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        return uri.toString();
    }

    static Uri uriOf(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public String getLocalUrl() {
        return pathOf(localUri);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUrl(String localUrl) {
        setLocalUrl(uriOf(localUrl));
    }

    public void setLocalUrl(Uri localUri) {
        this.localUri = localUri;
        String path = pathOf(localUri);
        File file = new File(path);
        if (fileName == null) {
            fileName = localUri == null ? "" : (file.getName().isEmpty() ? String.valueOf(localUri.getLastPathSegment()) : file.getName());
        }
        if (file.isFile()) {
            fileLength = file.length();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public long getFileSize() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(EMDownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
