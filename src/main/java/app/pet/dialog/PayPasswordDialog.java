/*
 * Shows a six-digit payment password dialog with its own on-screen keypad. PayPasswordBuilder
 * inflates the layout, loads the twelve key labels into a PasswordAdapter laid out as a
 * three-column grid, and handles each key tap itself in onItemClick. onItemClick keeps the typed
 * digits in a list and mirrors its size into PasswordView. When the sixth digit lands, a delayed
 * call joins the digits and passes them to PayPasswordListener.onConfirm, while the close icon
 * leads to onCancel. autoDismiss decides whether either path also dismisses the dialog.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.PasswordView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import java.util.Arrays;
import java.util.LinkedList;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public final class PayPasswordDialog {

    /**
     * Callbacks from the builder; onCancel has an empty default, so a caller can implement only
     * onConfirm, which receives the joined digits.
     */
    public interface PayPasswordListener {

        default void onCancel(BaseDialog dialog) {}

        void onConfirm(BaseDialog dialog, String password);
    }

    /**
     * Builds the dialog and is also the keypad's item click listener, so all key handling runs on
     * this instance against its passwordDigits list.
     */
    public static final class PayPasswordBuilder
            extends BaseDialog.Builder<PayPasswordBuilder>
            implements BaseAdapter.OnItemClickListener {

        @Nullable
        private PayPasswordListener listener;

        /**
         * Labels indexed by adapter position, read by the adapter for display and by onItemClick
         * for the digit to append. Indices 9 and 11 are the empty and delete cells, which get
         * other view types, so their entries are never appended. In the three-column grid,
         * position 10 puts 0 under 8.
         */
        private static final String[] digits = {
                "1", "2", "3", "4", "5", "6",
                "7", "8", "9", "", "0", ""
        };

        /**
         * Read both on the close click and on completion; when false, the caller has to dismiss
         * the dialog itself.
         */
        private boolean autoDismiss = true;

        private final TextView titleView;
        private final ImageView closeView;
        private final TextView subTitleView;
        private final TextView moneyView;

        private final PasswordView passwordView;
        private final RecyclerView keyboardView;

        private final PasswordAdapter keyboardAdapter;
        /**
         * Typed digits in tap order; onItemClick keeps the size between 0 and 6, and
         * notifyPasswordComplete reads it.
         */
        private final LinkedList<String> passwordDigits = new LinkedList<>();

        public PayPasswordBuilder(Context context) {
            super(context);
            setContentView(R.layout.pay_password_dialog);
            // Non-cancelable, so back presses and outside taps do not close the dialog; closing
            // goes through closeView, completion with autoDismiss, or the caller.
            setCancelable(false);

            titleView = findViewById(R.id.tv_pay_title);
            closeView = findViewById(R.id.iv_pay_close);
            subTitleView = findViewById(R.id.tv_pay_sub_title);
            moneyView = findViewById(R.id.tv_pay_money);

            passwordView = findViewById(R.id.pw_pay_view);
            keyboardView = findViewById(R.id.rv_pay_list);

            // Routes only the close icon to onClick, which compares the clicked view against
            // closeView.
            setOnClickListener(closeView);

            keyboardAdapter = new PasswordAdapter(getContext());
            // Twelve entries, one per grid cell, in the same order getItemViewType assumes.
            keyboardAdapter.setData(Arrays.asList(digits));
            keyboardAdapter.setOnItemClickListener(this);
            keyboardView.setAdapter(keyboardAdapter);
        }

        public PayPasswordBuilder setListener(@Nullable PayPasswordListener listener) {
            this.listener = listener;
            return this;
        }

        public PayPasswordBuilder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public PayPasswordBuilder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public PayPasswordBuilder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        public PayPasswordBuilder setSubTitle(@StringRes int id) {
            return setSubTitle(getString(id));
        }

        public PayPasswordBuilder setSubTitle(CharSequence text) {
            subTitleView.setText(text);
            return this;
        }

        public PayPasswordBuilder setMoney(@StringRes int id) {
            return setMoney(getString(id));
        }

        public PayPasswordBuilder setMoney(CharSequence text) {
            moneyView.setText(text);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // With autoDismiss off, dismiss() is skipped but onCancel still fires. A null listener only
            // skips the callback.
            if (view == closeView) {
                if (autoDismiss) {
                    dismiss();
                }

                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View view, int position) {
            // The view type, not the label, picks the action, so a tap on the empty cell at
            // position 9 falls to default and changes nothing.
            switch (keyboardAdapter.getItemViewType(position)) {
                case PasswordAdapter.TYPE_DELETE:
                    // LinkedList.removeLast throws NoSuchElementException on an empty list, so a
                    // delete with nothing typed is ignored.
                    if (passwordDigits.size() != 0) {
                        passwordDigits.removeLast();
                    }
                    break;
                case PasswordAdapter.TYPE_NORMAL:
                    // Caps input at six. Once the list is full, break skips both the add and the
                    // delayed completion, so extra digit taps change nothing until a delete.
                    if (passwordDigits.size() < 6) {
                        passwordDigits.add(digits[position]);
                    } else {
                        break;
                    }

                    // notifyPasswordComplete is passed to postDelayed with 300 once, when the sixth
                    // digit is added.
                    if (passwordDigits.size() == 6) {
                        postDelayed(this::notifyPasswordComplete, 300);
                    }
                    break;
                default:
                    break;
            }

            // Runs after every branch, so the shown count always matches the list size; for
            // example, typing 1, 2, 3, 4 and then deleting once shows 3.
            passwordView.setPassWordLength(passwordDigits.size());
        }

        /**
         * Runs 300 ms after the sixth digit, when passwordView already shows six positions. The
         * list is not cleared here, so while the dialog stays open, further digit taps are ignored
         * until a delete.
         */
        private void notifyPasswordComplete() {
            if (autoDismiss) {
                dismiss();
            }

            // Joins the digits in tap order; for example, taps on 1, 2, 3, 4, 5 and 0 give
            // "123450".
            StringBuilder password = new StringBuilder();
            for (String digit : passwordDigits) {
                password.append(digit);
            }

            // Without a listener the password is discarded, though dismiss() may already have run.
            if (listener == null) {
                return;
            }
            listener.onConfirm(getDialog(), password.toString());
        }
    }

    /**
     * Adapter for the twelve keypad cells, where the view type comes from the position rather than
     * the item content.
     */
    public static final class PasswordAdapter
            extends BaseListAdapter<String> {

        private PasswordAdapter(Context context) {
            super(context);
        }

        private static final int TYPE_NORMAL = 0;
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_EMPTY = 2;

        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            // Three columns over twelve items give four rows: 1 to 3, 4 to 6, 7 to 9, then empty,
            // 0 and delete.
            return new GridLayoutManager(getContext(), 3);
        }

        @NonNull
        @Override
        public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Delete and empty cells use fixed layouts that bind no text; any other type falls
            // back to a digit cell.
            switch (viewType) {
                case TYPE_NORMAL:
                    return new NormalItemHolder();
                case TYPE_DELETE:
                    return new SimpleHolder(R.layout.pay_password_delete_item);
                case TYPE_EMPTY:
                    return new SimpleHolder(R.layout.pay_password_empty_item);
                default:
                    return new NormalItemHolder();
            }
        }

        @Override
        public View createItemView(int position, View contentView, ViewGroup parent) {
            return null;
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Depends on the twelve-entry order of digits; for example, position 10 is TYPE_NORMAL
            // and shows digits[10].
            switch (position) {
                case 11:
                    return TYPE_DELETE;
                case 9:
                    return TYPE_EMPTY;
                default:
                    return TYPE_NORMAL;
            }
        }

        public final class NormalItemHolder
                extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView digitView;

            private NormalItemHolder() {
                super(R.layout.pay_password_normal_item);
                // The cast covers the whole item view, so the normal item layout's root has to be
                // a TextView.
                digitView = (TextView) getItemView();
            }

            @Override
            public void onBindView(int position) {
                // Shows the label at this position; for example, position 0 shows 1.
                digitView.setText(getItem(position));
            }
        }
    }
}
