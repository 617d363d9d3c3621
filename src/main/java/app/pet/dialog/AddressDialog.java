package app.pet.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 省市区选择对话框（地区数据在 res/raw/province.json）
 */
public final class AddressDialog {

    /** 未选择时标签的文字 */
    private static final String HINT_SELECT = "请选择";

    /**
     * Keeps tabs, pages and the chosen names in step; every pick on any page goes through
     * onRegionSelected.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final View closeView;
        private final RecyclerView tabView;
        private final ViewPager2 pagerView;

        private final TabAdapter tabAdapter;
        private final PageAdapter pageAdapter;

        /** 全部省份 */
        private final List<Region> provinceList;

        /**
         * Names chosen so far. Picking a higher level resets the lower ones to empty, so the
         * callback never reports a city left over from an earlier province.
         */
        private String province = "";
        private String city = "";
        private String area = "";

        /** 不选择区县 */
        private boolean ignoreArea;

        /**
         * When unset, both the selection and the close click only dismiss the dialog.
         */
        @Nullable
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.address_dialog);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);

            titleView = findViewById(R.id.tv_address_title);
            closeView = findViewById(R.id.iv_address_closer);
            tabView = findViewById(R.id.rv_address_tab);
            pagerView = findViewById(R.id.vp_address_pager);

            titleView.setText("请选择所在地区");

            tabAdapter = new TabAdapter(context);
            tabView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Tab index and page index both equal the level, so a tab click can pass its position
            // straight to the pager.
            tabAdapter.setOnItemClickListener((recyclerView, itemView, position) -> pagerView.setCurrentItem(position));
            tabView.setAdapter(tabAdapter);

            pageAdapter = new PageAdapter(context);
            // ViewPager2 的页面必须填满它自己，这里给它一个固定的高度
            ViewGroup.LayoutParams params = pagerView.getLayoutParams();
            // When the pager has no layout params, its height is left as the layout gives it.
            // Otherwise a screen 2400 px tall gives a pager 1200 px tall.
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = getResources().getDisplayMetrics().heightPixels / 2;
                pagerView.setLayoutParams(params);
            }
            pagerView.setAdapter(pageAdapter);
            // Also fires for the setCurrentItem call in onRegionSelected, so the highlight follows
            // both swipes and picks.
            pagerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    tabAdapter.setSelected(position);
                }
            });

            closeView.setOnClickListener(this);

            // Read at construction, on the calling thread; on a read or parse error the list holds
            // only the provinces parsed before it, possibly none.
            provinceList = loadProvinceList(context);
            // Starting state: one "请选择" tab and one page of provinces, both at index 0.
            tabAdapter.addTab(HINT_SELECT);
            pageAdapter.addPage(provinceList);
        }

        /**
         * 不选择区县（选到城市就结束）
         */
        public Builder ignoreArea() {
            ignoreArea = true;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 某一级列表中的条目被选中
         */
        private void onRegionSelected(int level, Region region) {
            // 去掉这一级后面的所有标签和页面
            tabAdapter.keep(level);
            // Both lists end with level + 1 entries. Example: with tabs [广东, 广州, 请选择] and three
            // pages, picking again on page 0 leaves one tab and one page.
            pageAdapter.keep(level + 1);
            // The trim left index level in place, so this replaces the old name or the "请选择"
            // placeholder.
            tabAdapter.setTab(level, region.name);

            switch (level) {
                case 0:
                    province = region.name;
                    city = "";
                    area = "";
                    break;
                case 1:
                    city = region.name;
                    area = "";
                    break;
                default:
                    area = region.name;
                    break;
            }

            // Ends on a leaf (a city with no "area" array has empty children), at a city when
            // ignoreArea is set, or always at level 2. Example: a city that has districts, picked
            // at level 1 without ignoreArea, goes on to a third page.
            boolean finished = region.children.isEmpty() || (level == 1 && ignoreArea) || level >= 2;
            if (finished) {
                // Dismissed first, so the listener gets a dialog that is already closing.
                dismiss();
                if (listener != null) {
                    listener.onSelected(getDialog(), province, city, area);
                }
                return;
            }

            tabAdapter.addTab(HINT_SELECT);
            pageAdapter.addPage(region.children);
            // addTab already highlighted the new tab; the page change fires onPageSelected with
            // the same index.
            pagerView.setCurrentItem(level + 1);
        }

        @Override
        public void onClick(View view) {
            // Only the close view has this builder as its click listener, so other views do
            // nothing here.
            if (view == closeView) {
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }

        /**
         * 每一级地区的列表（ViewPager2 的页面）
         */
        private final class PageAdapter extends BaseAdapter<PageAdapter.PageHolder> {

            /**
             * Index is the level; each entry is the shared children list of the region picked one
             * level up.
             */
            private final List<List<Region>> pages = new ArrayList<>();

            private PageAdapter(Context context) {
                super(context);
            }

            private void addPage(List<Region> regions) {
                pages.add(regions);
                // Inserting only the new index spares the pages already shown from being rebound.
                notifyItemInserted(pages.size() - 1);
            }

            /**
             * Keeps the first count pages and does nothing when there are count or fewer. Example:
             * size 3, count 1 removes indexes 1 and 2 and reports the range (1, 2).
             */
            private void keep(int count) {
                int size = pages.size();
                if (size <= count) {
                    return;
                }
                pages.subList(count, size).clear();
                notifyItemRangeRemoved(count, size - count);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewPager2 pages must fill the pager, so each page is a vertical list sized to
                // match its parent.
                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                return new PageHolder(recyclerView);
            }

            private final class PageHolder extends BaseAdapter<PageHolder>.ViewHolder {

                private final RegionAdapter regionAdapter;

                private PageHolder(RecyclerView recyclerView) {
                    super(recyclerView);
                    // A holder owns its RegionAdapter for good; when ViewPager2 reuses the holder,
                    // onBindView points the adapter at another level's list.
                    regionAdapter = new RegionAdapter(getContext());
                    regionAdapter.setOnItemClickListener((view, itemView, position) ->
                            onRegionSelected(regionAdapter.level, regionAdapter.regions.get(position)));
                    recyclerView.setAdapter(regionAdapter);
                }

                @Override
                public void onBindView(int position) {
                    // The page position is passed as the level.
                    regionAdapter.setRegions(position, pages.get(position));
                }
            }
        }
    }

    /**
     * 一级地区的名称列表
     */
    private static final class RegionAdapter extends BaseAdapter<RegionAdapter.RegionHolder> {

        /**
         * Starts at level 0 with an empty list, so nothing shows until setRegions is called.
         */
        private int level;
        private List<Region> regions = Collections.emptyList();

        private RegionAdapter(Context context) {
            super(context);
        }

        private void setRegions(int level, List<Region> regions) {
            this.level = level;
            this.regions = regions;
            // The whole list is swapped, so every row is refreshed.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }

        @NonNull
        @Override
        public RegionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RegionHolder(createTextView(getContext()));
        }

        private final class RegionHolder extends BaseAdapter<RegionHolder>.ViewHolder {

            private RegionHolder(TextView itemView) {
                super(itemView);
            }

            @Override
            public void onBindView(int position) {
                ((TextView) getItemView()).setText(regions.get(position).name);
            }
        }
    }

    /**
     * 已选择的地区标签
     */
    private static final class TabAdapter extends BaseAdapter<TabAdapter.TabHolder> {

        /**
         * Tab names, one per level; the last is "请选择" until the choice is done.
         */
        private final List<String> tabs = new ArrayList<>();
        /**
         * Index of the highlighted tab; kept within tabs by addTab, keep and the pager callback.
         */
        private int selected;

        private TabAdapter(Context context) {
            super(context);
        }

        private void addTab(String name) {
            tabs.add(name);
            // A newly added tab becomes the highlighted one.
            selected = tabs.size() - 1;
            notifyDataSetChanged();
        }

        private void setTab(int position, String name) {
            tabs.set(position, name);
            notifyItemChanged(position);
        }

        private void keep(int count) {
            // Unlike PageAdapter.keep, this leaves count + 1 entries. Example: keep(1) on three
            // tabs leaves two.
            while (tabs.size() > count + 1) {
                tabs.remove(tabs.size() - 1);
            }
            // Pulls the highlight back into range. Example: selected 2 with two tabs left becomes
            // 1.
            selected = Math.min(selected, tabs.size() - 1);
            notifyDataSetChanged();
        }

        private void setSelected(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = createTextView(getContext());
            // Wrap width replaces the full width from createTextView, so tabs sit side by side in
            // the horizontal list.
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TabHolder(textView);
        }

        private final class TabHolder extends BaseAdapter<TabHolder>.ViewHolder {

            private TabHolder(TextView itemView) {
                super(itemView);
            }

            @Override
            public void onBindView(int position) {
                TextView textView = (TextView) getItemView();
                textView.setText(tabs.get(position));
                // The selected state is set along with the colour, so state-based backgrounds
                // follow the highlight too.
                textView.setSelected(position == selected);
                textView.setTextColor(position == selected ? Color.parseColor("#FF5A4C") : Color.parseColor("#333333"));
            }
        }
    }

    private static TextView createTextView(Context context) {
        TextView textView = new AppCompatTextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels. Example: density 3.0 gives 36 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * 读取省市数据：[{"name":"省","city":[{"name":"市","area":["区",...]}]}]（area 可以没有）
     */
    private static List<Region> loadProvinceList(Context context) {
        List<Region> provinces = new ArrayList<>();
        // The stream is closed by try-with-resources; the whole file is read into memory in
        // 4096-byte chunks and then decoded as UTF-8.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.province)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            JSONArray provinceArray = new JSONArray(outputStream.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                List<Region> cities = new ArrayList<>();
                // A missing key gives null, which the loop condition checks, so a province without
                // "city" is a leaf and ends the choice at level 0.
                JSONArray cityArray = provinceObject.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    List<Region> areas = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    // Districts are plain strings with no level below them, so picking one always
                    // finishes.
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        areas.add(new Region(areaArray.getString(k), Collections.emptyList()));
                    }
                    // A missing "name" throws JSONException and stops the parse; provinces added
                    // before it are kept.
                    cities.add(new Region(cityObject.getString("name"), areas));
                }
                provinces.add(new Region(provinceObject.getString("name"), cities));
            }
        } catch (IOException | JSONException e) {
            // The error is only logged and never passed to the caller.
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * 地区（名称和下一级地区）
     */
    private static final class Region {

        private final String name;
        /**
         * An empty list marks a leaf and ends the choice in onRegionSelected.
         */
        private final List<Region> children;

        private Region(String name, List<Region> children) {
            this.name = name;
            this.children = children;
        }
    }

    /**
     * Only onSelected has to be implemented. onCancel is called only from the close view's click
     * in onClick.
     */
    public interface OnListener {

        /**
         * 选择完成后回调
         *
         * @param province          省
         * @param city              市
         * @param area              区（不选择区县时为空字符串）
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
