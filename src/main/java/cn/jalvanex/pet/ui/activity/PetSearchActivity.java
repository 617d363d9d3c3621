/*
 * Searches pets by name with token-based paging and lets the user apply to raise a listed pet
 * jointly or open its page. Each text change resets the paging token and then either clears the
 * list or starts a new search; pull-to-refresh restarts from the first page, and load-more
 * continues from the stored token. search() adds each page to PetSearchAdapter and switches the
 * StatusLayout between an empty view and the list. Tapping a row's status opens a check dialog for
 * pets with relation 0, whose confirm posts pet/applyJointly; tapping the row opens
 * PetPageActivity.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.PetSearchActivityBinding;
import app.ui.adapter.PetSearchAdapter;
import app.pet.dialog.PetRaiseCheckDialog;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetRaiseApi;
import cn.jalvanex.pet.http.api.PetSearchApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.jetbrains.annotations.NotNull;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/*******************************************************************************
 * 宠物搜索页面
 ******************************************************************************/
public final class PetSearchActivity extends BaseActivity
        implements StatusAction {
    private PetSearchActivityBinding binding;
    private PetSearchAdapter adapter;

    @Override
    public void initView() {
        // Refresh and load-more end their animations right away rather than waiting for the
        // request to return.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Clearing the token makes search() replace the list with the first page.
                keyword = "";
                search();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // An empty token leaves no page to continue from, either because the last response
                // returned none or because a new search has not answered yet, so load-more is
                // marked finished.
                if (keyword.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    search();
                }
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit restarts paging. An empty box clears the list without a request, and
                // the cancel icon shows only while there is text; adapter is used here, so
                // initData must have run before the first edit.
                keyword = "";
                if (binding.searchEdit.getText().toString().equals("")) {
                    binding.cancelIcon.setVisibility(View.GONE);
                    adapter.clearData();
                } else {
                    binding.cancelIcon.setVisibility(View.VISIBLE);
                    search();
                }
            }
        });
        setOnClickListener(R.id.ivCancel);
    }

    @Override
    public void initData() {
        //搜索结果
        adapter = new PetSearchAdapter(this);
        // Status taps go to the apply flow, and row taps go to the pet page.
        adapter.setOnChildClickListener(R.id.tvStatus, (recyclerView, childView, position) -> onStatusItemClick(recyclerView, childView, position));
        adapter.setOnItemClickListener((recyclerView, childView, position) -> openPetPage(recyclerView, childView, position));
        binding.petList.setAdapter(adapter);
    }

    /**
     * Paging token: empty for the first page, otherwise the next token from the last response;
     * shared by the listeners and search().
     */
    private String keyword = "";

    //查询
    private void search() {
        // The token and the text are captured when the request is sent so the response can be
        // matched against them.
        final String token = keyword;
        final String name = binding.searchEdit.getText().toString();
        EasyHttp.post(this).api(new PetSearchApi().setNextToken(token).setSearchName(name))
                .request(new HttpCallback<HttpData<PetSearchApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PetSearchApi.Bean> data) {
                        // A response is dropped if the text has changed since the request, e.g. a
                        // reply for "ca" that arrives after the box reads "cat" is ignored, since
                        // the newer text sends its own request.
                        if (!name.equals(binding.searchEdit.getText().toString())) return;
                        // A first-page response replaces the list; later pages are appended.
                        if (token.equals("")) adapter.clearData();
                        keyword = data.getData().getNextToken();
                        adapter.addData(data.getData().getRows());
                        //判断是否有数据
                        if (adapter.getItemCount() == 0) {
                            showLayout(R.drawable.icon_empty, R.string.status_layout_no_pet, null);
                        } else {
                            showComplete();
                        }
                    }
                });
    }


    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the layout that showLayout and showComplete switch in search().
        return binding.statusLayout;
    }

    //关闭弹窗后提交申请
    private void onApplyConfirm(int position, BaseDialog dialog, View childView) {
        // The check dialog is dismissed before the apply request is sent.
        dialog.dismiss();
        applyJointly(position, dialog);
    }

    private void applyJointly(int position, BaseDialog dialog) {
        // Pet and owner ids are read from the row at position when the request is built; on
        // success a result dialog is shown whose OK button closes it.
        EasyHttp.post(this).
                api(new PetRaiseApi("pet/applyJointly").
                        setPetId(adapter.getItem(position).getPetId())
                        .setPetUserId(adapter.getItem(position).getUserId()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        //显示申请成功
                        new BaseDialog.Builder<>(getActivity())
                                .setContentView(R.layout.apply_dialog)
                                .setOnClickListener(R.id.tvOk, (resultDialog, view) -> resultDialog.dismiss())
                                .show();
                    }
                });
    }

    private void onStatusItemClick(RecyclerView recyclerView, View childView, int position) {
        // Only relation 0 opens the check dialog; status taps on rows with any other relation do
        // nothing.
        if (adapter.getItem(position).getRelation() == 0) {
            new PetRaiseCheckDialog.Builder(this,
                    adapter.getItem(position).getPetId(),
                    adapter.getItem(position).getName(),
                    adapter.getItem(position).getIdno(),
                    adapter.getItem(position).getAvatar())
                    .setOnClickListener(R.id.tv_confirm, (dialog, view) -> {
                        onApplyConfirm(position, dialog, view);
                    })
                    .show();
        }
    }

    private void openPetPage(RecyclerView recyclerView, View childView, int position) {
        // Uses the same petId and userId extras as the pet-detail button in PetRaiseActivity.
        Intent intent = new Intent(getActivity(), PetPageActivity.class);
        intent.putExtra("petId", adapter.getItem(position).getPetId());
        intent.putExtra("userId", adapter.getItem(position).getUserId());
        startActivity(intent);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivCancel) {
            // Clearing the text triggers afterTextChanged, which hides the icon and empties the
            // list.
            binding.searchEdit.setText("");
        }
    }

    @Override
    public void onRightClick(View view) {
        // The right-hand action closes the search page.
        finish();
    }

    @Override
    public View createContentView() {
        // The binding must exist before initView registers its listeners.
        binding = PetSearchActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
