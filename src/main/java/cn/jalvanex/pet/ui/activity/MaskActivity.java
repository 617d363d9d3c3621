/*
 * Activity that only inflates and shows ActivityMaskBinding's layout; initView and initData do
 * nothing, so it has no behaviour of its own.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.ActivityMaskBinding;

/**
 * desc   : 空的 MaskActivity
 */
public class MaskActivity extends BaseActivity {

    @Override
    public View createContentView() {
        ActivityMaskBinding binding = ActivityMaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
