/*
 * Shows a single HomeFragment inside the one_f container of a view-bound layout; initView adds it
 * once when the screen is set up.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.ui.binding.ActivityMessageBinding;
import app.circle.ui.HomeFragment;

import cn.jalvanex.pet.R;

public class MessageActivity extends BaseActivity {
    private ActivityMessageBinding binding;
    @Override
    public View createContentView() {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        addMessageFragment();
    }
    /**
     * replace swaps out whatever fragment is already in one_f, so calling this again installs a
     * fresh fragment instead of stacking a second one.
     */
    public void addMessageFragment(){
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        HomeFragment oneFragment = new HomeFragment();
        t.replace(R.id.one_f, oneFragment);
        t.commit();
    }
}
