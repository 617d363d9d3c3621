/*
 * Lists PhoneAreaModel entries, each shown as its name followed by " +" and its number, and
 * reports taps by position to an optional listener. A letter header appears above the first entry
 * of each firstLetter. findPositionByLetter drives that header choice during binding and can also
 * be called from outside. Entries that share a letter are expected to sit next to each other.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.PhoneAreaModel;

import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

public class AreaAdapter extends BaseListAdapter<PhoneAreaModel> {
    public interface AreaClickListener {
        void onItemClick(int position);
    }

    private AreaClickListener listener;

    public AreaAdapter(@NonNull @NotNull Context context) {
        super(context);
    }

    /**
     * Linear scan that returns the index of the first item whose firstLetter matches, ignoring
     * case, or -1 when none does. The letter must not be null, since equalsIgnoreCase is called on
     * it.
     */
    public int findPositionByLetter(String letter) {
        for (int i = 0; i < getCount(); i++) {
            if (letter.equalsIgnoreCase(getItem(i).firstLetter)) {
                return i;
            }
        }
        return -1;
    }

    public void setListener(AreaClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    @NotNull
    public AreaHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new AreaHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public class AreaHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LinearLayout rootLayout;
        private final TextView letterView;
        private final TextView areaView;


        public AreaHolder() {
            super(R.layout.item_phone_area);
            rootLayout = findViewById(R.id.ll_root);
            letterView = findViewById(R.id.tv_letter);
            areaView = findViewById(R.id.tv_area);
        }

        @Override
        public void onBindView(final int position) {
            PhoneAreaModel item = getItem(position);
            // The header shows only when this item is the first of its letter. With items A, A, B,
            // position 1 finds index 0 and hides its header, while position 2 finds 2 and shows B.
            if (position == findPositionByLetter(item.firstLetter)) {
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(item.firstLetter);
            } else {
                letterView.setVisibility(View.GONE);
            }
            areaView.setText(item.name + " +" + item.number);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // clicks.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
