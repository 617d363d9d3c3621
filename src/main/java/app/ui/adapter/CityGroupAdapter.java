/*
 * Lists cities grouped by first letter: each CityListModel becomes one row holding a letter header
 * and a nested list of its cities. Binding a row builds a CityNameAdapter for that group's data. A
 * tap on a city is forwarded to the CityPickListener given at construction, together with the
 * city's position inside its group.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CityListModel;
import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

public class CityGroupAdapter extends BaseListAdapter<CityListModel> {
    public interface CityPickListener {
        void onCitySelected(int position, CityListModel.Data item);
    }

    /**
     * Called for every city tap in every group; it is set once in the constructor and never
     * replaced.
     */
    private CityPickListener listener;

    public CityGroupAdapter(@NotNull Context context, CityPickListener listener) {
        super(context);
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

    @NotNull
    @Override
    public CityGroupAdapter.CityGroupViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new CityGroupViewHolder();
    }

    /**
     * Scans from the first item, so when several groups share a letter it returns the earliest
     * one. The match ignores case, so "b" finds a group whose firstLetter is "B". Returns -1 when
     * no group matches or the list is empty.
     */
    public int findPositionOfLetter(String letter) {
        for (int i = 0; i < getCount(); i++) {
            CityListModel model = getItem(i);
            if (letter.equalsIgnoreCase(model.firstLetter)) {
                return i;
            }
        }
        return -1; // 如果没找到，返回-1
    }

    public final class CityGroupViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView letterView;
        private final RecyclerView recyclerView;
        private final ConstraintLayout rootLayout;


        public CityGroupViewHolder() {
            super(R.layout.item_city_list);
            letterView = (TextView) findViewById(R.id.tv_letter);
            recyclerView = (RecyclerView) findViewById(R.id.rvCity);
            rootLayout = (ConstraintLayout) findViewById(R.id.root);

        }

        @Override
        public void onBindView(int position) {
            CityListModel group = getItem(position);

            // 显示分组字母
            if (position == findPositionOfLetter(group.firstLetter)) {
                // The header shows only on the first group carrying this letter, so a later group
                // with the same letter continues under the earlier header. Each bind costs one
                // scan over all groups.
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(group.firstLetter);
            } else {
                letterView.setVisibility(View.GONE);
            }
            // A new inner adapter is built on every bind, so a recycled holder never keeps the
            // previous group's cities. The position given to the listener is the city's index
            // within this group, not within the whole list.
            CityNameAdapter cityAdapter = new CityNameAdapter(getContext());
            cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    listener.onCitySelected(position, cityAdapter.getItem(position));
                }
            });

            recyclerView.setAdapter(cityAdapter); // 初始化适配器
            cityAdapter.addData(group.data);
            Log.e("当前数据",group.letter +"-"+ group.data.size());
        }
    }
}
