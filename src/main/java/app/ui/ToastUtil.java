/*
 * Shows a short custom-layout toast 100dp above the bottom of the screen. One static Toast is
 * shared by all instances, so each new message cancels the pending one before replacing it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DensityUtil2;

import cn.jalvanex.pet.R;

public class ToastUtil {
    /**
     * Static, so the cancel in showToast also hides a toast shown through a different ToastUtil
     * instance.
     */
    private static Toast toast = null;
    private final Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    @SuppressLint("ShowToast")
    public void showToast(String mgs) {
        if (null != toast) {
            // 关掉上一个即将显示的toast, 立马显示当前的toast。
            toast.cancel();
        }
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        View toastRoot = activity.getLayoutInflater().inflate(R.layout.layout_toast, (ViewGroup) activity.findViewById(R.id.my_toast));
        TextView msg = toastRoot.findViewById(R.id.toast_text);
        msg.setText(mgs);
        toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtil2.dp2px(context, 100.0F));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }
}
