/*
 * Shows a static about screen: createContentView inflates the view binding and returns its root,
 * while initView and initData do nothing.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.AboutActivityBinding;

public final class AboutActivity extends BaseActivity {

    private AboutActivityBinding binding;
    @Override
    public void initView() {

    }
    @Override
    public void initData() {

    }

    @Override
    public View createContentView() {
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
