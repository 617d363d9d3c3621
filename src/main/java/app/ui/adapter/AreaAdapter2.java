/*
 * Lists PoiItem results from the AMap services library, with each row showing the item's title
 * above its snippet. Rows are built through the BaseAdapter holder route: onCreateViewHolder
 * returns a holder that inflates its own layout, and the holder's onBindView looks the item up by
 * position in this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;

import com.amap.api.services.core.PoiItem;

import com.hjq.base.BaseAdapter;

public final class AreaAdapter2 extends BaseListAdapter<PoiItem> {

    public AreaAdapter2(Context context) {
        super(context);
    }



    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreaViewHolder();
    }

    /**
     * This adapter builds its rows in onCreateViewHolder; createItemView returns null and no
     * header rows are counted.
     */
    @Override
    public View createItemView(int i, View view, ViewGroup group) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class AreaViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView areaText;
        private final TextView detailText;

        /**
         * findViewById runs after super has set up the area_item layout, so both lookups resolve
         * inside that layout.
         */
        private AreaViewHolder() {
            super(R.layout.area_item);
            this.areaText = ((TextView) this.findViewById(R.id.tvArea));
            this.detailText = ((TextView) this.findViewById(R.id.tvDetail));
        }


        @Override
        public void onBindView(int position) {
            PoiItem poiItem = AreaAdapter2.this.getItem(position);
            this.areaText.setText(poiItem.getTitle());
            this.detailText.setText(poiItem.getSnippet());
        }
    }
}
