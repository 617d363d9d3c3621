/*
 * Single-choice list of strings, each row showing a name and a check icon. selectedPosition starts
 * at -1, meaning no row is checked, and decides which row shows ic_check_true. setSelectedPosition
 * stores a new value and redraws every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;

public class RadioCancelAdapter extends BaseListAdapter<String> {

    private int selectedPosition = -1;

    public RadioCancelAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RadioCancelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioCancelViewHolder();
    }

    /**
     * A value that matches no row, such as -1, leaves every row unchecked. The full refresh also
     * redraws the previously checked row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int i, View view, ViewGroup group) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class RadioCancelViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView icon;
        private final TextView nameText;

        private RadioCancelViewHolder() {
            super(R.layout.item_radio_cancel);
            icon = (ImageView) findViewById(R.id.iv_check_cancel);
            nameText = (TextView) findViewById(R.id.tv_check_cancel_name);
        }

        @Override
        public void onBindView(int position) {
            nameText.setText(getItem(position));
            // The icon is set in both cases on every bind, so a recycled holder never keeps an old
            // check mark.
            icon.setImageResource(position == selectedPosition ? R.drawable.ic_check_true : R.drawable.ic_check_false);
        }
    }
}
