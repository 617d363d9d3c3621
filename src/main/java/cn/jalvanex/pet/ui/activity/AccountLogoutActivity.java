/*
 * Runs the account cancellation screen: the user picks a reason from a fixed list, may type an
 * explanation, and taps the cancel button. onClick checks the choice and the cached user info,
 * then shows a confirmation dialog wired to AccountCancelListener. onCancelClick logs out of the
 * Hyphenate chat client, and only when that succeeds does cancelAccount post the reason code and
 * text to account/cancelAccount. On success the stored session keys are removed, the login screen
 * is opened and ActivityManager2.finishAllActivities is called with LoginActivity.class.
 */
package cn.jalvanex.pet.ui.activity;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.AccountLogoutBinding;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.ui.adapter.RadioCancelAdapter;
import app.pet.dialog.AlertDialog;
import app.pet.core.ui.listener.AccountCancelListener;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class AccountLogoutActivity extends BaseActivity {

    private AccountLogoutBinding binding;
    /**
     * Used only for the counter text; nothing here truncates input to this length.
     */
    private final int maxLength = 300;
    /**
     * List order defines the reason codes sent to the server, since the code is position + 1.
     */
    private final List<String> reasons = new ArrayList<>();
    private RadioCancelAdapter adapter;
    /**
     * A value of 0 means nothing is chosen. Tapping the last item (position 6) gives 7, which
     * equals reasons.size(), and onClick treats that as the free-text reason.
     */
    private int selectedReason = 0;
    private UserInfoModel userInfo;

    @Override
    public View createContentView() {
        binding = AccountLogoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        reasons.add("个人原因");
        reasons.add("小号，不用了");
        reasons.add("平台体验不好");
        reasons.add("不好玩/不适合我");
        reasons.add("有新的工作/学习安排");
        reasons.add("解绑账号/重新注册");
        reasons.add("其他，请注明");
        adapter = new RadioCancelAdapter(this);
        adapter.setData(reasons);
        // Keeps the adapter's highlight and selectedReason in step.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                adapter.setSelectedPosition(position);
                selectedReason = position + 1;
            }
        });
        binding.rvCancelType.setAdapter(adapter);
        binding.edtCancelReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows a live count such as "12/300" after twelve characters.
                binding.tvCancelEtNum.setText(editable.length() + "/" + maxLength);
            }
        });
        setOnClickListener(binding.btnSettingCancel);
        // Runs on every layout pass. For example, a 2000px root with 1200px visible gives a ratio
        // of 0.6, so 800px of bottom padding lifts the content above the keyboard.
        binding.contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                View decorView = getActivity().getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                int rootHeight = decorView.getHeight();
                int keyboardHeight = rootHeight - visibleHeight;
                // 可见区域不足七成时视为软键盘弹出，底部留出键盘高度
                if ((double) visibleHeight / rootHeight < 0.7) {
                    binding.contentRoot.setPadding(0, 0, 0, keyboardHeight);
                } else {
                    binding.contentRoot.setPadding(0, 0, 0, 0);
                }
            }
        });
    }


    @Override
    public void initData() {
        // A missing or empty user_info entry leaves userInfo null, which makes onClick refuse to
        // continue.
        String userInfoStr = MMKV.defaultMMKV().decodeString("user_info", "");
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfo = new Gson().fromJson(userInfoStr, UserInfoModel.class);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.btnSettingCancel) {
            // Checks run in order: a reason must be chosen, then the last reason needs text, then
            // the cached profile needs a mobile number.
            if (selectedReason <= 0) {
                toast("请选择注销账号原因");
            } else if (selectedReason == reasons.size() && TextUtils.isEmpty(binding.edtCancelReason.getText().toString())) {
                toast("请填写注销原因");
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
                new AlertDialog.Builder(AccountLogoutActivity.this)
                        .setTitle(R.string.btn_setting_cancel_account_title)
                        .setContent(R.string.btn_setting_cancel_account_content)
                        .setListener(new AccountCancelListener(AccountLogoutActivity.this))
                        .show();
            } else {
                toast("获取用户信息失败，请退出后重试");
            }
        }
    }

    public void cancelAccount() {
        // The typed text is sent whatever reason is chosen, even when it is empty.
        UserApi api = new UserApi("account/cancelAccount");
        api.setCancelType(selectedReason);
        api.setCancelDesc(binding.edtCancelReason.getText().toString());
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                        // Removes the token, cached profile, location and selected city stored
                        // under these keys before returning to login.
                        MMKV.defaultMMKV().removeValueForKey("token");
                        MMKV.defaultMMKV().removeValueForKey("user_info");
                        MMKV.defaultMMKV().removeValueForKey("lat_lng");
                        MMKV.defaultMMKV().removeValueForKey("sel_city");
                        startActivity(LoginActivity.class);
                        ActivityManager2.getInstance().finishAllActivities(LoginActivity.class);
                    }
                });
    }

    public void onCancelClick(BaseDialog dialog) {
        // 先退出环信登录，成功后再注销账号
        logoutHuanxin();
    }

    private void logoutHuanxin() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                cancelAccount();
            }

            @Override
            public void onError(int i, String s) {
                // A logout failure only shows the error text, and the account is not cancelled.
                toast(s);
            }
        });
    }
}
