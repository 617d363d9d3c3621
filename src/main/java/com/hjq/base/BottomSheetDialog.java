/*
 * Shows content as a bottom sheet inside a dialog. The content is placed in a FrameLayout sheet
 * that sits in a full-screen CoordinatorLayout, and a BottomSheetBehavior controls dragging and
 * hiding. When the sheet reaches the hidden state the dialog is cancelled. Taps on the coordinator
 * outside the sheet also cancel the dialog when both cancel flags allow it. setCancelable is
 * mirrored into the behavior's hideable flag, so a dialog that cannot be cancelled cannot be
 * swiped away either.
 */
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cn.jalvanex.pet.R;

/**
 *    desc   : 底部弹出的 Dialog（内容放在 CoordinatorLayout 中，由 BottomSheetBehavior 控制拖动和隐藏）
 */
public class BottomSheetDialog extends BaseDialog {

    private final CoordinatorLayout mCoordinatorLayout;
    private final FrameLayout mBottomSheetLayout;
    private final BottomSheetBehavior<FrameLayout> mBottomSheetBehavior;

    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public BottomSheetDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BottomSheetDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The window feature must be requested before any content is set, which is why it happens
        // in the constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        mCoordinatorLayout = new CoordinatorLayout(getContext());
        mCoordinatorLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mBottomSheetLayout = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mBottomSheetBehavior = new BottomSheetBehavior<>();
        mBottomSheetBehavior.setHideable(true);
        params.setBehavior(mBottomSheetBehavior);
        mCoordinatorLayout.addView(mBottomSheetLayout, params);

        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // cancel runs the dialog's cancel handling and then dismisses it, so swiping
                    // the sheet away behaves like pressing back.
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });

        // 点击外部区域取消
        mCoordinatorLayout.setOnClickListener(view -> {
            if (mCancelable && mCanceledOnTouchOutside && isShowing()) {
                cancel();
            }
        });
        // 内容区域消费点击事件，避免传递到外层
        mBottomSheetLayout.setOnClickListener(view -> { });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A full-screen window lets the coordinator cover the whole screen, so taps outside
            // the sheet land on it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A sheet left hidden by an earlier swipe would stay invisible when shown again, so it is
        // reset to collapsed.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // Inflating against the sheet with attachToRoot false gives the root layout params that
        // the sheet can use.
        setContentView(getLayoutInflater().inflate(layoutResId, mBottomSheetLayout, false));
    }

    @Override
    public void setContentView(@NonNull View view) {
        setContentView(view, view.getLayoutParams());
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        // The sheet holds exactly one child, so calling this again replaces the previous content.
        mBottomSheetLayout.removeAllViews();
        if (params == null) {
            mBottomSheetLayout.addView(view);
        } else {
            mBottomSheetLayout.addView(view, params);
        }
        // The coordinator is handed to the dialog only once; later calls just swap the sheet's
        // child.
        if (mCoordinatorLayout.getParent() == null) {
            super.setContentView(mCoordinatorLayout);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mCancelable = cancelable;
        mBottomSheetBehavior.setHideable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside taps also makes the dialog cancelable, the same way the base Dialog
        // does.
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
    }

    /**
     * 获取底部弹出行为对象
     */
    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return mBottomSheetBehavior;
    }
}
