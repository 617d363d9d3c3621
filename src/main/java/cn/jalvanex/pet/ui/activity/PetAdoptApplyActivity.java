/*
 * Lists adoption applications fetched page by page from PetApplyApi, splitting each page into an
 * editable recent list of valid rows and a second list of expired rows. lastKey carries the
 * server's next-page token between calls. An empty value means the next response starts a fresh
 * list, and after a load it tells onLoadMore whether more pages exist. Pull-to-refresh resets the
 * token and reloads. After every response, the status layout and the two section containers are
 * updated from the adapters' counts.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.PetAdoptApplyBinding;
import app.ui.adapter.PetApplyAdapter2;

import cn.jalvanex.pet.http.api.PetApplyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

public class PetAdoptApplyActivity extends BaseActivity implements StatusAction {

    private PetAdoptApplyBinding binding;
    private long circleId;
    /**
     * Empty means first page; loadApplyData both sends it as the token and uses it to decide
     * whether to clear old rows.
     */
    private String lastKey = "";
    private PetApplyAdapter2 firstAdapter,secondAdapter;

    @Override
    public View createContentView() {
        binding = PetAdoptApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        circleId = getIntent().getLongExtra("circleId",0);
        loadApplyData();
    }

    @Override
    public void initView() {
        firstAdapter = new PetApplyAdapter2(this);
        firstAdapter.setEditable(true);
        binding.recentRecycler.setAdapter(firstAdapter);
        secondAdapter = new PetApplyAdapter2(this);
        binding.beforeRecycler.setAdapter(secondAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Resetting before the request makes onSucceed clear both adapters instead of
                // appending the first page again after existing rows.
                lastKey = "";
                loadApplyData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // An empty token here means the last response had no next page, so a page
                // returning token "" turns the next load-more into a no-more-data state without a
                // request.
                refreshLayout.finishLoadMore();
                if (lastKey.equals("")) {
                    refreshLayout.setNoMoreData( true);
                    return;
                }
                loadApplyData();
            }
        });
    }

    private void loadApplyData() {
        EasyHttp.post(this)
                .api(new PetApplyApi().setNextToken(lastKey))
                .request(new HttpCallback<HttpData<PetApplyApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PetApplyApi.Bean> data) {
                        // Checked before lastKey is overwritten below, so only a first load or a
                        // refresh clears the lists; later pages append.
                        if(lastKey.equals("")){
                            firstAdapter.clearData();
                            secondAdapter.clearData();
                        }

                        lastKey = data.getData().getNextToken();
                        firstAdapter.addData(data.getData().getValidRows());
                        secondAdapter.addData(data.getData().getExpireRows());
                        // Example: a first page with 0 valid and 2 expired rows shows content,
                        // hides the recent section and shows the earlier one; 0 and 0 shows the
                        // empty state.
                        if(firstAdapter.getCount() == 0 && secondAdapter.getCount() == 0){
                            showEmpty();
                        }else {
                            showComplete();
                        }

                        if(firstAdapter.getCount() == 0){
                            binding.recentLayout.setVisibility(View.GONE);
                        }else {
                            binding.recentLayout.setVisibility(View.VISIBLE);
                        }
                        if(secondAdapter.getCount() == 0){
                            binding.beforeLayout.setVisibility(View.GONE);
                        }else {
                            binding.beforeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Comes from the binding, so it exists only after createContentView has run.
        return binding.statusLayout;
    }
}
