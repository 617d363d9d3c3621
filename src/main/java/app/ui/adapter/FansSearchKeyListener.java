/*
 * Runs a search when Enter is released in the invite dialog's search box. The trimmed text filters
 * the full fans list by nickname, the filtered list replaces the selectable list, and the soft
 * keyboard is hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jalvanex.pet.http.model.FansEntity;

import java.util.List;

public class FansSearchKeyListener implements View.OnKeyListener {
    private final FamilyFansCallback callback;
    private final List fans;

    public FansSearchKeyListener(FamilyFansCallback callback, List fans) {
        this.callback = callback;
        this.fans = fans;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String trim = callback.binding.etSearch.getText().toString().trim();
            // Blank text does nothing here; FansSearchWatcher restores the full list when the box
            // is cleared.
            if (!TextUtils.isEmpty(trim)) {
                List<FansEntity> fansEntities = callback.parent.adapter.filterFans(trim, fans);
                callback.parent.adapter.bindFansHeader(fansEntities, callback.binding);
                InputMethodManager imm = (InputMethodManager) callback.parent.adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(callback.binding.etSearch.getWindowToken(), 0);
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it.
        return false;
    }
}
