/*
 * Shows search results in six tabs, one SearchResultFragment per search type 0 to 5, all created
 * with the key from the Intent. The pager and the tab strip follow each other: a tab selection
 * moves the pager, and a page change marks the tab. A search from the keyboard goes into the
 * shared history and is pushed to every tab; tabs already set up search at once, the others pick
 * up the key from their arguments. switchTab lets a tab's content jump to another tab.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.circle.ui.SearchResultFragment;
import app.ui.adapter.HomeTabAdapter;
import app.ui.binding.HomeSearchContentActivityBinding;

import cn.jalvanex.pet.R;

import com.google.gson.Gson;
import com.hjq.base.FragmentPagerAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 搜索结果页（综合、图文、视频、用户、宠物、圈子）
 *
 * The tab index is the search type of its SearchResultFragment, so switchTab(3), (4) and (5)
 * open the users, pets and circles tabs. A new search from the field goes to every tab and is kept
 * in the same MMKV history ("homeSearchKey", newest first, at most 25) as HomeSearchActivity.
 */
public final class HomeSearchContentActivity extends BaseActivity
        implements HomeTabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener {

    /**
     * The order matters: each index is also the search type given to that tab's fragment.
     */
    private static final String[] TAB_TITLES = {"综合", "图文", "视频", "用户", "宠物", "圈子"};

    private HomeSearchContentActivityBinding binding;
    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<SearchResultFragment> pagerAdapter;
    private String key;

    @Override
    public View createContentView() {
        binding = HomeSearchContentActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        key = getIntent().getStringExtra("key");
        binding.etSearch.setText(key);
        // ivCancel clears the field, and tvCancel closes the screen.
        setOnClickListener(R.id.ivCancel, R.id.tvCancel);

        pagerAdapter = new FragmentPagerAdapter<>(this);
        for (int type = 0; type < TAB_TITLES.length; type++) {
            pagerAdapter.addFragment(SearchResultFragment.newInstance(type, key));
        }
        binding.vpPager.setAdapter(pagerAdapter);
        // Added before tabAdapter exists, so onPageSelected must allow for a null adapter.
        binding.vpPager.addOnPageChangeListener(this);

        tabAdapter = new HomeTabAdapter(this, HomeTabAdapter.TYPE_DESIGN, true);
        binding.rvTab.setAdapter(tabAdapter);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Appending "" turns the Editable into a String, so an empty field yields ""
                    // and is skipped.
                    String text = binding.etSearch.getText() + "";
                    if (!text.equals("")) {
                        search(text);
                    }
                }
                // Returning false leaves the search action unconsumed, so the editor still does
                // its default handling.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        for (String title : TAB_TITLES) {
            tabAdapter.addItem(title);
        }
        // Titles are added in TAB_TITLES order, so tab position equals pager position equals
        // search type.
        tabAdapter.setOnTabSelectListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivCancel) {
            binding.etSearch.setText("");
        } else if (view.getId() == R.id.tvCancel) {
            finish();
        }
    }

    /**
     * Shows the tab of the given search type (the "see more" rows of the 综合 tab).
     */
    public void switchTab(int position) {
        // The position is a pager index, the same as the search type because of the TAB_TITLES
        // order.
        binding.vpPager.setCurrentItem(position);
    }

    /**
     * Saves the term to the search history and runs it in every tab; a tab not shown yet reads the
     * new key from its arguments when it first loads.
     */
    private void search(String text) {
        key = text;
        MMKV store = MMKV.defaultMMKV();
        // Parsed with a raw ArrayList class, so the JSON strings come back as Strings. With
        // nothing stored the JSON is null, Gson returns null and a new list is used.
        List<String> searchHistory = new Gson().fromJson(store.decodeString("homeSearchKey"),
                new ArrayList<String>().getClass());
        if (searchHistory == null) {
            searchHistory = new ArrayList<String>();
        }
        // Removing before inserting keeps each term once and moves it to the front: ["cat","dog"]
        // searched with "dog" becomes ["dog","cat"].
        searchHistory.remove(text);
        searchHistory.add(0, text);
        if (searchHistory.size() > 25) {
            // Only one term is added per search, so dropping index 25 is enough to keep the list
            // at 25, losing the oldest.
            searchHistory.remove(25);
        }
        store.encode("homeSearchKey", new Gson().toJson(searchHistory));

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            SearchResultFragment fragment = pagerAdapter.getItem(i);
            // Updated arguments mean a tab that has not loaded yet starts with the new key.
            if (fragment.getArguments() != null) {
                fragment.getArguments().putString("key", text);
            }
            // type is still -1 until the tab has run initView.
            if (fragment.type != -1) {
                fragment.search(text);
            }
        }
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        binding.vpPager.setCurrentItem(position);
        // Returning true accepts the selection; the pager moves and then onPageSelected marks the
        // same tab.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page events can arrive before initView creates the tab strip, so they are ignored until
        // then.
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
