/*
 * Hands the result of an indexed list dialog, meaning the dialog, the chosen position and the item
 * object, unchanged to StatusPresenter.handleIndexedResult.
 */
package app.pet.ui.listener;

import app.pet.core.ui.dialog.IndexedDialog;

import com.hjq.base.BaseDialog;

/**
 * 选项列表结果监听器
 */
public final class IndexedResultListener implements IndexedDialog.OnIndexedResultListener {

    /**
     * Presenter that receives every result; fixed at construction.
     */
    private final StatusPresenter presenter;

    public IndexedResultListener(StatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseDialog dialog, int position, Object object) {
        presenter.handleIndexedResult(dialog, position, object);
    }
}
