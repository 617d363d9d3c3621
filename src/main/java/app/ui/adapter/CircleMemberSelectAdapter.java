/*
 * Shows a circle's members with a checkbox on each ordinary member so that several can be picked.
 * The selection lives in one list shared by the rows, selectAll, clearSelection and
 * getMembersList. A row tap toggles that member and reports the new count to the listener, while
 * selectAll and clearSelection only redraw. Rows with a nonzero user type hide the checkbox area
 * and show a type label instead. As a result, only type 0 members can become selected.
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
 * 功能：圈子成员列表
 */
public final class CircleMemberSelectAdapter extends BaseListAdapter<CircleInfoApi.Bean.MemberListBean> {

    // 存储选中的成员
    private final List<CircleInfoApi.Bean.MemberListBean> selectedMembers = new ArrayList<>();
    // 选中状态监听器
    private OnSelectionChangedListener listener;

    public CircleMemberSelectAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CircleMemberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CircleMemberViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * 设置选中状态变化监听器
     */
    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 全选所有成员
     */
    public void selectAll() {
        // Replaces any earlier selection with every selectable loaded member; does not notify the
        // selection listener.
        if (getData() != null) {
            selectedMembers.clear();
            for (CircleInfoApi.Bean.MemberListBean bean : getData()) {
                // Only user type 0 counts as selectable, matching the rows that show a checkbox.
                if (bean.getUserType() == 0) {
                    selectedMembers.add(bean);
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * 清空所有选中
     */
    public void clearSelection() {
        // Empties the selection without calling the selection listener, so a caller that shows a
        // count updates it itself.
        selectedMembers.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取选中的成员列表
     */
    public List<CircleInfoApi.Bean.MemberListBean> getMembersList() {
        // Returns the live selection list rather than a copy, so later toggles change what the
        // caller holds.
        return selectedMembers;
    }

    /**
     * 选中状态变化监听接口
     */
    public interface OnSelectionChangedListener {
        /**
         * Receives the number of selected members after each row toggle.
         */
        void onSelectionChanged(int selectedCount);
    }

    public final class CircleMemberViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView = findViewById(R.id.ivAvatar);
        private final TextView nameView = findViewById(R.id.tvName);
        private final RelativeLayout rowContainer= findViewById(R.id.rlCb);
        private final TextView idView=findViewById(R.id.tvId);
        private final CheckBox checkBox = findViewById(R.id.cb);
        private final TextView typeView = findViewById(R.id.tvType);

        private CircleMemberViewHolder() {
            super(R.layout.circle_edit_manager_item);
        }

        @Override
        public void onBindView(int position) {
            CircleInfoApi.Bean.MemberListBean bean = CircleMemberSelectAdapter.this.getItem(position);
            ImageLoader.with(itemView).load(bean.getAvatar2()).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(CircleMemberSelectAdapter.this.getContext(), 8.0f)))).error(CircleMemberSelectAdapter.this.getResources().getDrawable(R.drawable.ic_user_head)).into(this.avatarView);

            this.nameView.setText(bean.getUserNickname());
            this.idView.setText("ID:" + bean.getIdno());
            // Type 0 members get the tappable checkbox row; any other type hides it and shows the
            // type label instead.
            if(bean.getUserType()==0){
                this.rowContainer.setVisibility(View.VISIBLE);
                this.typeView.setVisibility(View.GONE);
            }else{
                this.rowContainer.setVisibility(View.GONE);
                this.typeView.setVisibility(View.VISIBLE);
            }
            // The checked state is recomputed from the shared list on each bind, so a recycled row
            // never shows another member as picked; membership is decided by the bean's equals.
            this.checkBox.setChecked(selectedMembers.contains(bean));

            this.rowContainer.setOnClickListener(v -> {
                toggleSelection(bean, v);
            });
        }


        private void toggleSelection(CircleInfoApi.Bean.MemberListBean bean, View v) {
            // Flips membership and updates only this row's checkbox, without redrawing the list;
            // e.g. with two members picked, tapping an unpicked one makes three and reports 3.
            if (selectedMembers.contains(bean)) {
                selectedMembers.remove(bean);
                checkBox.setChecked(false);
            } else {
                selectedMembers.add(bean);
                checkBox.setChecked(true);
            }

            if (listener != null) {
                listener.onSelectionChanged(selectedMembers.size());
            }
        }
    }
}
