/*
 * Drives the settings screen: it fills the labels on the included rows, routes row taps to other
 * screens, and toggles the recommendation flag. It also starts cache clearing, update checks and
 * logout. The recommendation flag is stored in MMKV under SWITCH_RECOMMEND; initData reads it and
 * onClick flips it, so the icon and the switch follow the stored value. Cache clearing clears
 * memory on the calling thread and files on a pool thread, then posts back to update the label.
 * Logout is handed to LogoutCallback, which clears the session when the chat client reports
 * success.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.SetActivityBinding;
import app.image.loader.ImageLoader;
import app.util.CacheUtils;
import app.util.ThreadPoolManager;
import app.pet.dialog.AlertDialog;
import cn.jalvanex.pet.other.AppUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UpdateAppApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UpdateModel;

import com.hyphenate.chat.EMClient;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *  设置界面
 */
public class SetActivity extends BaseActivity {

    /**
     * Inflated in createContentView; initView, initData and onClick all read it, so they rely on
     * that having run first.
     */
    private SetActivityBinding binding;



    @Override
    public View createContentView() {
        binding = SetActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.settingsPetManagement.text.setText("宠物管理");
        binding.settingsNewsInfomation.text.setText("消息通知");
        binding.settingsUserAgreemen.text.setText("用户协议");
        binding.settingsPrivacyPolicy.text.setText("隐私政策");
        binding.settingsRecommendSwitchIncludeText.setText("个性内容推荐");
        binding.settingsClearCache.text.setText("清除缓存");
        binding.settingsClearCache.subtitle.setVisibility(View.VISIBLE);
        // Shows the current total cache size as a subtitle; this is the only row whose subtitle is
        // made visible.
        binding.settingsClearCache.subtitle.setText(CacheUtils.getTotalCacheSize(this));
        binding.settingsCheckUpdates.text.setText("检查更新");
        // Each view registered here is dispatched by its id in onClick; a view left off this list
        // gets no tap handling.
        setOnClickListener(
                binding.settingsAccutAdministration.getRoot(),
                binding.settingsPetManagement.getRoot(),
                binding.settingsNewsInfomation.getRoot(),
                binding.settingsUserAgreemen.getRoot(),
                binding.settingsPrivacyPolicy.getRoot(),
                binding.settingsClearCache.getRoot(),
                binding.settingsCheckUpdates.getRoot(),
                binding.settingsRecommendInclude,
                binding.btnExit
        );
    }

    @Override
    public void initData() {
        // A missing key reads as true, so the recommendation switch starts on until the user turns
        // it off.
        if(MMKV.defaultMMKV().decodeBool("SWITCH_RECOMMEND",true)){
            binding.ivSettingsRecommendSwitch.setImageResource(R.drawable.ic_switch_on);
            binding.switchSettingsRecommend.setChecked(true);
        }else{
            binding.ivSettingsRecommendSwitch.setImageResource(R.drawable.ic_switch_off);
            binding.switchSettingsRecommend.setChecked(false);
        }
    }

    /**
     * Target of the confirm listener on the clear-cache dialog built in onClick.
     */
    public void onClearCacheConfirm(BaseDialog dialog){
        clearCacheInBackground(dialog);
    }

    private void clearCacheInBackground(BaseDialog dialog) {
        // The in-memory image cache is cleared on the calling thread, while file deletion is
        // handed to the thread pool so disk work stays off this thread.
        ImageLoader.get(getActivity()).clearMemory();

        ThreadPoolManager.getInstance().execute(() -> clearCache());

    }

    private void clearCache(){
        // 清除应用缓存
        CacheUtils.clearAllCache(this);
        // 清除内置缓存
        ImageLoader.get(getActivity()).clearDiskCache();

        // This runs on a pool thread, so the label update is posted back to the main thread
        // instead of touching the view here.
        post(() -> resetCacheText());
    }


    private void resetCacheText(){
        // Blanks the size label instead of recomputing it, so the row shows no size until initView
        // runs again.
        binding.settingsClearCache.subtitle.setText("");
    }

