/*
 * Shows followed users and pets as rows and lets each row follow its target, confirm a relation
 * change, or open that target. Each ViewHolder reads its row bean when bound, fills the name,
 * fans, sign, avatar and relation labels, and wires the clicks to followUser. followUser posts a
 * follow request and writes the returned subscribe state back into the row. A row tap goes to
 * openProfile: inside MyFollowActivity with a type set, it sends a chat share for that type to the
 * row's target and leaves the picker; otherwise it opens the pet page or the user home. The
 * constructor sets showRelation and pageType once, and they steer every bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.MyFollowApi;
import cn.jalvanex.pet.http.api.PetInviteRaiseApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import app.util2.StringUtils;

import java.util.List;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import org.greenrobot.eventbus.EventBus;

/**
 * Rows are MyFollowApi.Bean.RowsBean items. toType 1 marks a user and 2 a pet. isSubscribe 0, 1,
 * or any other value selects the follow button, the followed label, or the mutual label.
 */
public final class FollowAdapter extends BaseListAdapter<MyFollowApi.Bean.RowsBean> {

    /**
     * When false, onBindView leaves both the follow button and the relation label invisible on
     * every row.
     */
    private final boolean showRelation;
    /**
     * Only the value 2 matters: it circle-crops avatars, and any other value gives 8dp rounded
     * corners.
     */
    private int pageType;
    public FollowAdapter(Context context,boolean showRelation,int pageType) {
        super(context);
        this.showRelation = showRelation;
        this.pageType=pageType;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Holds the views of one row. It binds them from the row bean and routes the row's clicks to
     * the follow request or to openProfile.
     */
    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder
    {
        /** 名称 */
        private final TextView nameView;
        /** 粉丝数 */
        private final TextView fansView;
        /** 签名 */
        private final TextView signView;
        /** 头像 */
        private final ImageView avatarView;
        private final TextView statusView;
        private final TextView relationView;
        private final ImageView petView;

        /**
         * Inflates the item layout and looks up its child views once, so each bind only sets their
         * content.
         */
        private ViewHolder() {
            super(R.layout.home_search_pet_item);
            nameView = findViewById(R.id.tvName);
            fansView = findViewById(R.id.tvFans);
            signView = findViewById(R.id.tvSign);
            avatarView = findViewById(R.id.ivAvatar);
            statusView = findViewById(R.id.tvStatus);
            relationView=findViewById(R.id.tvRelation);
            petView=findViewById(R.id.ivPet);
        }

        @Override
        public void onBindView(int position) {

            // The bean is read once and captured by the click lambdas below, so those clicks act
            // on the row bound here.
            MyFollowApi.Bean.RowsBean item = getItem(position);

            //加载头像
            if (getPageType(FollowAdapter.this) == 2) {
                ImageLoader.with(getContext())
                        .load(item.getToAvatar())
                        .circleCrop()
                        .error(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(avatarView);
            } else {
                // The 8dp corner radius is converted to pixels for the device by CommonUtil.dip2px
                // before RoundedCorners gets it.
                ImageLoader.with(getContext())
                        .load(item.getToAvatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                        .error(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(avatarView);
            }

            nameView.setText(item.getToNickname());
            // The fans count is appended after the fans label, so a count of 120 shows as the
            // label followed by 120.
            fansView.setText(StringUtils.newBuilder("粉丝 ").append(item.getFansCount()).toString());
            // getSign must not return null, because equals is called on it. An empty sign hides
            // the line so the row has no blank gap.
            if (item.getSign().equals("")){
                signView.setVisibility(View.GONE);
            }else {
                signView.setVisibility(View.VISIBLE);
                signView.setText(item.getSign());
            }
            // Holders are recycled, so the selected state and both labels are reset on every bind.
            // Without this, a row could show the label left by the row bound before it.
            statusView.setSelected(true);
            statusView.setVisibility(View.INVISIBLE);
            relationView.setVisibility(View.INVISIBLE);
            if (isShowRelation(FollowAdapter.this)){

                // isSubscribe 0 shows the unselected follow button. Any non-zero value hides that
                // button and shows the relation label instead.
                if (item.getIsSubscribe() == 0){
                    statusView.setSelected(false);
                    statusView.setText("关注");
                    statusView.setVisibility(View.VISIBLE);
                }else {
                    // 1 gives the one-way followed label. Any other non-zero value, such as the 2
                    // that followUser treats as mutual, gives the mutual-friend label.
                    if (item.getIsSubscribe() == 1){
                        relationView.setText("已关注");
                    }else {
                        relationView.setText("互关好友");
                    }
                    relationView.setVisibility(View.VISIBLE);
                }
            }

            // 1 表示用户，2 表示宠物
            if (item.getToType()==1){
                petView.setVisibility(View.GONE);

            }else if (item.getToType()==2){
                petView.setVisibility(View.VISIBLE);
            }


            // The relation label opens the confirm dialog, and showUnfollowDialog only does so
            // when the row's isSubscribe is non-zero.
            relationView.setOnClickListener(v -> showUnfollowDialog(item, position, v));

            // The button only sends a request while isSubscribe is 0. After a follow, the rebind
            // hides it anyway.
            statusView.setOnClickListener(v -> {
                if (item.getIsSubscribe() == 0){
                    followUser(position);
                }
            });


            // A row tap either shares content into a chat or opens the target's page, depending on
            // the host activity.
            itemView.setOnClickListener(v -> openProfile(item, v));

        }

        /**
         * The dialog argument is ignored; this posts the same follow request as the status button.
         */
        public void onConfirmFollow(int position, BaseDialog dialog)
        {
            followUser(position);

        }

        /**
         * Confirm callback of the relation dialog. It ignores the dialog and calls followUser, and
         * the isSubscribe returned by the server then decides the row's new label.
         */
        private void onFollowTap(int position, BaseDialog dialog)
        {
            followUser(position);
        }

        /**
         * Only rows with a non-zero isSubscribe get the dialog; the view argument is not read. The
         * dialog has no title, and on confirm it goes through onFollowTap.
         */
        private void showUnfollowDialog(MyFollowApi.Bean.RowsBean rowsBean,int position, View v) {
            if (rowsBean.getIsSubscribe() != 0) {
                new ConfirmDialog.Builder(getContext())
                        .setTitle(null)
                        .setMessage("确认取消关注？")
                        .setConfirm("确认")
                        .setListener(dialog -> onFollowTap(position, dialog))
                        .show();
            }

        }

        /**
         * Uses the same guard as the status click: it follows only while isSubscribe is 0.
         */
        private void followIfNotFollowed(MyFollowApi.Bean.RowsBean rowsBean,int position, View v) {
            if (rowsBean.getIsSubscribe() == 0){
                followUser(position);
            }
        }

        /**
         * Dispatches on the host activity's type field. Every share branch sends a custom message
         * with an empty shareCard body and a numeric shareType attribute to the row's target id as
         * a one-to-one chat.
         */
        private void openProfile(MyFollowApi.Bean.RowsBean rowsBean ,View v) {

            // Assumes the adapter's context is a BaseActivity; any other Context makes this cast
            // throw ClassCastException.
            BaseActivity activity=(BaseActivity)getContext();
            android.content.Intent intent;
            // Share flows only run inside MyFollowActivity with a non-null type. Anything else
            // falls through to opening a profile.
            if (activity instanceof MyFollowActivity){
                MyFollowActivity followActivity=(MyFollowActivity)activity;
                if (followActivity.type!=null){
                    // Mention picking refuses pets with a toast. A user row is posted as a
                    // selected_user event, and the picker closes without opening a chat.
                    if (followActivity.type.equals("select_at")){
                        if (rowsBean.getToType()==2){
                            ToastUtils.show("无法@宠物，请选择用户");
                            return;
                        }
                        EventBus.getDefault().post(new MessageEvent("selected_user",rowsBean));
                        activity.finish();
                        return;
                    }
                    ///邀请好友共同养成 发送宠物信息
                    if (followActivity.type.equals("invite_raise")){
                        // The attributes are set before the request, but the body, recipient and
                        // chat type are only added after the invite succeeds. A failed invite
                        // therefore sends no message.
                        MyPetInfoBean info=followActivity.pet;
                        EMMessage message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        message.setAttribute("shareType", 1);
                        message.setAttribute("contentpic", info.getAvatar());
                        message.setAttribute("pet_id", String.valueOf(info.getPet_id()));
                        message.setAttribute("user_id", String.valueOf(info.getUser_id()));
                        message.setAttribute("sign", info.getSign());

                        message.setAttribute("fans",""+info.getFans_count());

                        message.setAttribute("pet_name", info.getName());
                        message.setAttribute("pet_invite_user_id",""+rowsBean.getToId());

                        //邀请好友
                        EasyHttp.post(new ApplicationLifecycle())
                                .api(new PetInviteRaiseApi()
                                        .setInviteUserId(rowsBean.getToId())
                                        .setPetId(info.getPet_id()))
                                .request((new OnHttpListener<HttpData<Void>>() {
                                    @Override
                                    public void onSucceed(HttpData<Void> data)
                                    {
                                        EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                                        message.addBody(customBody);
                                        message.setTo(String.valueOf(rowsBean.getToId()));
                                        message.setChatType(EMMessage.ChatType.Chat);
                                        //发送
                                        EMClient.getInstance().chatManager().sendMessage(message);

                                        // The chat opens here rather than in the shared tail
                                        // below, because it has to wait for the invite result.
                                        Intent intent = new Intent(getContext(),ChatActivity.class);
                                        intent.putExtra("conversationId",String.valueOf(rowsBean.getToId()));
                                        intent.putExtra("chatType",1);
                                        getContext().startActivity(intent);
                                        ((MyFollowActivity)getContext()).finish();
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        // On failure the exception message is toasted, and the
                                        // picker stays open.
                                        ToastUtils.show(e.getMessage());

                                    }
                                }));
                    }
                    ///发送视频/图片信息
                    else if (followActivity.type.equals("media_detail")){
                        // Media share uses shareType 5. is_video carries the raw mtype value, and
                        // the cover image key becomes contentpic.
                        ShareMediaBean mediaBean = followActivity.media;
                        EMMessage message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        message.setAttribute("shareType", 5);
                        message.setAttribute("contentpic", mediaBean.getCover_image_key());
                        message.setAttribute("media_id", String.valueOf(mediaBean.getMedia_id()));
                        message.setAttribute("media_user_id", String.valueOf(mediaBean.getMedia_user_id()));
                        message.setAttribute("is_video", mediaBean.getMtype());
                        message.setAttribute("content",mediaBean.getContent());
                        EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                        message.addBody(customBody);
                        message.setTo(String.valueOf(rowsBean.getToId()));
                        message.setChatType(EMMessage.ChatType.Chat);
                        //发送
                        EMClient.getInstance().chatManager().sendMessage(message);
                        ((MyFollowActivity)getContext()).finish();
                    }
                    ///发送平台评论
                    else if (followActivity.type.equals("comment_detail")){
                        CommentBean comment = followActivity.comment;
                        List<String> f= comment.getFile_key();
                        // contentpic starts as the first file key and is replaced by the cover
                        // image key whenever that is non-null. For example, keys a and b with
                        // cover c give c; with no keys and no cover it stays empty.
                        String value ="";
                        if (f!=null && f.size()>0){
                            value=f.get(0);
                        }
                        if (comment.getCover_image_key()!=null){
                            value=comment.getCover_image_key();
                        }
                        String content = "";
                        // One marker is appended per file key through concat2: the image marker
                        // for type 2, the video marker for type 3. For example, type 2 with three
                        // keys calls concat2 three times. Other types, or no keys, add nothing.
                        if (f!=null && f.size()>0){
                            if (comment.getType()==2){
                                for(String fileKey : f){
                                    content = StringUtils.concat2(content, "[图片]");
                                }
                            }else if(comment.getType()==3){
                                for(String fileKey : f){
                                    content = StringUtils.concat2(content, "[视频]");
                                }
                            }
                        }

                        EMMessage message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        message.setAttribute("shareType", 6);
                        message.setAttribute("contentpic", value);
                        // The markers follow the comment text. is_video carries the raw comment
                        // type, and pet_ids is taken from the host activity.
                        message.setAttribute("content",comment.getContent()+content);
                        message.setAttribute("media_id", String.valueOf(comment.getMedia_id()));
                        message.setAttribute("media_user_id", String.valueOf(comment.getMedia_user_id()));
                        message.setAttribute("user_id", String.valueOf(comment.getUser_id()));
                        message.setAttribute("comment_id",String.valueOf(comment.getComment_id()));
                        message.setAttribute("pid",String.valueOf(comment.getPid()));
                        message.setAttribute("is_video",comment.getType());
                        message.setAttribute("pet_ids",followActivity.petIds);
                        EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                        message.addBody(customBody);
                        message.setTo(String.valueOf(rowsBean.getToId()));
                        message.setChatType(EMMessage.ChatType.Chat);
                        //发送
                        EMClient.getInstance().chatManager().sendMessage(message);
                        ((MyFollowActivity)getContext()).finish();
                    }

                    ///发送图片或用户信息
                    else if (followActivity.type.equals("user_page")){
                        // With an image URI, a plain image message goes to the target. Otherwise a
                        // shareType 2 user card is built from the host's user.
                        Uri imageUri = followActivity.imageUri;
                        EMMessage message=null;
                        if (imageUri!=null){
                            message = EMMessage.createImageSendMessage(imageUri, false, String.valueOf(rowsBean.getToId()));
                            message.setChatType(EMMessage.ChatType.Chat);
                            //发送
                            EMClient.getInstance().chatManager().sendMessage(message);
                        } else {
                            //用户
                            UserInfoModel info = followActivity.user;

                            message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                            message.setAttribute("shareType", 2);
                            message.setAttribute("user_id", String.valueOf(info.user_id));
                            message.setAttribute("user_name", info.nickname);
                            message.setAttribute("contentpic", info.avatar);

                            EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                            message.addBody(customBody);
                            message.setTo(String.valueOf(rowsBean.getToId()));
                            message.setChatType(EMMessage.ChatType.Chat);
                            //发送
                            EMClient.getInstance().chatManager().sendMessage(message);
                        }

                        ((MyFollowActivity)getContext()).finish();
                    }
                    ///发送图片或宠物信息
                    else if (followActivity.type.equals("pet_page")){
                        // Works like the user branch: a plain image message goes out when an image
                        // URI is set, otherwise a shareType 3 pet card is built from the host's
                        // pet.
                        Uri imageUri = followActivity.imageUri;
                        EMMessage message=null;
                        if (imageUri!=null){
                            message = EMMessage.createImageSendMessage(imageUri, false, String.valueOf(rowsBean.getToId()));
                            message.setChatType(EMMessage.ChatType.Chat);
                            //发送
                            EMClient.getInstance().chatManager().sendMessage(message);
                        } else {
                            //宠物
                            MyPetInfoBean info = followActivity.pet;

                            message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                            message.setAttribute("shareType", 3);
                            message.setAttribute("contentpic", info.getAvatar());
                            message.setAttribute("pet_id", String.valueOf(info.getPet_id()));
                            message.setAttribute("user_id", String.valueOf(info.getUser_id()));
                            message.setAttribute("sign", info.getSign());

                            message.setAttribute("fans",String.valueOf(info.getFans_count()));

                            message.setAttribute("pet_name", info.getName());

                            EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                            message.addBody(customBody);
                            message.setTo(String.valueOf(rowsBean.getToId()));
                            message.setChatType(EMMessage.ChatType.Chat);
                            //发送
                            EMClient.getInstance().chatManager().sendMessage(message);
                        }
                        ((MyFollowActivity)getContext()).finish();
                    }
                    ///发送圈子信息
                    else if (followActivity.type.equals("circle_page")){
                        //圈子
                        CircleInfoApi.Bean.CircleInfoBean info = followActivity.circle;

                        // Circle share uses shareType 4. The people and media counts are sent as
                        // strings under circle_friend and article.
                        EMMessage message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        message.setAttribute("shareType", 4);

                        message.setAttribute("contentpic", info.getAvatar());
                        message.setAttribute("circle_id", String.valueOf(info.getCircle_id()));
                        message.setAttribute("circle_name", info.getCircle_name());

                        message.setAttribute("circle_friend",String.valueOf(info.getPeople_count()));

                        message.setAttribute("article", String.valueOf(info.getMedia_count()));

                        EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                        message.addBody(customBody);
                        message.setTo(String.valueOf(rowsBean.getToId()));
                        message.setChatType(EMMessage.ChatType.Chat);
                        //发送
                        EMClient.getInstance().chatManager().sendMessage(message);
                        ((MyFollowActivity)getContext()).finish();
                    }
                    ///发送活动信息
                    else if (followActivity.type.equals("activity_detail")){
                        // Builds the same fields as the media branch but tags them shareType 19.
                        ShareMediaBean mediaBean = followActivity.media;
                        EMMessage message= EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        message.setAttribute("shareType", 19);
                        message.setAttribute("contentpic", mediaBean.getCover_image_key());
                        message.setAttribute("media_id", String.valueOf(mediaBean.getMedia_id()));
                        message.setAttribute("media_user_id", String.valueOf(mediaBean.getMedia_user_id()));
                        message.setAttribute("is_video", mediaBean.getMtype());
                        message.setAttribute("content",mediaBean.getContent());
                        EMCustomMessageBody customBody = new EMCustomMessageBody("shareCard");
                        message.addBody(customBody);
                        message.setTo(String.valueOf(rowsBean.getToId()));
                        message.setChatType(EMMessage.ChatType.Chat);
                        //发送
                        EMClient.getInstance().chatManager().sendMessage(message);
                        ((MyFollowActivity)getContext()).finish();
                    }

                    // 邀请共同养成时，聊天页在请求成功后打开
                    if (followActivity.type.equals("invite_raise")){
                        return;
                    }

                    // Every type other than select_at and invite_raise reaches this tail,
                    // including values matched by no branch above. It opens the chat with the
                    // target, posts CHAT_REFRESH and closes the picker.
                    Intent intent1=new Intent(getContext(),ChatActivity.class);
                    intent1.putExtra("conversationId",String.valueOf(rowsBean.getToId()));
                    intent1.putExtra("chatType",1);
                    getContext().startActivity(intent1);
                    StringUtils.postMessageEvent("CHAT_REFRESH",EventBus.getDefault());
                    ((MyFollowActivity)getContext()).finish();

                    return;
                }
            }

            // Any toType other than 1 opens the pet page, so 2 and unexpected values alike are
            // treated as pets. petId is the target id and userId is the pet's owner.
            if (rowsBean.getToType() != 1){
                intent = new android.content.Intent(getContext(), PetPageActivity.class);
                intent.putExtra("petId", rowsBean.getToId());
                intent.putExtra("userId",rowsBean.getToPetUserId());
            }else {
                intent = new android.content.Intent(getContext(), UserHomeActivity.class);
                // The user home receives USER_ID as text, so the numeric id is converted to a
                // string first.
                intent.putExtra("USER_ID",rowsBean.getToId()+"");
            }
            getContext().startActivity(intent);
        }

    }

    /**
     * Static accessors let the inner ViewHolder and outside callers reach the private settings.
     * Each one only returns the field.
     */
    public static int getPageType(FollowAdapter adapter) {
        return adapter.pageType;
    }

    public static boolean isShowRelation(FollowAdapter adapter) {
        return adapter.showRelation;
    }

    /**
     * Lets code outside the holder follow the row at position, through the same request and reply
     * handling as a tap.
     */
    public static void requestFollow(FollowAdapter adapter, int position) {
        adapter.followUser(position);
    }

    /**
     * Posts a follow for the row at position and applies the server's reply to it. The reply's
     * isSubscribe, not a local toggle, becomes the row state.
     */
    private void followUser(int position)
    {
        // The request is bound to the host activity, cast from the context. The row's toType, toId
        // and toPetUserId identify the target.
        EasyHttp.post((BaseActivity)getContext())
                .api(new FollowApi()
                    .setToType(getItem(position).getToType())
                    .setToId(getItem(position).getToId())
                    .setToPetUserId(getItem(position).getToPetUserId()))
                .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
            @Override
            public void onSucceed(HttpData<FollowApi.Bean> data) {
                // position is captured when the request starts and read again here. Whatever row
                // sits at that index when the reply arrives gets the returned isSubscribe and is
                // then rebound, which refreshes its labels.
                getItem(position).setIsSubscribe(data.getData().getIsSubscribe());
                notifyItemChanged(position);

                //关注用户，如果是互粉，则自动发送成为好友的提示并进入聊天
                if(getItem(position).getToType() == 1 &&
                        data.getData().getIsSubscribe() == 2){

                    // 创建一条文本消息
                    EMMessage message = EMMessage.createTextSendMessage(
                            getString(R.string.chat_become_friend_hint), String.valueOf(getItem(position).getToId()));
                    message.setChatType(EMMessage.ChatType.Chat);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);

                    android.content.Intent intent = new android.content.Intent(getContext(), ChatActivity.class);
                    intent.putExtra("conversationId",String.valueOf(getItem(position).getToId()));
                    intent.putExtra("chatType",1);
                    // CLEAR_TOP closes any activities above an existing ChatActivity in the task
                    // instead of stacking another chat on top.
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(intent);

                    // CHAT_REFRESH is posted on the default EventBus for any subscriber that
                    // reloads chats.
                    StringUtils.postMessageEvent("CHAT_REFRESH",EventBus.getDefault());

                }
            }

            @Override
            public void onFail(Exception e) {
                // Any failure only toasts the exception message, and the row keeps its old state.
                ToastUtils.show(e.getMessage());
            }

        });

    }
}
