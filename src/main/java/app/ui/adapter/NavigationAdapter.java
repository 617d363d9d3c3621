/*
 * Drives a set of navigation items, each with an icon, an optional title and a badge count, and
 * draws the item at the selected index as selected. Taps come back to the adapter itself, which
 * may ask an optional NavigationListener whether the new item can be selected. Each accepted
 * switch through the listener pauses video playback and redraws every row. Tapping the first item
 * while it is already selected reports a reselection instead of switching.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 导航适配器
 */
public final class NavigationAdapter extends BaseListAdapter<NavigationAdapter.NavigationItem>
        implements BaseAdapter.OnItemClickListener {

    /**
     * 当前选中下标
     */
    private int selectedPosition = 0;

    /**
     * Registers itself as the item click listener, so every tap on a row reaches onItemClick
     * below.
     */
    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public NavigationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationHolder();
    }

    @Nullable
    private NavigationListener listener;

    public void setListener(@Nullable NavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The column count is taken from getCount() when the manager is built and does not follow
        // later changes to the data.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets the selection directly, with no canSelect check and no video pause, and then redraws
     * all rows. The index is not range-checked.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Only the first item has reselect handling. With item 0 selected, tapping item 0 calls
        // onReselected, while tapping any other item that is already selected does nothing.
        if (selectedPosition == 0 && position == 0) {
            if (listener != null) {
                listener.onReselected();
            }
            return;
        }
        if (selectedPosition == position) {
            return;
        }
        // Without a listener, every tap on a different item is accepted and video playback is not
        // paused.
        if (listener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // Example: with item 1 selected, tapping item 3 checks canSelect(3). If it returns false,
        // the selection stays at 1 and nothing is redrawn.
        if (listener.canSelect(position)) {
            selectedPosition = position;
            GSYVideoManager.onPause();
            notifyDataSetChanged();
        }
    }

    /**
     * canSelect lets the owner veto a switch, and onReselected is called only for a repeated tap
     * on item 0.
     */
    public interface NavigationListener {
        boolean canSelect(int position);
        void onReselected();
    }

    /**
     * 每一条目对象
     */
    public static class NavigationItem {
        private final Drawable icon;
        private final String title;
        /**
         * Defaults to 0, which keeps the badge view hidden.
         */
        private int badgeCount = 0;

        public NavigationItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }
        public NavigationItem(String title, Drawable icon, int badgeCount) {
            this.title = title;
            this.icon = icon;
            this.badgeCount = badgeCount;
        }

        /**
         * Static accessor that returns the same value as getBadgeCount.
         */
        public static int readBadgeCount(NavigationItem navigationItem) {
            return navigationItem.badgeCount;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getBadgeCount() {
            return badgeCount;
        }

        public void setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
        }
    }

    public final class NavigationHolder extends BaseAdapter<?>.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;
        private final TextView unreadView;

        private NavigationHolder() {
            super(R.layout.home_navigation_item);
            iconView = (ImageView) findViewById(R.id.iv_home_navigation_icon);
            titleView = (TextView) findViewById(R.id.tv_home_navigation_title);
            unreadView = (TextView) findViewById(R.id.tv_unread_count);
        }

        @Override
        public void onBindView(int position) {
            final NavigationItem item = getItem(position);
            iconView.setImageDrawable(item.getIcon());
            // The title must not be null, because equals is called on it. An empty title hides the
            // text view entirely.
            if (item.getTitle().equals("")) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(item.getTitle());
            }
            // Any nonzero count, including a negative one, is shown as its plain number, so a
            // count of 5 shows "5".
            if (NavigationItem.readBadgeCount(item) == 0) {
                unreadView.setVisibility(View.GONE);
            } else {
                unreadView.setVisibility(View.VISIBLE);
                unreadView.setText(String.valueOf(NavigationItem.readBadgeCount(item)));
            }
            // Icon and title both take the selected state only when this row's position equals
            // selectedPosition, which is why every selection change redraws all rows.
            iconView.setSelected(selectedPosition == position);
            titleView.setSelected(selectedPosition == position);
        }
    }

    /**
     * Static accessor that returns the same value as getSelectedPosition.
     */
    public static int getSelectedIndex(NavigationAdapter homeNavigationAdapter) {
        return homeNavigationAdapter.selectedPosition;
    }

}
