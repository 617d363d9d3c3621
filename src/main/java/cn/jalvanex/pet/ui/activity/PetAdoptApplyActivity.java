package cn.jalvanex.pet.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import app.pet.core.action.StatusAction;
import app.pet.core.base.BaseActivity;
import app.ui.binding.PetAdoptApplyBinding;
import app.ui.adapter.PetApplyAdapter2;

import cn.jalvanex.pet.http.api.PetApplyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import d.n.d.b_2;
import d.n.d.l.a_2;
import d.u.a.b.d.a.f_2;
import d.u.a.b.d.d.h_2;

import org.jetbrains.annotations.NotNull;

public class PetAdoptApplyActivity extends BaseActivity implements StatusAction {

    private PetAdoptApplyBinding binding;
    private long circleId;
    /**
     * An empty string marks the first page: the next response clears both lists first, and an
     * empty token coming back means no further page.
     */
    private String lastKey = "";
    private PetApplyAdapter2 firstAdapter,secondAdapter;

    @Override
    public View getContentView() {
        binding = PetAdoptApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent.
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

        binding.refreshLayout.r0(new h_2() {
            @Override
            public void F(@NonNull @NotNull f_2 refreshLayout) {
                // Resetting the token makes the following load clear both adapters before adding
                // rows.
                lastKey = "";
                loadApplyData();
                refreshLayout.R();
            }

            @Override
            public void l0(@NonNull @NotNull f_2 refreshLayout) {
                refreshLayout.h();
                // An empty token here means there is no further page, so no request is made.
                if (lastKey.equals("")) {
                    refreshLayout.c( true);
                    return;
                }
                loadApplyData();
            }
        });
    }

    private void loadApplyData() {
        b_2.j(this)
                .a(new PetApplyApi().setNextToken(lastKey))
                .s(new a_2<HttpData<PetApplyApi.Bean>>(this) {
                    @Override
                    public void I(HttpData<PetApplyApi.Bean> data) {
                        // This check must run before lastKey is overwritten below, or it would
                        // test the new token instead of the one sent.
                        if(lastKey.equals("")){
                            firstAdapter.clearData();
                            secondAdapter.clearData();
                        }

                        // The returned token is sent by the next load; an empty value ends paging.
                        lastKey = data.getData().getNextToken();
                        firstAdapter.addData(data.getData().getValidRows());
                        secondAdapter.addData(data.getData().getExpireRows());
                        // The empty state shows only when both lists are empty; each section is
                        // hidden on its own below.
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
        return binding.statusLayout;
    }
}
