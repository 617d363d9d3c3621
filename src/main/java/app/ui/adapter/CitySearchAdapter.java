/*
 * Shows city search results from a list passed in at construction, with one item_search_city row
 * per CityListModel.Data showing its name. The adapter stores the caller's list reference rather
 * than a copy, so the caller changes the results by editing that list and then notifying the
 * adapter. Taps go to an optional OnCityClickListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CityListModel;

import java.util.List;

/**
 * 城市列表Adapter
 */

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.CitySearchViewHolder> {


    private final List<CityListModel.Data> cities;
    private final int selectedPosition = -1;
    private final Context context;
    private final OnCityClickListener listener;

    public CitySearchAdapter(List<CityListModel.Data> cities, OnCityClickListener listener, Context context) {
        this.cities = cities;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on every call, so it reflects edits the caller has
        // made.
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CitySearchViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CityListModel.Data city = cities.get(position);
        holder.nameView.setText(city.t);
        // The listener receives the position and city captured when the row was bound. With a null
        // listener, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityClick(position, city);
                }
            }
        });
    }


    @NonNull
    @Override
    public CitySearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city, parent, false);
        return new CitySearchViewHolder(itemView);
    }

    public static class CitySearchViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CitySearchViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding only has to set text.
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(int position, CityListModel.Data city);
    }
}
