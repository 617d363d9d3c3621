/*
 * Lists circle members with a checkbox each and tracks which of them are selected. The base list
 * holds every member to display, while the members field holds the selected subset. A row's
 * checkbox is checked exactly when its bean is in that subset. Tapping a row toggles the bean in
 * or out of the selection and reports the new size to the SelectionListener.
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子成员
 */
public final class MemberAdapter2 extends BaseListAdapter<CircleInfoApi.Bean.MemberListBean> {

    /**
     * The selected members. Lookups use contains and remove, so selection follows the bean class's
     * equals. The contains check in the click handler keeps one bean from being added twice.
     */
    private final List<CircleInfoApi.Bean.MemberListBean> members = new ArrayList<>();
    private SelectionListener listener;


    public interface SelectionListener {
        void onCountChanged(int size);
    }

    public MemberAdapter2(Context context) {
        super(context);

    }

    /**
     * Replaces the selection with every displayed member and rebinds all rows, so each checkbox
     * turns on. Does nothing when there is no data, and never notifies the listener.
     */
    public void refreshMembers() {
        if (getData() == null) {
            return;
        }
        members.clear();
        members.addAll(getData());
        notifyDataSetChanged();
    }

    /**
     * Empties the selection and rebinds, so every checkbox turns off. The listener is not called.
     */
    public void clearMembers() {
        members.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up on the next bind.
     */
    public List<CircleInfoApi.Bean.MemberListBean> getMembers() {
        return members;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        return new MemberViewHolder();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * viewHolder
     */
    public final class MemberViewHolder
            extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarView;
        private final TextView nameView;
        private final TextView typeView;
        private final CheckBox checkBox;
        private final TextView idView;
        private final RelativeLayout rowLayout;

        private MemberViewHolder() {
            super(R.layout.circle_edit_manager_item);
            avatarView = (ImageView) findViewById(R.id.ivAvatar);
            nameView = (TextView) findViewById(R.id.tvName);
            rowLayout = (RelativeLayout) findViewById(R.id.rlCb);
            idView = (TextView) findViewById(R.id.tvId);
            checkBox = (CheckBox) findViewById(R.id.cb);
            typeView = (TextView) findViewById(R.id.tvType);
        }

        @Override
        public void onBindView(int position) {
            CircleInfoApi.Bean.MemberListBean data = getItem(position);
            // Avatar corners are rounded by 8dp, converted to pixels for this device.
            ImageLoader.with(itemView).load(data.getAvatar2()).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8.0F)))).into(avatarView);
            nameView.setText(data.getUserNickname());
            idView.setText("ID" + data.getIdno());
            rowLayout.setVisibility(View.VISIBLE);
            typeView.setVisibility(View.GONE);
            checkBox.setChecked(getMembers().contains(data));
            // With two members selected, tapping an unselected row adds it and reports 3, and
            // tapping it again reports 2. The checkbox is set directly, so the row updates without
            // a rebind.
            rowLayout.setOnClickListener(v -> {
                if (getMembers().contains(data)) {
                    getMembers().remove(data);
                    checkBox.setChecked(false);
                } else {
                    getMembers().add(data);
                    checkBox.setChecked(true);
                }
                if (listener != null) {
                    listener.onCountChanged(getMembers().size());
                }
            });

        }
    }

}
