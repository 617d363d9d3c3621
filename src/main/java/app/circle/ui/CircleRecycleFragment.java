/*
 * Shows a circle's recycle list, filtered by search text, and lets each row be restored. Type 0
 * pages by a pair of comment and media offsets plus a has-next value; any other type pages by a
 * next token. A refresh or any edit of the search box goes back to a first page. A row's Return
 * button sends a restore request and removes the row once the request succeeds.
 */
package app.circle.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.CircleRecycleFragmentBinding;
import app.ui.adapter.CircleRecycleAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleRecycleApi;
import cn.jalvanex.pet.http.api.CircleReturnApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class CircleRecycleFragment extends BaseActivityFragment<BaseActivity> implements StatusAction, OnRefreshLoadMoreListener {

    private CircleRecycleFragmentBinding binding;
    private long circleId = 0;
    /**
     * The has-next value from the last type 0 reply; load more sends a request only when it is 1.
     */
    private int page;
    /**
     * Comment and media offsets for type 0; both being zero marks a first page.
     */
    private int startId = 0;
    private int endId = 0;
    private int type;
    /**
     * Next token for types other than 0. Empty means a first page before a load and no more data
     * after one.
     */
    private String cursor = "";
    private CircleRecycleAdapter adapter;

    public static CircleRecycleFragment newInstance(long circleId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("circleId", circleId);
        CircleRecycleFragment fragment = new CircleRecycleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CircleRecycleFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        requestData();
        adapter = new CircleRecycleAdapter(getContext(), circleId);
        // Return clicks go to onItemChildClick with the row's position.
        adapter.setOnChildClickListener(R.id.tvReturn, (recyclerView, childView, position) -> onItemChildClick(recyclerView, childView, position));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {

        final Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            circleId = bundle.getLong("circleId", 0);
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every text edit resets the offsets and cursor, then requests a first page.
            @Override
            public void afterTextChanged(Editable s) {
                cursor = "";
                endId = 0;
                startId = 0;
                binding.refreshLayout.setNoMoreData(false);
                requestData();
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        binding.refreshLayout.finishLoadMore();
        // Type 0 asks for more only when the last reply's has-next value was 1. Other types stop
        // once the token comes back empty.
        if (type == 0) {
            if (page != 1) {
                binding.refreshLayout.setNoMoreData(true);
            } else {
                requestData();
            }
        } else {
            if (cursor.equals("")) {
                binding.refreshLayout.setNoMoreData(true);
            } else {
                requestData();
            }
        }
    }

    private void requestData() {
        // The token sent is captured, so the decision to clear rests on what was requested even if
        // cursor changes before the reply arrives.
        final String token = cursor;

        // The current search box text goes with every request.
        CircleRecycleApi circleRecycleApi = new CircleRecycleApi().setCircle_id(circleId).setRecycle_type(type).setSearch_text(binding.etSearch.getText().toString());

        if (type == 0) {
            circleRecycleApi.setComment_offset(startId).setMedia_offset(endId);
        } else {
            circleRecycleApi.setNext_token(cursor);
        }

        EasyHttp.post(this)
                .api(circleRecycleApi)
                .request(new HttpCallback<HttpData<CircleRecycleApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CircleRecycleApi.Bean> result) {
                        if (type == 0) {
                            page = result.getData().getIs_have_next();
                            // Zero offsets mark a first page, so old rows are cleared first. The
                            // reply's offsets are sent with the next load.
                            if (startId == 0 && endId == 0) {
                                adapter.clearData();
                            }
                            startId = result.getData().getComment_offset();
                            endId = result.getData().getMedia_offset();
                        } else {
                            if (token.equals("")) {
                                adapter.clearData();
                            }
                            cursor = result.getData().getNext_token();
                        }
                        adapter.addData(result.getData().getRows());
                        if (adapter.getCount() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        cursor = "";
        endId = 0;
        startId = 0;
        binding.refreshLayout.setNoMoreData(false);
        requestData();
        // The indicator closes at once; the reply fills the list later.
        binding.refreshLayout.finishRefresh();
    }

    /**
     * A row with no reply is restored as type 1, using its user id and media id. A row with a
     * reply is restored as type 2, using the reply's user id and comment_id2.
     */
    private void onItemChildClick(RecyclerView recyclerView, View childView, int position) {

        int returnType;
        long returnUserId;
        long returnCommentId;
        if (adapter.getItem(position).getReply() == null) {
            returnType = 1;
            returnUserId = adapter.getItem(position).getUserId();
            returnCommentId = adapter.getItem(position).getMedia_id();
        } else {
            returnType = 2;
            returnUserId = adapter.getItem(position).getReply_user_id();
            returnCommentId = adapter.getItem(position).getComment_id2();
        }

        requestReturn(returnType, returnUserId, returnCommentId,position);
    }

    /**
     * On success a toast confirms the restore, and the row at the position captured at click time
     * is removed from the adapter.
     */
    private void requestReturn(int type, long userId, long commentId, int position) {
        EasyHttp.post(this)
                .api(new CircleReturnApi().setCircle_id(circleId).setRecover_user_id(userId).setMedia_comment_id(commentId)
                        .setRecover_type(type))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast("已恢复");
                        adapter.removeItem(position);
                    }
                });
    }

}
