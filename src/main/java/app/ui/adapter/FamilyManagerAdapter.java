/*
 * Shows the members and pets of one family in a RecyclerView, where rows can be reordered by drag
 * and a manager can act on other rows through a bottom-sheet dialog. Rows come from the caller's
 * list. sortList holds the id and nickname order last synced, and index i of sortList must
 * describe the same member as index i of rows. Drags swap only rows. When the drag ends,
 * onItemCleared compares rows with that snapshot, posts the moved rows to the sort API, and takes
 * a new snapshot. Dialog actions go through a confirm dialog, then call the remove-member,
 * transfer-manager or delete-archive request, and each success updates both lists and redraws the
 * list.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.DragListener;
import app.ui.ViewHolderListener;
import app.image.loader.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetFamilySortApi;
import cn.jalvanex.pet.http.api.PetManageApi;
import cn.jalvanex.pet.http.api.QuitPetFamilyApi;
import cn.jalvanex.pet.http.api.UpFamilyManagerApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.RowsModel;
import cn.jalvanex.pet.http.model.SortModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.http.model.UserPetInfoModel;
import cn.jalvanex.pet.ui.activity.PetEditActivity;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import app.util2.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.gson.Gson;

public class FamilyManagerAdapter extends RecyclerView.Adapter<FamilyManagerAdapter.ManagerViewHolder> implements DragListener {
    /**
     * Used for image loading, resources, toasts, starting activities, and as the parent of every
     * dialog this adapter builds.
     */
    private Context context;
    /**
     * The caller's list, kept by reference, so drags, swipes and successful server actions change
     * the caller's data in place.
     */
    private List<RowsModel> rows;
    private ViewHolderListener actionHandler;
    private String currentUserType;
    private long familyId;
    /**
     * Order snapshot as id and nickname pairs. onItemMoved leaves it as it is, so onItemCleared
     * can tell which indices changed since the last sync.
     */
    private List<SortModel> sortList;
    private OnItemClickListener itemClickListener;

    public FamilyManagerAdapter(List<UserPetInfoModel> list) {
    }

    /**
     * userType is the viewing user's type, and "2" marks a manager. It must not be null, because
     * onBindViewHolder calls equals on it. sortList is seeded in rows order, so each index lines
     * up with rows.
     */
    public FamilyManagerAdapter(List<RowsModel> rows, Context context, long familyId, ViewHolderListener listener, String userType) {
        this.rows = rows;
        this.context = context;
        this.familyId = familyId;
        this.actionHandler = listener;
        this.currentUserType = userType;
        this.sortList = new ArrayList();
        for (RowsModel rowModel : rows) {
            SortModel sortModel = new SortModel();
            sortModel.setId(rowModel.user_id);
            sortModel.setName(rowModel.nickname);
            this.sortList.add(sortModel);
        }
    }

    /**
     * Looks up the row's views once per inflated item, so binding only sets values on them.
     */
    public static class ManagerViewHolder extends RecyclerView.ViewHolder {
        public TextView familyManagerLabel;
        public View heightSpacer;
        public ShapeRelativeLayout homeLayout;
        public TextView managerLabel;
        public ImageView moveHandle;
        public ImageView petAvatar;
        public ImageView petBadge;
        public TextView petName;

        public ManagerViewHolder(@NonNull View view) {
            super(view);
            this.managerLabel = (TextView) view.findViewById(R.id.tv_manager);
            this.moveHandle = (ImageView) view.findViewById(R.id.iv_move);
            this.petBadge = (ImageView) view.findViewById(R.id.ivpetjiao);
            this.petName = (TextView) view.findViewById(R.id.tvPetName);
            this.petAvatar = (ImageView) view.findViewById(R.id.ivPetAvatar);
            this.familyManagerLabel = (TextView) view.findViewById(R.id.tv_family_manager);
            this.homeLayout = (ShapeRelativeLayout) view.findViewById(R.id.rl_home);
            this.heightSpacer = view.findViewById(R.id.v_height);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    @NonNull
    public ManagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so the item layout's parameters apply, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new ManagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_family_manager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ManagerViewHolder managerViewHolder, final @SuppressLint("RecyclerView") int position) {
        // The dialog listeners below capture this object and read its fields when tapped, so later
        // in-place edits, such as transferManager setting user_type, are seen there.
        RowsModel rowsModel = this.rows.get(position);
        // A click listener is attached only if one was set before this bind. position is the
        // bind-time index, and it is refreshed each time the row is bound again.
        if (this.itemClickListener != null) {
            managerViewHolder.homeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FamilyManagerAdapter.this.itemClickListener.onItemClick(view, position);
                }
            });
        }
        managerViewHolder.homeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Hands this holder to the action handler to begin a drag. Returning false leaves
                // the long press unconsumed.
                FamilyManagerAdapter.this.actionHandler.onDragStarted(managerViewHolder);
                return false;
            }
        });
        // The cached user can be null here. The name text and the manager check further down
        // both guard against it.
        UserInfoModel userInfoModel = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        if (rowsModel.nickname != null) {
            if (userInfoModel != null) {
                TextView textView;
                String text;
                // A row is marked as the viewer's own only when both user_id and nickname match
                // the cached user. A matching id with a different nickname gets the plain name.
                if (userInfoModel.user_id == rowsModel.user_id && rowsModel.nickname.equals(userInfoModel.nickname)) {
                    textView = managerViewHolder.petName;
                    text = rowsModel.nickname + " (我)";
                } else {
                    textView = managerViewHolder.petName;
                    text = rowsModel.nickname;
                }
                textView.setText(text);
            } else {
                managerViewHolder.petName.setText(rowsModel.nickname);
            }
        }
        if (rowsModel.avatar != null) {
            long petId = rowsModel.pet_id;
            RequestBuilder<Drawable> q = ImageLoader.with(this.context).load(rowsModel.avatar);
            Drawable drawable;
            // Person rows (pet_id 0) get 10 dp rounded corners and pet rows get a circle crop.
            // Both skip Glide's memory and disk caches, so every bind fetches the image again, and
            // a failed load shows the error drawable chosen here.
            if (petId == 0) {
                q = q.apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(this.context, 10.0f)))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                if (rowsModel.pet_id != 0) {
                    drawable = this.context.getResources().getDrawable(R.drawable.loading_ic);
                } else {
                    drawable = this.context.getResources().getDrawable(R.drawable.ic_user_head);
                }
                q.error(drawable).into(managerViewHolder.petAvatar);
            } else {
                q = q.circleCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                if (rowsModel.pet_id != 0) {
                    drawable = this.context.getResources().getDrawable(R.drawable.loading_ic);
                } else {
                    drawable = this.context.getResources().getDrawable(R.drawable.ic_user_head);
                }
                q.error(drawable).into(managerViewHolder.petAvatar);
            }
        }
        long petId = rowsModel.pet_id;
        // Reset first because holders are recycled, and only the manager branch below turns this
        // label back on.
        managerViewHolder.managerLabel.setVisibility(View.GONE);
        // A null user_type is treated like a non-manager. Example: user_type "1" with pet_id 5
        // shows the action entry and badge, and user_type null with pet_id 0 hides both.
        if (rowsModel.user_type != null) {
            if (rowsModel.user_type.equals("2")) {
                managerViewHolder.managerLabel.setVisibility(View.VISIBLE);
                managerViewHolder.familyManagerLabel.setVisibility(View.GONE);
            } else if (petId != 0) {
                managerViewHolder.familyManagerLabel.setVisibility(View.VISIBLE);
                managerViewHolder.petBadge.setVisibility(View.VISIBLE);
            } else {
                managerViewHolder.petBadge.setVisibility(View.GONE);
                managerViewHolder.familyManagerLabel.setVisibility(View.GONE);
            }
        } else if (petId != 0) {
            managerViewHolder.familyManagerLabel.setVisibility(View.VISIBLE);
            managerViewHolder.petBadge.setVisibility(View.VISIBLE);
        } else {
            managerViewHolder.petBadge.setVisibility(View.GONE);
            managerViewHolder.familyManagerLabel.setVisibility(View.GONE);
        }
        // When the viewer is a manager, the action entry is shown on every row that is not the
        // viewer. This overrides the GONE set above for person rows.
        if (userInfoModel != null && userInfoModel.user_id != rowsModel.user_id && !TextUtils.equals(rowsModel.nickname, userInfoModel.nickname) && this.currentUserType.equals("2")) {
            managerViewHolder.familyManagerLabel.setVisibility(View.VISIBLE);
        }
        // Set on every row, but it can only be tapped while the entry is visible.
        managerViewHolder.familyManagerLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom-sheet dialog is built fresh on each tap. setGravity(80) passes the
                // Gravity.BOTTOM value.
                BaseDialog.Builder baseDialogBuilder = new BaseDialog.Builder<>(FamilyManagerAdapter.this.context).setContentView(R.layout.dialog_family_manager);
                ImageView imageView = (ImageView) baseDialogBuilder.findViewById(R.id.ivPetAvatar);
                ImageView imageView2 = (ImageView) baseDialogBuilder.findViewById(R.id.ivPetAvatar2);
                TextView textView = (TextView) baseDialogBuilder.findViewById(R.id.tv_name);
                TextView textView2 = (TextView) baseDialogBuilder.findViewById(R.id.tv_manager);
                ImageView imageView3 = (ImageView) baseDialogBuilder.findViewById(R.id.ivpetjiao);
                LinearLayout linearLayout = (LinearLayout) baseDialogBuilder.findViewById(R.id.ll_user);
                LinearLayout linearLayout2 = (LinearLayout) baseDialogBuilder.findViewById(R.id.ll_manager);
                // The casts check that both containers are ShapeRelativeLayout, and they are then
                // used only for visibility.
                RelativeLayout relativeLayout = (ShapeRelativeLayout) baseDialogBuilder.findViewById(R.id.llAvatar);
                RelativeLayout relativeLayout2 = (ShapeRelativeLayout) baseDialogBuilder.findViewById(R.id.llAvatar2);
                // The dialog repeats the row's avatar style: person rows use the rounded llAvatar,
                // and pet rows use the circular llAvatar2. The error drawable uses the petId read
                // during bind, which is the same row's pet_id.
                if (rowsModel.avatar != null) {
                    if (rowsModel.pet_id == 0) {
                        ImageLoader.with(FamilyManagerAdapter.this.context).load(rowsModel.avatar).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(FamilyManagerAdapter.this.context, 10.0f)))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(FamilyManagerAdapter.this.context.getResources().getDrawable(petId == 0 ? R.drawable.ic_user_head : R.drawable.loading_ic)).into(imageView);
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayout2.setVisibility(View.GONE);
                    } else {
                        relativeLayout2.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                        ImageLoader.with(FamilyManagerAdapter.this.context).load(rowsModel.avatar).circleCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(FamilyManagerAdapter.this.context.getResources().getDrawable(petId == 0 ? R.drawable.ic_user_head : R.drawable.loading_ic)).into(imageView2);
                    }
                }
                if (rowsModel.nickname != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(rowsModel.nickname);
                    stringBuilder.append("的管理");
                    textView.setText(stringBuilder.toString());
                }
                // Manager rows show the text tag, pet rows show the badge, and person rows that
                // are not managers show neither.
                if (rowsModel.user_type != null) {
                    if (rowsModel.user_type.equals("2")) {
                        textView2.setVisibility(View.VISIBLE);
                    } else if (petId != 0) {
                        imageView3.setVisibility(View.VISIBLE);
                    } else {
                        imageView3.setVisibility(View.GONE);
                    }
                } else if (petId != 0) {
                    imageView3.setVisibility(View.VISIBLE);
                } else {
                    imageView3.setVisibility(View.GONE);
                }
                // ll_manager is shown for manager rows and for person rows, and ll_user only for
                // pet rows whose user_type is not "2". Example: pet_id 7 with user_type "0" shows
                // ll_user, and pet_id 0 shows ll_manager.
                if (rowsModel.user_type != null) {
                    if (rowsModel.user_type.equals("2") || petId == 0) {
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        linearLayout2.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                } else if (petId == 0) {
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                // Edit passes the row's pet_id as the "petId" extra to PetEditActivity, then
                // closes the sheet.
                baseDialogBuilder.setGravity(80).setOnClickListener(R.id.ll_edit_info, (baseDialog, dialogView) -> {
                    Intent intent = new Intent(FamilyManagerAdapter.this.context, PetEditActivity.class);
                    intent.putExtra("petId", rowsModel.pet_id);
                    FamilyManagerAdapter.this.context.startActivity(intent);
                    baseDialog.dismiss();
                }).setOnClickListener(R.id.ll_del_people, (baseDialog, dialogView) -> {
                    // The sheet is dismissed right after the confirm dialog is shown, so
                    // confirming or cancelling happens in that second dialog alone.
                    new ConfirmDialog.Builder(FamilyManagerAdapter.this.context).setTitle(null).setMessage("确认移除家人？").setConfirm("确认").setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(BaseDialog confirmDialog) {
                            // The family id comes from the adapter, and the row index is looked
                            // up when the removal is confirmed.
                            FamilyManagerAdapter.this.quitFamily(rowsModel.user_id, FamilyManagerAdapter.this.familyId, FamilyManagerAdapter.this.rows.indexOf(rowsModel));
                        }
                    }).show();
                    baseDialog.dismiss();
                }).setOnClickListener(R.id.ll_up_manager, (baseDialog, dialogView) -> {
                    // The message quotes the row's nickname. Confirming hands the same user_id,
                    // family id and looked-up index to transferManager.
                    new ConfirmDialog.Builder(FamilyManagerAdapter.this.context).setTitle("确认转让管理员吗？").setMessage("“" + rowsModel.nickname + "”将成为管理接管家庭").setConfirm("确认").setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(BaseDialog confirmDialog) {
                            FamilyManagerAdapter.this.transferManager(rowsModel.user_id, FamilyManagerAdapter.this.familyId, FamilyManagerAdapter.this.rows.indexOf(rowsModel));
                        }
                    }).show();
                    baseDialog.dismiss();
                }).setOnClickListener(R.id.ll_del_info, (baseDialog, dialogView) -> {
                    // Archive deletion is keyed by the row's pet_id, not its user_id.
                    new ConfirmDialog.Builder(FamilyManagerAdapter.this.context).setTitle("确认删除档案吗？").setMessage("同时删除该宠物所有记录，且不可恢复").setConfirm("确认").setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(BaseDialog confirmDialog) {
                            FamilyManagerAdapter.this.deleteArchives(rowsModel.pet_id, FamilyManagerAdapter.this.rows.indexOf(rowsModel));
                        }
                    }).show();
                    baseDialog.dismiss();
                }).setOnClickListener(R.id.tvCancel, (baseDialog, dialogView) -> baseDialog.dismiss()).show();
            }
        });
    }

    /**
     * Deletes a pet archive on the server. Only on success does it drop position from both lists.
     * The caller looks up position when the deletion is confirmed.
     */
    private void deleteArchives(long petId, int position) {
        // On success the same index is removed from rows and sortList, so the pairs stay aligned.
        // On failure only the exception message is shown.
        StringUtils.createDefaultInstance().api(new PetManageApi("pet/delPetArchives").setPetId(petId)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> httpData) {
                ToastUtils.show("已删除");
                FamilyManagerAdapter.this.rows.remove(position);
                FamilyManagerAdapter.this.sortList.remove(position);
                // A full rebind refreshes the positions captured by every row's click listeners
                // after the removal.
                FamilyManagerAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    /**
     * Sends three comma-joined lists whose nth entries describe the same row, together with the
     * family id. Success does nothing, and on failure a toast is shown while the dragged local
     * order stays.
     */
    private void sortMembers(String userIds, long familyId, String petIds, String sorts) {
        StringUtils.createDefaultInstance().api(new PetFamilySortApi().setUserIds(userIds).setFamilyId(familyId).setPetIds(petIds).setSorts(sorts)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> httpData) {
            }

            @Override
            public void onFail(Exception exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Only rows is swapped, and the sortList snapshot keeps the pre-drag order until
        // onItemCleared.
        Collections.swap(this.rows, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean onItemCleared() {
        // changedRows only counts matches, and its size minus one is the running number written
        // into sorts.
        ArrayList changedRows = new ArrayList();
        String sorts = "";
        String userIds = "";
        String petIds = "";
        String names = "";
        for (int i = 0; i < this.rows.size(); i++) {
            String nickname = this.rows.get(i).nickname;
            int findIndex = findIndex(nickname, this.rows.get(i).user_id);
            StringBuilder stringBuilder;
            // When both lists have the same length, a row counts as moved if its nickname differs
            // from the snapshot entry at the same index and the row exists somewhere in the
            // snapshot. When the lengths differ, every row found in the snapshot is sent. nickname
            // must not be null here or in findIndex.
            if (this.sortList.size() == this.rows.size()) {
                if (!nickname.equals(this.sortList.get(i).getName()) && findIndex != -1) {
                    changedRows.add(1);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(sorts);
                    // sorts holds the running count of moved rows, not i. Example: snapshot
                    // [A,B,C,D] and rows [A,C,B,D] give a match at i=1 (C, "0,") and at i=2 (B,
                    // "0,1,"), so the request sends sorts "0,1" and userIds "idC,idB".
                    stringBuilder.append(changedRows.size() - 1);
                    stringBuilder.append(",");
                    sorts = stringBuilder.toString();
                    userIds = userIds + this.rows.get(i).user_id + ",";
                    petIds = petIds + this.rows.get(i).pet_id + ",";
                    names = names + this.rows.get(i).nickname + ",";
                }
            } else if (findIndex != -1) {
                changedRows.add(1);
                stringBuilder = new StringBuilder();
                stringBuilder.append(sorts);
                stringBuilder.append(changedRows.size() - 1);
                stringBuilder.append(",");
                sorts = stringBuilder.toString();
                userIds = userIds + this.rows.get(i).user_id + ",";
                petIds = petIds + this.rows.get(i).pet_id + ",";
                names = names + this.rows.get(i).nickname + ",";
            }
        }
        // An empty sorts means nothing moved. In that case no request is sent and the snapshot is
        // kept.
        if (!TextUtils.isEmpty(sorts)) {
            // drop the trailing comma of each list
            userIds = userIds.substring(0, userIds.length() - 1);
            sorts = sorts.substring(0, sorts.length() - 1);
            sortMembers(userIds, this.familyId, petIds.substring(0, petIds.length() - 1), sorts);
            // The new snapshot is taken right after the request is queued, before its result
            // arrives. After a failed sort the next clear compares against the dragged order.
            this.sortList = new ArrayList();
            for (RowsModel rowsModel : this.rows) {
                SortModel sortModel = new SortModel();
                sortModel.setId(rowsModel.user_id);
                sortModel.setName(rowsModel.nickname);
                this.sortList.add(sortModel);
            }
        }
        // Always reports the clear as handled.
        return true;
    }

    /**
     * Takes effect for rows bound after this call, because onBindViewHolder attaches the listener
     * only when it is set.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Returns the last index matching both nickname and id, or -1. nickname must not be null.
     */
    private int findIndex(String nickname, long userId) {
        int index = -1;
        for (int i = 0; i < this.sortList.size(); i++) {
            String name = this.sortList.get(i).getName();
            long id = this.sortList.get(i).getId();
            if (nickname.equals(name) && userId == id) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public boolean onItemSwiped(int position) {
        // Removes the same index from both lists so the pairs stay aligned, and uses
        // notifyItemRemoved so only that row animates out.
        this.rows.remove(position);
        this.sortList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    /**
     * Removes a member on the server, then drops position locally. The caller looks up position
     * the same way as for deleteArchives.
     */
    private void quitFamily(long userId, long familyId, int position) {
        StringUtils.createDefaultInstance().api(new QuitPetFamilyApi().setQuitUserId(userId).setFamilyId(familyId)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> httpData) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(FamilyManagerAdapter.this.context, "移除成功", 0).show();
                FamilyManagerAdapter.this.rows.remove(position);
                FamilyManagerAdapter.this.sortList.remove(position);
                FamilyManagerAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }

    /**
     * Asks the server to make userId the manager of familyId. position is the index looked up when
     * the transfer was confirmed.
     */
    private void transferManager(long userId, long familyId, int position) {
        StringUtils.createDefaultInstance().api(new UpFamilyManagerApi().setTransferUserId(userId).setFamilyId(familyId)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> httpData) {
                RowsModel rowsModel;
                SortModel instance;
                Toast.makeText(FamilyManagerAdapter.this.context, "转让成功", 0).show();
                // After a successful transfer, the row at position becomes manager "2" and every
                // other row becomes "0". Each sortList entry is rebuilt at the same index, which
                // keeps the pairs aligned.
                for (int index = 0; index < FamilyManagerAdapter.this.rows.size(); index++) {
                    if (index == position) {
                        rowsModel = FamilyManagerAdapter.this.rows.get(index);
                        // The RowsModel object is changed in place, so dialog listeners that
                        // captured it read the new type.
                        rowsModel.user_type = "2";
                        FamilyManagerAdapter.this.rows.set(position, rowsModel);
                        instance = new SortModel();
                        instance.setName(rowsModel.nickname);
                        instance.setId(rowsModel.user_id);
                        FamilyManagerAdapter.this.sortList.set(position, instance);
                    } else {
                        rowsModel = FamilyManagerAdapter.this.rows.get(index);
                        rowsModel.user_type = "0";
                        FamilyManagerAdapter.this.rows.set(index, rowsModel);
                        instance = new SortModel();
                        instance.setName(rowsModel.nickname);
                        instance.setId(rowsModel.user_id);
                        FamilyManagerAdapter.this.sortList.set(index, instance);
                    }
                }
                // A full redraw lets every row work out its labels and action entry again from the
                // new types.
                FamilyManagerAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }
}
