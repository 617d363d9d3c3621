/* Stand-in for the AMap search SDK (com.amap.api.services): PoiSearch. The real SDK sends each search to
 * AMap's POI servers, which can't be had here; this one asks the device's android.location.Geocoder on a
 * background thread and answers the listener on the main thread. A query with a keyword asks
 * getFromLocationName (the query's city before the keyword, where it has one); one without a keyword asks
 * getFromLocation at the bound's centre (the radius is not used). Each Address becomes a PoiItem: its name
 * (else its first address line) as title, its first address line as snippet, its latitude and longitude.
 * Page N of size S is the N-th slice of the answer, empty past its end. A geocoder that fails, or none on
 * the device, answers CODE_AMAP_CLIENT_IO_EXCEPTION. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The constructor never throws in this stub, although its signature keeps the exception. The
     * SDK's PoiSearch constructor throws AMapException, for example when the user's privacy
     * consent has not been recorded through ServiceSettings.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            int end = query.pageNum * query.pageSize;
            try {
                if (!Geocoder.isPresent()) {
                    throw new IOException("no geocoder on this device");
                }
                Geocoder geocoder = new Geocoder(context);
                List<Address> found = new ArrayList<>();
                if (!TextUtils.isEmpty(query.keyword)) {
                    String name = TextUtils.isEmpty(query.city) ? query.keyword : query.city + " " + query.keyword;
                    found = geocoder.getFromLocationName(name, end);
                } else if (bound != null) {
                    found = geocoder.getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), end);
                }
                for (int i = (query.pageNum - 1) * query.pageSize; i < Math.min(end, found.size()); i++) {
                    Address address = found.get(i);
                    String title = TextUtils.isEmpty(address.getFeatureName()) ? address.getAddressLine(0) : address.getFeatureName();
                    pois.add(new PoiItem(new LatLonPoint(address.getLatitude(), address.getLongitude()), title, address.getAddressLine(0)));
                }
            } catch (IOException e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            PoiResult result = new PoiResult(query, pois);
            int rCode = code;
            main.post(() -> listener.onPoiSearched(result, rCode));
        }).start();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * The category argument ctgr is dropped here. In the SDK, a query narrows its search to
         * those POI types, but a Geocoder lookup has no categories to match, so every kind of
         * place can come back.
         */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getQueryString() {
            return keyword;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {

        final LatLonPoint center;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }
}
