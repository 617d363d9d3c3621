/*
 * Builds a dialog, anchored at the top and as wide as the screen, that greets a pet by name and
 * offers close and next buttons. The constructor inflates the binding, fills in the greeting,
 * wires the buttons and sets the window attributes. Close decodes the user info stored under
 * "user_info" and dismisses the dialog. It then writes a per-user flag "1" into three
 * SharedPreferences files and sets two registration values to zero in a fourth. Next dismisses the
 * dialog and calls the callback's onConfirm. The static show* helpers are thin bridges from the
 * anonymous listeners to the private mark methods that do the writes.
 */
package app.pet.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DialogPetUpPicBinding;
import app.util.DensityUtil2;
import app.util2.StringUtils;

import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public final class PetDialogs {

    public static final class PetInviteDialog extends BaseDialog.Builder<PetInviteDialog> {
        /**
         * Only the next button calls this, after the dialog has been dismissed.
         */
        private final DialogCallback callback;
        private final DialogPetUpPicBinding binding;

        public interface DialogCallback {
            void onConfirm();
        }

        public PetInviteDialog(Activity activity, MyPetInfoBean petInfo, DialogCallback callback) {
            super(activity);
            this.callback = callback;
            
            // 使用ViewBinding初始化视图
            binding = DialogPetUpPicBinding.inflate(LayoutInflater.from(activity));
            setContentView(binding.getRoot());

            // 设置宠物信息
            if (petInfo.getName() != null) {
                // The name is HTML-escaped before it goes into the markup, so a name such as "A<B"
                // shows literally instead of breaking the font tag.
                String html = StringUtils.newBuilder("撒花！<font color=\"#50ADAD\">")
                    .append(TextUtils.htmlEncode(petInfo.getName()))
                    .append("</font>有自己的朋友圈啦~").toString();
                binding.nickName.setText(Html.fromHtml(html));
            }

            // 设置监听器
            setupListeners(activity);
            
            // 设置窗口属性
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.TOP);
            setWidth(DensityUtil2.getScreenWidth(getActivity()));
        }

        private void setupListeners(Activity activity) {
            // 关闭按钮
            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user info is decoded first because each flag key is built from its
                    // user_id.
                    UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv(
                        "user_info", new Gson(), UserInfoModel.class);
                    
                    dismiss();
                    
                    // 记录相关弹窗的状态
                    showPetUpPicDialog(PetInviteDialog.this, userInfo, activity);
                    showPetPushDialog(PetInviteDialog.this, userInfo, activity);
                    showPetShareDialog(PetInviteDialog.this, userInfo, activity);
                }
            });

            // 下一步按钮
            binding.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the dialog before the callback runs, so the dialog is gone when
                    // onConfirm acts.
                    dismiss();
                    getCallback(PetInviteDialog.this).onConfirm();
                }
            });
        }

        /**
         * These static bridges let the anonymous listeners call the private mark methods.
         */
        public static void showPetUpPicDialog(PetInviteDialog dialog, UserInfoModel userInfo, Activity activity) {
            dialog.markPetUpPicShown(userInfo, activity);
        }

        public static void showPetPushDialog(PetInviteDialog dialog, UserInfoModel userInfo, Activity activity) {
            dialog.markPetPushShown(userInfo, activity);
        }

        public static void showPetShareDialog(PetInviteDialog dialog, UserInfoModel userInfo, Activity activity) {
            dialog.markPetShareShown(userInfo, activity);
        }

        public static DialogCallback getCallback(PetInviteDialog dialog) {
            return dialog.callback;
        }

        /**
         * The key is the fixed prefix followed by user_id, so user_id 42 gives the key "CQ42" and
         * each user has a separate flag; commit writes synchronously, and setting it again
         * overwrites the same key.
         */
        private void markPetUpPicShown(UserInfoModel userInfo, Activity activity) {
            SharedPreferences preferences = getContext().getSharedPreferences("PetUpPicDialog", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(StringUtils.newBuilder("CQ").append(userInfo.user_id).toString(), "1");
            editor.commit();
        }

        private void markPetPushShown(UserInfoModel userInfo, Activity activity) {
            SharedPreferences preferences = getContext().getSharedPreferences("PetPushDialog", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(StringUtils.newBuilder("CQ").append(userInfo.user_id).toString(), "1");
            editor.commit();
        }

        /**
         * Unlike the other two mark methods, this one also resets the invite values afterwards.
         */
        private void markPetShareShown(UserInfoModel userInfo, Activity activity) {
            SharedPreferences preferences = getContext().getSharedPreferences("PetShareDialog", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(StringUtils.newBuilder("CQ").append(userInfo.user_id).toString(), "1");
            editor.commit();
            markInviteShown();
        }

        /**
         * Sets both registration values to 0 in a single commit; these keys are shared by all
         * users, not per user.
         */
        private void markInviteShown() {
            SharedPreferences preferences = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("is_register", 0);
            editor.putInt("is_register2", 0);
            editor.commit();
        }
    }
}
