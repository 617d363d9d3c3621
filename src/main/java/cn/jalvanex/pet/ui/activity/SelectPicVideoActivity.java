/*
 * Shows the layout inflated from SelectPicVideoBinding; initData and initView are empty, so the
 * screen does nothing beyond what BaseActivity provides.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.SelectPicVideoBinding;

public class SelectPicVideoActivity extends BaseActivity {

    private SelectPicVideoBinding binding;

    @Override
    public View createContentView() {
        binding = SelectPicVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
