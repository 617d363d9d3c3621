/*
 * Lets the user pick a city, then posts a "city_selected" MessageEvent on EventBus carrying a name
 * and latitude and longitude strings, and finishes. initData loads the asset cityformat.json into
 * letter groups for the indexed list, and also flattens every city into cityList, which
 * showCityList and filterCities search by substring as the user types. Typing switches between the
 * indexed view (rvArea, letterNavBar, rlTop) and the result view (llSearchCity). Tapping
 * llLocation asks for location permission and starts a single AMap fix. The fix's listener fills
 * city, latitude, longitude and the tvCity label, which the llCity shortcut then uses.
 */
package cn.jalvanex.pet.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.ActivitySearchCityBinding;
import cn.jalvanex.pet.other.PermissionCallback;
import app.ui.adapter.CityGroupAdapter;
import app.ui.adapter.CitySearchAdapter;
import app.util.PinyinUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CityListModel;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.widget.LetterNavBar;
import cn.jalvanex.pet.widget.StatusLayout;

import com.amap.api.services.core.ServiceSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.base.BaseDialog;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchCityActivity extends BaseActivity implements StatusAction {

    private ActivitySearchCityBinding binding;
    /**
     * Every city from all groups, in file order; filled once in initData and only read after that.
     */
    private List<CityListModel.Data> cityList = new ArrayList<>();
    /**
     * The permission explanation dialog built by showPermissionDialog, kept so the permission
     * callbacks can dismiss it.
     */
    private BaseDialog.Builder<?> dialog;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set only by a successful location fix; while it is empty, tapping llCity closes the screen
     * without posting anything.
     */
    private String city = "";
    private double latitude;
    private double longitude;

    @Override
    public View createContentView() {
        binding = ActivitySearchCityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void showEmpty() {
        showLayout(R.drawable.icon_empty, R.string.status_layout_no_pet, null);
    }

    private void showCityList(String keyword) {

        // This local list shadows the field and holds only the entries that match keyword.
        List<CityListModel.Data> cityList = filterCities(keyword, this.cityList);

        if (cityList == null || cityList.size() == 0) {
            showEmpty();
        } else {
            showComplete();
        }

        // A new layout manager and adapter are created on each call, so each keystroke replaces
        // the previous results.
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(this));

        CitySearchAdapter searchAdapter = new CitySearchAdapter(cityList,
                (position, data) -> {
                    // The lat and lng strings are parsed and rewritten with six decimals, e.g.
                    // "39.9" becomes "39.900000"; the name sent is data.t.
                    EventBus.getDefault().post(new MessageEvent("city_selected", data.t, String.format("%.6f", Double.parseDouble(data.lat)), String.format("%.6f", Double.parseDouble(data.lng))));
                    finish();
                }, this);
        binding.rvSearchList.setAdapter(searchAdapter);
    }

    private void requestLocation() {

        // The explanation dialog is shown before the system request and stays up until one of the
        // callbacks dismisses it.
        showPermissionDialog("位置权限使用说明",
                "为了方便您使用附近帖子、发布动态、聊天等功能，宠圈需要访问您的位置");
        // Fine and coarse location are requested together; onGranted starts locating only when all
        // of them are granted.
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new PermissionCallback() {

                    @Override
                    public void onDenied(List<String> denied, boolean quick) {

                        super.onDenied(denied, quick);

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        BaseDialog.Builder<?> dialog2 = dialog;
                        if (all) { // 所有的权限都授予了
                            if (dialog2 != null) {
                                dialog.dismiss();
                            }
                            // Spins ivRefresh two full turns about its centre over 2200 ms, once,
                            // while the fix is being obtained.
                            RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(1100 * 2);
                            rotateAnimation.setRepeatCount(0);
                            binding.ivRefresh.startAnimation(rotateAnimation);

                            try {
                                // The privacy flags are set before the client is built; if any
                                // call in this block throws, the stack trace is printed and no fix
                                // is requested.
                                ServiceSettings.updatePrivacyShow(SearchCityActivity.this, true, true);
                                ServiceSettings.updatePrivacyAgree(SearchCityActivity.this, true);
                                locationClient = new AMapLocationClient(SearchCityActivity.this);
                                //设置定位回调监听
                                locationClient.setLocationListener(locationListener);
                                locationOption = new AMapLocationClientOption();

                                //设置为高精度定位模式
                                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                // An address is requested because the listener reads the district
                                // from the fix; once-location stops after a single result, and
                                // mock positions are not accepted.
                                locationOption.setNeedAddress(true);
                                locationOption.setOnceLocation(true);
                                locationOption.setMockEnable(false);
                                // 60000 is passed to setHttpTimeOut; what it controls is set by that API.
                                locationOption.setHttpTimeOut(60000);
                                locationClient.setLocationOption(locationOption);
                                locationClient.startLocation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (dialog2 != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        String city1 = getIntent().getStringExtra("city");

        if (city1 != null) {
            // An exact "北京" hides the top bar; any other value is shown with every "北京" removed,
            // so "北京朝阳" becomes "朝阳".
            if (city1.equals("北京")) {
                binding.rlTop.setVisibility(View.GONE);
            } else {
                binding.rlTop.setVisibility(View.VISIBLE);
                binding.tvCity.setText(city1.replaceAll("北京", ""));
            }

        }

        binding.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the tvCity text, which after a fix is the district, together with the
                // fix's coordinates; without a fix the tap only finishes the screen.
                if (!TextUtils.isEmpty(city)) {

                    EventBus.getDefault().post(new MessageEvent("city_selected", binding.tvCity.getText().toString(), latitude + "", longitude + ""));
                }
                finish();
            }
        });

        AssetManager am = getAssets();
        BufferedReader reader;
        StringBuilder sb;

        // The asset is read line by line and joined with no separators, which keeps valid JSON
        // intact. An IOException is printed and leaves no list set up, so cityList stays empty and
        // every search finds nothing.
        try {
            InputStream is = am.open("cityformat.json");
            reader = new BufferedReader(new InputStreamReader(is));
            sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            String cityJson = sb.toString();

            CityGroupAdapter cityAdapter = new CityGroupAdapter(this, (position, data) -> {
                EventBus.getDefault().post(new MessageEvent("city_selected", data.t, String.format("%.6f", Double.parseDouble(data.lat)), String.format("%.6f", Double.parseDouble(data.lng))));
                finish();
            });
            binding.rvArea.setAdapter(cityAdapter);

            binding.letterNavBar.setOnStrSelectCallBack(new LetterNavBar.OnStrSelectCallBack() {
                @Override
                public void onSelectStr(int index, String letter) {
                    // findPositionOfLetter gives -1 for a letter that has no group; otherwise that
                    // group is scrolled to the very top. The cast requires rvArea to use a
                    // LinearLayoutManager.
                    int position = cityAdapter.findPositionOfLetter(letter);
                    //如果有绑定字母
                    if (position > -1) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rvArea.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(position, 0);//第二个参数是悬停距离顶部的距离
                    }
                }
            });
            List<CityListModel> dataList = new Gson().fromJson(cityJson, new TypeToken<List<CityListModel>>() {
            }.getType());
            //转换拼音和首字母
            for (CityListModel model : dataList) {
                // The grouping letter comes from the pinyin of model.letter, e.g. a pinyin "xyz"
                // gives "X".
                model.pinyin = PinyinUtils.toPinyin(model.letter);
                //判断首字母是否为A-Z，如果不是则都归为"#" 号类
                model.firstLetter = model.pinyin.substring(0, 1).toUpperCase();
                if (!model.firstLetter.matches("[A-Z]")) {
                    model.firstLetter = "#";
                }

                // Cities are flattened before the sort below, so search results keep the file's
                // order while the indexed list follows CityListModel's compareTo.
                for (CityListModel.Data data : model.data) {
                    cityList.add(data);
                }
            }
            Collections.sort(dataList); // 排序
            cityAdapter.addData(dataList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation();
            }
        });

        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled on key-up only, so one press searches once; returning false
                // passes the key on to the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {

                    String key = binding.etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        //搜索
                        showCityList(key);
                        binding.rvArea.setVisibility(View.GONE);
                        binding.letterNavBar.setVisibility(View.GONE);
                        binding.llSearchCity.setVisibility(View.VISIBLE);
                        binding.rlTop.setVisibility(View.GONE);
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) SearchCityActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon follows the raw text while the view switch uses the trimmed
                // text, so typing only spaces shows the icon but keeps the indexed view.
                if (!TextUtils.isEmpty(s)) {//有文字
                    binding.ivCancel.setVisibility(View.VISIBLE);
                } else {//没文字隐藏
                    binding.ivCancel.setVisibility(View.GONE);
                }

                // The filter runs on every change, so results update while typing; pressing Enter
                // mainly adds hiding the keyboard.
                String key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    //搜索
                    showCityList(key);
                    binding.rvArea.setVisibility(View.GONE);
                    binding.letterNavBar.setVisibility(View.GONE);
                    binding.llSearchCity.setVisibility(View.VISIBLE);
                    binding.rlTop.setVisibility(View.GONE);
                } else {
                    binding.rvArea.setVisibility(View.VISIBLE);
                    binding.letterNavBar.setVisibility(View.VISIBLE);
                    binding.llSearchCity.setVisibility(View.GONE);
                    binding.rlTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text already fires onTextChanged, which restores the indexed view;
                // the calls below repeat that and then hide the keyboard.
                binding.etSearch.setText("");

                binding.rvArea.setVisibility(View.VISIBLE);
                binding.letterNavBar.setVisibility(View.VISIBLE);
                binding.llSearchCity.setVisibility(View.GONE);
                binding.rlTop.setVisibility(View.VISIBLE);

                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) SearchCityActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
            }
        });
    }

    private void showPermissionDialog(String permission, String content) {
        TextView tvTitle;
        TextView tvContent;
        // Stored in the field before it is shown, so requestLocation's callbacks can dismiss it;
        // the first argument becomes the title.
        dialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_permissions);

        tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvContent = (TextView) dialog.findViewById(R.id.tvContent);

        tvTitle.setText(permission);
        tvContent.setText(content);

        // Shown at the top of the screen, without dimming the activity behind it.
        dialog.setGravity(Gravity.TOP)
                .setBackgroundDimEnabled(false)
                .show();
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                // Error code 0 means success; the fix updates the fields read by the llCity
                // handler and puts the district, not the city, in tvCity. A null location is
                // ignored, and errors are only logged.
                if (loc.getErrorCode() == 0) {
                    city = loc.getCity();
                    latitude = loc.getLatitude();
                    longitude = loc.getLongitude();
                    binding.tvCity.setText(loc.getDistrict());
                } else {
                    Log.e("AmapError", "location Error, code: " + loc.getErrorCode() + ", msg: " + loc.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onRightClick(View view) {
        finish();
    }

    /**
     * Returns a new list of the entries whose t contains arg anywhere, in the order of cities,
     * e.g. "an" keeps any name containing "an". An empty arg would match every entry, but the
     * callers pass only non-empty trimmed text.
     */
    public List<CityListModel.Data> filterCities(String arg, List<CityListModel.Data> cities) {
        ArrayList<CityListModel.Data> result = new ArrayList<>();
        // the keyword is matched literally, not as a regular expression
        Pattern compile = Pattern.compile(Pattern.quote(arg));
        for (int j = 0; j < cities.size(); j++) {
            Matcher matcher = compile.matcher(cities.get(j).t);
            if (matcher.find()) {
                result.add(cities.get(j));
            }
        }
        return result;
    }
}
