/*
 * Builds a share dialog that shows share targets in a five-column grid. It sends the prepared
 * content to an external platform through the Umeng share SDK, to the MyFollowActivity screen, or
 * to the clipboard as a link. Callers configure a ShareDialogBuilder with setters and media calls,
 * and each media call attaches content to one shared ShareAction and then lets updateLinkItem()
 * add or remove the copy-link entry to match the content type the SDK reports. The shareUrl
 * methods record the in-app share kind and post a ShareUrlApi request; on success they wrap the
 * returned URL in web or video content, pulling a video frame on a background thread when the
 * image URL names an mp4 file. onItemClick() reads the tapped item's platform and label to pick
 * one of the three paths, then closes the dialog.
 */
package app.pet.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.api.ShareUrlApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

import app.base.BaseActivity;
import app.base.BaseListAdapter;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.UmengShare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * @desc: 分享
 */
public final class ShareDialogs {

    /**
     * One grid entry. A null icon marks the spacer, and a null platform marks an entry that
     * onItemClick() handles itself instead of passing it to the SDK.
     */
    public static class ShareItem {

        public final Drawable icon;
        public final String label;
        public final Platform platform;

        /**
         * Private, so only the builder in this class creates entries.
         */
        private ShareItem(Drawable icon, String label, Platform platform) {
            this.icon = icon;
            this.label = label;
            this.platform = platform;
        }
    }

    /**
     * Adapter for the share grid. Rows come from ShareViewHolder inflating R.layout.share_item in
     * onCreateViewHolder().
     */
    public static class ShareAdapter extends BaseListAdapter<ShareItem> {

        private ShareAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareViewHolder();
        }

        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            // Five columns, so the four platform entries plus the spacer fill the first row, and
            // any in-app or link entry starts the second row.
            return new GridLayoutManager(context, 5);
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        @Override
        public View createItemView(int viewType, View convertView, ViewGroup parent) {
            return null;
        }


        public final class ShareViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final ImageView imageView;
            private final TextView textView;
            private final View bottomView;

            /**
             * Looks up the three child views once per holder, so binding only assigns values.
             */
            private ShareViewHolder() {
                super(R.layout.share_item);
                imageView = findViewById(R.id.iv_share_image);
                textView = findViewById(R.id.tv_share_text);
                bottomView = findViewById(R.id.v_bottom);
            }

