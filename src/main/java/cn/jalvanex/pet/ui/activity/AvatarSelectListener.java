/*
 * Receives the one cropped image picked in the avatar selector that UserInfoActivity opens. It
 * stores the crop path on the activity and shows that image in the avatar view with 20dp rounded
 * corners. It also points the loaded user info's avatar at the path, so the next save uploads it.
 */
package cn.jalvanex.pet.ui.activity;

import app.image.loader.ImageLoader;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AvatarSelectListener implements OnResultCallbackListener<LocalMedia> {
    private final UserInfoActivity activity;

    public AvatarSelectListener(UserInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first result is read, because the selector is set to a single image with a crop
        // step; the crop path is what btnSave later wraps in a File.
        UserInfoActivity.setAvatarPath(activity,result.get(0).getCutPath());
        ImageLoader.with(activity.getActivity())
                .load(UserInfoActivity.getAvatarPath(activity))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(activity.getContext(),20))))
                .into(UserInfoActivity.getBinding(activity).ivAvatar);
        UserInfoActivity.getUserInfo(activity).avatar=UserInfoActivity.getAvatarPath(activity);
    }

    @Override
    public void onCancel() {

    }
}
