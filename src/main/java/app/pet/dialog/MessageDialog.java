package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import app.ui.binding.PermissionsDialogBinding;

import d.n.b.f_2;

public class MessageDialog {

    public final static class MessageDialogBuilder
            extends f_2.b_2<MessageDialogBuilder> {

        private final PermissionsDialogBinding binding;

        /**
         * A null title leaves the layout's own title text in place, while message is always set.
         */
        public MessageDialogBuilder(Context context,String title, String message) {
            super(context);

            binding = PermissionsDialogBinding.inflate(LayoutInflater.from(context));
            L(binding.getRoot());
            // Places the dialog at the top of the screen rather than centred.
            M(Gravity.TOP);
            binding.tvContent.setText(message);

            if(title != null){
                binding.tvTitle.setText(title);
            }
        }
    }
}
