/*
 * Relays the outcome of image selection to PersonalDataActivity: chosen images go to
 * setSelectedImages, while a cancel only passes this listener to ImageSelectTraceAspect.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.ImageSelectActivity;
import cn.jalvanex.pet.ui.activity.PersonalDataActivity;

import java.util.List;

/**
 * 图片选择结果监听器
 */
public final class ImageSelectResultListener implements ImageSelectActivity.ImageSelectCallback {

    private final PersonalDataActivity activity;

    public ImageSelectResultListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesSelected(List<String> data) {
        // The list is handed over as received, with no empty or null check here.
        activity.setSelectedImages(data);
    }

    @Override
    public void onCancel() {
        // Nothing on the activity changes when selection is cancelled.
        ImageSelectTraceAspect.applyAspect(this);
    }
}
