/*
 * Dialog click listener that sets the EditText given at construction to empty text each time the
 * dialog reports a click to it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.EditText;

import com.hjq.base.BaseDialog;

public final class ClearTextListener implements BaseDialog.OnClickListener {

    public final EditText editText;

    public ClearTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(BaseDialog dialog, View view) {
        editText.setText("");
    }
}
