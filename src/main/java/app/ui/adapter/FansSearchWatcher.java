/*
 * Restores the full fans list in the invite dialog whenever the search box becomes blank after
 * trimming; non-blank text is left to FansSearchKeyListener, which filters on Enter.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

public class FansSearchWatcher implements TextWatcher {

    private final List fans;
    private final FamilyFansCallback callback;

    public FansSearchWatcher(FamilyFansCallback callback, List fans) {
        this.callback = callback;
        this.fans = fans;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A box holding only spaces counts as cleared.
        if (charSequence.toString().trim().equals("")) {
            callback.parent.adapter.bindFansHeader(fans, callback.binding);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
