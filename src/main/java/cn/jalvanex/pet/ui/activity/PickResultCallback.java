/*
 * Handles the single cropped image chosen in the preview's pick mode. It rebuilds the host's pager
 * around the cropped paths through the host's package-private accessors, then posts the first path
 * as a background-update event on the default EventBus and closes the host.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.ui.adapter.ImagePreviewAdapter;

import cn.jalvanex.pet.http.model.MessageEvent;

import com.hjq.base.RecyclerPagerAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickResultCallback implements OnResultCallbackListener<LocalMedia> {
    /**
     * The preview activity this callback updates and finishes.
     */
    private final ImagePreviewActivity host;
    public PickResultCallback(ImagePreviewActivity host) {
        this.host = host;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        List<String> imageList = new ArrayList<>();
        for (LocalMedia media : result) {
            imageList.add(media.getCutPath());
        }
        // The adapter must be replaced before the getAdapter() calls below, and onPageSelected
        // counts pages from this new adapter.
        host.setAdapter(new ImagePreviewAdapter(host, !host.isSelectPic()));
        host.getAdapter().setData(imageList);
        host.getAdapter().setOnItemClickListener(host);
        host.getViewPager().setAdapter(new RecyclerPagerAdapter(host.getAdapter()));

        // 首次打开的索引位置
        if (imageList.size() != 1){
            host.getBinding().positionText.setVisibility(View.VISIBLE);
            host.getViewPager().addOnPageChangeListener(host);
            if (imageList.size() < 10){
                host.getIndicator().setVisibility(View.VISIBLE);
                host.getIndicator().setViewPager(host.getViewPager());
            } else {
                host.getIndicatorText().setVisibility(View.VISIBLE);
                host.getViewPager().addOnPageChangeListener(host);
            }
            // This literal must match the host's KEY_IMAGE_INDEX constant, or the index will not
            // be found.
            int primaryIndex = host.getInt("imageIndex");
            if (primaryIndex < imageList.size()) {
                host.getViewPager().setCurrentItem(primaryIndex);
                host.onPageSelected(primaryIndex);
            }
        }
        // result.get(0) requires a non-empty result.
        EventBus.getDefault().post(new MessageEvent("USER_BACKGROUND_UPDATE", result.get(0).getCutPath()));
        host.finish();
    }

    @Override
    public void onCancel() {

    }
}
