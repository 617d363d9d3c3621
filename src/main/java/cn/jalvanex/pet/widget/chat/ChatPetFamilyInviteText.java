/*
 * Renders a chat row for a custom message that shares a family invite, choosing a received or sent
 * layout by sender side. The layout is inflated into this row, then its child views are looked up
 * into the fields, and finally the message body's string parameters fill them. Only a share type
 * of "17" populates anything, so any other value leaves the inflated layout untouched.
 */
package cn.jalvanex.pet.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ImageGridAdapter;

import cn.jalvanex.pet.R;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.Map;

/**
 * 家人邀请
 */
public class ChatPetFamilyInviteText extends EaseChatRow {

    private ImageView icon;
    private TextView titleView;
    private TextView signView;
    private TextView contentView;
    private RecyclerView imageGrid;

    public ChatPetFamilyInviteText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        icon = findViewById(R.id.icon);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        signView = findViewById(R.id.tv_sign);
        imageGrid = findViewById(R.id.rvImg);
    }

    @Override
    public void onInflateView() {
        // Received messages use the received-family layout and sent ones use the invite layout.
        // Both layouts must define every id looked up in onFindViewById.
        inflater.inflate(!isSender ? R.layout.ease_row_received_pet_family_txt
                : R.layout.ease_pet_family_invite_txt, this);

    }

    @Override
    public void onSetUpView() {
        EMCustomMessageBody messageBody = (EMCustomMessageBody) this.message.getBody();
        Map<String, String> map = messageBody.getParams();
        try {
            String shareType = map.get("shareType");
            String content = map.get("name");
            String imagePath = map.get("images");
            String sign = map.get("count");
            String title = map.get("title");
            // A missing shareType makes this switch throw NullPointerException. The catch below
            // only prints it, so the row stays as inflated.
            switch (shareType) {
                case "17":
                    icon.setImageResource(R.drawable.ic_add_pet_family);
                    if (title != null) {
                        titleView.setText(title);
                    }
                    if (sign != null) {
                        // The count is shown after a fixed label and a space, and only when the
                        // parameter is present.
                        signView.setText("家人 " + sign);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        contentView.setText(content);
                    }
                    ArrayList<String> img = new ArrayList<>();
                    if (!TextUtils.isEmpty(imagePath)) {
                        String[] imgs = imagePath.split(",");
                        for (String child : imgs) {
                            // Keeps at most the first four comma-separated paths. For example,
                            // "a,b,c,d,e" yields [a,b,c,d] and drops e, while an empty or null
                            // value yields an empty list.
                            if (img.size() < 4) {
                                img.add(child);
                            }
                        }
                    }
                    // The grid has two columns when more than one image survives, otherwise one.
                    // Four images make a 2x2 grid; a single image or none uses one column.
                    GridLayoutManager layoutManager = img.size() > 1 ? new GridLayoutManager(getContext(), 2) : new GridLayoutManager(getContext(), 1);
                    imageGrid.setLayoutManager(layoutManager);
                    ImageGridAdapter imageGridAdapter = new ImageGridAdapter(img, getContext());
                    imageGrid.setAdapter(imageGridAdapter);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
