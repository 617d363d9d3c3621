/*
 * Lets the user pick a phone area code from a list fetched from the server and returns the chosen
 * code to the caller. The success callback gives each entry a pinyin string and an uppercase first
 * letter, then sorts the list and hands it to the adapter. The letter bar scrolls the list to the
 * first entry for a tapped letter. Tapping a row puts that entry's number into the result under
 * "area_code" and closes the screen. The callback uses `adapter` and `binding`, so
 * `createContentView` and `initView` must have run before a response arrives.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.ui.binding.PhoneAreaActivityBinding;
import app.ui.adapter.AreaAdapter;
import app.util.PinyinUtils;

import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageModel;
import cn.jalvanex.pet.http.model.PhoneAreaModel;
import cn.jalvanex.pet.widget.LetterNavBar;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Collections;
import java.util.List;

public class PhoneAreaActivity extends BaseActivity {
    private PhoneAreaActivityBinding binding;
    /**
     * Only A to Z are offered to the nav bar, so entries grouped under "#" have no letter to jump
     * to.
     */
    private final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private AreaAdapter adapter;
    /**
     * Holds the sorted list that was passed to the adapter; row click positions are used as
     * indexes into it.
     */
    private List<PhoneAreaModel> phoneAreas;

    @Override
    public void initData() {
        loadPhoneAreas();
    }

    private void loadPhoneAreas() {
        UserApi api = new UserApi("ignore/getMobileCname");
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<MessageModel<List<PhoneAreaModel>>>>(this) {
            @Override
            public void onSucceed(HttpData<MessageModel<List<PhoneAreaModel>>> data) {
                MessageModel<List<PhoneAreaModel>> td = data.getData();
                // A null body or an empty `rows` leaves `phoneAreas` and the adapter unchanged;
                // the nav bar check below still runs.
                if (td != null && td.rows != null && td.rows.size() > 0) {
                    phoneAreas = td.rows;
                    // 按拼音首字母分组，非字母的归到 #
                    for (PhoneAreaModel var : phoneAreas) {
                        var.pinyin = PinyinUtils.toPinyin(var.name);
                        // `substring(0, 1)` needs a pinyin of at least one character. A pinyin
                        // starting with "z" gives "Z"; one starting with a digit or symbol fails
                        // the `[A-Z]` test and becomes "#".
                        var.firstLetter = var.pinyin.substring(0, 1).toUpperCase();
                        if (!var.firstLetter.matches("[A-Z]")) {
                            var.firstLetter = "#";
                        }
                    }
                    // Uses `PhoneAreaModel`'s own `compareTo` ordering, which must match the
                    // grouping the letter bar relies on.
                    Collections.sort(phoneAreas);
                    adapter.addData(phoneAreas);
                }
                // Runs on every successful response, so the bar stays hidden whenever the adapter
                // ends up with no rows.
                binding.letterNavBar.setVisibility(adapter.getData() == null || adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        binding.letterNavBar.setLetters(letters);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new AreaAdapter(this);
        adapter.setListener(new AreaAdapter.AreaClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against positions outside the loaded list, including a click before any
                // data has arrived; in that case it only shows a toast.
                if (phoneAreas != null && position < phoneAreas.size()) {

                    Intent data = new Intent();
                    data.putExtra("area_code", phoneAreas.get(position).number);
                    setResult(RESULT_OK, data);
                    finish();
                }else{
                    toast("数组越界了");
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.letterNavBar.setOnStrSelectCallBack(new LetterNavBar.OnStrSelectCallBack() {
            @Override
            public void onSelectStr(int section, String selectStr) {
                // A result of -1 means no entry has that letter, and the list does not move; an
                // offset of 0 puts the group's first row at the top.
                int position = adapter.findPositionByLetter(selectStr);
                if (position > -1) {
                    ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position ,0);
                }
            }
        });
    }

    @Override
    public View createContentView() {
        binding = PhoneAreaActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
