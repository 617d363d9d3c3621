/*
 * Binds the dialog_message_set layout to four typed child views: three LinearLayouts and a
 * TextView. The root of that layout is a ShapeLinearLayout. inflate hands the inflated root to
 * bind. bind resolves the children in order and throws a NullPointerException with the resource
 * name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;

    public final class DialogMessageSetBinding implements ViewBinding {
        @NonNull
        private final ShapeLinearLayout rootView;

        @NonNull
        public final LinearLayout llCancelTop;

        @NonNull
        public final LinearLayout llDel;

        @NonNull
        public final LinearLayout llTop;

        @NonNull
        public final TextView tvCancel;

        /**
         * Private constructor that stores the four found views and the root as final fields,
         * without checks.
         */
        private DialogMessageSetBinding(@NonNull ShapeLinearLayout rootView,
                                        @NonNull LinearLayout llCancelTop, @NonNull LinearLayout llDel,
                                        @NonNull LinearLayout llTop, @NonNull TextView tvCancel) {
            this.rootView = rootView;
            this.llCancelTop = llCancelTop;
            this.llDel = llDel;
            this.llTop = llTop;
            this.tvCancel = tvCancel;
        }

        @Override
        @NonNull
        public ShapeLinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static DialogMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * The inflater is given the parent only for layout params. addView attaches afterwards,
         * which needs a non-null parent when attachToParent is true.
         */
        @NonNull
        public static DialogMessageSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
            View root = inflater.inflate(R.layout.dialog_message_set, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * Succeeds only if every one of the four ids resolves under rootView.
         */
        @NonNull
        public static DialogMessageSetBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            missingId: {
                // The view found under R.id.ll_cacel_top is held in llCacelTop and stored into the
                // llCancelTop field. The id, not the field name, is what the layout must define.
                id = R.id.ll_cacel_top;
                LinearLayout llCacelTop = rootView.findViewById(id);
                if (llCacelTop == null) {
                    break missingId;
                }

                id = R.id.ll_del;
                LinearLayout llDel = rootView.findViewById(id);
                if (llDel == null) {
                    break missingId;
                }

                id = R.id.ll_top;
                LinearLayout llTop = rootView.findViewById(id);
                if (llTop == null) {
                    break missingId;
                }

                id = R.id.tvCancel;
                TextView tvCancel = rootView.findViewById(id);
                if (tvCancel == null) {
                    break missingId;
                }

                // The root is cast to ShapeLinearLayout, so any other root type throws
                // ClassCastException here even when all four children exist.
                return new DialogMessageSetBinding((ShapeLinearLayout) rootView, llCacelTop, llDel, llTop, tvCancel);
            }
            // id still holds the failed lookup's id. For example, a layout lacking ll_del reports
            // R.id.ll_del, because ll_cacel_top was found first.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
