/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the body of an image message;
   the thumbnail is the image itself. */
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    private boolean sendOriginalImage;
    private int width;
    private int height;
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.SUCCESSED;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
        String path = getLocalUrl();
        if (new File(path).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    public EMImageMessageBody(File imageFile) {
        this(Uri.fromFile(imageFile));
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Uri thumbnailLocalUri() {
        return getLocalUri();
    }

    public String getThumbnailUrl() {
        return getRemoteUrl();
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    public void setThumbnailDownloadStatus(EMDownloadStatus status) {
        this.thumbnailDownloadStatus = status;
    }

    @Override
    public String toString() {
        return "image:" + getFileName() + ",localurl:" + getLocalUrl();
    }
}
