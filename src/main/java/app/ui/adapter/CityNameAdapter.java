/*
 * Shows one group's city names as a plain list of CityListModel.Data, one item_city row per item.
 * CityGroupAdapter creates one instance per bound group and hands it that group's data. Taps
 * arrive through the base adapter's item click listener, which that caller sets.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CityListModel;
import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

public class CityNameAdapter extends BaseListAdapter<CityListModel.Data> {


    public CityNameAdapter(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @NotNull
    @Override
    public CityNameViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new CityNameViewHolder();
    }

    public final class CityNameViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;

        public CityNameViewHolder() {
            super(R.layout.item_city);
            nameView = (TextView) findViewById(R.id.tvName);
        }

        @Override
        public void onBindView(int position) {
            CityListModel.Data data = getItem(position);
            // The displayed name is the t field as it stands, with no formatting applied.
            nameView.setText(data.t);
        }
    }

}
