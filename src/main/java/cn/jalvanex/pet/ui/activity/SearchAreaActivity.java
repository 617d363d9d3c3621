/*
 * Searches points of interest by keyword with the AMap POI search API, inside the city given in
 * the "city" intent extra, and lists them 20 per page in an AreaAdapter2. Each text change starts
 * an asynchronous search through performSearch, and the load-more gesture asks for the next page.
 * onPoiSearched receives the replies, ignores any whose keyword is no longer current, and either
 * replaces or extends the list; pageNum and lastKeyword carry the paging state between these
 * calls. Tapping a row posts an "area_selected" MessageEvent on EventBus and closes this screen
 * and ChooseAreaActivity.
 */
package cn.jalvanex.pet.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.SearchAreaActivityBinding;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.ui.adapter.AreaAdapter2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class SearchAreaActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private SearchAreaActivityBinding binding;
    /**
     * Next page to request, counted from 1; performSearch resets it to 1 for a new keyword, and
     * onPoiSearched sets it to the page just received plus one.
     */
    private int pageNum = 1;
    /**
     * Keyword of the latest request, or empty once the box is cleared; replies whose query string
     * differs from it are ignored.
     */
    private String lastKeyword = "";
    /**
     * Set by performSearch; true when the keyword differs from the one sent before. onPoiSearched
     * replaces the list for a first-page reply and appends otherwise.
     */
    private boolean keywordChanged = false;
    private AreaAdapter2 adapter;

    @Override
    public View createContentView() {
        binding = SearchAreaActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        adapter = new AreaAdapter2(this);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.areaList.setAdapter(adapter);
        // Only load-more is enabled, so pulling down does nothing and paging only moves forward.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the box hides the clear button, forgets the keyword and empties the
                // list without searching; any other text, even a single character, starts a search
                // at once.
                if ((binding.searchInput.getText() + "").equals("")) {
                    binding.clearButton.setVisibility(View.GONE);
                    lastKeyword = "";
                    adapter.clearData();
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    performSearch();
                }
            }
        });
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        // The coordinates are sent as decimal strings made by concatenating the doubles with an
        // empty string.
        EventBus.getDefault().post(new MessageEvent("area_selected", adapter.getItem(position).getTitle(), adapter.getItem(position).getLatLonPoint().getLatitude() + "", adapter.getItem(position).getLatLonPoint().getLongitude() + ""));

        // ChooseAreaActivity is finished through ActivityManager2 as well as this screen, so both
        // close after a choice.
        ActivityManager2.getInstance().finishActivity(ChooseAreaActivity.class);

        finish();
    }

    public void onRefresh(RefreshLayout refreshLayout) {

        performSearch();
        // The load-more indicator is stopped right away, before the asynchronous reply arrives;
        // the new rows appear later, when onPoiSearched runs.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRightClick(View view) {
        finish();
    }

    @Override
    public void initView() {

        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        setOnClickListener(R.id.ivCancel);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                // Emptying the text fires afterTextChanged, whose empty branch does the actual
                // clearing.
                binding.searchInput.setText("");
                break;
        }
    }


    public void performSearch() {
        // Trace: typing "park" into an empty box requests page 1, and its reply sets pageNum to 2;
        // a load-more with the text unchanged then asks for page 2, which is appended; editing the
        // text to "parks" differs from lastKeyword and goes back to page 1.
        if (lastKeyword.equals("")) {
            keywordChanged = false;
            pageNum = 1;
        } else {
            if (lastKeyword.equals(binding.searchInput.getText().toString())) {
                keywordChanged = false;
            } else {
                keywordChanged = true;
                pageNum = 1;
            }
        }
        lastKeyword = binding.searchInput.getText().toString();
        int page = pageNum;
        PoiSearch poiSearch = null;
        // The POI type argument is left empty; the city comes from the intent extra, and
        // getStringExtra returns null if the caller never set it.
        PoiSearch.Query      query  = new PoiSearch.Query(binding.searchInput.getText() + "", "", getIntent().getStringExtra("city"));
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        query.setPageNum(page);

        // If building PoiSearch throws, the stack trace is printed and no request is sent, so the
        // list stays as it was.
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // 设置搜索监听
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Timber.i("http onPoiItemSearched==" + new Gson().toJson(poiItem));
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            Timber.i("http search==" + new Gson().toJson(poiResult.getPois()));
            PoiSearch.Query query = poiResult.getQuery();
            // A reply for an older keyword, such as one from a keystroke overtaken by later
            // typing, is dropped so that results for different keywords never mix.
            if (!lastKeyword.equals(query.getQueryString())) {
                return;
            }
            if (query.getPageNum() == 1) {
                // For page 1 the adapter is detached while its data is swapped and then
                // reattached, so the list is rebuilt from the new results.
                binding.areaList.setAdapter(null);
                adapter.clearData();
                adapter.addData(poiResult.getPois());
                binding.areaList.setAdapter(adapter);
            } else {
                adapter.addData(poiResult.getPois());
                adapter.notifyDataSetChanged();
            }
            // Paging follows the page actually received, not the one last requested.
            pageNum = query.getPageNum() + 1;
        } else
            toast("失败");
    }
}
