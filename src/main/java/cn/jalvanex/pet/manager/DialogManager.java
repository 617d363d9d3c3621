/*
 * Queues dialogs per lifecycle owner so they appear one at a time. getInstance keeps one manager
 * per owner in a static map. enqueue appends a dialog and shows the head of the queue if it is not
 * already showing. When a shown dialog is dismissed, onDismiss drops it and shows the first queued
 * dialog that is not yet showing. When the owner reaches ON_DESTROY, the manager removes itself
 * from the map, stops observing and clears its queue.
 */
package cn.jalvanex.pet.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//弹窗管理
public final class DialogManager implements LifecycleEventObserver, BaseDialog.OnDismissListener {
    /**
     * Keyed by owner; onStateChanged removes the owner's entry when it reaches ON_DESTROY.
     */
    private static final HashMap<LifecycleOwner, DialogManager> instances = new HashMap<>();
    // 对话框队列
    private final List<BaseDialog> dialogQueue = new ArrayList<>();
    private DialogManager(LifecycleOwner lifecycle) {
        lifecycle.getLifecycle().addObserver(this);
    }
    public static DialogManager getInstance(LifecycleOwner lifecycle) {
        DialogManager manager = instances.get(lifecycle);
        if (manager == null) {
            manager = new DialogManager(lifecycle);
            instances.put(lifecycle, manager);
        }
        return manager;
    }

    /**
     * 对话框关闭回调
     */
    @Override
    public void onDismiss(BaseDialog dialog) {
        dialog.removeOnDismissListener(this);
        dialogQueue.remove(dialog);

        // Shows the first remaining dialog that is not yet on screen and then stops, so a single
        // dismissal advances the queue by one.
        for (BaseDialog d : dialogQueue) {
            if (d.isShowing()) {
                // 如果该对话框已经显示了，就不再显示了
                continue;
            }
            d.addOnDismissListener(this);
            d.show();
            // 每次只显示一个对话框，其余的等前一个关闭之后再显示
            break;
        }
    }

    /**
     * {@link LifecycleEventObserver}
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                instances.remove(lifecycleOwner);
                lifecycleOwner.getLifecycle().removeObserver(this);
                dismissAll();
                break;
        }
    }

    public void enqueue(BaseDialog dialog) {
        // A null dialog or one already showing is rejected with IllegalStateException.
        if ((dialog == null) || (dialog.isShowing())) {
            throw new IllegalStateException("are you ok?");
        }

        dialogQueue.add(dialog);
        // Only the head is shown here. Later entries wait until the head closes and onDismiss picks the
        // next one.
        BaseDialog topDialog = dialogQueue.get(0);
        if (!topDialog.isShowing()) {
            topDialog.addOnDismissListener(this);
            topDialog.show();
        }
    }

    public void dismissAll() {
        if (dialogQueue.isEmpty()) {
            return;
        }
        BaseDialog topDialog = dialogQueue.get(0);
        if (topDialog.isShowing()) {
            // Removing the listener before dismiss keeps onDismiss from showing the next queued
            // dialog, which the clear below then discards.
            topDialog.removeOnDismissListener(this);
            topDialog.dismiss();
        }
        dialogQueue.clear();
    }
}
