/*
 * Lists points of interest around a coordinate passed in by the launching screen, fetched from
 * AMap's POI search in pages of 20, and hands the tapped one to other screens through EventBus.
 * initView reads the latitude, longitude and city extras, initData starts the first search, and
 * each load-more gesture calls searchPois again. Results arrive asynchronously in onPoiSearched,
 * which appends them to the adapter and advances pageNum, so that counter is the only state
 * linking one request to the next.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.ChooseAreaBinding;
import app.ui.adapter.AreaAdapter2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import timber.log.Timber;

public final class ChooseAreaActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private ChooseAreaBinding binding;
    private AreaAdapter2 adapter;
    private double latitude;
    private double longitude;
    /**
     * Next page to request, starting at 1; it moves forward only after a successful response.
     */
    private int pageNum = 1;
    private String city;

    public PoiSearch poiSearch = null;

    @Override
    public View createContentView() {
        binding = ChooseAreaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Sets AMap's privacy shown and agreed flags here, before initData builds any PoiSearch.
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
        // Missing extras fall back to 0, which would centre the search at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        city = getIntent().getStringExtra("city");
        Timber.i("http latitude = " + latitude + ",longitude = " + longitude + ",city = " + city);


        adapter = new AreaAdapter2(this);
        adapter.setOnItemClickListener((recyclerView, itemView, p) -> onAdapterItemClick(recyclerView, itemView, p));
        binding.rvArea.setAdapter(adapter);

        setOnClickListener(R.id.tvSearch);
    }

    @Override
    public void initData() {
        searchPois();
        binding.smartRefreshLayout.setEnableRefresh(false);
        // Refresh is switched off, so paging only moves forward through load-more.
        binding.smartRefreshLayout.setOnLoadMoreListener(this::searchWithPermission);

    }

    private void onAdapterItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Sends the title and the coordinates as decimal strings built by concatenation, so 31.23
        // becomes "31.23", then closes this screen.
        EventBus.getDefault().post(new MessageEvent("area_selected", adapter.getItem(position).getTitle(),
                adapter.getItem(position).getLatLonPoint().getLatitude() + "",
                adapter.getItem(position).getLatLonPoint().getLongitude() + ""));
        finish();
    }

    private void searchWithPermission(RefreshLayout layout) {
        searchPois();
        // Ends the load-more animation at once, without waiting for the asynchronous results.
        layout.finishLoadMore();
    }


    public void searchPois() {
        // Empty keyword and type, so only the city and the bound set below limit the results.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        query.setPageSize(20);
        query.setPageNum(pageNum);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
            // Limits results to a circle with a 1000 metre radius around the passed coordinate.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
            poiSearch.searchPOIAsyn();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                // Opens the keyword search for the same city; this screen stays on the back stack
                // underneath.
                Intent intent = new Intent(this, SearchAreaActivity.class);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Single-item lookups are only logged; the list is filled by onPoiSearched.
        Timber.i("http onPoiItemSearched==" + new Gson().toJson(poiItem));
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            Timber.i("http search==" + new Gson().toJson(result.getPois()));
            adapter.addData(result.getPois());
            // Uses the page number of the query that produced this result, so page 1 sets pageNum
            // to 2; on failure pageNum is unchanged and the next load-more asks for the same page
            // again.
            pageNum = result.getQuery().getPageNum() + 1;
        } else {
            toast("失败");
        }
    }
}
