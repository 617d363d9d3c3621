/*
 * Keeps a main view enabled only while every registered text field has text. Inputs and the main
 * view are collected first. build then registers this object as a text watcher on each input and
 * sets the initial state, and every later edit re-checks all inputs.
 */
package app.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 输入框联动：所有输入框都有内容时主控件（提交按钮）才可点击
 */
public final class InputTextManager implements TextWatcher {

    /** 主控件（一般是提交按钮） */
    private View mMainView;
    /** 需要监听的输入框 */
    private final List<TextView> mViewSet = new ArrayList<>();

    private InputTextManager() {}

    public static InputTextManager with(Activity activity) {
        return new InputTextManager();
    }

    /**
     * 添加需要监听的输入框
     */
    public InputTextManager addInput(TextView view) {
        // Inputs added after build are not watched for edits, though notifyChanged still checks
        // them.
        mViewSet.add(view);
        return this;
    }

    /**
     * 设置主控件
     */
    public InputTextManager setMainView(View view) {
        mMainView = view;
        return this;
    }

    /**
     * 开始监听，并按当前内容设置一次主控件状态
     */
    public InputTextManager build() {
        for (TextView view : mViewSet) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
        return this;
    }

    /**
     * 按输入框内容刷新主控件的可点击状态
     */
    public void notifyChanged() {
        if (mMainView == null) {
            return;
        }
        // With no inputs registered the loop never runs and the main view is enabled. A field
        // holding only spaces counts as filled.
        boolean enabled = true;
        for (TextView view : mViewSet) {
            if (view.getText() == null || view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }
}
