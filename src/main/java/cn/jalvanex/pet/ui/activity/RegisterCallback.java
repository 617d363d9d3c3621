/*
 * HTTP callback that drives the register screen's submit button through a registration request:
 * progress when the call starts, then, after a 1000 ms delay, the error state on failure or the
 * success state on success. After success it waits another 1000 ms and finishes the screen with
 * the typed phone and password as an OK result. It reaches the screen's views only through
 * RegisterActivity's static getters, so the activity must have run initView() first.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;

import cn.jalvanex.pet.http.api.RegisterApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 *    desc   : 注册回调
 */
public class RegisterCallback extends HttpCallback<HttpData<RegisterApi.Bean>> {

    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onEnd(Call call) {
    }

    @Override
    public void onStart(Call call) {
        RegisterActivity.getSubmitButton(activity).showProgress();
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // The delay keeps the progress state visible for a second before the error state replaces
        // it.
        activity.postDelayed(this::showErrorState, 1000);
    }

    @Override
    public void onSucceed(HttpData<RegisterApi.Bean> data) {
        // Success takes 2000 ms in all before the screen closes: 1000 ms here plus 1000 ms in
        // showSuccess().
        activity.postDelayed(this::showSuccess, 1000);
    }

    /**
     * 显示错误的情况
     */
    private void showErrorState() {
        RegisterActivity.getSubmitButton(activity).showError(3000);
    }

    /**
     * 显示成功提示
     */
    private void showSuccess() {
        // 显示成功
        RegisterActivity.getSubmitButton(activity).showSucceed();
        //延迟成功
        activity.postDelayed(this::returnResult, 1000);
    }

    /**
     * 返回结果
     */
    private void returnResult() {
        // The "phone" and "password" literals must match RegisterActivity's private key constants,
        // because start() reads the result under those keys.
        activity.setResult(RegisterActivity.RESULT_OK, new Intent()
                .putExtra("phone", RegisterActivity.getPhoneInput(activity).getText().toString())
                .putExtra("password", RegisterActivity.getPasswordInput(activity).getText().toString()));
        activity.finish();
    }
}
