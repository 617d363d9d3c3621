/*
 * Shows five notification switches, loads their values from the server for the cached user and
 * writes every change back. initData parses user_info from MMKV and, if present, calls
 * loadSettings, whose reply becomes the settings model and drives updateSwitches. A row click
 * flips one field of that model locally and sends the whole model through saveSettings. The
 * toggles themselves change only when a server reply reaches updateSwitches. In each field 1 means
 * on and any other value means off.
 */
package cn.jalvanex.pet.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.MessageNotificationActivityBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageNotificationModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

public class MessageNotificationActivity extends BaseActivity {


    private MessageNotificationActivityBinding binding;
    /**
     * Set only by a successful loadSettings reply, so it stays null while loading, after a failed
     * load, or when no user is cached.
     */
    private MessageNotificationModel settings;
    /**
     * Null when MMKV holds no user_info, and then no request is ever made.
     */
    private UserInfoModel userInfo;

    @Override
    public View createContentView() {
        binding = MessageNotificationActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        final String userInfoString = MMKV.defaultMMKV().decodeString("user_info", "");
        if (!TextUtils.isEmpty(userInfoString)) {
            userInfo = new Gson().fromJson(userInfoString, UserInfoModel.class);
            loadSettings();
        }

    }

    @Override
    public void initView() {
        binding.settingsComment.switchText.setText("评论或@");
        binding.settingsComment.switchToggle.setChecked(false);
        // The toggles ignore direct taps; each change goes through the row root registered below,
        // so onClick can handle it and save it.
        binding.settingsComment.switchToggle.setClickable(false);

        binding.settingsLike.switchText.setText("喜欢");
        binding.settingsLike.switchToggle.setChecked(false);
        binding.settingsLike.switchToggle.setClickable(false);

        binding.settingsFan.switchText.setText("粉丝");
        binding.settingsFan.switchToggle.setChecked(false);
        binding.settingsFan.switchToggle.setClickable(false);

        binding.settingsSystemNotification.switchText.setText("系统通知");
        binding.settingsSystemNotification.switchToggle.setChecked(false);
        binding.settingsSystemNotification.switchToggle.setClickable(false);

        binding.settingsCircleNotification.switchText.setText("圈子通知");
        binding.settingsCircleNotification.switchToggle.setChecked(false);
        binding.settingsCircleNotification.switchToggle.setClickable(false);

        setOnClickListener(
                binding.settingsComment.getRoot(),
                binding.settingsLike.getRoot(),
                binding.settingsFan.getRoot(),
                binding.settingsSystemNotification.getRoot(),
                binding.settingsCircleNotification.getRoot()
        );


    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // A non-null settings also implies a non-null userInfo, since loadSettings only runs with
        // a cached user, so saveSettings can read userInfo.mobile.
        if (settings == null) {
            toast("数据未初始化，请稍后重试");
            return;
        }
        switch (view.getId()) {
            case R.id.settings_comment:
                // The checked state is still the old value here, so the field gets its opposite:
                // with comment_at 1 the toggle is checked, giving 0 and the off icon. The toggle
                // stays checked until the save reply reaches updateSwitches.
                settings.action.comment_at = binding.settingsComment.switchToggle.isChecked() ? 0 : 1;
                binding.settingsComment.switchIcon.setImageResource(binding.settingsComment.switchToggle.isChecked() ? R.drawable.ic_switch_off : R.drawable.ic_switch_on);
                break;
            case R.id.settings_like:
                settings.action.like = binding.settingsLike.switchToggle.isChecked() ? 0 : 1;
                binding.settingsLike.switchIcon.setImageResource(binding.settingsLike.switchToggle.isChecked() ? R.drawable.ic_switch_off : R.drawable.ic_switch_on);
                break;
            case R.id.settings_fan:
                settings.action.fans = binding.settingsFan.switchToggle.isChecked() ? 0 : 1;
                binding.settingsFan.switchIcon.setImageResource(binding.settingsFan.switchToggle.isChecked() ? R.drawable.ic_switch_off : R.drawable.ic_switch_on);
                break;
            case R.id.settings_system_notification:
                settings.notice.system = binding.settingsSystemNotification.switchToggle.isChecked() ? 0 : 1;
                binding.settingsSystemNotification.switchIcon.setImageResource(binding.settingsSystemNotification.switchToggle.isChecked() ? R.drawable.ic_switch_off : R.drawable.ic_switch_on);
                break;
            case R.id.settings_circle_notification:
                settings.notice.circle = binding.settingsCircleNotification.switchToggle.isChecked() ? 0 : 1;
                binding.settingsCircleNotification.switchIcon.setImageResource(binding.settingsCircleNotification.switchToggle.isChecked() ? R.drawable.ic_switch_off : R.drawable.ic_switch_on);
                break;
        }
        // Runs even for a view id not matched above, and then sends the model unchanged.
        saveSettings(settings);
    }

    /**
     * Redraws both the toggle state and the icon from the model; a null model, such as a reply
     * without data, leaves every switch as it is.
     */
    private void updateSwitches(MessageNotificationModel settings) {
        if (settings == null) {
            return;
        }

        // Only the exact value 1 checks the toggle and shows the on icon; 0 or any other number
        // shows off.
        binding.settingsComment.switchToggle.setChecked(settings.action.comment_at == 1);
        binding.settingsComment.switchIcon.setImageResource(settings.action.comment_at == 1? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        binding.settingsLike.switchToggle.setChecked(settings.action.like == 1);
        binding.settingsLike.switchIcon.setImageResource(settings.action.like == 1? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        binding.settingsFan.switchToggle.setChecked(settings.action.fans == 1);
        binding.settingsFan.switchIcon.setImageResource(settings.action.fans == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        binding.settingsSystemNotification.switchToggle.setChecked(settings.notice.system == 1);
        binding.settingsSystemNotification.switchIcon.setImageResource(settings.notice.system == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        binding.settingsCircleNotification.switchToggle.setChecked(settings.notice.circle == 1);
        binding.settingsCircleNotification.switchIcon.setImageResource(settings.notice.circle == 1? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    /**
     * Posts all five values to account/noticeSet with the user's mobile, not just the one that
     * changed. The reply's model redraws the switches but is not stored in settings, so later
     * clicks keep editing the locally modified object.
     */
    public void saveSettings(MessageNotificationModel settings) {
        UserApi userApi = new UserApi("account/noticeSet")
                .setMobile(userInfo.mobile)
                .setCommentAt(settings.action.comment_at)
                .setLike(settings.action.like)
                .setFans(settings.action.fans)
                .setSystem(settings.notice.system)
                .setCircle(settings.notice.circle);
        EasyHttp.post(this).api(userApi).request(new HttpCallback<HttpData<MessageNotificationModel>>(this) {
            @Override
            public void onSucceed(HttpData<MessageNotificationModel> data) {
                updateSwitches(data.getData());
            }
        });
    }

    /**
     * Fetches the stored values from account/noticeSetGet for the cached mobile. On success the
     * reply's model becomes the shared settings object that onClick edits and saveSettings sends.
     */
    public void loadSettings() {
        UserApi userApi = new UserApi("account/noticeSetGet");
        userApi.setMobile(userInfo.mobile);
        EasyHttp.post(this).api(userApi).request(new HttpCallback<HttpData<MessageNotificationModel>>(this) {
            @Override
            public void onSucceed(HttpData<MessageNotificationModel> data) {
               settings = data.getData();
               updateSwitches(data.getData());
            }
        });
    }
}
