/*
 * Search screen that shows server hot searches and a locally saved history of keys as tappable
 * tags. initData gets the default MMKV store, posts to "ignore/getHotSearch" and focuses the
 * input. onResume reads the history JSON under "homeSearchKey" from that store and rebuilds the
 * history tags, so it relies on the store being set first. A keyboard search or a tag tap moves
 * the key to the front of the history, keeps at most 25 entries, saves the list as JSON and opens
 * HomeSearchContentActivity with the key in the "key" extra.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.ui.binding.HomeSearchBinding;
import app.pet.dialog.ConfirmDialog;
import app.util.DensityUtil2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import com.hjq.shape.drawable.ShapeDrawable;

public final class HomeSearchActivity extends BaseActivity {

	private HomeSearchBinding binding;

	private final int textColor = Color.parseColor("#73777A");
	private MMKV store;
	/**
	 * In-memory copy of the saved history, newest first, replaced on every onResume.
	 */
	private List<String> searchHistory;


	@Override
	public View createContentView() {
		binding = HomeSearchBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initView() {
		setOnClickListener(R.id.iv_del, R.id.tvCancel);
		binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Appending "" turns the Editable into a String, and empty input starts no
					// search.
					String key = binding.searchEdit.getText() + "";
					if (!key.equals("")) {
						// Removing before inserting at 0 moves a repeated key to the front instead
						// of duplicating it, so [a, b, c] searched with b becomes [b, a, c].
						searchHistory.remove(key);
						searchHistory.add(0, key);
						// Each search adds one item, so at most one is over the limit: a 26th
						// entry at index 25, the oldest, is dropped.
						if (searchHistory.size() > 25) {
							searchHistory.remove(25);
						}
						store.encode("homeSearchKey",
								new Gson().toJson(searchHistory));
						Intent intent = new Intent(HomeSearchActivity.this, HomeSearchContentActivity.class);
						intent.putExtra("key", key);
						startActivity(intent);
					}
				}
				// Returning false leaves the action unconsumed, so the editor's default handling
				// still runs.
				return false;
			}
		});

	}

	@Override
	public void initData() {
		store = MMKV.defaultMMKV();

		loadHotSearch();
		binding.searchEdit.setFocusable(true);
		binding.searchEdit.setFocusableInTouchMode(true);
		binding.searchEdit.requestFocus();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_del) {
			new ConfirmDialog.Builder(this)
					.setTitle(null)
					.setMessage("确认清除所有历史记录?")
					.setConfirm("确认")
					.setListener(new ConfirmDialog.ConfirmListener() {
						@Override
						public void onConfirm(BaseDialog dialog) {
							searchHistory.clear();
							// Stores an empty string, which Gson parses to null on the next
							// onResume; that path starts from an empty list with the history
							// section hidden.
							store.encode("homeSearchKey", "");
							binding.historyFlow.removeAllViews();
							binding.historyFlow.setVisibility(View.GONE);
							binding.historyLayout.setVisibility(View.GONE);
						}
					})
					.show();
		} else if (v.getId() == R.id.tvCancel) {
			finish();
		}
	}


	private void addTagViews(List<String> strings, boolean hase) {
		for (String s : strings) {
			LinearLayout linearLayout = new LinearLayout(this);
			if (hase) {
				// hase picks the target container: true for hot searches, false for history.
				binding.hotFlow.addView(linearLayout);
			} else {
				binding.historyFlow.addView(linearLayout);
			}
			TextView textView = new TextView(this);
			// Adding the TextView first lets the LinearLayout give it LinearLayout.LayoutParams,
			// which the cast below needs; the row was likewise added to its flow before its own
			// params are read.
			linearLayout.addView(textView);
			textView.setText(s);
			textView.setTextSize(14);
			textView.setTextColor(textColor);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
			layoutParams.rightMargin = DensityUtil2.dp2px(this, 17);
			layoutParams.bottomMargin = DensityUtil2.dp2px(this, 17);
			linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			new ShapeDrawable()
					.setSolidColor(Color.parseColor("#F8F8FA"))
					.setStrokeColor(Color.TRANSPARENT)
					.setRadius(DensityUtil2.dp2px(this, 15))
					.intoBackground(textView);
			textView.setPadding(DensityUtil2.dp2px(this, 12), DensityUtil2.dp2px(this, 8),
					DensityUtil2.dp2px(this, 12), DensityUtil2.dp2px(this, 8));
			final String key = s;
			textView.setOnClickListener((v) -> {
				// Tapping any tag, hot or history, saves and searches the same way as a keyboard
				// search.
				saveAndSearch(key, v);
			});

		}
	}

	private void saveAndSearch(String key, View v) {
		searchHistory.remove(key);
		searchHistory.add(0, key);
		if (searchHistory.size() > 25) {
			searchHistory.remove(25);
		}
		// 更新数据
		store.encode("homeSearchKey",
				new Gson().toJson(searchHistory));
		Intent intent = new Intent(this, HomeSearchContentActivity.class);
		intent.putExtra("key", key);
		startActivity(intent);
	}

	private void loadHotSearch() {
		EasyHttp.post(this)
				.api("ignore/getHotSearch")
				.request(new HttpCallback<HttpData<List<String>>>(this) {

					@Override
					public void onSucceed(HttpData<List<String>> data) {
						List<String> result = data.getData();
						// Hot tags are built only here, on a successful response.
						addTagViews(result, true);
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on each resume so history saved by a search shows up when returning to this
		// screen; a missing key decodes to null.
		searchHistory = new Gson().fromJson(store.decodeString("homeSearchKey"),
				new ArrayList<String>().getClass());
		if (searchHistory == null) {
			searchHistory = new ArrayList<String>();
			binding.historyLayout.setVisibility(View.GONE);
			binding.historyFlow.setVisibility(View.GONE);
		} else {
			// Old tags are removed first, otherwise each resume would append the whole history
			// again.
			binding.historyFlow.removeAllViews();
			binding.historyLayout.setVisibility(View.VISIBLE);
			binding.historyFlow.setVisibility(View.VISIBLE);
		}
		addTagViews(searchHistory, false);
	}


}
