/*
 * Handles a retry on a status layout by showing loading at once and calling the presenter's reload
 * after a delay of 2500.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.widget.StatusLayout;

/**
 * 状态布局重试监听器
 */
public final class StatusRetryListener implements StatusLayout.OnRetryListener {

    private final StatusPresenter presenter;

    public StatusRetryListener(StatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRetry(StatusLayout layout) {
        presenter.showLoading();
        // Reload runs later through postDelayed, so the loading state stays visible until that
        // delayed call runs.
        presenter.postDelayed(() -> presenter.reload(), 2500);
    }
}