            @Override
            public void onBindView(int position) {
                ShareItem item = getItem(position);
                // The spacer has no icon, so neither its image nor its label is assigned here.
                if (item.icon != null) {
                    imageView.setImageDrawable(item.icon);
                    textView.setText(item.label);
                }
                // Positions 0 to 5 show the bottom view and later positions hide it. For example,
                // the link entry lands at position 5 in the dialog without the in-app entry and
                // shows it, but lands at position 6 in the in-app dialog and hides it.
                if (position <= 5) {
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Collects share content, builds the grid and routes taps. Content is attached either directly
     * through the media setters or later, through the shareUrl methods. Plain fields such as
     * title, description and imageUrl are read only when a share-URL request returns, and the
     * beans only when an entry is tapped, so each must be set before that point.
     */
    public static final class ShareDialogBuilder
            extends BaseDialog.Builder<ShareDialogBuilder>
            implements BaseAdapter.OnItemClickListener {


        private final RecyclerView recyclerView;
        private final ShareAdapter adapter;
        /**
         * The copy-link entry is created once and reused. updateLinkItem() passes this same
         * instance to containsItem, addItem and removeItem, so it must not be replaced.
         */
        private final ShareItem linkItem;
        /**
         * The single SDK action that every media setter and request callback writes into.
         * onItemClick() hands it to UmengClient.share(), so whatever it holds at tap time is what
         * the platform receives.
         */
        private final ShareAction shareAction;
        /**
         * This is the app-level share kind (1 to 8, or 19) used to pick the in-app target in onItemClick().
         * It is separate from the SDK content type read in updateLinkItem().
         */
        private int shareType;
        /**
         * Empty defaults keep the request callbacks from reading null when a caller skips a
         * setter. An empty imageUrl selects a bundled drawable as the thumbnail.
         */
        private String description = "";
        private String title = "";
        private String imageUrl = "";
        private String petIds = "";
        /**
         * Only added to the in-app intent for share kinds 7 and 8, and only when it is non-null.
         */
        private Uri imageUri;

        /**
         * May stay null. It is passed to UmengClient.share() as given.
         */
        @Nullable
        private UmengShare.OnShareListener shareListener;
        /**
         * These beans are forwarded as intent extras by onItemClick(), and shareType decides which
         * one goes out. For example, circleInfo is sent only for kind 4 and commentBean only for
         * kind 6.
         */
        private UserInfoModel userModel;
        private CircleInfoApi.Bean.CircleInfoBean circleInfo;
        private ShareMediaBean mediaBean;
        private CommentBean commentBean;
        private MyPetInfoBean petInfo;

        /**
         * Builds the dialog with the four platform entries and the spacer, with no in-app entry.
         * The Cancel view closes it through onHideClick().
         */
        public ShareDialogBuilder(Activity activity, boolean isText) {
            super(activity);
            setContentView(R.layout.share_dialog);
            List<ShareItem> data = new ArrayList<>();
            data.add(new ShareItem(getDrawable(R.mipmap.share_wechat_icon), getString(R.string.share_platform_wechat), Platform.WECHAT));
            data.add(new ShareItem(getDrawable(R.mipmap.share_pyq_icon), getString(R.string.share_platform_moment), Platform.CIRCLE));
            data.add(new ShareItem(getDrawable(R.mipmap.share_qq_icon), getString(R.string.share_platform_qq), Platform.QQ));
            data.add(new ShareItem(getDrawable(R.mipmap.share_qzon_icon), getString(R.string.share_platform_qzone), Platform.QZONE));
            // Spacer that completes the first five-column row. Its empty label is what onItemClick() checks
            // to ignore clicks on it.
            data.add(new ShareItem(null, "", null));
            // Created but not added. updateLinkItem() adds it once web content is attached.
            linkItem = new ShareItem(getDrawable(R.mipmap.share_link_icon), getString(R.string.share_platform_link), null);

            adapter = new ShareAdapter(activity);
            adapter.setOnItemClickListener(this);
            recyclerView = findViewById(R.id.rv_share_list);
            recyclerView.setAdapter(adapter);
            adapter.setData(data);
            // The action is created after the adapter is filled. The media setters and
            // updateLinkItem() need it, so they can only run after construction.
            shareAction = new ShareAction(activity);
            findViewById(R.id.tvCancel).setOnClickListener(view -> onHideClick(view));
        }

        /**
         * Builds the full dialog: four platforms, the spacer that ends the first row, and the
         * in-app entry at position 5, which opens MyFollowActivity through onItemClick().
         */
        public ShareDialogBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.share_dialog);
            List<ShareItem> data = new ArrayList<>();
            data.add(new ShareItem(getDrawable(R.mipmap.share_wechat_icon), getString(R.string.share_platform_wechat), Platform.WECHAT));
            data.add(new ShareItem(getDrawable(R.mipmap.share_pyq_icon), getString(R.string.share_platform_moment), Platform.CIRCLE));
            data.add(new ShareItem(getDrawable(R.mipmap.share_qq_icon), getString(R.string.share_platform_qq), Platform.QQ));
            data.add(new ShareItem(getDrawable(R.mipmap.share_qzon_icon), getString(R.string.share_platform_qzone), Platform.QZONE));
            data.add(new ShareItem(null, "", null));
            // onItemClick() recognises this entry by comparing its label with a literal string. The string
            // resource must therefore keep that exact value, or tapping it falls through to the
            // copy-link branch.
            data.add(new ShareItem(getDrawable(R.mipmap.share_inner_icon), getString(R.string.share_platform_this), null));
            linkItem = new ShareItem(getDrawable(R.mipmap.share_link_icon), getString(R.string.share_platform_link), null);

            adapter = new ShareAdapter(activity);
            adapter.setOnItemClickListener(this);
            recyclerView = findViewById(R.id.rv_share_list);
            recyclerView.setAdapter(adapter);
            adapter.setData(data);
            shareAction = new ShareAction(activity);
            findViewById(R.id.tvCancel).setOnClickListener(view -> onBackClick(view));
        }

        private void onHideClick(View view) {
            dismiss();
        }

        private void onBackClick(View view) {
            dismiss();
        }

        /**
         * Only stored here. Nothing is sent until the in-app entry is tapped with share kind 4.
         */
        public ShareDialogBuilder setCircleInfo(CircleInfoApi.Bean.CircleInfoBean circleInfo) {
            this.circleInfo = circleInfo;
            return this;
        }

        public ShareDialogBuilder setComment(CommentBean commentBean) {
            this.commentBean = commentBean;
            return this;
        }

        /**
         * Read by the request callbacks as the web or video description. Calling it after a
         * request has returned does not change media that is already attached.
         */
        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Chooses the thumbnail path in the request callbacks. Null or empty selects a bundled
         * drawable; a value that still contains ".mp4" after the two snapshot suffixes are removed
         * triggers frame extraction; anything else is loaded as an image URL.
         */
        public ShareDialogBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareDialogBuilder setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public ShareDialogBuilder setListener(UmengShare.OnShareListener listener) {
            shareListener = listener;
            return this;
        }

        public ShareDialogBuilder setMedia(ShareMediaBean mediaBean) {
            this.mediaBean = mediaBean;
            return this;
        }

        /**
         * Sent with share kinds 1, 3 and 8.
         */
        public ShareDialogBuilder setPetInfo(MyPetInfoBean petInfo) {
            this.petInfo = petInfo;
            return this;
        }

        /**
         * Sent only with share kind 6, together with the comment bean.
         */
        public ShareDialogBuilder setPetIds(String petIds) {
            this.petIds = petIds;
            return this;
        }


        /**
         * Each media setter attaches content to the shared action and then syncs the link entry,
         * so the copy-link item follows the latest content type.
         */
        public ShareDialogBuilder setEmojiMedia(UMEmoji emoji) {
            shareAction.withMedia(emoji);
            updateLinkItem();
            return this;
        }

        public ShareDialogBuilder setImageMedia(UMImage image) {
            shareAction.withMedia(image);
            updateLinkItem();
            return this;
        }

        public ShareDialogBuilder setWebMedia(UMWeb web) {
            shareAction.withMedia(web);
            updateLinkItem();
            return this;
        }

        public ShareDialogBuilder setMiniMedia(UMMin min) {
            shareAction.withMedia(min);
            updateLinkItem();
            return this;
        }

        public ShareDialogBuilder setQQMiniMedia(UMQQMini qqMini) {
            shareAction.withMedia(qqMini);
            updateLinkItem();
            return this;
        }

        public ShareDialogBuilder setMusicMedia(UMusic music) {
            shareAction.withMedia(music);
            updateLinkItem();
            return this;
        }

        /**
         * Text goes through the same sync as media, so the link entry reflects whatever content
         * type the SDK reports after the text is added.
         */
        public ShareDialogBuilder setText(String text) {
            shareAction.withText(text);
            updateLinkItem();
            return this;
        }

        /**
         * Only chooses the in-app target in onItemClick(). It does not change what is sent to external
         * platforms.
         */
        public ShareDialogBuilder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareDialogBuilder setVideoMedia(UMVideo video) {
            shareAction.withMedia(video);
            updateLinkItem();
            return this;
        }

        /**
         * Read by the request callbacks as the web or video title. requestShareUrlWithImage() also
         * attaches it as the share text.
         */
        public ShareDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sent with share kinds 2 and 7.
         */
        public ShareDialogBuilder setUserModel(UserInfoModel model) {
            this.userModel = model;
            return this;
        }

        // 分享类型为 16（网页）时才显示复制链接项
        private void updateLinkItem() {
            // This local hides the field of the same name. It holds the SDK content type, not the
            // in-app share kind.
            int shareType = shareAction.getShareContent().getShareType();
            // Only type 16 shows the link entry. The containsItem checks keep a single copy, so
            // repeated web media calls add nothing, and a removal is skipped when the entry is
            // absent.
            if (shareType == 16) {
                if (!adapter.containsItem(linkItem)) {
                    adapter.addItem(linkItem);
                }
            } else {
                if (adapter.containsItem(linkItem)) {
                    adapter.removeItem(linkItem);
                }
            }
        }

        /**
         * 获取压缩后的bitmap
         *
         * @param path 网络视频url或者本地视频path
         * @param kd   1：以长宽中的最长边的值进行压缩，3为kind为MICRO_KIND压缩，其他值不压缩
         */
        public Bitmap extractVideoFrame(String path, int kd) throws IOException {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                // Remote schemes use the overload that takes headers, here an empty map. Any other
                // string is treated as a local file path.
                if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("widevine://")) {
                    Map<String, String> headers = new Hashtable<String, String>();
                    retriever.setDataSource(path, headers);
                } else {
                    retriever.setDataSource(path);
                }
                // Option 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, so the sync frame
                // nearest time zero is returned rather than an exact frame.
                bitmap = retriever.getFrameAtTime(0, 2);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                bitmap = null;

            } catch (RuntimeException ex) {
                ex.printStackTrace();
                bitmap = null;

            } finally {
                // Release sits in finally, so the retriever is freed on both success and failure.
                // Errors from release itself are only printed.
                try {
                    retriever.release();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
            if (bitmap == null) return null;
            // Mode 1 fits the longest side to 512 pixels and keeps the aspect ratio. A 1920x1080
            // frame gives scale 512/1920 ≈ 0.2667 and becomes 512x288, while a 400x300 frame is
            // returned unchanged.
            if (kd == 1) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (Math.max(width, height) > 512) {
                    float scale = ((float) 512) / ((float) Math.max(width, height));
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(((float) width) * scale), Math.round(scale * ((float) height)), true);
                }
                return bitmap;
            }
            if (kd == 3) {
                // Mode 3 centre-crops to 96x96. The last argument 2 is
                // ThumbnailUtils.OPTIONS_RECYCLE_INPUT, so the full frame may be recycled and only
                // the returned thumbnail should be used. Any other mode returns the frame as
                // extracted.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, 2);
            }
            return bitmap;
        }

        /**
         * Records the share kind for onItemClick() before the request. The content itself is attached only
         * when the request returns, so shares tapped earlier send whatever content was set before.
         */
        public ShareDialogBuilder shareUrl(int id, long shareUserId, long petId, long shareUId, long activityUserId,
                                           long circleId, long mediaId, long commentId, long familyId) {
            shareType = id;
            requestShareUrl(id, shareUserId, petId, shareUId, activityUserId, circleId, mediaId, commentId, familyId);
            return this;
        }

        /**
         * Like shareUrl(), but the request reports the user as initiator, and the given image
         * becomes the thumbnail, with the logo used when it is null.
         */
        public ShareDialogBuilder shareUrlWithImage(int id, long shareUserId, long petId, long shareUId,
                                                    long activityUserId, long circleId, long mediaId, long commentId, long familyId, UMImage imageMedia) {
            shareType = id;
            requestShareUrlWithImage(id, shareUserId, petId, shareUId, activityUserId, circleId, mediaId, commentId, familyId, imageMedia);
            return this;
        }

        /**
         * Like shareUrl(), but no family id is sent. Thumbnails are chosen in the same way from
         * imageUrl.
         */
        public ShareDialogBuilder shareUrlDefault(int id, long shareUserId, long petId, long shareUId,
                                                  long activityUserId, long circleId, long mediaId, long commentId) {
            shareType = id;
            requestShareUrlDefault(id, shareUserId, petId, shareUId, activityUserId, circleId, mediaId, commentId);
            return this;
        }

        /**
         * 视频分享
         *
         * @param shareUserId  分享人id
         * @param petId        宠物id
         * @param shareUId  分享发起人id
         * @param activityUserId    受益人id
         * @param circleId     圈子id
         * @param mediaId      视频id
         * @param commentId    评论id
         * @param familyId     家庭id
         */
        public ShareDialogBuilder shareUrlWithVideo(int id, long shareUserId, long petId, long shareUId, long activityUserId,
                                                    long circleId, long mediaId, long commentId, long familyId) {
            shareType = id;
            requestShareUrlWithVideo(id, shareUserId, petId, shareUId, activityUserId, circleId, mediaId, commentId, familyId);
            return this;
        }

        public ShareDialogBuilder shareUrlWithVideoText(int id, long shareUserId, long petId, long shareUId, long activityUserId,
                                                        long circleId, long mediaId, long commentId, long familyId, String imageUrl) {
            shareType = id;
            // Thumbnails in this variant come from the imageUrl field set through setImageUrl().
            requestShareUrlWithVideoText(id, shareUserId, petId, shareUId, activityUserId, circleId, mediaId, commentId, familyId, imageUrl);
            return this;
        }

        /**
         * Posts the share-link request with shareUId as the user and familyId as the activity id,
         * then builds content from the returned URL.
         */
        private void requestShareUrl(int id, long shareUserId, long petId,
                                     long shareUId, long activityUserId, long circleId,
                                     long mediaId, long commentId, long familyId) {
            // The cast requires the dialog's activity to be a BaseActivity. Any other Activity
            // type fails here with a ClassCastException.
            EasyHttp.post(((BaseActivity) getActivity()))
                    .api(new ShareUrlApi()
                            .setGetType(id)
                            .setInvite(shareUserId)
                            .setPet(petId)
                            .setUser(shareUId)
                            .setOwner(activityUserId)
                            .setCircle(circleId)
                            .setMedia(mediaId)
                            .setComment(commentId)
                            .setActivityId(familyId)
                    )
                    .request(new OnHttpListener<HttpData<ShareUrlApi.Bean>>() {
                           @Override
                           public void onSucceed(HttpData<ShareUrlApi.Bean> bean) {
                               UMWeb umWeb = new UMWeb(bean.getData().getUrl());
                               umWeb.setTitle(title);
                               UMImage image;
                               if (imageUrl != null && !imageUrl.equals("")) {
                                   // Both snapshot query suffixes are removed before testing for
                                   // ".mp4". So a video link carrying either suffix still counts
                                   // as a video, and the stripped string is what gets passed to
                                   // extractVideoFrame().
                                   if (((imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                           replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", "")).contains(".mp4")) {
                                       // Frame extraction may read the video over the network, so
                                       // it runs off the main thread. The finished video goes back
                                       // through runOnUiThread(), where the action and the link
                                       // entry are updated together. If extraction throws, the
                                       // error is only logged and no content is attached.
                                       new Thread(() -> {
                                           try {
                                               // This branch shares a video pointing at the
                                               // returned URL instead of web content, so the link
                                               // entry follows whatever type the SDK reports for
                                               // video.
                                               UMVideo video = new UMVideo(bean.getData().getUrl());
                                               video.setTitle(title);
                                               UMImage videoImage = new UMImage(getContext(), extractVideoFrame((imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                                       replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""), 1));
                                               video.setThumb(videoImage);
                                               video.setDescription(description);
                                               getActivity().runOnUiThread(() -> {
                                                   shareAction.withMedia(video);
                                                   updateLinkItem();
                                               });
                                           } catch (Exception e) {
                                               Log.e("异常",e.toString());
                                           }
                                       }).start();
                                   } else {
                                       // A non-video URL, with both suffixes removed, becomes the
                                       // web thumbnail directly.
                                       image = new UMImage(getContext(), (imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                               replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""));
                                       umWeb.setThumb(image);
                                       umWeb.setDescription(description);
                                       shareAction.withMedia(umWeb);
                                       updateLinkItem();
                                   }
                               } else {
                                   // Kind 6 is the comment share in onItemClick(), so comments get the text
                                   // icon instead of the logo.
                                   if (id == 6) {
                                       image = new UMImage(getContext(), R.drawable.ic_share_text);
                                   } else {
                                       image = new UMImage(getContext(), R.drawable.logo_ic);
                                   }
                                   umWeb.setThumb(image);
                                   umWeb.setDescription(description);
                                   shareAction.withMedia(umWeb);
                                   updateLinkItem();
                               }


                           }

                           @Override
                           public void onFail(Exception e) {
                               // A failure only shows the exception message. The action keeps
                               // whatever content it already had, and shareType was already set by
                               // the caller.
                               ToastUtils.show(e.getMessage());
                           }
                       }
                    );
        }

        /**
         * Unlike requestShareUrl(), this sends 0 as the user, passes shareUId as the initiator and
         * familyId as the family, and appends '&' to the returned URL.
         */
        private void requestShareUrlWithImage(int id, long shareUserId, long petId, long shareUId,
                                              long activityUserId, long circleId, long mediaId, long commentId,
                                              long familyId, UMImage imageMedia) {
            EasyHttp.post(((BaseActivity) getActivity()))
                    .api(new ShareUrlApi()
                            .setGetType(id)
                            .setInvite(shareUserId)
                            .setPet(petId)
                            .setUser(0)
                            .setOwner(activityUserId)
                            .setCircle(circleId)
                            .setMedia(mediaId)
                            .setFamily(familyId)
                            .setInitiate(shareUId)
                            .setComment(commentId)
                    )
                    .request(new OnHttpListener<HttpData<ShareUrlApi.Bean>>() {
                           @Override
                           public void onSucceed(HttpData<ShareUrlApi.Bean> bean) {
                               UMWeb umWeb = new UMWeb(bean.getData().getUrl() + "&");
                               umWeb.setTitle(title);
                               UMImage image;
                               // The caller's image is used when given, and the logo when it is
                               // null. The imageUrl field is not consulted in this variant.
                               image = imageMedia == null ? new UMImage(getContext(), R.drawable.logo_ic) : imageMedia;
                               umWeb.setThumb(image);
                               umWeb.setDescription(description);
                               // The title is attached twice here: as the web title above and as
                               // the share text.
                               shareAction
                                       .withMedias()
                                       .withMedia(umWeb)
                                       .withText(title);
                               updateLinkItem();
                           }

                           @Override
                           public void onFail(Exception e) {
                               ToastUtils.show(e.getMessage());
                           }
                       }
                    );

        }

        /**
         * Same callback as requestShareUrl(), but the request carries no family or activity id.
         */
        private void requestShareUrlDefault(int id, long shareUserId, long petId, long shareUId,
                                            long activityUserId, long circleId, long mediaId, long commentId) {
            EasyHttp.post(((BaseActivity) getActivity()))
                    .api(new ShareUrlApi()
                            .setGetType(id)
                            .setInvite(shareUserId)
                            .setPet(petId)
                            .setUser(shareUId)
                            .setOwner(activityUserId)
                            .setCircle(circleId)
                            .setMedia(mediaId)
                            .setComment(commentId)
                    )
                    .request(new OnHttpListener<HttpData<ShareUrlApi.Bean>>() {
                           @Override
                           public void onSucceed(HttpData<ShareUrlApi.Bean> bean) {
                               UMWeb umWeb = new UMWeb(bean.getData().getUrl());
                               umWeb.setTitle(title);
                               UMImage image;
                               if (imageUrl != null && !imageUrl.equals("")) {
                                   if (((imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                           replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", "")).contains(".mp4")) {
                                       new Thread(() -> {
                                           try {
                                               UMVideo video = new UMVideo(bean.getData().getUrl());
                                               video.setTitle(title);
                                               UMImage videoImage = new UMImage(getContext(), extractVideoFrame((
                                                       imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                                       replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""), 1));
                                               video.setThumb(videoImage);
                                               video.setDescription(description);
                                               getActivity().runOnUiThread(() -> {
                                                   shareAction.withMedia(video);
                                                   updateLinkItem();
                                               });
                                           } catch (Exception e) {
                                               Log.e("异常",e.toString());
                                           }
                                       }).start();
                                   } else {
                                       image = new UMImage(getContext(), (imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                               replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""));
                                       umWeb.setThumb(image);
                                       umWeb.setDescription(description);
                                       shareAction.withMedia(umWeb);
                                       updateLinkItem();
                                   }
                               } else {
                                   if (id == 6) {
                                       image = new UMImage(getContext(), R.drawable.ic_share_text);
                                   } else {
                                       image = new UMImage(getContext(), R.drawable.logo_ic);
                                   }
                                   umWeb.setThumb(image);
                                   umWeb.setDescription(description);
                                   shareAction.withMedia(umWeb);
                                   updateLinkItem();
                               }


                           }

                           @Override
                           public void onFail(Exception e) {
                               ToastUtils.show(e.getMessage());
                           }
                       }
                    );
        }

        /**
         * 视频分享
         *
         * @param shareUserId  分享人id
         * @param petId        宠物id
         * @param shareUId  分享发起人id
         * @param activityUserId    受益人id
         * @param circleId     圈子id
         * @param mediaId      视频id
         * @param commentId    评论id
         * @param familyId     家庭id
         */
        private void requestShareUrlWithVideo(int id, long shareUserId, long petId, long shareUId,
                                              long activityUserId, long circleId, long mediaId, long commentId, long familyId) {
            EasyHttp.post(((BaseActivity) getActivity()))
                    .api(new ShareUrlApi()
                            .setGetType(id)
                            .setInvite(shareUserId)
                            .setPet(petId)
                            .setUser(0)
                            .setOwner(activityUserId)
                            .setCircle(circleId)
                            .setMedia(mediaId)
                            .setFamily(familyId)
                            //分享发起人id
                            .setInitiate(shareUId)
                            .setComment(commentId)
                    )
                    .request(new OnHttpListener<HttpData<ShareUrlApi.Bean>>() {
                           @Override
                           public void onSucceed(HttpData<ShareUrlApi.Bean> bean) {
                               // '&' is appended to the returned URL, as in the image variant.
                               UMWeb umWeb = new UMWeb(bean.getData().getUrl() + "&");
                               umWeb.setTitle(title);
                               UMImage image;
                               if (imageUrl != null && !imageUrl.equals("")) {
                                   if (((imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                           replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", "")).contains(".mp4")) {
                                       new Thread(() -> {
                                           try {
                                               UMImage videoImage = new UMImage(getContext(), extractVideoFrame((
                                                       imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                                       replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""), 1));
                                               // umWeb is changed on the worker thread before it is
                                               // handed to the UI thread below.
                                               umWeb.setThumb(videoImage);
                                           } catch (Exception e) {
                                               Log.e("异常",e.toString());
                                           }
                                           getActivity().runOnUiThread(() -> {
                                               umWeb.setDescription(description);
                                               shareAction.withMedia(umWeb);
                                               updateLinkItem();
                                           });
                                       }).start();
                                       // Returning here stops the shared tail below from attaching
                                       // the web media before the thumbnail is ready. The thread
                                       // repeats that tail on the UI thread after setting the
                                       // frame, or after failing to.
                                       return;
                                   } else {
                                       image = new UMImage(getContext(), (imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                               replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""));
                                       umWeb.setThumb(image);
                                   }
                               } else {
                                   // With no imageUrl this variant uses the logo even for kind 6,
                                   // unlike requestShareUrl().
                                   image = new UMImage(getContext(), R.drawable.logo_ic);
                                   umWeb.setThumb(image);
                               }
                               // Description and media are set after every branch (for a video, once
                               // the frame thread ends), so this variant always loads web content,
                               // and the link entry becomes available.
                               umWeb.setDescription(description);
                               shareAction
                                       .withMedia(umWeb);
                               updateLinkItem();
                           }

                           @Override
                           public void onFail(Exception e) {
                               ToastUtils.show(e.getMessage());
                           }
                       }
                    );
        }

        /**
         * Same flow as requestShareUrlWithVideo(), except the returned URL is used without an
         * appended '&'.
         */
        private void requestShareUrlWithVideoText(int id, long shareUserId, long petId, long shareUId,
                                                  long activityUserId, long circleId, long mediaId, long commentId, long familyId, String text) {
            EasyHttp.post(((BaseActivity) getActivity()))
                    .api(new ShareUrlApi()
                            .setGetType(id)
                            .setInvite(shareUserId)
                            .setPet(petId)
                            .setUser(0)
                            .setOwner(activityUserId)
                            .setCircle(circleId)
                            .setMedia(mediaId)
                            .setFamily(familyId)
                            .setInitiate(shareUId)//分享发起人id
                            .setComment(commentId)
                    )
                    .request(new OnHttpListener<HttpData<ShareUrlApi.Bean>>() {
                           @Override
                           public void onSucceed(HttpData<ShareUrlApi.Bean> bean) {
                               UMWeb umWeb = new UMWeb(bean.getData().getUrl());
                               umWeb.setTitle(title);
                               UMImage image;
                               if (imageUrl != null && !imageUrl.equals("")) {
                                   if (((imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                           replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", "")).contains(".mp4")) {
                                       new Thread(() -> {
                                           try {
                                               UMImage videoImage = new UMImage(getContext(), extractVideoFrame((
                                                       imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                                       replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""), 1));
                                               umWeb.setThumb(videoImage);
                                           } catch (Exception e) {
                                               Log.e("异常",e.toString());
                                           }
                                           getActivity().runOnUiThread(() -> {
                                               umWeb.setDescription(description);
                                               shareAction.withMedia(umWeb);
                                               updateLinkItem();
                                           });
                                       }).start();
                                       return;
                                   } else {
                                       image = new UMImage(getContext(), (imageUrl.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", "")).
                                               replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast", ""));
                                       umWeb.setThumb(image);
                                   }
                               } else {
                                   image = new UMImage(getContext(), R.drawable.logo_ic);
                                   umWeb.setThumb(image);
                               }
                               umWeb.setDescription(description);
                               shareAction
                                       .withMedia(umWeb);
                               updateLinkItem();
                           }

                           @Override
                           public void onFail(Exception e) {
                               ToastUtils.show(e.getMessage());
                           }
                       }
                    );
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Dispatch order: entries with a platform go to the SDK; the entry whose label matches
            // the fixed in-app string opens MyFollowActivity; the empty label is the spacer;
            // anything else is treated as the copy-link entry.
            Platform share = adapter.getItem(position).platform;
            if (share != null) {
                // A platform entry is shared only when it also has an icon.
                if (adapter.getItem(position).icon != null)
                    UmengClient.share(getActivity(), share, shareAction, shareListener);
            } else {
                //站内朋友
                if (adapter.getItem(position).label.equals("站内好友")) {
                    // Each share kind picks a type extra and the matching bean. Kinds 2 and 7
                    // differ only by the optional imageUri, as do kinds 3 and 8. A kind outside
                    // this list, such as the default 0, starts the screen with no extras.
                    Intent intent = new Intent(getContext(), MyFollowActivity.class);
                    if (shareType == 1) {
                        intent.putExtra("type", "invite_raise");
                        intent.putExtra("petBean", petInfo);
                    } else if (shareType == 2) {
                        intent.putExtra("type", "user_page");
                        intent.putExtra("userBean", userModel);
                    } else if (shareType == 3) {
                        intent.putExtra("type", "pet_page");
                        intent.putExtra("petBean", petInfo);
                    } else if (shareType == 4) {
                        intent.putExtra("type", "circle_page");
                        intent.putExtra("circleBean", circleInfo);
                    } else if (shareType == 5) {
                        intent.putExtra("type", "media_detail");
                        intent.putExtra("mediaBean", mediaBean);
                    } else if (shareType == 19) {
                        // Kind 19 reuses the mediaBean extra under a different type.
                        intent.putExtra("type", "activity_detail");
                        intent.putExtra("mediaBean", mediaBean);
                    } else if (shareType == 6) {
                        intent.putExtra("type", "comment_detail");
                        intent.putExtra("commentBean", commentBean);
                        intent.putExtra("petIds", petIds);
                    } else if (shareType == 7) {
                        intent.putExtra("type", "user_page");
                        intent.putExtra("userBean", userModel);
                        if (imageUri != null)
                            intent.putExtra("imageUri", imageUri);
                    } else if (shareType == 8) {
                        intent.putExtra("type", "pet_page");
                        intent.putExtra("petBean", petInfo);
                        if (imageUri != null)
                            intent.putExtra("imageUri", imageUri);
                    }
                    startActivity(intent);
                } else if (adapter.getItem(position).label.equals("")) {
                    // The spacer returns before dismiss(), so tapping it leaves the dialog open.
                    return;
                } else {
                    // The SDK content type decides the copy. Only web content (16) is copied; for
                    // any other type the tap just closes the dialog.
                    int shareType = shareAction.getShareContent().getShareType();
                    if (shareType == 16) {
                        ClipboardManager clipboard = getSystemService(ClipboardManager.class);
                        // The copied text is the attached media's toUrl(), so it is the link
                        // returned by the share-URL request, including any appended '&', or the
                        // one set with setWebMedia().
                        UMediaObject url = shareAction.getShareContent().mMedia;
                        ClipData clip = ClipData.newPlainText("url", url.toUrl());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.show(R.string.share_platform_copy_hint);
                    }
                }
            }
            // Reached on every path except the spacer, so a platform share, an in-app share and a
            // copy all close the dialog.
            dismiss();
        }
    }
}
