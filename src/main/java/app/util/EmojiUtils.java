/*
 * Replaces emoji text codes in a Spannable with image spans. A static block fills one shared map,
 * keyed by a literal-match Pattern for each code, first from EaseCustomEmojiconDatas and then from
 * the EaseIM emojicon provider's text mapping when one exists; registerEmoji can add entries
 * later. addEmojiSpans and addEmojiSpansAlt run every pattern over the text and differ only in
 * wrapping resource icons in LargeIconSpan or SmallIconSpan. toEmojiSpannable wraps a CharSequence
 * and uses the small variant, while containsEmoji only tests whether any pattern matches.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import app.ui.span.icon.LargeIconSpan;
import app.ui.span.icon.SmallIconSpan;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseCustomEmojiconDatas;
import com.hyphenate.easeui.provider.EaseEmojiconInfoProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    /**
     * Bracketed text codes as they appear in messages; nothing in this class registers or reads
     * them, so matching depends only on the codes placed in the map.
     */
    public static final String EMOJI_LOST = "[失落]";
    public static final String EMOJI_POOP = "[便便]";
    public static final String EMOJI_DAZED = "[呆]";
    public static final String EMOJI_PLUNGER = "[马桶塞]";
    public static final String EMOJI_WRY_SMILE = "[苦笑]";
    public static final String EMOJI_PILL = "[药丸]";
    public static final String EMOJI_EYE_ROLL = "[翻白眼]";
    public static final String EMOJI_SIREN = "[警灯]";
    public static final String EMOJI_RAISED_EYEBROW = "[挑眉]";
    public static final String EMOJI_AMBULANCE = "[救护车]";
    public static final String EMOJI_OPEN_MOUTH = "[张嘴]";
    public static final String EMOJI_RAINBOW = "[彩虹]";
    public static final String EMOJI_UNBELIEVABLE = "[难以置信]";
    public static final String EMOJI_SUN = "[太阳]";
    public static final String EMOJI_DISDAIN = "[不屑]";
    public static final String EMOJI_MOON = "[月亮]";
    public static final String EMOJI_VOMIT = "[呕吐]";
    public static final String EMOJI_ZZZ = "[zzz]";
    public static final String EMOJI_YUMMY = "[美味]";
    public static final String EMOJI_CELEBRATE = "[庆祝]";
    public static final String EMOJI_TOUCHED = "[感动]";
    public static final String EMOJI_MUSHROOM = "[蘑菇]";
    public static final String EMOJI_BLOW_KISS = "[飞吻]";
    public static final String EMOJI_FIRE = "[火]";
    public static final String EMOJI_EXPRESSIONLESS = "[面无表情]";
    public static final String EMOJI_DROOL = "[馋]";
    public static final String EMOJI_SWEAT = "[汗颜]";
    public static final String EMOJI_AMAZED = "[惊叹]";
    public static final String EMOJI_SHOCKED = "[震惊]";
    public static final String EMOJI_THINKING = "[思考]";
    public static final String EMOJI_PEEK = "[偷看]";
    public static final String EMOJI_SALUTE = "[敬礼]";
    public static final String EMOJI_JUBILANT = "[欢庆]";
    public static final String EMOJI_RELIEVED = "[松口气]";
    public static final String EMOJI_ANXIOUS = "[焦虑]";
    public static final String EMOJI_INJURED = "[受伤]";
    public static final String EMOJI_LYING = "[说谎]";
    public static final String EMOJI_SNEEZE = "[打喷嚏]";

    public static final String EMOJI_SMILE = "[微笑]";
    public static final String EMOJI_TEMPERATURE_CHECK = "[测温]";
    public static final String EMOJI_BITTER = "[苦]";
    public static final String EMOJI_MASK = "[戴口罩]";
    public static final String EMOJI_GRIN = "[咧嘴笑]";
    public static final String EMOJI_FEAR = "[恐惧]";
    public static final String EMOJI_STAR_EYES = "[星星眼]";
    public static final String EMOJI_YAWN = "[哈欠]";
    public static final String EMOJI_LUST = "[色]";
    public static final String EMOJI_SHUSH = "[嘘]";
    public static final String EMOJI_HAPPY = "[愉快]";
    public static final String EMOJI_DIZZY = "[晕]";
    public static final String EMOJI_SMUG = "[得意]";
    public static final String EMOJI_SNORE = "[打呼]";
    public static final String EMOJI_TEARS = "[流泪]";
    public static final String EMOJI_SLEEP = "[睡]";
    public static final String EMOJI_GIGGLE = "[捂嘴笑]";
    public static final String EMOJI_COLD = "[冷]";
    public static final String EMOJI_SHUT_UP = "[闭嘴]";
    public static final String EMOJI_SKULL = "[骷髅]";
    public static final String EMOJI_LAUGH = "[大笑]";
    public static final String EMOJI_THUMBS_UP = "[强]";
    public static final String EMOJI_TEARS_OF_JOY = "[笑哭]";
    public static final String EMOJI_THUMBS_DOWN = "[弱]";
    public static final String EMOJI_CURSE = "[咒骂]";
    public static final String EMOJI_HANDSHAKE = "[握手]";
    public static final String EMOJI_ANGRY = "[发怒]";
    public static final String EMOJI_APPLAUSE = "[鼓掌]";
    public static final String EMOJI_NAUGHTY = "[调皮]";
    public static final String EMOJI_FINGER_HEART = "[比心]";
    public static final String EMOJI_BARE_TEETH = "[呲牙]";
    public static final String EMOJI_SCISSORS = "[剪刀]";
    public static final String EMOJI_KISS = "[亲亲]";
    public static final String EMOJI_PAPER = "[布]";
    public static final String EMOJI_HOT = "[热]";
    public static final String EMOJI_ROCK = "[石头]";
    public static final String EMOJI_SAD = "[难过]";
    public static final String EMOJI_OK = "[OK]";
    public static final String EMOJI_AWKWARD = "[尴尬]";
    public static final String EMOJI_HEART = "[爱心]";
    public static final String EMOJI_PITIFUL = "[可怜]";
    public static final String EMOJI_BROKEN_HEART = "[心碎]";
    public static final String EMOJI_WRONGED = "[委屈]";
    public static final String EMOJI_LOLLIPOP = "[棒棒糖]";
    public static final String EMOJI_SPEECHLESS = "[无语]";
    public static final String EMOJI_DRUMSTICK = "[鸡腿]";
    public static final String EMOJI_AGONY = "[痛苦]";
    public static final String EMOJI_GIFT = "[礼物]";
    public static final String EMOJI_TEASE = "[调侃]";
    public static final String EMOJI_CLOVER = "[三叶草]";
    public static final String EMOJI_UNWELL = "[难受]";
    public static final String EMOJI_ROSE = "[玫瑰]";

    /**
     * Shared factory whose newSpannable copies the given text into a new Spannable.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    /**
     * Pattern does not override equals or hashCode, so registering the same text twice adds a
     * second entry instead of replacing the first; HashMap iteration order is unspecified, and it
     * decides which overlapping code is handled first.
     */
    private static final Map<Pattern, Object> emoticons = new HashMap<>();

    static {
        // The provider mapping is read only if EaseIM returns a provider when this class is first
        // loaded; a provider set up later is not picked up.
        for (EaseEmojicon emojicon : EaseCustomEmojiconDatas.getData()) {
            registerEmoji(emojicon.getEmojiText(), emojicon.getIcon());
        }
        EaseEmojiconInfoProvider emojiconInfoProvider = EaseIM.getInstance()
                .getEmojiconInfoProvider();
        if (emojiconInfoProvider != null && emojiconInfoProvider.getTextEmojiconMapping() != null) {
            for (Map.Entry<String, Object> entry : emojiconInfoProvider.getTextEmojiconMapping().entrySet()) {
                registerEmoji(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void registerEmoji(String text, Object drawableId) {
        // Pattern.quote makes the code match literally, so the brackets in "[微笑]" are not read as
        // a character class.
        final Pattern pattern = Pattern.compile(Pattern.quote(text));
        emoticons.put(pattern, drawableId);
    }

    public static boolean addEmojiSpans(Context context, Spannable text) {
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(text);
            // Each match of this code is handled in turn; positions stay valid across iterations
            // because setting or removing spans never changes the characters.
            while (matcher.find()) {

                boolean set = true;
                // Image spans lying wholly inside the match are removed so a fresh one can replace
                // them, but a span reaching outside the match belongs to a longer code, so the
                // match is left alone. For example, an existing span over 0..6 blocks a match at
                // 2..5, while a span at exactly 2..5 is removed and set again.
                for (ImageSpan span : text.getSpans(matcher.start(), matcher.end(),
                        ImageSpan.class)) {
                    if (text.getSpanStart(span) >= matcher.start()
                            && text.getSpanEnd(span) <= matcher.end()) {
                        text.removeSpan(span);
                    } else {
                        set = false;
                        break;
                    }
                }

                // hasChanges is set before the value is checked, so a match whose value is skipped
                // still counts as a change.
                if (set) {
                    hasChanges = true;
                    Object o = entry.getValue();
                    ImageSpan imageSpan = null;
                    // A String that does not start with "http" is treated as a local file path.
                    // An Integer is a resource id; any other value, such as an "http" string, is
                    // skipped.
                    if (o instanceof String && !((String) o).startsWith("http")) {
                        File file = new File((String) o);
                        if (!file.exists() || file.isDirectory()) {
                            // A missing path or a directory ends the whole scan at once with
                            // false, leaving any spans already set in place.
                            return false;
                        }
                        imageSpan = new ImageSpan(context, Uri.fromFile(file));
                    } else if (o instanceof Integer) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) o);
                        // Overrides the density that decodeResource assigned from the resource
                        // folder with DENSITY_DEFAULT, so the span class always receives the
                        // bitmap at a known density.
                        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                        imageSpan = new LargeIconSpan(bitmap, context);
                    } else {
                        continue;
                    }
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the code outside
                    // the image span.
                    text.setSpan(imageSpan, matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    /**
     * Runs the same scan as addEmojiSpans, including its span replacement and its early false on a
     * bad file path; only the resource icons differ, wrapped in SmallIconSpan.
     */
    public static boolean addEmojiSpansAlt(Context context, Spannable text) {
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(text);
            while (matcher.find()) {

                boolean set = true;
                for (ImageSpan span : text.getSpans(matcher.start(), matcher.end(),
                        ImageSpan.class)) {
                    if (text.getSpanStart(span) >= matcher.start()
                            && text.getSpanEnd(span) <= matcher.end()) {
                        text.removeSpan(span);
                    } else {
                        set = false;
                        break;
                    }
                }

                if (set) {
                    hasChanges = true;
                    Object o = entry.getValue();
                    ImageSpan imageSpan = null;
                    if (o instanceof String && !((String) o).startsWith("http")) {
                        File file = new File((String) o);
                        if (!file.exists() || file.isDirectory()) {
                            return false;
                        }
                        imageSpan = new ImageSpan(context, Uri.fromFile(file));
                    } else if (o instanceof Integer) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) o);
                        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                        imageSpan = new SmallIconSpan(bitmap, context);
                    } else {
                        continue;
                    }
                    text.setSpan(imageSpan, matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    public static boolean containsEmoji(String content) {
        boolean hasEmoji = false;
        for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
            // find() searches the whole string, so a single code anywhere in it returns true; an
            // empty map gives false.
            if (entry.getKey().matcher(content).find()) {
                hasEmoji = true;
                break;
            }
        }
        return hasEmoji;
    }

    public static Spannable toEmojiSpannable(Context context, final CharSequence content) {
        // The result is a new Spannable, so spans are added to it and not to content; the change
        // flag from addEmojiSpansAlt is dropped.
        Spannable spannable = spannableFactory.newSpannable(content);
        addEmojiSpansAlt(context, spannable);
        return spannable;
    }

    public static int getEmojiCount() {
        // Counts map entries, so a code registered twice is counted twice.
        return emoticons.size();
    }

}
