/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat): the "more" panel of the chat
   input, built in code: a four-column grid of icon + name items; a click reports the item id. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.modules.chat.interfaces.EaseChatExtendMenuItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends FrameLayout implements IChatExtendMenu {

    private static final int COLUMNS = 4;

    private static final class MenuItem {
        final String name;
        final int drawableRes;
        final int itemId;

        MenuItem(String name, int drawableRes, int itemId) {
            this.name = name;
            this.drawableRes = drawableRes;
            this.itemId = itemId;
        }
    }

    private final List<MenuItem> items = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final ItemAdapter adapter = new ItemAdapter();
    private EaseChatExtendMenuItemClickListener listener;

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void registerMenuItem(String name, int drawableRes, int itemId) {
        items.add(new MenuItem(name, drawableRes, itemId));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId);
    }

    @Override
    public void setEaseChatExtendMenuItemClickListener(EaseChatExtendMenuItemClickListener listener) {
        this.listener = listener;
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;

            Holder(LinearLayout view, ImageView icon, TextView name) {
                super(view);
                this.icon = icon;
                this.name = name;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) (8 * density);
            item.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(context);
            item.addView(icon, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
            TextView name = new TextView(context);
            name.setTextColor(Color.DKGRAY);
            name.setGravity(Gravity.CENTER);
            item.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new Holder(item, icon, name);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MenuItem menuItem = items.get(position);
            if (menuItem.drawableRes != 0) {
                holder.icon.setImageResource(menuItem.drawableRes);
            }
            holder.name.setText(menuItem.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChatExtendMenuItemClick(menuItem.itemId, v);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
