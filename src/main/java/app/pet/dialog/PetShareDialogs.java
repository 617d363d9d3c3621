/*
 * Shows a full-width dialog at the top of the screen that prompts the user to post about their
 * pet. The next button closes it and calls the listener. The close button closes it and records,
 * per user, that three guide dialogs have been shown, then zeroes two registration flags in the
 * InviteNewUserDialog preferences. Each record is the string "1" stored under "CQ" plus the user's
 * user_id and written synchronously with commit.
 */
package app.pet.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;

import app.ui.binding.DialogPetPushBinding;
import app.util.DensityUtil2;
import app.util2.StringUtils;

import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

/**
 * 宠物发动态引导相关对话框
 */
public final class PetShareDialogs {

    /**
     * 发动态（记录宠物成长）引导对话框
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        public interface Listener {
            void onConfirm();
        }

        private final Listener listener;
        private final DialogPetPushBinding binding;

        public Builder(Activity activity, MyPetInfoBean petInfo, Listener listener) {
            super(activity);
            this.listener = listener;
            binding = DialogPetPushBinding.inflate(LayoutInflater.from(activity));
            setContentView(binding.getRoot());

            // 名称替换
            if (petInfo.getName() != null) {
                String content = new StringBuilder("为<font color=\"#50ADAD\">")
                        .append(petInfo.getName())
                        .append("</font>发条动态，记录TA的成长吧~")
                        .toString();
                binding.nameText.setText(Html.fromHtml(content));
            }

            // listener is called without a null check, so callers must pass one.
            binding.nextButton.setOnClickListener(v -> {
                dismiss();
                listener.onConfirm();
            });

            binding.closeButton.setOnClickListener(v -> {
                // User info is read before any flag is written; each save method dereferences it
                // for user_id, so stored user info must exist.
                UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                // 记录发布动态引导已展示
                dismiss();
                saveUpPicShown(userInfo, activity);
                savePushShown(userInfo, activity);
                saveShareShown(userInfo, activity);
            });

            setGravity(Gravity.TOP);
            setAnimStyle(AnimAction.ANIM_IOS);
            // 设置 dialog 宽度为屏幕宽度
            setWidth(DensityUtil2.getScreenWidth(getActivity()));
        }

        /**
         * 标记 PetUpPicDialog 已展示
         */
        private void saveUpPicShown(UserInfoModel userInfo, Activity activity) {
            SharedPreferences sp = getContext().getSharedPreferences("PetUpPicDialog", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // For user_id 42 the key is "CQ42"; commit writes synchronously before returning.
            edit.putString(new StringBuilder("CQ").append(userInfo.user_id).toString(), "1");
            edit.commit();
        }

        private void savePushShown(UserInfoModel userInfo, Activity activity) {
            SharedPreferences sp = getContext().getSharedPreferences("PetPushDialog", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(new StringBuilder("CQ").append(userInfo.user_id).toString(), "1");
            edit.commit();
        }

        /**
         * 标记 PetShareDialog 已展示
         */
        private void saveShareShown(UserInfoModel userInfo, Activity activity) {
            SharedPreferences sp = getContext().getSharedPreferences("PetShareDialog", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(new StringBuilder("CQ").append(userInfo.user_id).toString(), "1");
            edit.commit();

            // 同时清除邀新弹窗的标记
            clearInviteNewUserFlag();
        }

        private void clearInviteNewUserFlag() {
            SharedPreferences sp = getContext().getSharedPreferences("InviteNewUserDialog", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // Both registration flags are set to 0 rather than removed.
            edit.putInt("is_register", 0);
            edit.putInt("is_register2", 0);
            edit.commit();
        }
    }
}
