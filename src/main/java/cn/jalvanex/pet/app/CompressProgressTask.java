/*
 * Posts a single progress value of 1 for the compressing video's display path, tagged with its
 * where prefix.
 */
package cn.jalvanex.pet.app;

import cn.jalvanex.pet.http.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class CompressProgressTask implements Runnable {

    public final VideoCompressCallback callback;

    public CompressProgressTask(VideoCompressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new MessageEvent(callback.where + "_upload_progress",
                callback.displayPath, 1,callback.mtype));
    }
}
