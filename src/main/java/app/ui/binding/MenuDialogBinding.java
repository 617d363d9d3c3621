/*
 * Binds the menu_dialog layout, a LinearLayout root with a RecyclerView and a SmartTextView, to
 * typed fields. inflate creates the tree and calls bind, which finds both children by id. bind
 * then builds the binding, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.SmartTextView;

    public final class MenuDialogBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final RecyclerView rvMenuList;

        @NonNull
        public final SmartTextView tvMenuCancel;

        /**
         * Private; bind is the only caller and passes views it has already found.
         */
        private MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenuList,
                                  @NonNull SmartTextView tvMenuCancel) {
            this.rootView = rootView;
            this.rvMenuList = rvMenuList;
            this.tvMenuCancel = tvMenuCancel;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * Inflation never attaches by itself, and the parent only supplies layout params. addView
         * attaches afterwards, which needs a non-null parent when the flag is true.
         */
        @NonNull
        public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
            View root = inflater.inflate(R.layout.menu_dialog, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * The root must be a LinearLayout, or the cast before construction throws
         * ClassCastException.
         */
        @NonNull
        public static MenuDialogBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            // For example, if rv_menu_list is found but tv_menu_cancel is not, id ends at
            // R.id.tv_menu_cancel and the message names that resource.
            missingId: {
                id = R.id.rv_menu_list;
                RecyclerView rvMenuList = rootView.findViewById(id);
                if (rvMenuList == null) {
                    break missingId;
                }

                id = R.id.tv_menu_cancel;
                SmartTextView tvMenuCancel = rootView.findViewById(id);
                if (tvMenuCancel == null) {
                    break missingId;
                }

                return new MenuDialogBinding((LinearLayout) rootView, rvMenuList, tvMenuCancel);
            }
            // Resolves the failed id to its full resource name before throwing, so no binding is
            // returned on failure.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
