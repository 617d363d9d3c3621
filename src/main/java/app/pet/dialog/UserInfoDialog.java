package app.pet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DialogMineNewUserBinding;
import app.util.DensityUtil2;

import cn.jalvanex.pet.http.model.UserInfoModel;

import d.n.b.f_2;
import d.n.b.m.c_2;

public final class UserInfoDialog {

    public static final class Builder extends f_2.b_2<Builder>{

        private final DialogMineNewUserBinding binding;

        /**
         * The next button is the only control wired here. The dialog takes its width from the
         * screen width of the context returned by U0.
         */
        public Builder(Context context, UserInfoModel userInfo) {
            super(context);

            binding = DialogMineNewUserBinding.inflate(LayoutInflater.from(context)); // 创建视图
            L(binding.getRoot());


            binding.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Builder.this.t();
                }
            });

            this.C(c_2.G3);
            this.M(48);
            this.b0(DensityUtil2.getScreenWidth(this.U0()));
        }
    }

}
