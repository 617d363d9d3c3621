/*
 * Opens FamilyAddActivity when the attached view is clicked, using the FamilyManageActivity passed
 * in as the starting point.
 */
package app.pet.ui.listener;

import android.view.View;

import cn.jalvanex.pet.ui.activity.FamilyAddActivity;
import cn.jalvanex.pet.ui.activity.FamilyManageActivity;

/**
 * 添加成员页面跳转监听器
 */
public final class FamilyAddClickListener implements View.OnClickListener {

    private final FamilyManageActivity activity;

    public FamilyAddClickListener(FamilyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the activity's startActivity, given the target class,
        // is used.
        activity.startActivity(FamilyAddActivity.class);
    }
}
