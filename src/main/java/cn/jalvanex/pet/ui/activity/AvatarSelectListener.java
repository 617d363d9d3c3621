package cn.jalvanex.pet.ui.activity;

import app.pet.common.image.glide.ImageLoader;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import d.g.a.s.r.d.RoundedCorners;
import d.g.a.w.RequestOptions;

import java.util.ArrayList;

public class AvatarSelectListener implements OnResultCallbackListener<LocalMedia> {
    private final UserInfoActivity activity;

    public AvatarSelectListener(UserInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Crop is enabled, so the cut path is the cropped file; assumes a non-empty result.
        UserInfoActivity.setAvatarPath(activity,result.get(0).getCutPath());
        ImageLoader.from(activity.getActivity())
                .load(UserInfoActivity.getAvatarPath(activity))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(activity.getContext(),20))))
                .into(UserInfoActivity.getBinding(activity).ivAvatar);
        // Local path until the save response supplies the uploaded URL.
        UserInfoActivity.getUserInfo(activity).avatar=UserInfoActivity.getAvatarPath(activity);
    }

    @Override
    public void onCancel() {

    }
}
