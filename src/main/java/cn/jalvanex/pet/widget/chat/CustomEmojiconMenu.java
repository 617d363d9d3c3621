/*
 * A LinearLayout that fills itself from the layout_emojicon resource and keeps its RecyclerView;
 * both shorter constructors chain to the three-argument one, where this happens.
 */
package cn.jalvanex.pet.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;

public class CustomEmojiconMenu extends LinearLayout {

    private RecyclerView recyclerView;

    public CustomEmojiconMenu(Context context) {
        this(context,null);
    }

    public CustomEmojiconMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomEmojiconMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated views directly to this layout, so the
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_emojicon, this);
        // The cast throws ClassCastException if the view with this id is not a RecyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

    }

}
