/*
 * Lists pet families, one row per family, each showing its name with its member count and a nested
 * four-column grid of members built by FamilyMemberAdapter. A family with more than eight members
 * starts with only its first eight shown, plus a toggle that swaps the grid's list between that
 * eight-member snapshot and the full list. Member taps are forwarded to a FamilyActionListener
 * supplied by the owner. Private helpers send create, invite and rename requests through the
 * com.hjq.http request API and report the results with toasts. A friend-selection preview keeps
 * the chosen fans in a field and shows their count on a confirm button.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.binding.AddFamilyDialogBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CreateFamilyApi;
import cn.jalvanex.pet.http.api.InviteJoinPetFamilyApi;
import cn.jalvanex.pet.http.model.FansEntity;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.RowsModel;

import app.util2.StringUtils;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class PetFamilyAdapter2 extends RecyclerView.Adapter<PetFamilyAdapter2.FamilyViewHolder> {

    /**
     * Held by reference, not copied, and rename updates its entries in place.
     */
    private final List<PetFamilyModel> pets;
    private final Context context;
    private final FamilyActionListener listener;
    /**
     * When true, each row shows its manage area, and the flag is also passed to every member grid.
     */
    private final boolean showManage;
    /**
     * Passed unchanged to each member grid adapter.
     */
    private final String keyword;
    /**
     * Starts empty and is replaced wholesale by the selection preview and by setFans.
     */
    private List<FansEntity> fans = new ArrayList<>();
    /**
     * Shared by every row, not kept per family; each toggle decides from its own row's shown
     * list.
     */
    public boolean expanded;

    public PetFamilyAdapter2(List<PetFamilyModel> pets, FamilyActionListener listener,
                             Context context, String keyword, Activity fragment, boolean showManage) {
        this.pets = pets;
        this.context = context;
        this.listener = listener;
        this.keyword = keyword;
        this.showManage = showManage;
    }

    @NonNull
    @Override
    public FamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pet_family, parent, false);
        return new FamilyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PetFamilyModel pet = pets.get(position);
        List<RowsModel> allRows = new ArrayList<>();
        // Every bind resets the flag to false, whichever row is being bound.
        expanded = false;

        // visibleRows and allRows are the same fresh list, so each bound row's grid gets its own
        // list to change.
        List<RowsModel> visibleRows = allRows;
        List<RowsModel> rows = pet.rows;
        // Example: a family named "A" with 3 members shows "A(3)", and a null member list shows
        // "A(0)".
        holder.petNameView.setText(pet.name + "(" + (rows != null ? rows.size() : 0) + ")");
        if (showManage) {
            holder.manageLayout.setVisibility(View.VISIBLE);
        } else {
            holder.manageLayout.setVisibility(View.GONE);
        }
        if (rows != null) {
            // With more than eight members the row starts collapsed with the toggle shown; for
            // example, 12 members start with 8 visible.
            if (rows.size() > 8) {
                holder.showMoreLayout.setVisibility(View.VISIBLE);
                holder.showMoreText.setText("展开全部家人");
                // Cancels any running rotation and resets the label and arrow, because a recycled
                // holder may still carry the previous row's expanded state.
                holder.showMoreIcon.animate().cancel();
                holder.showMoreIcon.setRotation(0);
                // Both names point to one list, the fixed first-eight snapshot that is used to
                // restore the collapsed view.
                List<RowsModel> rowsModelList = new ArrayList<>();
                List<RowsModel> list = rowsModelList;
                // Copies only indices 0 to 7 into both the shown list and the snapshot.
                for (int i=0; i<rows.size(); i++) {
                    if (i< 8) {
                        RowsModel lowsModel = rows.get(i);
                        visibleRows.add(lowsModel);
                        rowsModelList.add(lowsModel);
                    }
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                // The grid adapter holds visibleRows itself, so clearing and refilling that list
                // below changes what the grid shows once it is notified.
                FamilyMemberAdapter adapter = new FamilyMemberAdapter(visibleRows, new FamilyMemberAdapter.OnMemberClickListener() {
                    @Override
                    public void onMemberClick(int position, long userID, long petID) {
                        // Member taps go straight to the family listener with the grid's position
                        // and the member's user and pet ids.
                        listener.onMemberClick(position, userID, petID);
                    }
                }, context, keyword, showManage);
                holder.peopleList.setLayoutManager(gridLayoutManager);
                holder.peopleList.setAdapter(adapter);
                holder.showMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The state is read from list sizes rather than from the flag: a shown
                        // size no larger than the snapshot means collapsed. With 12 members, the
                        // first tap sees 8 <= 8 and shows all 12, and the next tap sees 12 > 8 and
                        // goes back to 8.
                        if (visibleRows.size() <= list.size()) {
                            visibleRows.clear();
                            for (RowsModel model : rows) {
                                visibleRows.add(model);
                            }
                            expanded = !expanded;
                            holder.showMoreText.setText("收起全部家人");
                        } else {
                            visibleRows.clear();
                            for (RowsModel model : list) {
                                visibleRows.add(model);
                            }
                            expanded = !expanded;
                            holder.showMoreText.setText("展开全部家人");
                        }
                        // The direction comes from the icon's current angle. An angle of exactly
                        // 180 turns back to 0, and any other angle, including one caught
                        // mid-animation, turns to 180.
                        if (holder.showMoreIcon.getRotation() == 180) {
                            holder.showMoreIcon.animate().rotation(0);
                        } else {
                            holder.showMoreIcon.animate().rotation(180);
                        }
                        // Needed because the shown list was changed in place; without this call
                        // the grid keeps drawing the old items.
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Eight or fewer members: the grid gets the model's own list and the toggle is
                // hidden with its listener cleared.
                holder.showMoreLayout.setVisibility(View.GONE);
                holder.showMoreLayout.setOnClickListener(null);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                // Member taps here are forwarded the same way as in the collapsed case above.
                FamilyMemberAdapter adapter = new FamilyMemberAdapter(rows, new FamilyMemberAdapter.OnMemberClickListener() {
                    @Override
                    public void onMemberClick(int position, long userID, long petID) {
                        listener.onMemberClick(position, userID, petID);
                    }
                }, context, keyword, showManage);
                holder.peopleList.setLayoutManager(gridLayoutManager);
                holder.peopleList.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return pets.size();
    }

    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView petNameView;
        public RecyclerView peopleList;
        public LinearLayout addFamilyLayout;
        public ImageView whatIcon;
        public LinearLayout showMoreLayout;
        public TextView showMoreText;
        public ImageView showMoreIcon;
        public LinearLayout manageLayout;

        /**
         * Looks up every child view once per holder, so binding only sets content.
         */
        public FamilyViewHolder(@NonNull View itemView) {
            super(itemView);
            petNameView = itemView.findViewById(R.id.pet_name_home);
            addFamilyLayout = itemView.findViewById(R.id.llAddFamily);
            peopleList = itemView.findViewById(R.id.rvFamilyPeople);
            whatIcon = itemView.findViewById(R.id.ivWhat);
            showMoreLayout = itemView.findViewById(R.id.ll_show_more);
            showMoreText = itemView.findViewById(R.id.tvShowMore);
            showMoreIcon = itemView.findViewById(R.id.ivShowMore);
            manageLayout = itemView.findViewById(R.id.ll_manage);
        }
    }

    /**
     * Returns a new list of the fans whose to_nickname contains a match for pattern anywhere in
     * the text, read as a regular expression. Order is kept and the input list is not changed. For
     * example, pattern "an" keeps "pan" and drops "cup". Characters such as "." or "(" act as
     * regex syntax, and an invalid pattern makes Pattern.compile throw PatternSyntaxException.
     */
    public List<FansEntity> filterFans(String pattern, List<FansEntity> fans) {
        List<FansEntity> filteredFans = new ArrayList<>();
        Pattern p = Pattern.compile(pattern);
        for (int i = 0; i < fans.size(); i++) {
            Matcher m = p.matcher(fans.get(i).to_nickname);
            if (m.find()) {
                filteredFans.add(fans.get(i));
            }
        }
        return filteredFans;
    }

    /**
     * Sends a create request that carries only the name. On success it shows a toast and calls
     * onRefresh so the owner reloads the families, and on failure it shows the exception's
     * message. The start, end and cached-success callbacks only defer to the interface defaults.
     */
    private void createFamily(String name) {
        StringUtils.createDefaultInstance().api(new CreateFamilyApi()
                        .setName(name))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                    }

                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        listener.onRefresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data, boolean cached) {
                        OnHttpListener.super.onSucceed(data, cached);
                    }

                });
    }

    /**
     * Sends an invite for one user to one family. Success only shows a toast and does not refresh
     * the list; failure shows the exception's message.
     */
    private void inviteMember(String inviteUserId, long familyId) {
        StringUtils.createDefaultInstance().api(new InviteJoinPetFamilyApi()
                        .setInviteUserId(inviteUserId)
                        .setFamilyId(familyId))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                    }

                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toast.makeText(context, "已发送邀请", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data, boolean cached) {
                        OnHttpListener.super.onSucceed(data, cached);
                    }

                });
    }

    /**
     * Reuses the create request, this time with the family id set as well as the name.
     */
    private void renamePetFamily(long familyId, String name, int position) {
        StringUtils.createDefaultInstance().api(new CreateFamilyApi()
                        .setId(familyId)
                        .setName(name))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                    }

                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        // Updates the local model and redraws all rows instead of reloading, so
                        // position must still point at the same family when the reply arrives.
                        pets.get(position).name = name;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data, boolean cached) {
                        OnHttpListener.super.onSucceed(data, cached);
                    }

                });
    }

    public static FamilyActionListener getListener(PetFamilyAdapter2 petFamilyAdapter2) {
        return petFamilyAdapter2.listener;
    }

    /**
     * onRefresh is called after a family is created, and onMemberClick comes from every member
     * grid.
     */
    public interface FamilyActionListener {
        void onRefresh();

        void onMemberClick(int i, long userId, long petId);

        void onManage();
    }

    public static Context getContext(PetFamilyAdapter2 petFamilyAdapter2) {
        return petFamilyAdapter2.context;
    }

    /**
     * Returns the adapter's own list, raw-typed. Changes made to it appear only after the adapter
     * is notified.
     */
    public static List getPets(PetFamilyAdapter2 petFamilyAdapter2) {
        return petFamilyAdapter2.pets;
    }

    /**
     * Puts a SelectFriendAdapter over the given fans into the dialog's list. On every selection
     * change the fans field is rebuilt from scratch, keeping only selected entries whose
     * getToPetUserId() equals "-2". The confirm button then shows that count: with none kept it
     * reads "添加", and with 3 kept it reads "添加(3)".
     */
    private void setupFansPreview(List<FansEntity> fans, AddFamilyDialogBinding binding) {
        SelectFriendAdapter adapter2 = new SelectFriendAdapter(fans, new SelectFriendAdapter.OnFriendSelectListener() {
            @Override
            public void onSelectionChanged(int position, List<FansEntity> selectedItems) {
                PetFamilyAdapter2.this.fans = new ArrayList<>();
                for (FansEntity selectedItem : selectedItems) {
                    if (selectedItem.getToPetUserId().equals("-2")) {
                        PetFamilyAdapter2.this.fans.add(selectedItem);
                    }
                }
                if (getFans(PetFamilyAdapter2.this).size() == 0) {
                    binding.tvSure.setText("添加");
                } else {
                    binding.tvSure.setText(StringUtils.newBuilder("添加(").append(getFans(PetFamilyAdapter2.this).size()).append(")").toString());
                }
            }
        }, context);
        binding.rvFamily.setAdapter(adapter2);
    }

    /**
     * Replaces the fans field with the given list, unchecked, and returns that same list.
     */
    public static List setFans(PetFamilyAdapter2 petFamilyAdapter2, List list) {
        petFamilyAdapter2.fans = list;
        return list;
    }

    /**
     * Returns the current list object. The next selection change replaces it with a new list, so a
     * reference held from earlier stops tracking the field.
     */
    public static List getFans(PetFamilyAdapter2 petFamilyAdapter2) {
        return petFamilyAdapter2.fans;
    }

}
