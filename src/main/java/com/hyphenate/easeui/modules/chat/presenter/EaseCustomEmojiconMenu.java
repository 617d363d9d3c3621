/*
 * A view that shows the fixed custom emojicon set from EaseCustomEmojiconDatas in a grid, with a
 * separate delete image beside it. The constructor inflates the layout into this view, finds the
 * grid and delete image, and reads column counts from styled attributes. init must then be called
 * to attach the adapter, the grid layout and both click handlers. Taps on an icon and taps on the
 * delete image are both forwarded to the one listener set through setEmojiconMenuListener.
 */
package com.hyphenate.easeui.modules.chat.presenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.CustomEmojiconGridAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseCustomEmojiconDatas;
import com.hyphenate.easeui.modules.chat.interfaces.EaseEmojiconMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatEmojiconMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EaseCustomEmojiconMenu extends LinearLayout implements IChatEmojiconMenu {
	
	private static final int defaultColumns = 7;
	private static final int defaultBigColumns = 4;
	
	private final List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
	private final RecyclerView recyclerview;
	private final ImageView deleteExpressionView;

	/**
	 * Read at click time rather than captured in init, so it may be set before or after init;
	 * while it is null, taps are ignored.
	 */
	private EaseEmojiconMenuListener listener;
	private int emojiconColumns;
	private int bigEmojiconColumns;

	public EaseCustomEmojiconMenu(Context context) {
		this(context, null);
	}

	public EaseCustomEmojiconMenu(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EaseCustomEmojiconMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflates into this view itself, so the two lookups below search the inflated children;
		// they must follow the inflate or they find nothing.
		LayoutInflater.from(context).inflate(R.layout.ease_widget_custom_emojicon, this);
		recyclerview = findViewById(R.id.recyclerview);
		deleteExpressionView = findViewById(R.id.iv_delete_expression);
		initAttrs(context, attrs);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		// Attributes missing from the XML fall back to the defaults, 7 for emojicon columns and 4
		// for big emojicon columns.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseEmojiconMenu);
		emojiconColumns = ta.getInt(R.styleable.EaseEmojiconMenu_emojiconColumns, defaultColumns);
		bigEmojiconColumns = ta.getInt(R.styleable.EaseEmojiconMenu_bigEmojiconRows, defaultBigColumns);
		// Returns the TypedArray to the system; it must not be read after this.
		ta.recycle();
	}

	@Override
	public void addEmojiconGroup(EaseEmojiconGroupEntity emojiconGroup) {

	}

	@Override
	public void addEmojiconGroup(List<EaseEmojiconGroupEntity> groupEntities) {

	}

	public void init() {
		// Delegates with a null list; the overload below does not read its argument and always
		// loads the built-in data set.
		this.init(null);
	}

	public void init(List<EaseEmojiconGroupEntity> groupList) {

		// The adapter is built over the custom data array wrapped as a list; calling init again
		// replaces the adapter and both click handlers.
		CustomEmojiconGridAdapter emojiconAdapter = new CustomEmojiconGridAdapter(getContext(), Arrays.asList(EaseCustomEmojiconDatas.getData()));
		recyclerview.setAdapter(emojiconAdapter);
		// Uses the constant, so each row holds 7 icons.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), defaultColumns);
		recyclerview.setLayoutManager(gridLayoutManager);
		emojiconAdapter.setOnItemClickListener(new CustomEmojiconGridAdapter.OnItemClickListener() {
			@Override
			public void onExpressionClicked(EaseEmojicon emojicon) {
				if (listener != null) {
					listener.onExpressionClicked(emojicon);
				}
			}
		});

		deleteExpressionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDeleteImageClicked();
				}
			}
		});

	}

	@Override
	public void removeEmojiconGroup(int position) {

	}

	@Override
	public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void setTabBarVisibility(boolean visibility) {

	}
}
