/*
 * Shows a searchable, paged list of users fetched from "user/familyList", lets the user select
 * rows, and posts the selected user ids to "user/postFamily". The keyword field is the paging
 * token: a refresh or any search-text edit resets it to empty, so the response replaces the list,
 * while load-more sends the stored token, so rows are appended. searchMode becomes the list type
 * on each request: 3 while the search box is empty and 1 while it holds text. The adapter reports
 * the selection count, which drives the bottom bar. After a successful add, a "family_update"
 * event is posted and the screen closes.
 */
package cn.jalvanex.pet.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.FamilyAddActivityBinding;
import cn.jalvanex.pet.http.api.FamilyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import app.ui.adapter.FamilyAddAdapter;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class FamilyAddActivity extends BaseActivity
        implements
        StatusAction {
    private FamilyAddActivityBinding binding;
    private FamilyAddAdapter adapter;
    // next-page token of the last response; empty means first page or no more pages
    private String keyword = "";
    /**
     * Sent as the request's list type; the text watcher sets it to 1 after an edit that leaves
     * text and back to 3 when the box is emptied.
     */
    private int searchMode = 3;


    /**
     * These static accessors take the activity as an argument, so code outside the instance can
     * read or change its token, mode, adapter and binding, or trigger a reload.
     */
    public static String getKeyword(FamilyAddActivity activity) {
        return activity.keyword;
    }

    public static String setKeyword(FamilyAddActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    public static int setSearchMode(FamilyAddActivity activity, int searchMode) {
        activity.searchMode = searchMode;
        return searchMode;
    }

    public static FamilyAddAdapter getAdapter(FamilyAddActivity activity) {
        return activity.adapter;
    }

    public static void reloadList(FamilyAddActivity activity) {
        activity.loadFamilyList();
    }

    public static FamilyAddActivityBinding getBinding(FamilyAddActivity activity) {
        return activity.binding;
    }

    @Override
    public void initData() {
        // The first load runs with an empty token and mode 3, so the response fills the list as a
        // first page.
        loadFamilyList();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Clearing the token first makes the reload's response replace the shown rows
                // instead of appending to them.
                keyword = "";
                reloadList(FamilyAddActivity.this);
                // The refresh indicator is closed as soon as the request starts, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // After a response, an empty token means the server gave no next page, so
                // load-more only marks the list as finished.
                if (keyword.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    reloadList(FamilyAddActivity.this);
                }
            }
        });

        // Only tvSure is routed to onClick, which forwards it to onSureClick.
        setOnClickListener(R.id.tvSure);
    }

    @Override
    public void initView() {
        adapter = new FamilyAddAdapter(this);
        // The adapter passes in the number of selected rows each time the selection changes.
        adapter.setListener(selectedCount -> {
            updateSelectedCount(selectedCount);
        });
        binding.familyList.setAdapter(adapter);
        //当输入框变化时重新加载
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts paging at the first page, and each keystroke sends its own
                // request.
                keyword = "";
                searchMode = 1;
                if (editable.length() == 0) {
                    searchMode = 3;
                    // Emptying the search box also drops the current selection.
                    adapter.clearSelection();
                }
                reloadList(FamilyAddActivity.this);
            }
        });
    }


    @Override
    public View createContentView() {
        binding = FamilyAddActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    private void loadFamilyList() {
        // keyword is overwritten when a response arrives, so the token actually sent is kept here
        // for onSucceed.
        final String sentToken = keyword;
        EasyHttp.post(this)
                .api(new FamilyApi("user/familyList")
                        .setListType(searchMode)
                        .setNextToken(sentToken)
                        .setKeyword(binding.searchEdit.getText().toString())
                )
                .request(new HttpCallback<HttpData<FamilyApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FamilyApi.Bean> result) {
                        // The token sent with this request is empty when this response is a
                        // first page, which replaces what was shown.
                        if (sentToken.equals("")) {
                            adapter.clearData();
                        }
                        adapter.addData(result.getData().getRows());
                        // Stored for the next load-more request.
                        keyword = result.getData().getNextToken();
                        // An empty result with an empty search box shows the no-family-friend
                        // placeholder; an empty search result shows the empty list without it.
                        if (adapter.getCount() == 0) {
                            if (("" + binding.searchEdit.getText()).equals("")) {
                                showLayout(R.drawable.icon_empty, R.string.status_layout_no_family_friend, null);
                            } else {
                                showComplete();
                            }
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            onSureClick();
        }
    }


    /**
     * With count 0 the bottom bar is hidden; for example, count 2 shows it with the label "添加(2)".
     */
    private void updateSelectedCount(int count) {
        if (count == 0) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.sureButton.setText("添加(" + count + ")");
        }
    }

    private void onSureClick() {
        // Builds a comma-separated id list: selected rows with ids 5 and 9 give "5,9,", which is
        // trimmed below to "5,9".
        String ids = "";
        for (FamilyApi.Bean.RowsBean row : adapter.getSelectedRows()) {
            ids = ids + row.getUserId() + ",";
        }
        // When nothing is selected, no request is sent.
        if (ids.equals("")) {
            return;
        }
        // drop the trailing comma
        ids = ids.substring(0, ids.length() - 1);
        EasyHttp.post(this)
                .api(new FamilyApi("user/postFamily")
                        .setToUserIds(ids)
                )
                .request(new HttpCallback<HttpData<FamilyApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FamilyApi.Bean> result) {
                        // FamilyManageActivity subscribes to this message and reloads its list
                        // from the first page.
                        EventBus.getDefault().post(new MessageEvent("family_update"));
                        finish();
                    }
                });
    }
}
