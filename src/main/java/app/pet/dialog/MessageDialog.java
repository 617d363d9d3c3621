/*
 * Builds a dialog anchored to the top of the screen from the permissions layout binding, showing a
 * message and, when one is given, a title.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import app.ui.binding.PermissionsDialogBinding;

import com.hjq.base.BaseDialog;

public class MessageDialog {

    public final static class MessageDialogBuilder
            extends BaseDialog.Builder<MessageDialogBuilder> {

        private final PermissionsDialogBinding binding;

        public MessageDialogBuilder(Context context,String title, String message) {
            super(context);

            // The binding is inflated from the builder's context, and its root becomes the whole
            // content of the dialog.
            binding = PermissionsDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            setGravity(Gravity.TOP);
            binding.tvContent.setText(message);

            // A null title leaves tvTitle with whatever text the layout already gives it.
            if(title != null){
                binding.tvTitle.setText(title);
            }
        }
    }
}
