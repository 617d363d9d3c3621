package app.ui.adapter;

import android.view.View;
import android.widget.EditText;

import d.n.b.f_2;

/**
 * Dialog click listener that empties the given EditText; the dialog and clicked view are ignored.
 */
public final class ClearTextListener implements f_2.i_2 {

    public final EditText editText;

    public ClearTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void a(f_2 dialog, View view) {
        editText.setText("");
    }
}
