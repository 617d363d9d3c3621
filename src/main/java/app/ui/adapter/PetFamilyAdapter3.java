/*
 * Binds a list of pet families, one row each. Each row has a member grid that collapses to eight
 * entries, a help menu for managing, renaming or adding a family, and an invite button handled by
 * InviteMemberClickListener. Create, rename and invite calls go through
 * StringUtils.createDefaultInstance and report results with toasts; a created family triggers
 * AdapterListener.onRefresh, while a rename edits the local model and rebinds. The invite dialog's
 * helper classes share this adapter's context, selectedFans, bindFansHeader and filterFans, so a
 * selection made in the dialog is read back here when invitations are sent.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.binding.AddFamilyDialogBinding;
import app.util.KeyboardUtils;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CreateFamilyApi;
import cn.jalvanex.pet.http.api.InviteJoinPetFamilyApi;
import cn.jalvanex.pet.http.model.FansEntity;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.RowsModel;
import cn.jalvanex.pet.ui.activity.PetFamilyActivity;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import com.hjq.toast.ToastUtils;

public class PetFamilyAdapter3 extends RecyclerView.Adapter<PetFamilyAdapter3.PetFamilyViewHolder> {
    private final List<PetFamilyModel> families;
    /**
     * context is used to start activities and is cast to Activity and BaseActivity by
     * InviteMemberClickListener, so it must be a BaseActivity when the invite button is tapped, or
     * the cast fails.
     */
    final Context context;
    private final AdapterListener listener;
    private final String source;
    private final boolean showManage;
    private final int selectedPosition = -1;
    /**
     * Replaced on each selection change in the list built by bindFansHeader and read by
     * InviteMemberClickListener when invitations are sent; it holds only entries that passed the
     * "-2" check.
     */
    List<FansEntity> selectedFans = new ArrayList<>();
    public boolean expanded;

    /**
     * Renders a view through its drawing cache and returns the bitmap built from that cache. The
     * cache is then disabled and destroyed, so the view's cache state is reset after each call.
     */
    public static Bitmap getViewBitmap(View addViewContent) {
        addViewContent.setDrawingCacheEnabled(true);
        addViewContent.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getDrawingCache());
        addViewContent.setDrawingCacheEnabled(false);
        addViewContent.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Creates a family with the given name. On success a toast is shown and the listener's
     * onRefresh is called so the owner can reload the list, since the new family is not added to
     * families here.
     */
    private void createFamily(String name) {
        StringUtils.createDefaultInstance()
                .api(new CreateFamilyApi()
                        .setName(name))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        listener.onRefresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * ids is a comma-separated list of user ids built by InviteMemberClickListener; the result is
     * only reported by toast, and the family list is not refreshed.
     */
    void inviteMembers(String ids, long familyId) {
        StringUtils.createDefaultInstance()
                .api(new InviteJoinPetFamilyApi().setInviteUserId(ids)
                        .setFamilyId(familyId))
        .request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> result) {
                Toast.makeText(context, "已发送邀请", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Renames a family through the same CreateFamilyApi as createFamily, with setId identifying
     * the existing family.
     */
    private void updateFamilyName(long familyId, String name, int position) {
        StringUtils.createDefaultInstance()
                .api(new CreateFamilyApi()
                        .setId(familyId).setName(name))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        // On success, the model at the bind-time position is renamed in place and
                        // every row rebinds, so the new name appears without a reload.
                        families.get(position).name = name;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Builds a fresh SelectFriendAdapter for rows on each call, whether from the first response, a
     * search or a cleared search box. selectedFans is not reset here; it changes only when the new
     * adapter reports a selection.
     */
    void bindFansHeader(final List<FansEntity> rows, AddFamilyDialogBinding binding) {
        SelectFriendAdapter rvMembersAdapter = new SelectFriendAdapter(rows, new SelectFriendAdapter.OnFriendSelectListener() {
            @Override
            public void onSelectionChanged(int position, List<FansEntity> selectedFriends) {
                // The selection is rebuilt from scratch on every change, so selectedFans mirrors
                // the adapter's current selection filtered by the check below.
                selectedFans = new ArrayList<>();
                for (FansEntity fansEntity : selectedFriends) {
                    // Only entries whose getToPetUserId() equals "-2" are kept for inviting; other
                    // entries may be selected in the list but are not sent.
                    if (fansEntity.getToPetUserId().equals("-2")) {
                        selectedFans.add(fansEntity);
                    }
                }
                // The confirm button shows the count of kept entries: three kept gives "添加(3)",
                // and none gives the plain label.
                if (selectedFans.size() == 0) {
                    binding.tvSure.setText("添加");
                } else {
                    binding.tvSure.setText(StringUtils.newBuilder("添加(").append(selectedFans.size()).append(")").toString());
                }
            }
        }, context);
        binding.rvFamily.setAdapter(rvMembersAdapter);
    }

    public PetFamilyAdapter3(List<PetFamilyModel> families, AdapterListener listener, Context context, String source, Activity activity, boolean showManage) {
        this.families = families;
        this.context = context;
        this.listener = listener;
        this.source = source;
        this.showManage = showManage;
    }

    @Override
    public int getItemCount() {
        return families.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PetFamilyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PetFamilyModel bean = families.get(position);
        final List<RowsModel> visibleItems = new ArrayList<>();
        // expanded is held per bind, so each row's toggle keeps its own state.
        final boolean[] expanded = {false};
        final List<RowsModel> rows = bean.rows;
        // A null rows list counts as zero members.
        holder.nameView.setText(bean.name + "(" + (rows == null ? 0 : rows.size()) + ")");
        // showManage is also passed on to FamilyMemberAdapter in both grid branches below.
        if (showManage) {
            holder.manageLayout.setVisibility(View.VISIBLE);
        } else {
            holder.manageLayout.setVisibility(View.GONE);
        }

        // When rows is null, the member grid, its adapter and the show-more views are left as set
        // by an earlier bind of this holder.
        if (rows != null) {
            if (rows.size() > 8) {
                holder.showMoreLayout.setVisibility(View.VISIBLE);
                holder.showMoreText.setText("展开全部家人");
                holder.showMoreIcon.setRotation(0f);
                final List<RowsModel> firstEightItems = new ArrayList<>();
                // Add the first eight items to the visibleItems list
                for (int i = 0; i < rows.size(); i++) {
                    if (i < 8) { // Get the first eight items
                        RowsModel item = rows.get(i);
                        visibleItems.add(item);
                        firstEightItems.add(item);
                    }
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                // visibleItems is the list given to this adapter; the toggle below refills this
                // same list and calls notifyDataSetChanged instead of creating a new adapter.
                final FamilyMemberAdapter familyMemberAdapter = new FamilyMemberAdapter(visibleItems, new FamilyMemberAdapter.OnMemberClickListener() {
                    @Override
                    public void onMemberClick(int index, long familyMemberId, long userId) {
                        // The member's index in the grid is dropped; the listener gets the
                        // family's bind-time position and the two ids.
                        listener.onMemberClick(position, familyMemberId, userId);
                    }
                }, context, source, showManage);
                holder.peopleList.setLayoutManager(gridLayoutManager); // Set the layout manager as GridLayoutManager
                holder.peopleList.setAdapter(familyMemberAdapter);
                holder.showMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example with 11 members: the first tap shows all 11 with the collapse
                        // label, and the second tap restores the first eight with the expand
                        // label.
                        if (!expanded[0]) {
                            visibleItems.clear();
                            for (RowsModel item : rows) {
                                visibleItems.add(item);
                            }
                            holder.showMoreText.setText("收起全部家人");
                        } else {
                            visibleItems.clear();
                            for (RowsModel item : firstEightItems) {
                                visibleItems.add(item);
                            }
                            holder.showMoreText.setText("展开全部家人");
                        }
                        // The arrow's target is chosen from its current rotation, 180 back to 0
                        // and anything else to 180, so it follows the icon's visual state rather
                        // than expanded[0].
                        float currentRotation = holder.showMoreIcon.getRotation();

                        // Determine the target rotation angle
                        float targetRotation = (currentRotation == 180f) ? 0f : 180f;
                        // Rotate the ImageView by animating the rotation property
                        holder.showMoreIcon.animate()
                                .rotation(targetRotation);
                        familyMemberAdapter.notifyDataSetChanged();
                        // Flipped last, so the branch above reads the state from before this tap.
                        expanded[0] = !expanded[0];
                    }
                });
            } else {
                // The click listener is cleared because a recycled holder may still carry the
                // toggle from a row with more than eight members.
                holder.showMoreLayout.setVisibility(View.GONE);
                holder.showMoreLayout.setOnClickListener(null);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                // With eight or fewer members, rows itself is passed to the adapter.
                FamilyMemberAdapter familyMemberAdapter = new FamilyMemberAdapter(rows, new FamilyMemberAdapter.OnMemberClickListener() {
                    @Override
                    public void onMemberClick(int index, long familyMemberId, long userId) {
                        listener.onMemberClick(position, familyMemberId, userId);
                    }
                }, context, source, showManage);
                holder.peopleList.setLayoutManager(gridLayoutManager); // Set the layout manager as GridLayoutManager
                holder.peopleList.setAdapter(familyMemberAdapter);
            }
        }
        // Opens the bottom help menu for this family with three actions: open PetFamilyActivity,
        // rename, or create a new family. Each action dismisses the menu after opening its own
        // screen or dialog.
        holder.helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseDialog.Builder<>(context)
                        .setContentView(R.layout.dialog_home_manager)
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(R.id.ll_family_manager, (baseDialog, button) -> {
                            Intent intent = new Intent(context, PetFamilyActivity.class);
                            // The extra "pos" carries the adapter position, not the family id.
                            intent.putExtra("pos", position);
                            context.startActivity(intent);
                            baseDialog.dismiss();
                        })
                        .setOnClickListener(R.id.ll_rename_family, (baseDialog, button) -> {
                            // The rvFamilyList view in this layout is hidden and the v_height view
                            // is shown, so the dialog presents the name field without the list.
                            BaseDialog.Builder lpBuilder = new BaseDialog.Builder<>(context)
                                    .setContentView(R.layout.dialog_rename_family);
                            RecyclerView rv = (RecyclerView) lpBuilder.findViewById(R.id.rvFamilyList);
                            TextView tvDone = (TextView) lpBuilder.findViewById(R.id.tv_done);
                            EditText etName = (EditText) lpBuilder.findViewById(R.id.etName);
                            View view = lpBuilder.findViewById(R.id.v_height);
                            rv.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            etName.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    // Enter, on key up, hides the keyboard and closes the dialog
                                    // without calling updateFamilyName; only the tv_done button
                                    // saves.
                                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                                        lpBuilder.dismiss();
                                    }
                                    return false;
                                }
                            });
                            etName.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // tv_done turns gray for blank or whitespace-only text and
                                    // black otherwise, but it stays clickable either way.
                                    if (s.toString().trim().equals("")) {
                                        tvDone.setTextColor(context.getResources().getColor(R.color.def_gray));
                                    } else {
                                        tvDone.setTextColor(context.getResources().getColor(R.color.black));
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            lpBuilder.setGravity(Gravity.BOTTOM)
                                    .setOnClickListener(R.id.ivClear, (dialog, clicked) -> etName.setText(""))
                                    .setOnClickListener(R.id.tv_done, (dialog, clicked) -> {
                                        // Blank names are ignored, and the dialog closes whether
                                        // or not a rename request is sent.
                                        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                                            updateFamilyName(bean.family_id, etName.getText().toString().trim(), position);
                                        }
                                        dialog.dismiss();
                                    })
                                    .setOnClickListener(R.id.ivClose, (dialog, clicked) -> dialog.dismiss())
                                    .show();
                            etName.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 延时打开键盘
                                    KeyboardUtils.showKeyboard(etName);
                                }
                            }, 300);
                            // The current name is filled in after show(), with the cursor placed
                            // at its end; setText also fires the watcher above, turning tv_done
                            // black for a non-blank name.
                            if (bean.name != null) {
                                etName.setText(bean.name);
                                etName.setSelection(bean.name.length());
                            }
                            // The help menu is dismissed only after the rename dialog has been set
                            // up and shown.
                            baseDialog.dismiss();
                        })
                        .setOnClickListener(R.id.ll_add_family, (baseDialog, button) -> {
                            // The create dialog mirrors the rename flow. Enter closes it without
                            // saving, tv_done creates a family only for a non-blank trimmed name,
                            // and the done button's color tracks whether the field is blank.
                            BaseDialog.Builder lpBuilder = new BaseDialog.Builder<>(context)
                                    .setContentView(R.layout.dialog_create_family);
                            TextView tvDone = (TextView) lpBuilder.findViewById(R.id.tv_done);
                            EditText etName = (EditText) lpBuilder.findViewById(R.id.etFamilyName);
                            etName.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                                        lpBuilder.dismiss();
                                    }
                                    return false;
                                }
                            });
                            etName.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    if (s.toString().trim().equals("")) {
                                        tvDone.setTextColor(context.getResources().getColor(R.color.def_gray));
                                    } else {
                                        tvDone.setTextColor(context.getResources().getColor(R.color.black));
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            lpBuilder.setGravity(Gravity.BOTTOM)
                                    .setOnClickListener(R.id.tv_done, (dialog, clicked) -> {
                                        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                                            createFamily(etName.getText().toString().trim());
                                        }
                                        dialog.dismiss();
                                    })
                                    .setOnClickListener(R.id.ivClose, (dialog, clicked) -> dialog.dismiss())
                                    .show();
                            etName.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 延时打开键盘
                                    KeyboardUtils.showKeyboard(etName);
                                }
                            }, 300);
                            baseDialog.dismiss();
                        })
                        .setText(R.id.tv_family_name, bean.name)
                        .setOnClickListener(R.id.tvCancel, (baseDialog, button) -> baseDialog.dismiss())
                        .show();
            }
        });
        // A new invite listener is attached on each bind with this family's model and member rows,
        // and the invite dialog's avatar grid is built from those rows.
        holder.addFamilyLayout.setOnClickListener(new InviteMemberClickListener(this, bean, rows));
    }

    @NonNull
    @Override
    public PetFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_pet_family; viewType is ignored because the adapter has a single row
        // type.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pet_family, parent, false);
        return new PetFamilyViewHolder(itemView);
    }

    /**
     * Implemented by the owner of the list: onRefresh is called after a family is created, and
     * onMemberClick after a member cell is tapped.
     */
    public interface AdapterListener {
        void onRefresh();

        /**
         * Receives the family row's position first, then the two ids in the order
         * FamilyMemberAdapter reports them.
         */
        void onMemberClick(int position, long familyId, long memberId);
    }

    /**
     * Caches the row's views once per inflated item, so onBindViewHolder can rebind them without
     * lookups.
     */
    public static class PetFamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout addFamilyLayout;
        public RecyclerView peopleList;
        public ImageView helpIcon;
        public LinearLayout showMoreLayout;
        public TextView showMoreText;
        public ImageView showMoreIcon;
        public LinearLayout manageLayout;

        public PetFamilyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.pet_name_home);
            addFamilyLayout = itemView.findViewById(R.id.llAddFamily);
            peopleList = itemView.findViewById(R.id.rvFamilyPeople);
            helpIcon = itemView.findViewById(R.id.ivWhat);
            showMoreLayout = itemView.findViewById(R.id.ll_show_more);
            showMoreText = itemView.findViewById(R.id.tvShowMore);
            showMoreIcon = itemView.findViewById(R.id.ivShowMore);
            manageLayout = itemView.findViewById(R.id.ll_manage);
        }
    }

    /**
     * Returns the entries whose to_nickname contains keyword, in their original order; the input
     * list is not changed, and no match gives a new empty list.
     */
    public List<FansEntity> filterFans(String keyword, List<FansEntity> list) {
        List<FansEntity> result = new ArrayList<>();
        //构建一个表达式
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        for (int i = 0; i < list.size(); i++) {
            //将筛选条件与数据进行比对
            if (pattern.matcher(list.get(i).to_nickname).find()) {
                result.add(list.get(i));
            }
        }
        return result;
    }
}
