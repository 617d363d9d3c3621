/*
 * Handles the pet page's media response: it stores the returned pet on the activity, adds its
 * cover images to the activity's cover media, and may open the first of a chain of share dialogs
 * for the logged-in user. It then fills the header views, sets up the media list and the
 * scroll-driven video helper, and adds this page of rows to the adapter. The activity's refresh
 * key drives paging: when it is empty the response is treated as a first page, so the adapter may
 * be recreated and is cleared, and afterwards the key holds the next-page token. The dialog chain
 * runs through PushDialogCallback, then ShareDialogCallback, and each dialog is marked as shown by
 * its show listener.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.loader.ImageLoader;
import app.ui.adapter.CommentListAdapter;
import app.pet.dialog.PetShareDialogs;
import app.video.list.VideoScrollHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.util2.StringUtils;

public class PersonalMediaCallback extends HttpCallback<HttpData<PersonalMediaApi.Bean>> {
    public final PetPageActivity activity;

    public PersonalMediaCallback(PetPageActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<PersonalMediaApi.Bean> data) {
        // The pet is stored first because every later step reads it back through getPet.
        PetPageActivity.setPet(activity, data.getData().getPet());
        // Each cover file key becomes a LocalMedia added to the activity's cover list, after
        // whatever that list already holds.
        for (MyPetInfoBean.CoverImageBean it : PetPageActivity.getPet(activity).getCover_image()) {
            PetPageActivity.getCoverMedia(activity).add(new LocalMedia().generateHttpAsLocalMedia(it.getFile_key()));
        }
        // The logged-in user is decoded from MMKV; its user_id keys the preference lookups below
        // and is compared with the page's user id.
        UserInfoModel model = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        SharedPreferences pushPref = activity.getContext().getSharedPreferences("PetUpPicDialog", 0);
        // The key is "CQ" followed by the user id, so user 42 gives "CQ42".
        String prefKey = StringUtils.newBuilder("CQ").append(model.user_id).toString();
        String back = pushPref.getString(prefKey, "");

        SharedPreferences pref =  activity.getContext().getSharedPreferences("InviteNewUserDialog", 0);
        // Reads is_register2 with a default of 0; only the value 1 lets the dialog open.
        int is_register = pref.getInt("is_register2", 0);
        if (back == null) {
            back = "";
        }
        // The dialog opens only when the stored flag isn't "1", the page belongs to the logged-in
        // user and is_register is 1. For example, flag "" with matching ids and 1 opens it, while
        // flag "1" skips it.
        if (back != null && !back.equals("1") && PetPageActivity.getUserId(activity) == model.user_id && is_register == 1) {
            // On confirm, PushDialogCallback may open the next dialog; the show listener records
            // that this one appeared.
            new PetShareDialogs.Builder(activity, PetPageActivity.getPet(activity),
                    new PushDialogCallback(this, model))
                    .setCancelable(true).setCanceledOnTouchOutside(false)
                    .addOnShowListener(new UserInfoConfirmListener(this, model))
                    .show();
        }
        PetPageActivity.callLoadFamilyMembers(activity);
        // The avatar is loaded three times with memory and disk caching both skipped, so each load
        // fetches it again. Only the main avatar gets a placeholder, and the cover view is
        // centre-cropped rather than circled.
        ImageLoader.with(activity.getActivity())
                .load(PetPageActivity.getPet(activity).getAvatar())
                .circleCrop().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(activity.getResources().getDrawable(R.drawable.loading_ic))
                .into(PetPageActivity.getBinding(activity).ivAvatar);
        ImageLoader.with(activity.getActivity())
                .load(PetPageActivity.getPet(activity).getAvatar())
                .circleCrop().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(PetPageActivity.getBinding(activity).ivAvatarMini);
        ImageLoader.with(activity.getActivity())
                .load(PetPageActivity.getPet(activity).getAvatar())
                .centerCrop().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(PetPageActivity.getBinding(activity).ivCover);
        PetPageActivity.getBinding(activity).tvName.setText(PetPageActivity.getPet(activity).getName());
        PetPageActivity.getBinding(activity).tvNameMini.setText(PetPageActivity.getPet(activity).getName());
        // The counts are turned into strings because setText with an int would look up a string
        // resource by that id.
        PetPageActivity.getBinding(activity).tvFans.setText(PetPageActivity.getPet(activity).getFans_count() + "");
        PetPageActivity.getBinding(activity).tvZan.setText(PetPageActivity.getPet(activity).getGet_support_count() + "");
        // A new adapter is made when none exists or on a first page (empty key); otherwise the
        // existing one is kept so rows accumulate.
        if (PetPageActivity.getMediaAdapter(activity) == null || PetPageActivity.getRefreshKey(activity).equals("")) {
            PetPageActivity.setMediaAdapter(activity, new CommentListAdapter(activity,
                    true, PetPageActivity.getPet(activity).getPet_user_id()));
            PetPageActivity.getBinding(activity).rvPetMedia.setAdapter(PetPageActivity.getMediaAdapter(activity));
        }
        // With a 1920 px screen and density 3, 180 dp is 540 px, so the band runs from 420 to 1500
        // px.
        int topBound = CommonUtil.getScreenHeight(activity) / 2 - CommonUtil.dip2px(activity, 180);
        int bottomBound = CommonUtil.getScreenHeight(activity) / 2 + CommonUtil.dip2px(activity, 180);
        // 播放区域：屏幕中线上下各180dp
        VideoScrollHelper helper = new VideoScrollHelper(R.id.flowViewGroup, topBound, bottomBound);
        // The cast requires the list to use a LinearLayoutManager; any other manager would throw
        // here.
        LinearLayoutManager manager = (LinearLayoutManager) PetPageActivity.getBinding(activity).rvPetMedia.getLayoutManager();
        PetPageActivity.getBinding(activity).rvPetMedia.addOnScrollListener(new ScrollTrackingListener(this, helper, manager));

        // This check runs before this page's rows are added, so it reflects the earlier contents;
        // the one at the end updates the state.
        if (PetPageActivity.getMediaAdapter(activity).getData() == null || PetPageActivity.getMediaAdapter(activity).getData().size() == 0) {
            activity.showEmpty();
        } else {
            activity.showComplete();
        }
        if (!PetPageActivity.getPet(activity).getSign().equals("")) {
            PetPageActivity.getBinding(activity).tvSign.setText(PetPageActivity.getPet(activity).getSign());
            PetPageActivity.getBinding(activity).tvSign.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Value 0 means someone else's pet: the follow button is shown, the picture button is
        // hidden, an empty sign gets a placeholder text, and the follow label depends on
        // is_subscribe.
        if (PetPageActivity.getPet(activity).getIs_own_pet() == 0) {
            PetPageActivity.getBinding(activity).tvFollow.setVisibility(View.VISIBLE);
            PetPageActivity.getBinding(activity).tvPic.setVisibility(View.GONE);
            PetPageActivity.getBinding(activity).tvSign.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (PetPageActivity.getPet(activity).getSign().equals("")) {
                PetPageActivity.getBinding(activity).tvSign.setText("这是一只神秘的宠物~");
            }
            if (PetPageActivity.getPet(activity).getIs_subscribe() == 0) {
                PetPageActivity.getBinding(activity).tvFollow.setText("+ 关注");
            } else {
                PetPageActivity.getBinding(activity).tvFollow.setText("已关注");
            }

            PetPageActivity.getBinding(activity).llInfos.setVisibility(View.VISIBLE);
        } else if (PetPageActivity.getPet(activity).getIs_own_pet() == 1) {
            PetPageActivity.getBinding(activity).tvPic.setVisibility(View.VISIBLE);
            PetPageActivity.getBinding(activity).llInfos.setVisibility(View.VISIBLE);
            PetPageActivity.getBinding(activity).tvManage.setVisibility(View.VISIBLE);
            PetPageActivity.getBinding(activity).tvEdit.setVisibility(View.VISIBLE);
            PetPageActivity.getBinding(activity).tvFollow.setVisibility(View.GONE);
        }
        // Any non-zero value hides the follow button, which also covers values the branches above
        // don't handle.
        if (PetPageActivity.getPet(activity).getIs_own_pet() != 0) {
            PetPageActivity.getBinding(activity).tvFollow.setVisibility(View.GONE);
        }
        // With no covers the plain cover image is made visible; nothing here hides it when covers
        // exist.
        if (PetPageActivity.getPet(activity).getCover_image().size() == 0) {
            PetPageActivity.getBinding(activity).ivCover.setVisibility(View.VISIBLE);

        }
        PetPageActivity.getBinding(activity).bannerView.refreshData(PetPageActivity.getPet(activity).getCover_image());
        // An empty key means a first page, so old rows are cleared before the new ones are added.
        if (PetPageActivity.getRefreshKey(activity).equals("")) {
            PetPageActivity.getMediaAdapter(activity).clearData();
        }
        // The token for the next request is saved before the rows are added.
        PetPageActivity.setRefreshKey(activity, data.getData().getNextToken());

        PetPageActivity.getMediaAdapter(activity).addData(data.getData().getRows());
        if (PetPageActivity.getMediaAdapter(activity).getData() == null || PetPageActivity.getMediaAdapter(activity).getData().size() == 0) {
            activity.showEmpty();
        } else {
            activity.showComplete();
        }
    }
}
