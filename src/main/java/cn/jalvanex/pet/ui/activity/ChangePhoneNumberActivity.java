/*
 * Collects the new phone number in the change-phone flow, after the old number has been verified.
 * The old number arrives as the "mobile" extra, and typing exactly 11 characters enables the code
 * button. A tap posts account/send for the new number with the chosen area code. On success it
 * opens InputVerificationCodeActivity with the new number, the old number and the area code under
 * "mobile", "oldMobile" and "areaCode". The area code starts as 86 and is replaced by whatever
 * PhoneAreaActivity returns for request code 1000.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.ChangePhoneNumberBinding;

import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *    desc   : 更换手机号（输入新手机号）
 */
public class ChangePhoneNumberActivity extends BaseActivity {

    private ChangePhoneNumberBinding binding;

    /**
     * 当前绑定的手机号：InputVerificationCodeActivity 校验通过后以 "mobile" 传入，
     * 下一步作为 oldMobile 交给 account/editMobile
     */
    private String oldMobile;
    /**
     * Area code without the plus sign. It goes into account/send and is forwarded to the code
     * page, and both places that set the label add the "+" themselves.
     */
    private String areaCode = "86";

    @Override
    public View createContentView() {
        binding = ChangePhoneNumberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        oldMobile = getIntent().getStringExtra("mobile");
        binding.tvLoginTitle.setText("更换手机号");
        binding.tvArea.setText("+" + areaCode);
        // Starts disabled because the field starts empty. Only the watcher below turns it on.
        binding.btnGetCode.setEnabled(false);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so the button is on exactly
                // when the text is 11 characters long; 10 or 12 turns it off again. No digit check
                // is made here.
                binding.btnGetCode.setEnabled(binding.etPhone.getText().length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setOnClickListener(binding.tvArea, binding.btnGetCode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 区号选择
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            areaCode = data.getStringExtra("area_code");
            binding.tvArea.setText("+" + areaCode);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvArea) {
            startActivityForResult(new Intent(this, PhoneAreaActivity.class), 1000);
        } else if (view == binding.btnGetCode) {
            // Captured before the request so the success callback forwards the number the code was
            // actually sent to, even if the field is edited meanwhile.
            String mobile = binding.etPhone.getText().toString();
            // 给新手机号发验证码，成功后进入验证码页（带上旧手机号，那边走 account/editMobile）
            UserApi api = new UserApi("account/send");
            api.setMobile(mobile)
                    .setMobileArea(areaCode);
            // Only success is handled here, so on a failed send no screen is opened and the user
            // stays on this form.
            EasyHttp.post(this).api(api).request(new HttpCallback<HttpData>(this) {
                @Override
                public void onSucceed(HttpData data) {
                    Intent intent = new Intent(ChangePhoneNumberActivity.this, InputVerificationCodeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    bundle.putString("oldMobile", oldMobile);
                    bundle.putString("areaCode", areaCode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }
}
