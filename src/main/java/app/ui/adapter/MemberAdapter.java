/*
 * Lists circle members with avatar, nickname and ID, each with a check box backed by a selection
 * list kept apart from the displayed data. Tapping a row's check box area adds or removes that
 * member and reports the new selection size to the listener. selectAll and clearMembers reset the
 * selection in bulk and rebind all rows without calling the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import app.util2.StringUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MemberAdapter extends BaseListAdapter<CircleInfoApi.Bean.MemberListBean> {
    private SelectionListener listener;
    /**
     * Selected members, kept separately from the list data; contains and remove match entries
     * through the bean's equals.
     */
    private final List<CircleInfoApi.Bean.MemberListBean> members = new ArrayList<>();

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public MemberAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the selection with every current item; does nothing when there is no data.
     */
    public void selectAll() {
        if (getData() != null) {
            members.clear();
            members.addAll(getData());
            notifyDataSetChanged();
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void clearMembers() {
        members.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so later toggles show up in it and changes made by the
     * caller alter the selection.
     */
    public List<CircleInfoApi.Bean.MemberListBean> getSelectedMembers() {
        return members;
    }

    @Override
    @NonNull
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public final class MemberHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final RelativeLayout checkBoxContainer;
        private final TextView idView;
        private final CheckBox checkBox;
        private final TextView typeView;
        private final TextView manageView;

        private MemberHolder() {
            super(R.layout.circle_edit_manager_item);
            this.avatarView = findViewById(R.id.ivAvatar);
            this.nameView = findViewById(R.id.tvName);
            this.checkBoxContainer = findViewById(R.id.rlCb);
            this.idView = findViewById(R.id.tvId);
            this.checkBox = findViewById(R.id.cb);
            this.typeView = findViewById(R.id.tvType);
            this.manageView = findViewById(R.id.tvManage);
        }

        @Override
        public void onBindView(int position) {
            CircleInfoApi.Bean.MemberListBean item = getItem(position);
            // The avatar gets 8dp rounded corners, converted to pixels for the screen density, and
            // falls back to the default head image when loading fails.
            ImageLoader.with(this.itemView).load(item.getAvatar2()).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8.0f)))).error(getResources().getDrawable(R.drawable.ic_user_head)).into(this.avatarView);
            this.nameView.setText(item.getUserNickname());
            this.idView.setText(StringUtils.newBuilder("ID:").append(item.getIdno()).toString());
            // Visibility values 0 and 8 are View.VISIBLE and View.GONE: the check box area and
            // manage label show, and the type label is hidden.
            this.checkBoxContainer.setVisibility(0);
            this.typeView.setVisibility(8);
            this.manageView.setVisibility(0);
            // The tick is recomputed from the selection on every bind, so a recycled row shows its
            // new member's state.
            this.checkBox.setChecked(MemberAdapter.this.members.contains(item));
            this.checkBoxContainer.setOnClickListener(view -> {
                toggleSelection(item, view);
            });
        }

        /**
         * Flips the member in or out of the selection and sets the check box directly instead of
         * rebinding. For example, with two members selected, tapping a third reports 3.
         */
        private void toggleSelection(CircleInfoApi.Bean.MemberListBean member, View v) {
            if (MemberAdapter.this.members.contains(member)) {
                MemberAdapter.this.members.remove(member);
                this.checkBox.setChecked(false);
            } else {
                MemberAdapter.this.members.add(member);
                this.checkBox.setChecked(true);
            }

            if (MemberAdapter.this.listener != null) {
                MemberAdapter.this.listener.onSelectionChanged(MemberAdapter.this.members.size());
            }
        }
    }
}
