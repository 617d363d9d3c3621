/*
 * Builds a dialog that shows the user's first family in a one-column list, with a title naming it
 * and a next button that closes the dialog. The user's nickname and the builder's activity are
 * handed to the list adapter, and the dialog is sized to the screen width.
 */
package app.pet.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.DialogMineAddFamilyBinding;
import app.ui.adapter.PetFamilyAdapter2;
import app.util.DensityUtil2;

import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

public final class FamilyDialogs {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogMineAddFamilyBinding binding;
        private final CompletionListener callback;

        public Builder(Context context, UserInfoModel userInfo, List<PetFamilyModel> familyList, CompletionListener callback) {
            super(context);

            this.callback = callback;
            binding = DialogMineAddFamilyBinding.inflate(LayoutInflater.from(context)); // 创建视图
            setContentView(binding.getRoot());

            ArrayList<PetFamilyModel> familys = new ArrayList<PetFamilyModel>();


            // Only the first family is copied into the list; an empty input leaves the list empty
            // and the title as inflated.
            if(familyList.size()>0){
                familys.add(familyList.get(0));
                // The title is set only when the first family has a name; a family named A renders
                // as 「A」 in the tinted font, followed by the created notice.
                if(familyList.get(0).name!=null){
                    Spanned sp = Html.fromHtml("<font color=\"#50ADAD\">「" +
                    familyList.get(0).name +
                            "」</font>已经创建！");
                    binding.titleText.setText(sp);
                }

            }

            // One span per row makes the grid act as a vertical list.
            binding.familyList.setLayoutManager(new GridLayoutManager(getContext(), 1));

            PetFamilyAdapter2 adapter = new PetFamilyAdapter2(familys,new PetFamilyAdapter2.FamilyActionListener(){

                @Override
                public void onManage() {

                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onMemberClick(int pet_id, long user_id, long parent_id) {

                }

            }, getContext(), userInfo.nickname, this.getActivity(), true);

            binding.familyList.setAdapter(adapter);

            binding.familyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            binding.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Builder.this.dismiss();
                }
            });

            // Presentation is set after the content; the width is the screen width measured from
            // the builder's activity.
            this.setAnimStyle(AnimAction.ANIM_IOS);
            this.setGravity(48);
            this.setWidth(DensityUtil2.getScreenWidth(this.getActivity()));
        }


    }

    /**
     * Single no-argument completion hook accepted by the family dialog builder.
     */
    public interface CompletionListener {
        void onComplete();
    }

}
