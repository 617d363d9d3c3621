/*
 * Builds SpannableString text with emoji spans, an optional bold author name, and @-mentions that
 * are colored and open a user's home screen when tapped. Each method wraps the source and adds
 * emoji spans through one of two EmojiUtils routines. Then, for each mention whose "@nickname"
 * occurs in the text, it sets a color span and a ClickableSpan over the same range. The titled
 * variants first bold a name that precedes a full-width colon. Mentions arrive either as
 * AtUserBean lists or as comment-user models read through public fields.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.util2.StringUtils;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.model.AtUserBean;
import cn.jalvanex.pet.http.model.CommonMessageModel;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import java.util.List;

public class MentionSpanHelper {
    /**
     * Spans go on in a fixed order: emoji first, then bold, then mentions. All of them share one
     * SpannableString, so their ranges may overlap.
     */
    public static SpannableString createTitledMentionText(Context context, String source, String name, List<cn.jalvanex.pet.http.model.AtUserBean> mentions) {
        SpannableString spannableString = new SpannableString(source);

        EmojiUtils.addEmojiSpans(context, spannableString);

        if (name != null) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Expects source to contain name directly followed by the full-width colon '：'. The
            // bold range starts at the first such occurrence and stops before the colon. Example:
            // "Ann：hi" with name "Ann" bolds indices 0 to 3 and leaves the colon plain.
            spannableString.setSpan(boldSpan, source.indexOf(name + "："), name.length() + source.indexOf(name + "："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // A null or empty list returns text that carries only the emoji and bold spans.
        if (mentions == null || mentions.size() == 0) {
            return spannableString;
        }

        for (final cn.jalvanex.pet.http.model.AtUserBean user : mentions) {
            // 找出匹配的用户昵称高亮显示
            String nick = StringUtils.newBuilder("@").append(user.getNickname()).toString();
            // contains and indexOf both use the first occurrence, so only the first "@nickname"
            // gets spans even when it appears several times. A shorter nickname that prefixes a
            // longer one, such as "@Bo" inside "@Bob", also matches there.
            if (source.contains(nick)) {

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#50ADAD"));
                // SPAN_EXCLUSIVE_INCLUSIVE makes the span extend over text inserted at its end.
                // This only matters once the text is copied into an editable buffer.
                spannableString.setSpan(span, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // 设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    // The anonymous span captures context and user, so the returned text keeps a
                    // reference to context for as long as the text lives.
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, UserHomeActivity.class);
                        // Concatenating with "" turns the id into a String, so the receiving
                        // screen must read USER_ID as a string extra.
                        intent.putExtra("USER_ID", "" + user.getId());
                        context.startActivity(intent);
                    }

                    // Not calling super skips ClickableSpan's default link color and underline.
                    // The color from the ForegroundColorSpan shows and no underline is drawn.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                };
                // The clickable span covers the same range as the color span. A TextView only
                // delivers its clicks when a movement method such as LinkMovementMethod is set on
                // it.
                spannableString.setSpan(clickableSpan, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Same mention handling as createTitledMentionText, but with no bold name step.
     */
    public static SpannableString createMentionText(Context context, String source, List<cn.jalvanex.pet.http.model.AtUserBean> mentions) {
        SpannableString spannableString = new SpannableString(source);

        EmojiUtils.addEmojiSpans(context, spannableString);

        if (mentions == null || mentions.size() == 0) {
            return spannableString;
        }

        for (final cn.jalvanex.pet.http.model.AtUserBean user : mentions) {
            // 找出匹配的用户昵称高亮显示
            String nick = StringUtils.newBuilder("@").append(user.getNickname()).toString();
            if (source.contains(nick)) {

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#50ADAD"));
                spannableString.setSpan(span, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // 设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, UserHomeActivity.class);
                        intent.putExtra("USER_ID", "" + user.getId());
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                };
                spannableString.setSpan(clickableSpan, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Same steps as createTitledMentionText, except that emoji spans come from addEmojiSpansAlt.
     */
    public static SpannableString createTitledMentionTextAlt(Context context, String source, String name, List<cn.jalvanex.pet.http.model.AtUserBean> mentions) {
        SpannableString spannableString = new SpannableString(source);

        EmojiUtils.addEmojiSpansAlt(context, spannableString);

        if (name != null) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, source.indexOf(name + "："), name.length() + source.indexOf(name + "："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (mentions == null || mentions.size() == 0) {
            return spannableString;
        }

        for (final cn.jalvanex.pet.http.model.AtUserBean user : mentions) {
            // 找出匹配的用户昵称高亮显示
            String nick = StringUtils.newBuilder("@").append(user.getNickname()).toString();
            if (source.contains(nick)) {

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#50ADAD"));
                spannableString.setSpan(span, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // 设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(context, UserHomeActivity.class);
                        intent.putExtra("USER_ID", "" + user.getId());
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                };
                spannableString.setSpan(clickableSpan, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    public static SpannableString createMentionTextAlt(Context context, String source, List<cn.jalvanex.pet.http.model.AtUserBean> mentions) {
        SpannableString spannableString = new SpannableString(source);

        EmojiUtils.addEmojiSpans(context, spannableString);

        if (mentions == null || mentions.size() == 0) {
            return spannableString;
        }

        for (final cn.jalvanex.pet.http.model.AtUserBean user : mentions) {
            // 找出匹配的用户昵称高亮显示
            String nick = StringUtils.newBuilder("@").append(user.getNickname()).toString();
            if (source.contains(nick)) {

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#50ADAD"));
                spannableString.setSpan(span, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // 设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(context, UserHomeActivity.class);
                        intent.putExtra("USER_ID", "" + user.getId());
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                };
                spannableString.setSpan(clickableSpan, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Variant for comment users. It takes the nickname from the user_nickname field and the id
     * from user_id, and adds emoji spans through addEmojiSpansAlt.
     */
    public static SpannableString createCommentMentionText(Context context, String source, List<CommonMessageModel.CommentUserModel> mentions) {
        SpannableString spannableString = new SpannableString(source);

        EmojiUtils.addEmojiSpansAlt(context, spannableString);

        if (mentions == null || mentions.size() == 0) {
            return spannableString;
        }

        for (final CommonMessageModel.CommentUserModel user : mentions) {
            // 找出匹配的用户昵称高亮显示
            String nick = StringUtils.newBuilder("@").append(user.user_nickname).toString();
            if (source.contains(nick)) {

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#50ADAD"));
                spannableString.setSpan(span, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // 设置点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(context, UserHomeActivity.class);
                        // Passed as a String for the same reason as in the other builders, so it
                        // is read as a string extra.
                        intent.putExtra("USER_ID", "" + user.user_id);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                };
                spannableString.setSpan(clickableSpan, source.indexOf(nick), source.indexOf(nick) + nick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannableString;
    }
}
