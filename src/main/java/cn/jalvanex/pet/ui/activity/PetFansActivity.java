/*
 * Lists the fans of a pet or user named by the "petId" and "userId" intent extras. initView sets
 * the title to "我的粉丝" when userId matches the user cached under "user_info" by PetFamilyActivity,
 * and to "TA的粉丝" otherwise. initData builds the adapter with a flag read from that title, so it
 * relies on initView having run first, and then loads the first page.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.PetFansActivityBinding;
import app.ui.adapter.FansAdapter;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.api.MyFollowApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.widget.StatusLayout;

import app.util2.StringUtils;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.jetbrains.annotations.NotNull;

/**
 * 宠物粉丝页面
 */
public final class PetFansActivity extends BaseActivity implements StatusAction {

    private PetFansActivityBinding binding;

    private FansAdapter adapter;
    private long petId,userId;
    /**
     * Paging cursor: an empty string means the next request is for the first page.
     */
    private String nextToken = "";


    @Override
    public View createContentView() {
        binding = PetFansActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initData() {
        adapter = new FansAdapter(this, getTitle().equals("我的粉丝"));
        binding.rvPetFans.setAdapter(adapter);
        loadFans();
    }

    @Override
    public void initView() {
        petId = getIntent().getLongExtra("petId", 0);
        userId = getIntent().getLongExtra("userId", 0);
        // With no userId extra the title is left unchanged, so the adapter flag is false unless
        // the default title already equals "我的粉丝".
        if(userId != 0){
            UserInfoModel userInfoModel = (UserInfoModel) StringUtils.decodeFromMmkv("user_info",new Gson(),UserInfoModel.class);
            if(userInfoModel.user_id == userId){
                setTitle("我的粉丝");
            }else{
                setTitle("TA的粉丝");
            }
        }
        // Both pull gestures only close their indicators; no further page is requested.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }


    private void loadFans(){
        // Asks for subscribe type 4 for the given pet and user, starting from nextToken.
        EasyHttp.post(this).api(new MyFollowApi().setSubscribeType(4).setPetId(petId).setToUserId(userId).setNextToken(nextToken)).request(new HttpCallback<HttpData<MyFollowApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<MyFollowApi.Bean> data) {
                // On a first-page load the list is cleared before the new rows are appended; the
                // empty status is shown when no rows remain after appending.
                if(nextToken.equals("")){
                    adapter.clearData();
                }
                nextToken = data.getData().getNextToken();
                adapter.addData(data.getData().getRows());
                if(adapter.getCount()==0){
                    showEmpty();
                }else{
                    showComplete();
                }

            }
        });
    }
}
