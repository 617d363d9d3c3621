/*
 * Lists pet types for the add-pet flow. On initData it posts PetTypeListApi, but only when a token
 * is stored in the default MMKV instance. The response rows feed a PetNameAdapter on the
 * RecyclerView. Tapping a row opens PetDivisionActivity, forwarding the name, image path and
 * family id received here, plus the row's pet_id and pet_name as varieties and varieties_name.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.ui.binding.AddPetVarietiesActivityBinding;
import app.ui.adapter.PetNameAdapter;

import cn.jalvanex.pet.http.api.PetTypeListApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetListRowsModel;
import cn.jalvanex.pet.http.model.PetTypeListModel;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.tencent.mmkv.MMKV;

import java.util.List;

public final class AddPetVarietiesActivity extends BaseActivity{

    private AddPetVarietiesActivityBinding binding;
    private PetNameAdapter adapter ;


    @Override
    public void initData() {
        loadVarieties();
    }

    @Override
    public void initView() {

    }

    @Override
    public View createContentView() {
        binding = AddPetVarietiesActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Static bridge that lets the HTTP callback reach the private setupAdapter.
     */
    public static void updateVarieties(AddPetVarietiesActivity addPetVarietiesActivity, List<PetListRowsModel> list) {
        addPetVarietiesActivity.setupAdapter(list);
    }


    /**
     * position indexes the same list the adapter was built from, so the tapped row and the
     * forwarded pet_id always match.
     */
    private void openDivision(List<PetListRowsModel> list, RecyclerView recyclerView, View view, int position) {
        Intent intent = new Intent(AddPetVarietiesActivity.this, PetDivisionActivity.class);
        intent.putExtra("name", getIntent().getStringExtra("name"));
        intent.putExtra("imgPath", getIntent().getStringExtra("imgPath"));
        intent.putExtra("varieties", list.get(position).pet_id);
        intent.putExtra("varieties_name", list.get(position).pet_name);
        intent.putExtra("familyId", getIntent().getLongExtra("familyId",0));
        startActivity(intent);
    }

    /**
     * Every load builds a new adapter that replaces the previous one, and its click listener keeps
     * that load's list.
     */
    private void setupAdapter(List<PetListRowsModel> rowsModelsList) {
        PetNameAdapter realPetAdapter = new PetNameAdapter(this, rowsModelsList);
        adapter = realPetAdapter;
        realPetAdapter.setOnItemClickListener((recyclerView, itemView, position) -> openDivision(rowsModelsList, recyclerView, itemView, position));
        binding.rvVarieties.setAdapter(adapter);
    }

    public void loadVarieties() {
        // An empty or missing token returns with no request, so the list simply stays empty.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token",""))) return;
        PostRequest request = EasyHttp.post(this).api(new PetTypeListApi());
        request.request(new HttpCallback<HttpData<PetTypeListModel>>(this) {
            @Override
            public void onSucceed(HttpData<PetTypeListModel> httpData) {
                // The rows field of the response body becomes the adapter's list.
                List<PetListRowsModel> list = httpData.getData().rows;
                updateVarieties(AddPetVarietiesActivity.this, list);
            }
        });
    }


}
