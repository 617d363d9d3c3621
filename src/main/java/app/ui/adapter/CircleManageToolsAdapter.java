/*
 * Shows a list of circle-management tools as icon-and-title items and opens the matching screen
 * when one is tapped. The owner flag picks one of two parallel list pairs. Owners see the five
 * entries in titles/icons, and others see the three in subTitles/subIcons. getItemCount returns
 * the same 5 or 3, so every position indexes inside the chosen pair. On bind, each ToolHolder sets
 * its icon and title, shows the count on the last entry only, and attaches a click handler. That
 * handler reads the title back from the view to choose an activity and passes circleId along.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.ui.activity.CircleApplyActivity;
import cn.jalvanex.pet.ui.activity.CircleBlackRoomActivity;
import cn.jalvanex.pet.ui.activity.CircleRecycleActivity;
import cn.jalvanex.pet.ui.activity.CircleSetManagerActivity;
import cn.jalvanex.pet.ui.activity.CircleTransferActivity;

import com.hjq.base.BaseAdapter;

import java.util.Arrays;
import java.util.List;

public final class CircleManageToolsAdapter extends BaseListAdapter<String> {
    /**
     * Number shown on the last entry, the "入圈申请" tool in both lists; a value of zero leaves the
     * count view untouched.
     */
    private final int count;

    private final boolean isOwner;
    private final long circleId;
    /**
     * Non-owner titles, index-aligned with subIcons; the size must equal the 3 that getItemCount
     * returns when isOwner is false.
     */
    private final List<String> subTitles = Arrays.asList(new String[]{"小黑屋", "回收站", "入圈申请"});
    private final List<Integer> subIcons = Arrays.asList(new Integer[]{R.mipmap.room_tool_ic, R.mipmap.delete_tool_ic, R.mipmap.apply_tool_ic});
    /**
     * Owner titles, aligned with icons; the last three repeat subTitles, so the same strings route
     * to the same activities in openCircleAction.
     */
    private final List<String> titles = Arrays.asList(new String[]{"圈主转让", "设置管理", "小黑屋", "回收站", "入圈申请"});
    private final List<Integer> icons = Arrays.asList(new Integer[]{R.mipmap.change_tool_ic, R.mipmap.manage_tool_ic, R.mipmap.room_tool_ic, R.mipmap.delete_tool_ic, R.mipmap.apply_tool_ic});

    public final class ToolHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView countView;
        private final ImageView icon;
        private final TextView title;

        @Override
        public void onBindView(int position) {
            // isOwner picks the list pair; position runs 0..4 for owners and 0..2 otherwise,
            // matching getItemCount.
            if (isOwner) {
                this.icon.setImageResource(((Number) icons.get(position)).intValue());
                this.title.setText(titles.get(position));
                // Index 4 here and index 2 below are the same "入圈申请" entry, so the count lands on
                // the same tool in both modes; for example, count 7 shows "7".
                if ((position == 4) && count != 0) {
                    this.countView.setText(String.valueOf(count) + "");
                }
            } else {
                this.icon.setImageResource(((Number) subIcons.get(position)).intValue());
                this.title.setText(subTitles.get(position));
                if ((position == 2) && count != 0) {
                    this.countView.setText(String.valueOf(count) + "");
                }

            }
            // A new listener is set on each bind and reads the title at click time, so it follows
            // whatever this holder was last bound to.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    openCircleAction(it);
                }
            });
        }

        private final void openCircleAction(View view) {
            Intent intent;

            // Routing goes by the displayed title: concatenating with "" turns the CharSequence
            // into a String for equals. A title that matches no branch returns without starting
            // anything.
            if ((("" + this.title.getText()).equals("圈主转让"))) {
                intent = new Intent(CircleManageToolsAdapter.this.getContext(), CircleTransferActivity.class);
            } else if ((("" + this.title.getText()).equals("设置管理"))) {
                intent = new Intent(CircleManageToolsAdapter.this.getContext(), CircleSetManagerActivity.class);
            } else if ((("" + this.title.getText()).equals("小黑屋"))) {
                intent = new Intent(CircleManageToolsAdapter.this.getContext(), CircleBlackRoomActivity.class);
            } else if ((("" + this.title.getText()).equals("回收站"))) {
                intent = new Intent(CircleManageToolsAdapter.this.getContext(), CircleRecycleActivity.class);
            } else if ((("" + this.title.getText()).equals("入圈申请"))) {
                 intent = new Intent(CircleManageToolsAdapter.this.getContext(), CircleApplyActivity.class);
            } else {
                return;
            }
            // Every target screen gets the circle id under the key "circleId".
            intent.putExtra("circleId", circleId);
            CircleManageToolsAdapter.this.getContext().startActivity(intent);
        }

        private ToolHolder() {
            super(R.layout.circle_manage_tools_item);
            this.icon = (ImageView) findViewById(R.id.ivIcon);
            this.title = (TextView) findViewById(R.id.tvTitle);
            this.countView = (TextView) findViewById(R.id.tvCount);
        }
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Must equal the list sizes, 5 for titles/icons and 3 for subTitles/subIcons, or get would
        // go out of range during bind.
        if (isOwner) {
            return 5;
        } else {
            return 3;
        }
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder();
    }

    @Override
    public View createItemView(int position, View parent, ViewGroup group) {
        return null;
    }

    public CircleManageToolsAdapter(Context context, boolean isOwner, long circleId, int count) {
        super(context);
        this.isOwner = isOwner;
        this.count = count;
        this.circleId = circleId;
    }

}
