/*
 * Lets the user pick a pet type from server-provided categories, either by browsing a category
 * list or by keyword search over every pet. initData reads the preselected category id and
 * requests the category list. On success, setupRows flattens all pets into allPets, builds the
 * category list and shows the pets of the preselected or first category. Tapping a pet either
 * returns the choice to the caller as a result or, when the launching intent carried a name or
 * image path, opens AddPetGenderActivity with those extras forwarded. Search swaps the browsing
 * panel for a list of pets whose names contain the keyword.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.ui.binding.ActivityPetDivisionBinding;
import app.ui.adapter.ListInterceptor;
import app.ui.adapter.PetListAdapter2;
import app.ui.adapter.PetListAdapter3;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetTypeListApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetListModel;
import cn.jalvanex.pet.http.model.PetListRowsModel;
import cn.jalvanex.pet.http.model.PetTypeListModel;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PetDivisionActivity extends BaseActivity implements ListInterceptor.InterceptListener {
    private ActivityPetDivisionBinding binding;
    /**
     * Category id taken from the "varieties" extra; setupRows compares it with each row's pet_id
     * to choose the first category to show.
     */
    private String selectedVarieties;
    private PetListAdapter2 categoryAdapter;
    /**
     * Every pet from every category, flattened; search runs only over this list, so a search
     * before the fetch succeeds finds nothing.
     */
    private List<PetListModel> allPets = new ArrayList<>();

    @Override
    public void initData() {
        // May be null, in which case setupRows falls back to the first category.
        selectedVarieties = getIntent().getStringExtra("varieties");
        fetchPetTypes();
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.llTitle);

        binding.returnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checking ACTION_UP acts once per Enter press, since the key also delivers a down event.
        // A blank or all-whitespace key does nothing. Returning false leaves the event to normal
        // handling.
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String mKey = binding.etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mKey)) {
                        searchPets(mKey);
                        binding.llSearchPet.setVisibility(View.GONE);
                        binding.llPetType.setVisibility(View.VISIBLE);

                        InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(),0);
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

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reverses the panel swap made by a search, empties the field and hides the keyboard. The
        // search list keeps its last adapter while hidden.
        binding.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llSearchPet.setVisibility(View.VISIBLE);
                binding.llPetType.setVisibility(View.GONE);
                binding.etSearch.clearFocus();
                binding.etSearch.setText("");
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(),0);

            }
        });
    }
    /**
     * Builds a fresh adapter on each search. Its click handling matches showPets but reads the
     * tapped pet from the search results.
     */
    private void searchPets(String key) {
        List<PetListModel> searchPetList = filterPets(key, allPets);
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        PetListAdapter3 adapter = new PetListAdapter3(searchPetList, new PetListAdapter3.PetClickListener() {
            @Override
            public void onPetClick(int position, String mId) {
                // Missing extras become "" so the test below treats absent and empty alike. With
                // both empty, the screen was opened only to choose a type and returns it.
                // Otherwise it continues to AddPetGenderActivity.
                String mName = getIntent().getStringExtra("name");
                String mImgPath = getIntent().getStringExtra("imgPath");
                if (mName == null) {
                    mName = "";
                }
                if (mImgPath == null) {
                    mImgPath = "";
                }
                if (mName.equals("") && mImgPath.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("type_id", mId);
                    intent.putExtra("type_name", searchPetList.get(position).pet_name);
                    // The pet's pet_pid goes back under "varieties", the same key this screen
                    // reads its preselected category from.
                    intent.putExtra("varieties", searchPetList.get(position).pet_pid);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(PetDivisionActivity.this, AddPetGenderActivity.class);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("imgPath", getIntent().getStringExtra("imgPath"));
                    intent.putExtra("varieties", getIntent().getStringExtra("varieties"));
                    intent.putExtra("varieties_name", getIntent().getStringExtra("varieties_name"));
                    intent.putExtra("type_id", mId);
                    intent.putExtra("type_name", searchPetList.get(position).pet_name);
                    // Passes 0 when the launching intent had no familyId.
                    intent.putExtra("familyId", getIntent().getLongExtra("familyId", 0));
                    startActivity(intent);
                }

            }
        }, this);
        binding.rvSearchList.setAdapter(adapter);
    }
    /** 模糊查询 */
    public List<PetListModel> filterPets(String keyword, List<PetListModel> pets) {
        List<PetListModel> result = new ArrayList<>();

        // 编译正则表达式模式
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));

        // 遍历宠物对象列表
        for (int i = 0; i < pets.size(); i++) {
            Matcher matcher = pattern.matcher(pets.get(i).pet_name);
            // 检查宠物名是否包含关键词
            if (matcher.find()) {
                result.add(pets.get(i));
            }
        }
        return result;
    }
    @Override
    public View createContentView() {
        binding = ActivityPetDivisionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void fetchPetTypes() {
        // Without a stored token no request is made, so both lists stay empty and search finds
        // nothing.
        String token = com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token", "");
        if (TextUtils.isEmpty(token)) return;
        PetTypeListApi petTypeListApi = new PetTypeListApi();

        EasyHttp.post(this)
                .api(petTypeListApi)
                .request(new HttpCallback<HttpData<PetTypeListModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<PetTypeListModel> data) {
                        List<PetListRowsModel> rows = data.getData().rows;
                        setupRows(rows);
                    }
                });
    }

    private void setupRows(List<PetListRowsModel> rows) {
        // A new list rather than appending, so a repeated fetch does not duplicate pets. Rows
        // whose pet_list is null add nothing.
        allPets = new ArrayList<>();
        for (PetListRowsModel row : rows) {
            List<PetListModel> petList = row.pet_list;
            if (petList != null) {
                for (PetListModel pet : petList) {
                    allPets.add(pet);
                }
            }
        }
        binding.petDivision.setLayoutManager(new LinearLayoutManager(this));
        // Passed to the category adapter as the starting index. If several rows match, each is
        // shown in turn and the last one wins. If none match, it stays 0 and no pet list is shown
        // here.
        int position = 0;
        if (!TextUtils.isEmpty(selectedVarieties)) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).pet_id.equals(selectedVarieties)) {
                    showPets(rows.get(i).pet_list, rows.get(i).pet_name);
                    position = i;
                }
            }
        }
        categoryAdapter = new PetListAdapter2(rows, new PetListAdapter2.PetSelectListener() {
            @Override
            public void onSelected(int position, List<PetListModel> pets, String name) {
                // A null pet list becomes an empty one, so the pet adapter always gets a list and
                // the old pets are cleared.
                if (pets != null) {

                    showPets(pets, name);
                } else {
                    showPets(new ArrayList<>(), name);
                }
            }
        }, position);
        binding.petDivision.setAdapter(categoryAdapter);

         // With no preselection the first category is shown. An empty row list leaves the pet
         // panel untouched.
         if (TextUtils.isEmpty(selectedVarieties)) {
             if (rows.size() > 0) {
                 showPets(rows.get(0).pet_list, rows.get(0).pet_name);
             }
         }

    }

    /**
     * Replaces the pet list with a new adapter on each call. A null name keeps the previous
     * heading.
     */
    private void showPets(List<PetListModel> pets, String name) {
        if (name != null) {
            binding.tvCName.setText(name);
        }
        binding.rvPetList.setLayoutManager(new LinearLayoutManager(this));
        PetListAdapter3 adapter = new PetListAdapter3(pets, new PetListAdapter3.PetClickListener() {
            @Override
            public void onPetClick(int position, String mId) {
                String mName = getIntent().getStringExtra("name");
                String mImgPath = getIntent().getStringExtra("imgPath");
                if (mName == null) {
                    mName = "";
                }
                if (mImgPath == null) {
                    mImgPath = "";
                }
                // Same rule as the search click. If neither the "name" nor the "imgPath" extra has
                // text, the type goes back to the caller via setResult. Otherwise the add-pet
                // extras are forwarded with the chosen type.
                if (mName.equals("") && mImgPath.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("type_id", mId);
                    // position indexes the list this adapter was built with, not allPets.
                    intent.putExtra("type_name", pets.get(position).pet_name);
                    intent.putExtra("varieties", pets.get(position).pet_pid);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(PetDivisionActivity.this, AddPetGenderActivity.class);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("imgPath", getIntent().getStringExtra("imgPath"));
                    intent.putExtra("varieties", getIntent().getStringExtra("varieties"));
                    intent.putExtra("varieties_name", getIntent().getStringExtra("varieties_name"));
                    intent.putExtra("type_id", mId);
                    intent.putExtra("type_name", pets.get(position).pet_name);
                    intent.putExtra("familyId", getIntent().getLongExtra("familyId", 0));
                    startActivity(intent);
                }

            }
        }, this);
        // The slide-in animation is attached to the pet panel after the adapter is set, so each
        // category change animates the new list.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        binding.rvPetList.setAdapter(adapter);
        binding.llPet.setAnimation(anim);
    }

    /**
     * Returns true for every row and position passed to it.
     */
    @Override
    public boolean intercept(RecyclerView recyclerView, int position) {
        return true;
    }
}
