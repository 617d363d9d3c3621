/*
 * Holds direct references to four child views of one list row, looked up once when the holder is
 * created so binding code can set them without searching again; an id absent from the row layout
 * leaves its field null.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;

public class PetViewHolder extends RecyclerView.ViewHolder
{
    public TextView petNameView;
    public RelativeLayout petContainer;
    public ImageView familyImageView;
    public TextView contentView;

    public PetViewHolder(@NonNull View itemView) {
        super(itemView);
        petNameView = itemView.findViewById(R.id.pet_name_home);
        petContainer = itemView.findViewById(R.id.relativeLayout_pet);
        familyImageView = itemView.findViewById(R.id.pet_famliy_imag);
        contentView = itemView.findViewById(R.id.textView);
    }
}
