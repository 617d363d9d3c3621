/*
 * Handles the response of the subscription-list request that starts when the invite dialog opens.
 * A non-empty list is shown in the dialog's selectable member list and wired to the search box,
 * whose watcher and key listener restore or refilter it.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AddFamilyDialogBinding;

import cn.jalvanex.pet.http.model.FansEntity;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageModel;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

public class FamilyFansCallback extends HttpCallback<HttpData<MessageModel<List<FansEntity>>>> {
    public final InviteMemberClickListener parent;
    public final AddFamilyDialogBinding binding;

    public FamilyFansCallback(InviteMemberClickListener parent, OnHttpListener callback, AddFamilyDialogBinding binding) {
        super(callback);
        this.parent = parent;
        this.binding = binding;
    }

    @Override
    public void onSucceed(HttpData<MessageModel<List<FansEntity>>> result) {
        MessageModel<List<FansEntity>> model = result.getData();

        // A null model, or a null or empty rows list, leaves rvFamily without an adapter and the
        // search box without listeners.
        if (model != null && model.rows != null && model.rows.size() > 0) {
            List<FansEntity> fans = model.rows;
            List<FansEntity> list = model.rows;
            binding.rvFamily.setLayoutManager(new LinearLayoutManager(parent.adapter.context));
            parent.adapter.bindFansHeader(list, binding);
            // Both search listeners receive the full fetched list, so every search filters that
            // list rather than the previous result.
            binding.etSearch.addTextChangedListener(new FansSearchWatcher(this, fans));
            binding.etSearch.setOnKeyListener(new FansSearchKeyListener(this, fans));
        }
    }
}