    public void checkForUpdates(){
        // The dialog is shown at once with its checking text and then reused for the result, so
        // the response only edits its content, buttons and listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.btn_setting_check_for_updates_title)
                .setContent(R.string.btn_setting_check_for_updates_content);

        builder.show();

        // The version code is sent as a string, built by concatenating it with an empty string,
        // together with platform 1.
        UpdateAppApi api = new UpdateAppApi("ignore/getVersionNo")
                .setVersionCode(""+ AppUtils.getVersionCode())
                .setPlatform(1);

        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<UpdateModel>>(this) {

                    @Override
                    public void onSucceed(HttpData<UpdateModel> data) {
                        UpdateModel model = data.getData();
                        if(model != null){
                            // When the server reports an update, the cancel button is revealed,
                            // the content becomes the release description, and confirming opens
                            // the download link.
                            if(model.update){
                                builder.setCancelVisibility(View.VISIBLE);
                                builder.getContentView().setText(model.description);
                                builder.setListener(new AlertDialog.AlertDialogListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {

                                        // A null or empty link falls back to a fixed store page,
                                        // so confirm always has a target.
                                        String link = !TextUtils.isEmpty(model.link) ? model.link :
                                                "https://a.app.qq.com/o/simple.jsp?pkgname=cn.jalvanex.pet";
                                        Intent main = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                        startActivity(main);
                                    }
                                });
                            }else{
                                // When there is no update, the checking text stays up for 1500 ms
                                // before it is replaced by the result message.
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.getContentView().setText(R.string.btn_setting_check_for_updates_content_result);
                                    }
                                }, 1500);
                            }
                        }else{
                            // A response without data is handled the same way as no update.
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    builder.getContentView().setText(R.string.btn_setting_check_for_updates_content_result);
                                }
                            }, 1500);
                        }
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // Rows that carry extras pass them to the target: pos 0 to the pet screen, PROTOCOL_TYPE 1
        // for the user agreement and 2 for the privacy policy.
        switch (view.getId()){
            case R.id.settings_accut_administration:
                startActivity(AccountManagementActivity.class);
                break;
            case R.id.settings_pet_management:
                Intent intent = new Intent(SetActivity.this, PetFamilyActivity.class);
                intent.putExtra("pos", 0);
                this.startActivity(intent);
                break;
            case R.id.settings_news_infomation:
                startActivity(MessageNotificationActivity.class);
                break;
            case R.id.settings_user_agreemen:
                Intent intent1 = new Intent(SetActivity.this, ProtocolActivity.class);
                intent1.putExtra("PROTOCOL_TYPE", 1);
                this.startActivity(intent1);
                break;
            case R.id.settings_privacy_policy:
                Intent intent2 = new Intent(SetActivity.this, ProtocolActivity.class);
                intent2.putExtra("PROTOCOL_TYPE", 2);
                this.startActivity(intent2);
                break;
            case R.id.settings_clear_cache:
                // Clearing starts only from the dialog's confirm listener, not from the tap
                // itself.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.btn_setting_clear_cache_title)
                        .setContent(R.string.btn_setting_clear_cache_content)
                        .setListener(dialog -> onClearCacheConfirm(dialog))
                        .show();
                break;
            case R.id.settings_check_updates:
                this.checkForUpdates();
                break;
            case R.id.settings_recommend_include:
                // Flips the stored flag and sets the icon and switch to match; the default of true
                // agrees with initData, so the first tap turns it off.
                if(MMKV.defaultMMKV().decodeBool("SWITCH_RECOMMEND",true)){
                    MMKV.defaultMMKV().encode("SWITCH_RECOMMEND",false);
                    binding.ivSettingsRecommendSwitch.setImageResource(R.drawable.ic_switch_off);
                    binding.switchSettingsRecommend.setChecked(false);
                }else{
                    MMKV.defaultMMKV().encode("SWITCH_RECOMMEND",true);
                    binding.ivSettingsRecommendSwitch.setImageResource(R.drawable.ic_switch_on);
                    binding.switchSettingsRecommend.setChecked(true);
                }
                break;
            case R.id.btn_exit:
                // Passing this activity lets LogoutCallback show errors as toasts and start the
                // login screen from it.
                EMClient.getInstance().logout(true, new LogoutCallback(this));
                break;
        }

    }
}
