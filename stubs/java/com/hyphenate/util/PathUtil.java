/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.util): the folders the SDK keeps
   chat files in: under the app's files folder (the EMClient context), or
   under the system temp folder when no context is known. */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    private File folder(String name) {
        Context context = EMClient.getInstance().getContext();
        File base = context != null ? new File(context.getFilesDir(), "hyphenate")
                : new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(new File(base, user == null ? "_" : user), name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    public File getVideoPath() {
        return folder("video");
    }

    public File getFilePath() {
        return folder("file");
    }
}
