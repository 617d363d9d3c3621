/*
 * Builds a bottom-sheet comment composer for one media item, with text, @mentions, emojis and
 * picked images or videos, and then publishes the comment. On send the dialog closes, passes a
 * locally built CommentBean to the CommentListener, and calls publishComment. Text-only comments
 * go straight to CommentPublishApi. Comments with media first request upload credentials through
 * PostObjApi; UploadTask, UploadCallback and CommentPostCallback then carry out the upload and the
 * final publish, reading reply, mention and media state back through this builder's getters.
 * Progress and results are broadcast on EventBus as MessageEvents keyed by a per-send random
 * string.
 */
package app.pet.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CommentImageAdapter;
import app.ui.adapter.CommentOwnerAdapter;
import app.util.EmojiUtils;
import app.util.PictureHelper;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.util.KeyboardHelper;
import cn.jalvanex.pet.other.PermissionCallback;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CommentOtherOwnApi;
import cn.jalvanex.pet.http.api.CommentPublishApi;
import cn.jalvanex.pet.http.api.PostObjApi;
import cn.jalvanex.pet.http.model.AtUserBean;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;
import cn.jalvanex.pet.widget.MyEditText;
import cn.jalvanex.pet.widget.emoji.EmojiView;

import com.google.gson.Gson;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.modules.chat.interfaces.EaseEmojiconMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatEmojiconMenu;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public final class CommentDialogs {

    /**
     * Registers itself with EventBus in the constructor and unregisters in dismiss, so it receives
     * selected_user events only while open. The builder outlives its window: the upload helpers
     * read mediaId, reply ids, atUsers, the input text and the media suffix from it after dismiss
     * has run.
     */
    public static final class CommentDialog extends BaseDialog.Builder<CommentDialog> {

        public static final int DEFAULT_LIMIT = 100;

        private final long mediaId;
        private final long mediaUserId;
        /**
         * Id of the comment being replied to. The default 0 means a top-level comment, and only a
         * nonzero value makes a publish send pid and puserId.
         */
        private long replyPid;
        private long replyUserId;
        /**
         * When true, every comment_up_progress event carries 0L instead of mediaId as its media
         * id.
         */
        private final boolean isOwnMedia;

        /**
         * Also sent as the pet_ids parameter when other owners are loaded. An empty string hides
         * the other-owner button and skips that request.
         */
        private String ownerNickname = "";
        private String replyNickname = "";
        /**
         * Value that progressHandler copies into progressDialog; showUploadProgress resets it to
         * 0.
         */
        public int progress = 0;
        private boolean atEnabled = false;
        private String pendingText;
        private String pendingNickname;

        private final TextView sendButton;
        private final RecyclerView imageList;
        private final RecyclerView otherOwnList;
        private final MyEditText inputEdit;
        private final FrameLayout emojiContainer;

        private CommentListener listener;
        /**
         * Created lazily on the first showEmojiMenu call and then reused.
         */
        private IChatEmojiconMenu emojiMenu; // EmojiView

        private final StringBuilder textBuffer = new StringBuilder();
        private final HashMap<Long, String> nicknameToId = new HashMap<>();
        /**
         * Mentions currently in the text. The nickname is the key: addAtUser skips a nickname that
         * is already present, and both removal paths match on nickname.
         */
        private final List<AtUserBean> atUsers = new ArrayList<>();
        private final List<String> selectedUrls = new ArrayList<>();

        private final CommentImageAdapter imageAdapter;
        /**
         * Explanation dialog shown while a permission request runs. It is kept here so that every
         * permission outcome can dismiss it.
         */
        private BaseDialog.Builder<?> permissionDialog;
        private final CommentOwnerAdapter otherOwnAdapter;
        /**
         * Millisecond timestamp taken at send time. It ties the optimistic comment, the progress
         * events and the server's random_str together.
         */
        private String randomStr;

        /**
         * Set by publishComment before an upload. UploadTask reads it to build the object path.
         */
        private String mediaType;
        /**
         * Starts as .png or .mp4 in publishComment; UploadTask may overwrite it with each image
         * file's own suffix.
         */
        private String mediaSuffix;
        /**
         * Holds the last object key UploadTask built; UploadTask adds each key to its list right
         * after setting it.
         */
        private String uploadUrl;
        public ProgressDialog progressDialog;

        /**
         * ownerNickname must not be null because it is compared with equals. The views are looked
         * up only after setContentView, which has to run first for findViewById to find them.
         */
        public CommentDialog(Context context, long mediaId, long mediaUserId, String ownerNickname, boolean isOwnMedia) {
            super(context);

            setContentView(R.layout.comment_dialog);

            this.mediaId = mediaId;
            this.mediaUserId = mediaUserId;
            this.ownerNickname = ownerNickname;
            this.isOwnMedia = isOwnMedia;

            sendButton = (TextView) findViewById(R.id.tvSend);
            imageList = (RecyclerView) findViewById(R.id.rvImage);
            otherOwnList = (RecyclerView) findViewById(R.id.rvPetOwns);
            inputEdit = (MyEditText) findViewById(R.id.etContent);
            emojiContainer = (FrameLayout) findViewById(R.id.rlEmoContainer);

            // Paired with the unregister in dismiss; without it, onMessageEvent would not receive
            // selected_user events.
            EventBus.getDefault().register(this);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // All five ids are routed to onClick.
            setOnClickListener(R.id.tvSend, R.id.tvOtherOwn, R.id.ivEmo, R.id.ivQ, R.id.ivPicture);

            imageAdapter = new CommentImageAdapter(context);
            imageAdapter.setOnChildClickListener(R.id.iv_del, (recyclerView, itemView, position) -> onImageDeleted(recyclerView, itemView, position));
            imageList.setAdapter(imageAdapter);

            otherOwnAdapter = new CommentOwnerAdapter(context);
            otherOwnAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onOtherOwnClicked(recyclerView, itemView, position));
            otherOwnList.setAdapter(otherOwnAdapter);

            // With no owner nickname the other-owner list is never loaded, so its button is hidden
            // instead.
            if (ownerNickname.equals("")){
                findViewById(R.id.tvOtherOwn).setVisibility(View.GONE);
            } else {
                loadOtherOwners();
            }

            inputEdit.requestFocus();
            // Focus is requested now, and the keyboard is opened by a Runnable posted 200 ms later
            // on the input view.
            inputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(inputEdit);
                }
            }, 200);

            //有输入内容时发布可点击，内容和图片都为空时不可点击
            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing always enables send. Clearing the text disables it only when no image
                    // is attached, so a comment with only an image stays sendable.
                    if (s != null && s.length() > 0) {
                        sendButton.setEnabled(true);
                        sendButton.setSelected(true);
                    } else if (imageAdapter.getCount() == 0) {
                        sendButton.setEnabled(false);
                        sendButton.setSelected(false);
                    }
                }
            });
            // removeAtUser compares this value against each nickname followed by a space.
            inputEdit.setDeleteListener(nickname -> removeAtUser(nickname));


            // Showing the soft keyboard collapses the emoji panel so the two are not stacked.
            KeyboardHelper.attach(getActivity())
                    .addListener(new KeyboardHelper.KeyboardListener() {
                        @Override
                        public void onKeyboardShown(int height) {
                            setEmojiVisible(false);
                        }

                        @Override
                        public void onKeyboardHidden() {
                        }
                    });
        }

        /**
         * Bound to the activity lifecycle. A successful response fills the adapter, and an empty
         * result hides the other-owner button. A failure only shows a toast and leaves the button
         * visible.
         */
        private void loadOtherOwners() {
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new CommentOtherOwnApi()
                            .setMedia_user_id(mediaUserId)
                            .setPet_ids(ownerNickname))
                    .request(new OnHttpListener<HttpData<CommentOtherOwnApi.Bean>>() {

                        @Override
                        public void onSucceed(HttpData<CommentOtherOwnApi.Bean> data) {
                            otherOwnAdapter.setData(data.getData().getRows());
                            if (otherOwnAdapter.getCount() == 0){
                                findViewById(R.id.tvOtherOwn).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }

        /**
         * Send is disabled only when the last image is gone and the text is also empty.
         */
        private void onImageDeleted(RecyclerView recyclerView, View itemView, int position) {
            imageAdapter.removeItem(position);
            if (imageAdapter.getCount() == 0 && ("" + inputEdit.getText()).equals("")) {
                sendButton.setEnabled(false);
                sendButton.setSelected(false);
            }
        }

        private void onOtherOwnClicked(RecyclerView recyclerView, View itemView, int position){
            if (otherOwnAdapter.getItem(position).isSelected()) {
                String nickName = null;
                for (AtUserBean userBean : atUsers){

                    nickName = userBean.getNickname();
                    if (nickName.equals(otherOwnAdapter.getItem(position).getNickname())) {
                        atUsers.remove(userBean);

                        // The mention is located by the first occurrence of the nickname, stepping
                        // back one character for the "@". For "hi @Mimi ok", indexOf gives 4, so
                        // start is 3 and end is 8, and replace(3, 9) removes "@Mimi " including
                        // its trailing space.
                        int start = ("" + inputEdit.getText()).indexOf(nickName) - 1;
                        int end = start + nickName.length() + 1;

                        CharacterStyle[] allSpans = inputEdit.getText().getSpans(start, end, CharacterStyle.class);
                        // Text is cut only when a span lies in that range. The mention is dropped
                        // from atUsers either way.
                        if (allSpans.length > 0){
                            for (CharacterStyle oneSpan : allSpans) {
                                inputEdit.getText().removeSpan(oneSpan);
                            }
                            inputEdit.getText().replace(start, end + 1, "");
                        }

                        // Breaking right after remove stops the for-each before it advances over
                        // the modified list, which would otherwise throw
                        // ConcurrentModificationException.
                        break;
                    }
                }

            } else {
                // If the nickname is already in atUsers, addAtUser adds nothing, but the row is
                // still marked selected below.
                addAtUser(1, otherOwnAdapter.getItem(position).getUser_id(), otherOwnAdapter.getItem(position).getNickname());
            }
            // Flipped after the branch, so the check above saw the row's old state.
            otherOwnAdapter.getItem(position).setSelected(!otherOwnAdapter.getItem(position).isSelected());
            otherOwnAdapter.notifyDataSetChanged();
        }

        /**
         * Removes the first mention whose nickname plus a space equals the deleted text. It also
         * clears the selection of the other-owner row with the same nickname, so the list matches
         * the text.
         */
        private void removeAtUser(String nickname) {

            for (AtUserBean userBean : atUsers) {

                if ((userBean.getNickname() + " ").equals(nickname)) {
                    atUsers.remove(userBean);
                    if (otherOwnAdapter.getData() != null){
                        for (CommentOtherOwnApi.Bean.RowsBean rowBean : otherOwnAdapter.getData()){
                            if (userBean.getNickname().equals(rowBean.getNickname())){
                                rowBean.setSelected(false);
                                otherOwnAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                    // Leaves the loop right after the removal so iteration does not continue over
                    // the modified list.
                    break;
                }
            }
        }

        public CommentDialog setAtEnabled(boolean enabled) {
            atEnabled = enabled;
            return this;
        }

        public CommentDialog setListener(CommentListener l) {
            listener = l;
            return this;
        }

        /**
         * Leave unset, or pass 0, for a top-level comment; publishing checks for a nonzero value.
         */
        public CommentDialog setReplyPid(long mPid) {
            this.replyPid = mPid;
            return this;
        }

        public CommentDialog setReplyUserId(long mUserId) {
            this.replyUserId = mUserId;
            return this;
        }

        public CommentDialog setReplyNickname(String replyNickname) {
            this.replyNickname = replyNickname;
            return this;
        }

        public void addAtUser(int type, long userId, String nickname) {
            boolean canAdd = true;
            for (AtUserBean userBean : atUsers) {
                if (userBean.getNickname().equals(nickname)) {
                    canAdd = false;
                }
            }
            if (canAdd) {
                inputEdit.appendText(nickname + " ");
                SpannableString ss = new SpannableString("@" + nickname + " ");
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#50ADAD")), 0, nickname.length() + 1, 0);
                // Inserted at the end of the current selection, which is the cursor position when
                // nothing is selected.
                inputEdit.getText().insert(inputEdit.getSelectionEnd(), ss);
                AtUserBean userBean = new AtUserBean();
                userBean.setId(userId);
                userBean.setNickname(nickname);
                atUsers.add(userBean);
            }
        }

        /**
         * Hiding only collapses the container; the EmojiView stays attached for the next show.
         */
        public void setEmojiVisible(boolean isVisible) {
            if (isVisible)
                showEmojiMenu();
            else
                emojiContainer.setVisibility(View.GONE);
        }

        /**
         * Shows an explanation dialog first, then requests read storage, write storage and camera
         * together. Every outcome dismisses that dialog. Only an all-granted result opens the
         * picker, and its callback does the same work as MediaPickListener.
         */
        private void requestStoragePermission() {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            showPermissionDialog("存储空间、相机、设备信息权限使用说明",
                    "为了方便您使用发布评论、上传头像、修改资料、聊天、添加宠物、发布动态等功能，宠圈需要访问您的存储与相机"
                    , getActivity());
            XXPermissions.with(getActivity())
                    // 申请多个权限
                    .permission(permissions)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            super.onDenied(permissions, never);
                            if (permissionDialog != null)
                                permissionDialog.dismiss();
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                if (permissionDialog != null)
                                    permissionDialog.dismiss();

                                PictureHelper pictureHelper = new PictureHelper(getContext(), new PictureHelper.SelectionCallback() {
                                    @Override
                                    public void onSelected(List<LocalMedia> selectedPictures) {
                                        // supportVideo is set to false when the first picked item
                                        // is a video, judged by that item alone, so the selection
                                        // must not be empty here.
                                        imageAdapter.setSupportVideo(!selectedPictures.get(0).getMimeType().contains("video"));
                                        imageAdapter.setData(selectedPictures);
                                        sendButton.setEnabled(true);
                                        sendButton.setSelected(true);
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                inputEdit.requestFocus();
                                                showKeyboard(inputEdit);
                                            }
                                        }, 200);
                                    }
                                });
                                pictureHelper.pickSmallImages(9, imageAdapter.getData(), SelectMimeType.ofAll());
                            } else {
                                if (permissionDialog != null)
                                    permissionDialog.dismiss();
                            }

                        }
                    });
        }

        /**
         * Replaces permissionDialog with a new dialog anchored at the top that cannot be
         * cancelled, so only a permission outcome closes it.
         */
        private void showPermissionDialog(String title, String content, Activity activity) {
            permissionDialog = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_permissions);
            TextView tvTitle = (TextView) permissionDialog.findViewById(R.id.tvTitle);
            TextView tvContentText = (TextView) permissionDialog.findViewById(R.id.tvContent);
            tvTitle.setText(title);
            tvContentText.setText(content);
            permissionDialog.setGravity(Gravity.TOP)
                    .setCancelable(false)
                    .show();
        }

        /**
         * The EmojiView is created and added to the container once; later calls only make the
         * container visible. The menu listener is set again on every show and replaces the
         * previous one.
         */
        private void showEmojiMenu() {
            if (emojiMenu == null) {
                emojiMenu = new EmojiView(getContext());
                ((EmojiView) emojiMenu).setUpEmojis();
                emojiContainer.addView((View)emojiMenu);
            }

            if (emojiMenu instanceof View) {
                emojiContainer.setVisibility(View.VISIBLE);
                emojiMenu.setEmojiconMenuListener(new EaseEmojiconMenuListener() {
                    @Override
                    public void onExpressionClicked(Object emojicon) {
                        if (emojicon instanceof EaseEmojicon) {
                            EaseEmojicon easeEmojicon = (EaseEmojicon)emojicon;
                            // Big expressions are ignored. Other emojis with text are inserted at
                            // the cursor as a spannable built by EmojiUtils.
                            if (easeEmojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                                if (easeEmojicon.getEmojiText() != null) {
                                    inputEdit.getText().insert(inputEdit.getSelectionEnd(),
                                            EmojiUtils.toEmojiSpannable(getContext(),easeEmojicon.getEmojiText()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onDeleteImageClicked() {
                        // Deletion is simulated by dispatching a delete-key down event to the
                        // input. Nothing is dispatched when the text is empty.
                        if (!TextUtils.isEmpty(inputEdit.getText())) {
                            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL,
                                    0, 0, 0, 0, 6);
                            inputEdit.dispatchKeyEvent(event);
                        }
                    }
                });
            }
        }

        /**
         * Resets progress and opens a horizontal progress dialog from 0 to 100 that the user
         * cannot cancel. progressHandler later pushes the progress field into it.
         */
        public void showUploadProgress() {
            progress = 0;
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMax(100);
            progressDialog.setMessage("评论正在努力上传中~");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvSend:
                    // The dialog is dismissed before the comment is built, which also unregisters
                    // it from EventBus. The input field and the adapters are still read
                    // afterwards, both here and by the upload helpers.
                    hideKeyboard(inputEdit);

                    dismiss();
                    randomStr = "" + System.currentTimeMillis();
                    CommentBean commentBean = new CommentBean();
                    commentBean.setRandom_str(randomStr);
                    // Author fields come from the user JSON cached in MMKV under user_info. If
                    // that value is empty, user id, nickname and avatar stay unset. author is 1
                    // when the current user owns the media.
                    String mValue = MMKV.defaultMMKV().decodeString("user_info", "");
                    if (!TextUtils.isEmpty(mValue)) {
                        UserInfoModel infoModel = new Gson().fromJson(mValue, UserInfoModel.class);
                        Timber.i("mUserInfoModel.user_id" + infoModel.user_id);
                        Timber.i("media_user_id ====== " + mediaUserId);
                        commentBean.setAuthor(mediaUserId == infoModel.user_id ? 1 : 0);
                        commentBean.setUser_id(infoModel.user_id);
                        commentBean.setNickname(infoModel.nickname);
                        commentBean.setAvatar(infoModel.avatar);
                    }
                    // Seconds since the epoch, narrowed to int.
                    commentBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                    commentBean.setPid(replyPid);
                    commentBean.setReply_user_id(replyUserId);
                    commentBean.setReply_nickname(replyNickname);
                    commentBean.setAt_user(atUsers);
                    commentBean.setContent("" + inputEdit.getText());

                    // For the local bean, every video is type 3 and every other file, gif or not,
                    // is type 2. The last item's type wins, and file_key lists the real paths.
                    // Null adapter data gives type 1 with an empty list; an empty non-null list
                    // sets no type at all.
                    List files = new ArrayList();
                    if (imageAdapter.getData() != null){
                        for (LocalMedia media : imageAdapter.getData()) {
                            int type = 1;
                            if (media.getMimeType().contains("video")) {
                                type = 3;
                            } else if (media.getMimeType().contains("gif")) {
                                type = 2;
                            } else {
                                type = 2;
                            }
                            commentBean.setType(type);
                            files.add(media.getRealPath());
                            commentBean.setFile_key(files);
                        }
                    } else {
                        commentBean.setType(1);
                        commentBean.setFile_key(files);
                    }

                    commentBean.setIs_del(1);
                    commentBean.setMedia_id(mediaId);
                    commentBean.setMedia_user_id(mediaUserId);

                    // The listener receives the bean before any network call is made. A later
                    // failure comes back through onCommentFailed with the same randomStr.
                    if (listener != null) {
                        listener.onCommentReady(commentBean);
                    }

                    publishComment(randomStr, commentBean);
                    break;
                case R.id.tvOtherOwn:
                    // The list is revealed only if the other-owner load returned rows. Otherwise a
                    // toast says there are no other owners.
                    if (otherOwnAdapter.getCount() == 0){
                        ToastUtils.show("无其他主人");
                    } else {
                        otherOwnList.setVisibility(View.VISIBLE);
                        findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ivEmo:
                    // Toggles the emoji panel and hides the keyboard in either case.
                    setEmojiVisible(emojiContainer.getVisibility() != View.VISIBLE);
                    hideKeyboard(inputEdit);
                    break;
                case R.id.ivQ:
                    hideKeyboard(inputEdit);
                    // Opens MyFollowActivity with type select_at. A mention is added when a
                    // selected_user event reaches onMessageEvent.
                    Intent intent = new Intent(getContext(), MyFollowActivity.class);
                    intent.putExtra("type", "select_at");
                    startActivity(intent);

                    break;
                case R.id.ivPicture:

                    hideKeyboard(v);
                    // Below API 23 the picker opens directly. On newer versions a missing
                    // permission goes through requestStoragePermission, which opens the picker
                    // itself once everything is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissions.add(Manifest.permission.CAMERA);
                        if (!XXPermissions.isGranted(getContext(), permissions)) {
                            requestStoragePermission();
                            return;
                        }
                    }

                    PictureHelper pictureHelper = new PictureHelper(getContext(), new MediaPickListener(CommentDialog.this));
                    pictureHelper.pickSmallImages(9, imageAdapter.getData(), SelectMimeType.ofAll());
                    break;
            }

        }

        /**
         * Decides from the attached media whether to upload first. The type is taken from the last
         * item only: an image followed by a video gives 3, and a video followed by an image gives
         * 2. No media leaves type at 1.
         */
        private void publishComment(String randomStr, CommentBean commentBean) {
            List files = new ArrayList();
            int type = 1;
            if (imageAdapter.getData() != null) {
                for (LocalMedia media : imageAdapter.getData()) {
                    if (media.getMimeType().contains("video")) {
                        type = 3;
                        // Videos upload the real file. Gifs prefer the real path and other images
                        // prefer the compressed path, and each falls back to the other path when
                        // the preferred one is null.
                        files.add(new File(media.getRealPath()));
                    } else if (media.getMimeType().contains("gif")) {
                        type = 2;
                        files.add(media.getRealPath() != null ? new File(media.getRealPath()) : new File(media.getCompressPath()));
                    } else {
                        type = 2;
                        files.add(media.getCompressPath() != null ? new File(media.getCompressPath()) : new File(media.getRealPath()));
                    }
                }
            }

            // These builder fields are read later by UploadTask when it builds object keys.
            uploadUrl = "";
            mediaSuffix = ".png";
            mediaType = "image";
            // Sent to PostObjApi as its type: 1 for video, 2 otherwise.
            int order_type = 2;
            if (type == 3) {
                mediaType = "video";
                mediaSuffix = ".mp4";
                order_type = 1;
            } else if (type == 2) {
                mediaType = "image";
                mediaSuffix = ".png";
            }

            // Any media goes through PostObjApi, whose response reaches UploadTask.onSucceed
            // together with the OSS credentials. getContext() must be a BaseActivity for the cast
            // to succeed. comment_start_up is posted before the request is made.
            if (type != 1) {
                EventBus.getDefault().post(new MessageEvent("comment_start_up", randomStr, mediaId));
                EasyHttp.post(new ApplicationLifecycle())
                        .api(new PostObjApi()
                                .setType(order_type)
                        )
                        .request(new UploadTask(CommentDialog.this, (BaseActivity) getContext(), files, randomStr, commentBean));
            } else {

                // Text-only path. The text and mentions are read from the builder at this moment
                // and sent in one request.
                CommentPublishApi publishApi = new CommentPublishApi()
                        .setRandomStr(randomStr)
                        .setContent("" + inputEdit.getText())
                        .setMediaId(mediaId)
                        .setMediaUserId(mediaUserId);

                if (replyPid != 0) {
                    publishApi.setPid(replyPid)
                            .setPuserId(replyUserId);
                }
                if (files.size() != 0) {
                    publishApi.setFile("");
                }

                // Mention ids are joined with commas and the trailing comma is cut off: ids 7 and
                // 12 build "7,12," and are sent as "7,12".
                String atUsersStr = "";
                for (AtUserBean userBean : atUsers) {
                    atUsersStr = new StringBuilder(atUsersStr)
                            .append(userBean.getId())
                            .append(",").toString();
                }
                if (!atUsersStr.equals("")) {
                    publishApi.setAtUserIds(atUsersStr.substring(0, atUsersStr.length() - 1));
                }
                // Bound to the application lifecycle rather than the activity, unlike
                // loadOtherOwners, so the request is not tied to the activity that opened the
                // dialog.
                EasyHttp.post(new ApplicationLifecycle())
                        .api(publishApi)
                        .request(new OnUpdateListener<HttpData<CommentBean>>() {

                            @Override
                            public void onStart(Call call) {

                            }

                            @Override
                            public void onSucceed(HttpData<CommentBean> data) {
                                CommentBean commentBean = data.getData();
                                // A comment_id of 0 is treated as not created and reported as a
                                // failure.
                                if (commentBean.getComment_id() != 0){
                                    EventBus.getDefault().postSticky(new MessageEvent("comment_success", commentBean.getRandom_str(), commentBean.getComment_id(), commentBean.getFile_key()));
                                } else if (listener != null) {
                                    listener.onCommentFailed(randomStr);
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.show(e.getMessage());
                                if (listener != null) {
                                    listener.onCommentFailed(randomStr);
                                }
                            }

                            @Override
                            public void onEnd(Call call) {
                                // comment_start_up is posted again when the request ends, whatever
                                // its result.
                                EventBus.getDefault().post(new MessageEvent("comment_start_up", randomStr, mediaId));
                            }

                            @Override
                            public void onProgress(int progress) {
                                Timber.i("http upload_progress = " + progress);
                                // Own-media progress events carry 0L as the media id; all others
                                // carry mediaId.
                                if (isOwnMedia) {
                                    EventBus.getDefault().post(new MessageEvent("comment_up_progress", randomStr, 0L, commentBean));
                                } else {
                                    EventBus.getDefault().post(new MessageEvent("comment_up_progress", randomStr, mediaId, commentBean));
                                }
                            }

                        });
            }
        }

        /**
         * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
         * creates the builder. On message code 0x111 it copies the progress field into
         * progressDialog, if that dialog exists.
         */
        public Handler progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x111) {
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                }
            }
        };

        /**
         * Runs on the main thread. For a selected_user message with a user, it adds the mention,
         * marks the other-owner row with the same nickname as selected, and reopens the keyboard
         * 200 ms later. All other messages are ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent messageEvent) {
            if (messageEvent.message.equals("selected_user")) {
                if (messageEvent.userBean != null) {

                    addAtUser(1, messageEvent.userBean.getToId(), messageEvent.userBean.getToNickname());
                    for (CommentOtherOwnApi.Bean.RowsBean rowsBean : otherOwnAdapter.getData()) {
                        if (messageEvent.userBean.getToNickname().equals(rowsBean.getNickname())) {
                            rowsBean.setSelected(true);
                            otherOwnAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showKeyboard(inputEdit);
                        }
                    }, 200);
                }


            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
            EventBus.getDefault().unregister(this);
        }

        public MyEditText getInputEdit() {
            return inputEdit;
        }

        public TextView getSendButton() {
            return sendButton;
        }

        public long getMediaId() {
            return mediaId;
        }

        public long getMediaUserId() {
            return mediaUserId;
        }

        public long getReplyPid() {
            return replyPid;
        }

        public long getReplyUserId() {
            return replyUserId;
        }

        /**
         * Returns the live list, not a copy. UploadCallback reads the mentions through it at
         * publish time.
         */
        public List<AtUserBean> getAtUsers() {
            return atUsers;
        }

        public CommentListener getListener() {
            return listener;
        }

        public CommentImageAdapter getImageAdapter() {
            return imageAdapter;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getMediaSuffix() {
            return mediaSuffix;
        }

        /**
         * UploadTask overwrites this with each image file's own suffix when that suffix is not
         * empty.
         */
        public void setMediaSuffix(String mediaSuffix) {
            this.mediaSuffix = mediaSuffix;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public boolean isOwnMedia() {
            return isOwnMedia;
        }

        /**
         * onCommentReady receives the optimistic bean at send time. onCommentFailed receives the
         * randomStr of a send whose upload or publish failed, or whose publish returned comment_id
         * 0.
         */
        public interface CommentListener {
            void onCommentReady(CommentBean commentBean);

            void onCommentFailed(String randomStr);
        }
    }
}
