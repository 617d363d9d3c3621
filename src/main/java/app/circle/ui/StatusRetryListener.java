/*
 * A retry listener for the error status view that forwards each retry to its BrowserWebClient,
 * which then reloads through the network-checked path.
 */
package app.circle.ui;

import cn.jalvanex.pet.widget.StatusLayout;

public final class StatusRetryListener implements StatusLayout.OnRetryListener {
    public final BrowserFragment.BrowserWebClient webClient;

    @Override
    public final void onRetry(StatusLayout statusLayout) {
        // 重试时重新加载所属页面
        webClient.onStatusRetry(statusLayout);
    }

    public StatusRetryListener(BrowserFragment.BrowserWebClient webClient) {
        this.webClient = webClient;
    }
}
