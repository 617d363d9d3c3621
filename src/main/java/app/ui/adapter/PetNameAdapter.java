/*
 * Shows pets as rows with a circle-cropped image and a name, taken from the PetListRowsModel list
 * given to the constructor. The constructor copies each model's pet_name and pet_image into two
 * parallel lists. The item count and binding both read those lists rather than the base adapter's
 * data. The rows therefore show the models only as they were at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.PetListRowsModel;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PetNameAdapter extends BaseListAdapter<String> {

    private List<String> names = new ArrayList<>();

    private List<String> images = new ArrayList<>();

    public PetNameAdapter(Context context, List<PetListRowsModel> petNames) {
        super(context);
        this.names = new ArrayList<>();
        this.images = new ArrayList<>();
        // Names and images are appended together, so index i in both lists comes from the same
        // model. A null petNames list throws in this loop.
        for (PetListRowsModel model : petNames) {
            names.add(model.pet_name);
            images.add(model.pet_image);
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
    }


    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    @NonNull
    public PetNameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PetNameHolder();
    }

    public final class PetNameHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;

        private PetNameHolder() {
            super(R.layout.varieties_item);
            avatarView = (ImageView) findViewById(R.id.ivIcon);
            nameView = (TextView) findViewById(R.id.tvName);
        }

        @Override
        public void onBindView(int position) {
            // When the image fails to load, the type8_ic mipmap is shown instead.
            ImageLoader.with(getContext())
                    .load(images.get(position))
                    .circleCrop()
                    .error(R.mipmap.type8_ic)
                    .into(avatarView);
            nameView.setText(names.get(position));
        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
