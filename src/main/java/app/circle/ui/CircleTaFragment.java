/*
 * Shows one user's media or comments in a circle as a paged list where items can be selected and
 * deleted. newInstance stores the ids and the mode. initView reads them back and sets up a media
 * adapter for type 1 and a comment adapter for any other type. Every later method branches on that
 * same type. loadData pages through the server's results using the token kept in lastId. The
 * select-all box is both a UI toggle and the flag that decides whether a delete request removes
 * everything.
 */
package app.circle.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseFragment;
import app.ui.binding.CircleTaFragmentBinding;
import app.ui.adapter.CircleTaMediaAdapter;
import app.ui.adapter.MediaCommentAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleDeleteApi;
import cn.jalvanex.pet.http.api.CircleTaMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.CircleTaActivity;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class CircleTaFragment extends BaseFragment<CircleTaActivity> implements StatusAction {

    private CircleTaFragmentBinding binding;

    private CircleTaMediaAdapter mediaAdapter;
    private MediaCommentAdapter photoAdapter;
    /**
     * List mode: 1 means media and anything else means comments. It is also sent to the server as
     * to_type when loading and as delType when deleting.
     */
    private int type;
    /**
     * Paging cursor taken from the last response. An empty value means the next load is a first
     * page, whose rows replace the list instead of being appended.
     */
    private String lastId = "";
    private long userId;
    private long circleId;

    /**
     * Puts the ids and mode into the arguments bundle so initView can read them back, including
     * after the system recreates the fragment.
     */
    public static CircleTaFragment newInstance(long userId, long circleId, int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("userId", userId);
        args.putLong("circleId", circleId);
        CircleTaFragment fragment = new CircleTaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CircleTaFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Without arguments, no adapter is created and no click listener is registered.
        Bundle args = getArguments();
        if (args != null) {
            circleId = args.getLong("circleId");
            userId = args.getLong("userId");
            type = args.getInt("type");
            if (type == 1) {
                mediaAdapter = new CircleTaMediaAdapter(getContext());
                // The adapter's callback passes a checked flag and a selection count, which drive
                // the select-all box and the delete button label.
                mediaAdapter.setSelectionListener(this::updateMediaSelection);
                binding.list.setAdapter(mediaAdapter);
            } else {
                photoAdapter = new MediaCommentAdapter(getContext());
                photoAdapter.setSelectionListener(this::updatePhotoSelection);
                binding.list.setAdapter(photoAdapter);
            }
            setOnClickListener(R.id.rlAll, R.id.tvDelete);
        }
    }

    @Override
    public void initData() {
        // The first load runs with the empty cursor, so it fills the list before any pull gesture.
        loadData();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes loadData treat the response as a first page and drop
                // the old rows.
                lastId = "";
                loadData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // An empty cursor here means the last response gave no next token, so paging is
                // switched off rather than reloading the first page.
                if (lastId.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    loadData();
                }
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlAll) {
            // The click toggles against the box's current state: checked clears every selection,
            // unchecked selects all.
            if (binding.selectAllBox.isChecked()) {
                if (type == 1) {
                    mediaAdapter.clearSelection();
                } else {
                    photoAdapter.clearSelection();
                }
                binding.selectAllBox.setChecked(false);
            } else {
                if (type == 1) {
                    mediaAdapter.selectAll();
                } else {
                    photoAdapter.selectAll();
                }
                binding.selectAllBox.setChecked(true);
            }
        } else if (view.getId() == R.id.tvDelete) {
            deleteComments();
        }

    }

    /**
     * 删除评论
     */
    private void deleteComments() {
        // Every delete request carries the circle, target user and mode. Either the all flag or an
        // id list is then added.
        CircleDeleteApi deleteCircleApi = new CircleDeleteApi().setCircleId(circleId).setToUserId(userId).setDelType(type);
        //是否要删除所有
        if (binding.selectAllBox.isChecked()) {
            // With select-all checked, no ids are sent and the server is asked to delete
            // everything for this user and mode.
            deleteCircleApi.setIsAll(1);
        } else {
            String ids = "";
            if (type == 1) {
                // Media mode collects media ids and comment mode collects comment ids, each
                // followed by a comma.
                for (CircleTaMediaApi.Bean.MediaCommentBean entity : mediaAdapter.getSelectedItems()) {
                    ids = new StringBuilder(ids).append(entity.getMedia_id()).append(",").toString();
                }
            } else {
                for (CircleTaMediaApi.Bean.MediaCommentBean entity : photoAdapter.getSelectedComments()) {
                    ids = new StringBuilder(ids).append(entity.getComment_id()).append(",").toString();
                }
            }
            // If nothing is selected, no request is sent.
            if (ids.equals("")) {
                return;
            }
            // Drops the trailing comma: selected ids 5 and 9 build "5,9," and are sent as "5,9".
            deleteCircleApi.setMediaCommentIds(ids.substring(0, ids.length() - 1));
        }
        //开始请求
        EasyHttp.post(this).api(deleteCircleApi).request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> data) {
                // The box is read again when the response arrives. If it is checked, the whole
                // list counts as removed and the empty view is shown.
                if (binding.selectAllBox.isChecked()) {
                    showEmpty();
                } else {
                    if (type == 1) {
                        // Deleted entries are taken out of the adapter's data locally instead of
                        // reloading from the server.
                        mediaAdapter.getData().removeAll(mediaAdapter.getSelectedItems());
                        mediaAdapter.clearSelection();
                    } else {
                        photoAdapter.getData().removeAll(photoAdapter.getSelectedComments());
                        photoAdapter.clearSelection();
                    }
                }
            }
        });
    }

    private void loadData() {
        // Sends the current cursor so the server returns the page after it.
        EasyHttp.post(this).api(new CircleTaMediaApi().setCircle_id(circleId).setTo_user_id(userId).setTo_type(type).setNext_token(lastId)).request(new HttpCallback<HttpData<CircleTaMediaApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleTaMediaApi.Bean> data) {

                if (type == 1) {
                    // lastId still holds this request's cursor here, so an empty value marks a
                    // first page and the old rows are cleared.
                    if (lastId.equals("")) {
                        mediaAdapter.clearData();
                    }
                    mediaAdapter.addData(data.getData().getRows());
                    // After appending, the list is shown if it holds any rows; otherwise the empty
                    // view is shown.
                    if (mediaAdapter.getCount() != 0) {
                        showComplete();
                    } else {
                        showEmpty();
                    }
                } else if (type == 2) {
                    if (lastId.equals("")) {
                        photoAdapter.clearData();
                    }
                    photoAdapter.addData(data.getData().getRows());
                    if (photoAdapter.getCount() != 0) {
                        showComplete();
                    } else {
                        showEmpty();
                    }
                }
                // The cursor is replaced only after the rows are handled, so the checks above
                // still see the cursor used for this request.
                lastId = data.getData().getNext_token();
            }
        });
    }

    /**
     * 更新媒体选择状态
     */
    private void updateMediaSelection(boolean isChecked, int count) {
        // Copies the adapter's checked flag into the select-all box, which deleteComments later
        // reads to choose between deleting all and deleting by id.
        binding.selectAllBox.setChecked(isChecked);
        // 更新删除按钮状态
        binding.deleteButton.setText(count == 0 ? "\u5220\u9664" : "\u5220\u9664(" + count + ")");
    }

    /**
     * 更新评论选择状态
     */
    private void updatePhotoSelection(boolean isChecked, int count) {
        // Same handling for comment mode. A count of 3 shows the base label with "(3)" appended,
        // and a count of 0 shows the base label alone.
        binding.selectAllBox.setChecked(isChecked);
        // 更新删除按钮状态
        binding.deleteButton.setText(count == 0 ? "\u5220\u9664" : "\u5220\u9664(" + count + ")");
    }
}
