/*
 * The first add-pet step: the user enters a pet name. The next button is highlighted whenever the
 * field has text, and pressing it forwards the name and the incoming family id to
 * AddPetAvatarActivity.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.AddPetNameBinding;

import cn.jalvanex.pet.R;

public final class AddPetNameActivity extends BaseActivity {
    private AddPetNameBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated like an empty field and clears the highlight.
                if (s == null) {
                    binding.btnNext.setSelected(false);
                    return;
                }
                // Any non-empty text, even only spaces, highlights the button; the highlight is
                // visual and does not block clicks.
                binding.btnNext.setSelected(s.toString().length() == 0 ? false : true);
            }
        });
        setOnClickListener(R.id.btnNext);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            // The click re-checks for an empty name itself, because the button is clickable
            // whether or not it is highlighted.
            if ((binding.etName.getText()+"").equals("")) {
                toast("请输入宠物的名字");
                return;
            }
            Intent intent = new Intent(AddPetNameActivity.this, AddPetAvatarActivity.class);
            intent.putExtra("name", binding.etName.getText()+"");
            // A missing family id becomes 0 before it is passed on.
            intent.putExtra("familyId", getIntent().getLongExtra("familyId",0));
            startActivity(intent);
        }

    }

    @Override
    public View createContentView() {
        binding = AddPetNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
