/*
 * Inflates a fixed layout through its binding and does nothing else. initView and initData are
 * empty, so it shows only the static layout and keeps no state beyond the binding.
 */
package app.circle.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.ui.binding.CopyFragmentBinding;

import cn.jalvanex.pet.ui.activity.PublishActivity;

/**
 * @Description 占位 fragment
 */
public final class PlaceholderFragment extends BaseFragment<PublishActivity> {

    private CopyFragmentBinding binding;

    /**
     * Takes no arguments, so no bundle is attached.
     */
    public static PlaceholderFragment newInstance() {
        return new PlaceholderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CopyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
