/*
 * Shows either the user agreement or the privacy policy in a WebView, choosing the title and URL
 * from the `PROTOCOL_TYPE` extra. `initView` sets the URL and `initData` loads it, so `initView`
 * must run first or the empty default URL is loaded.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;
import android.webkit.WebSettings;

import app.base.BaseActivity;
import app.ui.binding.ProtocolActivityBinding;

public class ProtocolActivity extends BaseActivity {

    private ProtocolActivityBinding binding;
    /**
     * Defaults to 1, the user agreement, when the extra is absent.
     */
    private int protocolType = 1;
    private String url = "";

    @Override
    public void initData() {

        WebSettings wSet = binding.webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        wSet.setSupportZoom(true);
        //访问文件
        wSet.setAllowFileAccess(true);
        binding.webView.loadUrl(url);
    }

    @Override
    public void initView() {
        protocolType = getIntent().getIntExtra("PROTOCOL_TYPE", 1);
        // Any value other than 1, for example 2, selects the privacy policy.
        if (protocolType == 1) {
            binding.titleBar.setTitle("用户协议");
            url = "https://shop.example/html/user_agreement.html";
        } else {
            binding.titleBar.setTitle("隐私政策");
            url = "https://shop.example/html/privacy_policy.html";
        }

    }

    @Override
    public View createContentView() {
        binding = ProtocolActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
