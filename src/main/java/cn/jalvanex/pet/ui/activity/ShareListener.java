/*
 * Receives share results from the circle share dialog and takes no action on success, error or
 * cancel.
 */
package cn.jalvanex.pet.ui.activity;

import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

public class ShareListener implements UmengShare.OnShareListener {

    @Override
    public void onSucceed(Platform info) {

    }

    @Override
    public void onError(Platform info, Throwable t) {

    }

    @Override
    public void onCancel(Platform info) {

    }
}
