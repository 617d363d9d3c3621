/*
 * Lists members of a circle, filtered by member type "1" and paged by cursor, and lets the user
 * hand circle ownership to one of them. Pull-to-refresh clears pageCursor and reloads. Load-more
 * sends the nextToken from the previous response, and stops when that token is empty. An empty
 * cursor at response time also marks a first page, so the list is cleared before new rows are
 * appended. Confirming a transfer calls CircleTransferApi, posts a "circle_transfer_success"
 * message event and closes the screen.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.CircleTransferBinding;
import app.ui.adapter.MemberAdapter2;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleManagerApi;
import cn.jalvanex.pet.http.api.CircleMemberApi;
import cn.jalvanex.pet.http.api.CircleTransferApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.StringUtils;

/**
 * @desc    : 转让圈子Activity
 */
public final class CircleTransferActivity extends BaseActivity
        implements StatusAction {

    private CircleTransferBinding binding;
    private MemberAdapter2 memberAdapter;
    private long circleId;

    /**
     * The paging cursor. Empty means "first page" when a request is sent, and "no further page"
     * after a response has been read.
     */
    private String pageCursor = "";

    @Override
    public View createContentView() {
        binding = CircleTransferBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        circleId = getIntent().getLongExtra("circleId", 0L);
        memberAdapter = new MemberAdapter2(this);
        memberAdapter.setOnChildClickListener(R.id.ivAvatar, (recyclerView, childView, position) -> {
            onMemberClick(recyclerView, childView, position);
        });
        memberAdapter.setListener(position -> {
            confirmTransfer(position);
        });
        binding.rvManager.setAdapter(memberAdapter);
        loadMembers();
    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Resetting the cursor first makes onSucceed clear the old rows. finishRefresh
                // runs at once, without waiting for the response.
                pageCursor = "";
                loadMembers();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // An empty cursor here means the last response returned no next token, so the
                // footer is switched to no-more-data.
                if (pageCursor.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    loadMembers();
                }
            }
        });
    }

    /**
     * 加载管理员列表
     */
    private void loadMembers() {
        // Member type "1" is the only filter sent; pageCursor is sent as the next token, so a
        // load-more asks for the page after the last one.
        EasyHttp.post(this).api(new CircleMemberApi()
                .setCircleId(circleId)
                .setMemberTypes("1")
                .setNextToken(pageCursor)).request(new HttpCallback<HttpData<CircleManagerApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleManagerApi.Bean> data) {
                // A first page clears both the adapter's rows and its member list before
                // appending.
                if (pageCursor.equals("")) {
                    memberAdapter.clearData();
                    memberAdapter.clearMembers();
                }
                memberAdapter.addData(data.getData().getRows());
                pageCursor = data.getData().getNextToken();

                // After appending, a row count of 0 shows the empty state; otherwise the status
                // layout is completed.
                if (memberAdapter.getCount() == 0) {
                    showEmpty();
                } else {
                    showComplete();
                }
            }
        });
    }


    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }


    private void onMemberClick(RecyclerView recyclerView, View childView, int position) {
        Intent intent = new Intent(getContext(), UserHomeActivity.class) ;
        // The user id is passed as a String extra.
        intent.putExtra("USER_ID", memberAdapter.getItem(position).getUserId()+"");
        getContext().startActivity(intent);
    }

    /**
     * 确认转让管理权
     */
    private void confirmTransfer(int position) {
        // A tap at position 0 is ignored, so no dialog opens.
        if (position == 0) {
            return;
        }
        // The nickname shown here and the user id sent on confirm both come from the first entry
        // of the adapter's member list, not from the row at position.
        new ConfirmDialog.Builder(this)
                .setTitle("确认转让管理权吗？")
                .setMessage(memberAdapter.getMembers().get(0).getUserNickname() + "将成为圈主接管圈子")
                .setCancelable(false)
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling clears the adapter's member list.
                        memberAdapter.clearMembers();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        requestTransfer(memberAdapter.getMembers().get(0).getUserId());
                    }
                })
                .show();
    }


    /**
     * 转让圈子
     */
    private void requestTransfer(long userId) {
        EasyHttp.post(this).api(new CircleTransferApi()
                .setCircle_id(circleId)
                .setTransfer_user_id(userId)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                toast("圈主已转让");
                // The event goes out on the default EventBus before finish, so any subscriber to
                // this string can react.
                StringUtils.postMessageEvent("circle_transfer_success", EventBus.getDefault());
                finish();
            }
        });
    }
}
