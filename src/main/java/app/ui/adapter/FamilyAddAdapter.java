/*
 * Lists family rows with an avatar, a name, a fans count and an optional signature, plus either a
 * selection checkbox or a status label, chosen by the row's center flag. All holders share the
 * adapter's selected list. selectAll and clearSelection rewrite it and redraw every row. A
 * holder's checkbox tap toggles one row and reports the new count to the SelectionListener. In
 * editable mode, tapping the status label opens a ConfirmDialog; confirming sends an EasyHttp
 * request and drops the row once the request succeeds. Tapping the avatar opens UserHomeActivity
 * for that user.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pet.dialog.ConfirmDialog;

import app.base.BaseActivity;
import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.FamilyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public final class FamilyAddAdapter extends BaseListAdapter<FamilyApi.Bean.RowsBean> {
    /**
     * Only the two-argument constructor sets this; otherwise it stays false. It controls the
     * status label text and whether confirmRemove does anything.
     */
    private boolean editable;
    /**
     * Membership checks use List.contains, so they follow RowsBean's equals. The same instance is
     * returned by getSelectedRows and getSelectedList, so callers see and can change live state.
     */
    private final List<FamilyApi.Bean.RowsBean> selected = new ArrayList<>();
    private SelectionListener listener;

    public interface SelectionListener {
        void onSelectedCountChanged(int selectedCount);
    }

    public FamilyAddAdapter(Context context) {
        super(context);
    }

    public FamilyAddAdapter(Context context, boolean editable) {
        super(context);
        this.editable = editable;
    }

    public void selectAll() {
        // With no data the current selection is left as it is; otherwise every current row becomes
        // selected.
        if (this.getData() == null) return;
        selected.clear();
        selected.addAll(this.getData());
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public List<FamilyApi.Bean.RowsBean> getSelectedRows() {
        return selected;
    }

    public void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    @NonNull
    @Override
    public FamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FamilyViewHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public final class FamilyViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatar;
        private final TextView nameView;
        private final TextView fansView;
        private final TextView signView;
        private final CheckBox checkBox;
        private final TextView statusView;
        private final RelativeLayout checkLayout;

        private FamilyViewHolder() {
            super(R.layout.family_add_item);
            avatar = findViewById(R.id.ivAvatar);
            nameView = findViewById(R.id.tvName);
            checkLayout = findViewById(R.id.rlCb);
            fansView = findViewById(R.id.tvFans);
            checkBox = findViewById(R.id.cb);
            signView = findViewById(R.id.tvSign);
            statusView = findViewById(R.id.tvStatus);
        }

        @Override
        public void onBindView(int position) {
            FamilyApi.Bean.RowsBean item = getItem(position);

            ImageLoader.with(itemView)
                    .load(item.getAvatar())
                    .circleCrop().placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                    .into(avatar);

            nameView.setText(item.getNickname());
            fansView.setText("粉丝：" + item.getFansCount());
            // An empty signature hides the view so it takes no space, and a non-empty one makes it
            // visible again for recycled holders.
            if (item.getSign().equals("")) {
                signView.setVisibility(View.GONE);
            } else {
                signView.setVisibility(View.VISIBLE);
                signView.setText(item.getSign());
            }

            // Rows with center equal to 1 show the status label instead of the checkbox. The label
            // text is set only when editable, so in other modes it keeps whatever text the view
            // already holds.
            if (item.getCenter() == 1) {
                checkLayout.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                if (editable) statusView.setText("移除");
            } else {
                checkLayout.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
            }


            // Holders are recycled, so the checked state is restored from the selected list on
            // every bind rather than kept in the view.
            checkBox.setChecked(selected.contains(item));

            // Listeners are reattached on each bind so they capture this bind's item and position.
            checkLayout.setOnClickListener(view -> toggleSelect(item, view));

            avatar.setOnClickListener(view -> openProfile(item, view));

            statusView.setOnClickListener(view -> confirmRemove(item, position, view));
        }

        private void toggleSelect(FamilyApi.Bean.RowsBean item, View view) {
            // Tapping toggles membership and updates the checkbox directly, with no adapter
            // refresh.
            if (selected.contains(item)) {
                selected.remove(item);
                checkBox.setChecked(false);
            } else {
                selected.add(item);
                checkBox.setChecked(true);
            }

            // The listener is optional. In the shown code it is called only from here, so
            // selectAll and clearSelection do not report counts.
            if (listener != null) listener.onSelectedCountChanged(selected.size());
        }

        private void openProfile(FamilyApi.Bean.RowsBean item, View view) {
            Intent intent = new Intent(getContext(), UserHomeActivity.class);
            // The numeric user id is turned into a string by concatenation and sent under the
            // extra key USER_ID.
            intent.putExtra("USER_ID", "" + item.getUserId());
            getContext().startActivity(intent);
        }

        private void confirmRemove(FamilyApi.Bean.RowsBean item, int position, View view) {
            // Outside editable mode the status label tap does nothing.
            if (!editable) return;

            new ConfirmDialog.Builder(getContext())
                    .setTitle(null)
                    .setMessage("确认删除\"" + item.getNickname() + "\"?")
                    .setListener(family -> addItem(item, position, family))
                    .show();
        }

        /**
         * Only delegates to postAddFamily; the dialog argument is passed along unused.
         */
        public void addItem(FamilyApi.Bean.RowsBean item, int position, BaseDialog family) {
            postAddFamily(item, position, family);
        }

        private void postAddFamily(FamilyApi.Bean.RowsBean item, int position, BaseDialog dialog) {
            // The context is cast to BaseActivity, so the adapter must be built with a
            // BaseActivity context or this throws ClassCastException.
            EasyHttp.post((BaseActivity) getContext())
                    .api(new FamilyApi("user/postFamily")
                            .setToUserIds(item.getUserId() + "")
                            .setDel(1))
                    .request(new OnHttpListener<HttpData<Void>>() {

                        @Override
                        public void onSucceed(HttpData<Void> result) {
                            // Removes the row at the position captured when the row was bound,
                            // then redraws the whole list.
                            removeItem(position);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // On failure the exception message is shown as a toast and the list is
                            // unchanged.
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Static accessors expose the private editable flag, selection list and listener to code
     * outside the instance.
     */
    public static boolean isEditable(FamilyAddAdapter familyAddAdapter) {
        return familyAddAdapter.editable;
    }

    public static List getSelectedList(FamilyAddAdapter familyAddAdapter) {
        return familyAddAdapter.selected;
    }

    public static FamilyAddAdapter.SelectionListener getListener(FamilyAddAdapter familyAddAdapter) {
        return familyAddAdapter.listener;
    }
}
