/*
 * Collects a ban on one user in one circle: a reason from six radio buttons, a duration from four,
 * and a free-text remark, which are then posted through CircleCloseRoomApi. The static start
 * method opens the screen for a result and passes the returned value to an OnBanResultListener.
 * Only a successful post closes the screen, setting RESULT_OK with a "ban" extra of 1.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.CircleBanActivityBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleCloseRoomApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class CircleBanActivity extends BaseActivity {

    private CircleBanActivityBinding binding;

    /**
     * Reason sent if no type radio button is tapped; after a tap it holds that button's text.
     */
    private String reason = "赌博广告";
    /**
     * Duration code sent as the ban type; it stays 1 until a day radio button is tapped.
     */
    private int days = 1;

    @Override
    public View createContentView() {
        binding = CircleBanActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Shows the typed length against 300, so 12 characters show as 12/300.
                    binding.tvCount.setText(s.length() + "/300");
                } else {
                    binding.tvCount.setText("0/300");
                }
            }
        });
        setOnClickListener(R.id.btnSure);

    }

    @Override
    public void initData() {
        for (int i = 0; i < 6; i++) {
            // Buttons are found by the resource names rbType1 to rbType6, so the layout has to
            // declare all six ids.
            final RadioButton radio = (RadioButton) findViewById(getResources().getIdentifier("rbType" + (i + 1), "id", getPackageName()));
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks all six before checking the tapped one, which keeps a single choice
                    // without a RadioGroup.
                    for (int j = 0; j < 6; j++) {
                        ((RadioButton) findViewById(getResources().getIdentifier("rbType" + (j + 1), "id", getPackageName()))).setChecked(false);
                    }
                    radio.setChecked(true);
                    // Spaces in the label are removed, so a label padded for layout still matches
                    // the plain text that onClick compares.
                    reason = (radio.getText() + "").replace(" ", "");
                }
            });
        }

        for (int i = 0; i < 4; i++) {
            final int index = i;
            // Same lookup by name for rbDay1 to rbDay4; index is captured so each listener knows
            // its position.
            final RadioButton radio = (RadioButton) findViewById(getResources().getIdentifier("rbDay" + (i + 1), "id", getPackageName()));
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < 4; j++) {
                        ((RadioButton) findViewById(getResources().getIdentifier("rbDay" + (j + 1), "id", getPackageName()))).setChecked(false);
                    }
                    radio.setChecked(true);
                    // Maps button position to a code: the first three buttons send 1, 2 and 3, and
                    // the fourth sends -1.
                    switch (index) {
                        case 0:
                            days = 1;
                            break;
                        case 1:
                            days = 2;
                            break;
                        case 2:
                            days = 3;
                            break;
                        case 3:
                            days = -1;
                            break;
                    }
                }
            });
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // A remark is required only when the reason is 其他; any other reason can be sent
                // with an empty remark.
                if (reason.equals("其他") && (binding.etContent.getText() + "").equals("")) {
                    toast("请输入封禁理由");
                } else {
                    submitBan();
                }
                break;
        }
    }

    private void submitBan() {
        // Circle and user ids come from the extras that start puts in, each defaulting to 0.
        CircleCloseRoomApi api = new CircleCloseRoomApi()
                .setCircleId(getIntent().getLongExtra("circleId", 0))
                .setBanUserId(getIntent().getLongExtra("userId", 0))
                .setOperateType(1)
                .setBanType(days)
                .setBanType2(reason)
                .setBanRemark(binding.etContent.getText().toString());

        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                toast("已封禁");
                Intent intent = new Intent();
                intent.putExtra("ban", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public static void start(com.hjq.base.BaseActivity context, long circleId, long userId, OnBanResultListener listener) {
        Intent intent = new Intent(context, CircleBanActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("userId", userId);
        // A null listener or a result with no data is ignored; otherwise only RESULT_OK reaches
        // the listener, with the ban extra, or 1 if that extra is absent.
        context.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (data == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                listener.onResult(data.getIntExtra("ban", 1));
            }
        });
    }

    /**
     * Receives the ban extra, which this screen always sets to 1 on success.
     */
    public interface OnBanResultListener {

        void onResult(int ban);
    }
}
