/*
 * Builds a pet name preceded by a pet icon as clickable styled text, and on tap checks the pet
 * with the server before opening its page. buildSpan lays the icon, a new click span and a color
 * span over a padded string; onClick hands the pet's ids to loadPetCenter, which posts the request
 * and either starts PetPageActivity or shows a toast. getValue returns the PetBean the span holds.
 */
package app.ui.span.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.ui.activity.PetPageActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import androidx.core.content.ContextCompat;

public class PetNameSpan extends ClickableSpan implements SpanProvider<PetBean> {

    private final PetBean pet;
    /**
     * Set only by the two-argument constructor; the id-and-name constructor leaves it 0. It is
     * passed into the click span that buildSpan creates.
     */
    private long userId;
    public PetNameSpan(long petId, String petName) {
        pet = new PetBean();
        pet.setPet_id(petId);
        pet.setPet_name(petName);
    }

    public PetNameSpan(PetBean pet,long userId) {
        this.pet = pet;
        this.userId = userId;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces the link styling without calling super, so no link color or underline is
        // applied; the text color comes from the ForegroundColorSpan added in buildSpan.
        ds.bgColor = Color.TRANSPARENT;
    }

    @Override
    public CharSequence buildSpan(final Context ctx) {
        String petName = pet.getPet_name();
        String txt;
        // Two leading spaces and one trailing: for "Bob" the text is "  Bob ", the icon covers
        // index 1 and the name spans 2 to 5.
        txt = String.format("  %s ",petName);
        SpannableString ss = new SpannableString(txt);
        Drawable d = ctx.getResources().getDrawable(R.drawable.ic_pet_span);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ss.setSpan(new CenteredImageSpan(d), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        int start = txt.indexOf(petName);
        int end = start + petName.length();
        ss.setSpan(new PetNameSpan(pet,userId), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.petNameColor)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    @Override
    public PetBean getValue() {
        return pet;
    }
    private void loadPetCenter(long petId, long userId, View view) {
        PersonalMediaApi api = new PersonalMediaApi("pet/petCenterInfo")
                .setUserId(userId)
                .setPetId(petId)
                .setNextToken("");

        EasyHttp.post(new ApplicationLifecycle())
                .api(api)
                .request(new OnHttpListener<HttpData<Void>>() {
                    // 请求成功
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Intent intent = new Intent(view.getContext(), PetPageActivity.class);
                        intent.putExtra("petId", pet.getPet_id());
                        intent.putExtra("userId", pet.getUser_id());
                        view.getContext().startActivity(intent);

                    }

                    // 请求失败
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show("宠物已删除");
                    }
                });
    }

    @Override
    public void onClick(@NonNull View view) {
        // Uses the user id stored on the PetBean, not the userId field.
        loadPetCenter(pet.getPet_id(), pet.getUser_id(), view);
    }
}
