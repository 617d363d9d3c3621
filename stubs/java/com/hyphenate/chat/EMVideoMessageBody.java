/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the body of a video message
   with its thumbnail file. */
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {

    private int duration;
    private String localThumb;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.SUCCESSED;

    public EMVideoMessageBody(Uri videoUri, String thumbPath, int duration, long videoFileLength) {
        super(videoUri);
        this.duration = duration;
        if (videoFileLength > 0) {
            setFileLength(videoFileLength);
        }
        setLocalThumb(thumbPath);
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return getFileSize();
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public Uri getLocalThumbUri() {
        return uriOf(localThumb);
    }

    public void setLocalThumb(String localThumb) {
        this.localThumb = localThumb == null ? "" : localThumb;
        if (new File(this.localThumb).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.localThumb, options);
            thumbnailWidth = Math.max(options.outWidth, 0);
            thumbnailHeight = Math.max(options.outHeight, 0);
        }
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    public void setThumbnailDownloadStatus(EMDownloadStatus status) {
        this.thumbnailDownloadStatus = status;
    }

    @Override
    public String toString() {
        return "video:" + getFileName() + ",localurl:" + getLocalUrl() + ",duration:" + duration;
    }
}
