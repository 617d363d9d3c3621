/*
 * An activity for picking circle members and submitting them in one request: type 1 is the add
 * mode, and any other value is the remove mode, with its own title and button text. Members load
 * page by page through requestMembers, which keeps pageCursor; an empty cursor makes the next
 * response replace the list instead of appending to it. Search edits, pull-to-refresh and
 * load-more set or reuse the cursor before each request. The adapters report selection counts that
 * drive the bottom bar, and confirming posts the selected user ids, then broadcasts an event and
 * closes after a delay.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseListAdapter;
import app.ui.binding.CircleEditManagerActivityBinding;
import app.ui.adapter.MemberAdapter;
import app.ui.adapter.CircleMemberSelectAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleEditManagerApi;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.api.CircleManagerApi;
import cn.jalvanex.pet.http.api.CircleMemberApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util2.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class CircleEditManagerActivity extends BaseActivity implements StatusAction {

    private CircleEditManagerActivityBinding binding;
    /**
     * Read from the "type" extra, defaulting to 0; it picks the adapter and member types here and
     * is sent unchanged as the operate type on submit.
     */
    private int type;

    /**
     * Taken from the "circleId" extra, defaulting to 0 when absent, and sent with every member and
     * edit request.
     */
    private long circleId;

    // Paging token of the member list; empty means the first page
    private String pageCursor = "";

    /**
     * Only one of these two adapters is created, depending on type, so every use of them is
     * guarded by the same type check.
     */
    private MemberAdapter removeAdapter;
    private CircleMemberSelectAdapter addAdapter;



    @Override
    public View createContentView() {
        binding = CircleEditManagerActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.tvSure);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        circleId = getIntent().getLongExtra("circleId", 0);
        BaseListAdapter adapter;
        if(type == 1){
            binding.searchEdit.setVisibility(View.VISIBLE);
            binding.searchEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the cursor makes the search result replace the current list rather
                    // than append to it.
                    pageCursor = "";
                    String memberTypes;
                    // With no search text only member type "0" is requested; any text widens the
                    // query to "0,1".
                    if(s.length() == 0){
                        memberTypes = "0";
                    }else{
                        memberTypes = "0,1";
                    }
                    requestMembers(memberTypes);
                }
            });
            binding.submitButton.setText("添加");
            requestMembers("0");
            addAdapter = new CircleMemberSelectAdapter(this);
            addAdapter.setOnChildClickListener(R.id.ivAvatar, (view, view1, i) -> onAddItemClick(view, view1, i));
            addAdapter.setListener(i -> updateAddCount(i));
            adapter = addAdapter;
        }else{
            binding.titleBar.setTitle("移除管理员");
            binding.submitButton.setText("移除");
            requestMembers("1");
            removeAdapter = new MemberAdapter(this);
            removeAdapter.setOnChildClickListener(R.id.ivAvatar, (view, view1, i) -> onRemoveItemClick(view, view1, i));
            removeAdapter.setListener(i -> updateRemoveCount(i));
            adapter = removeAdapter;
        }

        // One shared RecyclerView shows whichever adapter the mode created.
        binding.managerList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh restarts paging from the first page with the mode's default member
                // type, ignoring the wider "0,1" search filter.
                pageCursor = "";
                String memberTypes;
                if(type == 1){
                    memberTypes = "0";
                }else{
                    memberTypes = "1";
                }
                requestMembers(memberTypes);
                // The refresh indicator is stopped straight away, without waiting for the
                // response.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // An empty cursor here is taken as "no next page", so load-more stops instead of
                // refetching page one.
                if(pageCursor.equals("")){
                    refreshLayout.setNoMoreData(true);
                }else{
                    String memberTypes;
                    if(type == 1){
                        memberTypes = "0";
                    }else{
                        memberTypes = "1";
                    }
                    requestMembers(memberTypes);
                }
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * Sends the circle id, current search text, member types and cursor, and the callback both
     * fills the list and advances the cursor. For example, the first call with cursor "" clears
     * the list, appends the rows and stores token "t2". The next load-more sends "t2" and appends
     * the following rows.
     */
    private void requestMembers(String memberTypes) {
        EasyHttp.post(this)
                .api(new CircleMemberApi()
                        .setCircleId(circleId)
                        .setMemberSearch(binding.searchEdit.getText().toString())
                        .setMemberTypes(memberTypes)
                        .setNextToken(pageCursor)).request(new HttpCallback<HttpData<CircleManagerApi.Bean>>(this){

                    @Override
                    public void onSucceed(final HttpData<CircleManagerApi.Bean> data) {
                        if(type == 1){
                            // This test runs before the cursor is overwritten below, so it
                            // reflects the cursor this request was sent with.
                            if(pageCursor.equals("")){
                                addAdapter.clearData();
                                // The selection is cleared together with the rows so that no
                                // selected member survives a list reset.
                                addAdapter.clearSelection();
                            }
                            addAdapter.addData(data.getData().getRows());
                            pageCursor = data.getData().getNextToken();
                            // Emptiness is judged on the whole accumulated list, not on this page
                            // alone. An empty list shows the empty status and skips showComplete.
                            if(addAdapter.getCount() == 0){
                                showEmpty();
                                return;
                            }
                        }else{
                            if(pageCursor.equals("")){
                                removeAdapter.clearData();
                                removeAdapter.clearMembers();
                            }
                            removeAdapter.addData(data.getData().getRows());
                            pageCursor = data.getData().getNextToken();
                            if(removeAdapter.getCount() == 0){
                                showEmpty();
                                return;
                            }
                        }
                        showComplete();
                    }
                });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            submitManagerEdit();
        }
    }

    private void submitManagerEdit() {
        // Each id is appended with a trailing comma, so ids 12 and 34 give "12,34,", which the
        // trim below turns into "12,34".
        String operateUserIds = "";
        if(type == 1){
            // Add mode reads the selection from getMembersList, while remove mode reads it from
            // getSelectedMembers.
            for(CircleInfoApi.Bean.MemberListBean member : addAdapter.getMembersList()){
                operateUserIds = StringUtils.newBuilder(operateUserIds).append(member.getUserId()).append(",").toString();
            }
        }else{
            for(CircleInfoApi.Bean.MemberListBean member : removeAdapter.getSelectedMembers()){
                operateUserIds = StringUtils.newBuilder(operateUserIds).append(member.getUserId()).append(",").toString();
            }
        }
        // With nothing selected, no request is sent.
        if(operateUserIds.equals("")){
            return;
        }
        // Drop the trailing comma
        operateUserIds = StringUtils.substringTrim(operateUserIds, 1, 0);

        EasyHttp.post(this)
                .api(new CircleEditManagerApi()
                .setCircleId(circleId)
                .setOperateType(type)
                .setOperateUserIds(operateUserIds)).request(new HttpCallback<HttpData<Void>>(this){
            @Override
            public void onSucceed(HttpData<Void> data) {
                // The button is made unclickable during the 1.5-second delay so the edit cannot be
                // submitted a second time before the screen closes.
                binding.submitButton.setClickable(false);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The event is posted before finish, so listeners learn of the change as
                        // this screen goes away.
                        StringUtils.postMessageEvent("edit_manager_success", EventBus.getDefault());
                        finish();
                    }
                }, 1500);

            }
        });
    }
    /**
     * An avatar tap opens that user's home page, passing the numeric user id as a string.
     */
    private void onAddItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), UserHomeActivity.class);
        intent.putExtra("USER_ID", addAdapter.getItem(position).getUserId() + "");
        getContext().startActivity(intent);
    }


    private void updateAddCount(int count) {
        // The bar is hidden when nothing is selected. Three selected members, for instance, show
        // it with the label "添加(3)".
        binding.bottomBar.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        binding.submitButton.setText("添加(" + count + ")");
    }


    private void onRemoveItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), UserHomeActivity.class);
        intent.putExtra("USER_ID", removeAdapter.getItem(position).getUserId() + "");
        getContext().startActivity(intent);
    }


    /**
     * This mirrors updateAddCount for the remove mode, using the "移除" label.
     */
    private void updateRemoveCount(int count) {
        binding.bottomBar.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        binding.submitButton.setText("移除(" + count + ")");
    }

}
