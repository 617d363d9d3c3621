/*
 * Keeps one static table mapping literal emoji text to an image source, either a drawable resource
 * id or a local file path, and uses it to draw emoji text as images. The static block fills the
 * table once, on first use of the class: first from EaseCustomEmojiconDatas, then from the text
 * mapping of the provider registered with EaseIM, so that provider has to be set before this class
 * is first touched. containsKey only reports whether any entry matches. addSmiles places image
 * spans directly on a Spannable, and getSmiledText does the same on a fresh Spannable built from
 * plain text.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseCustomEmojiconDatas;
import com.hyphenate.easeui.provider.EaseEmojiconInfoProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EaseCustomSmileUtils {
	    public static final String DELETE_KEY = "em_delete_delete_expression";

	 public static final String ee_1 = "[微笑]";
	public static final String ee_2 = "[苦]";
	public static final String ee_3 = "[咧嘴笑]";
	public static final String ee_4 = "[星星眼]";
	public static final String ee_5 = "[色]";
	public static final String ee_6 = "[愉快]";
	public static final String ee_7 = "[得意]";
	public static final String ee_8 = "[流泪]";
	public static final String ee_9 = "[捂嘴笑]";
	public static final String ee_10 = "[闭嘴]";
	public static final String ee_11 = "[大笑]";
	public static final String ee_12 = "[笑哭]";
	public static final String ee_13 = "[咒骂]";
	public static final String ee_14 = "[发怒]";
	public static final String ee_15 = "[调皮]";
	public static final String ee_16 = "[呲牙]";
	public static final String ee_17 = "[亲亲]";
	public static final String ee_18 = "[热]";
	public static final String ee_19 = "[难过]";
	public static final String ee_20 = "[尴尬]";
	public static final String ee_21 = "[可怜]";
	public static final String ee_22 = "[委屈]";
	public static final String ee_23 = "[无语]";
	public static final String ee_24 = "[痛苦]";
	public static final String ee_25 = "[调侃]";
	public static final String ee_26 = "[难受]";
	public static final String ee_27 = "[失落]";
	public static final String ee_28 = "[呆]";
	public static final String ee_29 = "[苦笑]";
	public static final String ee_30 = "[翻白眼]";
	public static final String ee_31 = "[挑眉]";
	public static final String ee_32 = "[张嘴]";
	public static final String ee_33 = "[难以置信]";
	public static final String ee_34 = "[不屑]";
	public static final String ee_35 = "[呕吐]";
	public static final String ee_36 = "[美味]";
	public static final String ee_37 = "[感动]";
	public static final String ee_38 = "[飞吻]";
	public static final String ee_39 = "[面无表情]";
	public static final String ee_40 = "[馋]]";
	public static final String ee_41 = "[汗颜]";
	public static final String ee_42 = "[惊叹]";
	public static final String ee_43 = "[震惊]";
	public static final String ee_44 = "[思考]";
	public static final String ee_45 = "[偷看]";
	public static final String ee_46 = "[敬礼]";
	public static final String ee_47 = "[欢庆]";
	public static final String ee_48 = "[松口气]";
	public static final String ee_49 = "[焦虑]";
	public static final String ee_50 = "[受伤]";
	public static final String ee_51 = "[说谎]";
	public static final String ee_52 = "[打喷嚏]";
	public static final String ee_53 = "[测温]";
	public static final String ee_54 = "[戴口罩]";
	public static final String ee_55 = "[恐惧]";
	public static final String ee_56 = "[哈欠]";
	public static final String ee_57 = "[嘘]";
	public static final String ee_58 = "[晕]";
	public static final String ee_59 = "[打呼]";
	public static final String ee_60 = "[睡]";
	public static final String ee_61 = "[冷]";
	public static final String ee_62 = "[骷髅]";
	public static final String ee_63 = "[强]";
	public static final String ee_64 = "[弱]";
	public static final String ee_65 = "[握手]";
	public static final String ee_66 = "[鼓掌]";
	public static final String ee_67 = "[比心]";
	public static final String ee_68 = "[剪刀]";
	public static final String ee_69 = "[布]";
	public static final String ee_70 = "[石头]";
	public static final String ee_71 = "[OK]";
	public static final String ee_72 = "[爱心]";
	public static final String ee_73 = "[心碎]";
	public static final String ee_74 = "[棒棒糖]";
	public static final String ee_75 = "[鸡腿]";
	public static final String ee_76 = "[礼物]";
	public static final String ee_77 = "[三叶草]";
	public static final String ee_78 = "[玫瑰]";
	public static final String ee_79 = "[便便]";
	public static final String ee_80 = "[马桶塞]";
	public static final String ee_81 = "[药丸]";
	public static final String ee_82 = "[警灯]";
	public static final String ee_83 = "[救护车]";
	public static final String ee_84 = "[彩虹]";
	public static final String ee_85 = "[太阳]";
	public static final String ee_86 = "[月亮]";
	public static final String ee_87 = "[zzz]";
	public static final String ee_88 = "[庆祝]";
	public static final String ee_89 = "[蘑菇]";
	public static final String ee_90 = "[火]";

    /**
     * Shared factory used by getSmiledText to build a new Spannable from any CharSequence.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

	/**
	 * HashMap iteration order is unspecified, and in addSmiles a span set for one pattern blocks
	 * later matches that only partly overlap it, so which image wins on overlapping texts depends
	 * on this order.
	 */
	private static final Map<Pattern, Object> emoticons = new HashMap<>();

    static {
	        // Built-in emojis go in first; provider entries are added afterwards in a second pass.
	        for (EaseEmojicon emojicon : EaseCustomEmojiconDatas.getData()) {
	        	// key是emoji标识，值是表情图片资源id
	            addPattern(emojicon.getEmojiText(), emojicon.getIcon());
	        }

		EaseEmojiconInfoProvider emojiconInfoProvider = EaseIM.getInstance().getEmojiconInfoProvider();
		// Both the provider and its mapping may be absent; then only the built-in set is used.
		if(emojiconInfoProvider != null && emojiconInfoProvider.getTextEmojiconMapping() != null) {
            for(Entry<String,Object> entry : emojiconInfoProvider.getTextEmojiconMapping().entrySet()){
                addPattern(entry.getKey(),entry.getValue());
            }
        }
    }

    /**
	 * 表达集合中添加表情
	 * 
	 * @param emoticons
	 * @param smile
	 */
	public static void addPattern(String emoticons, Object smile) {
		// Pattern.quote makes the text match literally, e.g. "[OK]" would otherwise be a character
		// class matching a single O or K. Pattern does not override equals, so adding the same
		// text twice creates a second entry instead of replacing the first, and getSmilesSize
		// counts both.
		EaseCustomSmileUtils.emoticons.put(Pattern.compile(Pattern.quote(emoticons)), smile);
	}
   
    /**   
     * 判断文本中是否包含emoji表情
     *
     * @param content   
     *            文本内容   
     * @return 返回true 如果文本中包含emoji表情; 返回false 不包含.   
     */   
    public static boolean containsKey(String content){
    	boolean b = false;
    	// Stops at the first pattern found anywhere in the content; an empty table gives false.
    	for (Entry<Pattern, Object> entry : emoticons.entrySet()) {
    		Matcher matcher = entry.getKey().matcher(content);
    		if(matcher.find()) {
    			b = true;
    			break;
    		}
    	}
    	
    	return b;
    }

    /**   
     * 设置文本中的emoji表情
     *
     * @param context   
     *            上下文
     * @param spannable   
     *            需要设置的文本内容 
     * @return 返回true 如果文本中包含emoji表情; 返回false 不包含.   
     */   
    public static boolean addSmiles(Context context, Spannable spannable) {   
        boolean hasChanges = false;   

        for (Entry<Pattern, Object> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            // Every occurrence of each pattern is handled in turn, not just the first.
            while (matcher.find()) {
                boolean set = true;
                // Image spans lying wholly inside the match are removed so the new image replaces
                // them; if any span reaches past either end of the match, the text keeps its
                // existing span. E.g. with a span over 0 to 10 and a match over 3 to 7, the span
                // starts before 3, so set becomes false.
                for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class))
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end())
                        spannable.removeSpan(span);
                    else {
                        set = false;
                        break;
                    }
                if (set) {
                    hasChanges = true;
                    Object value = entry.getValue();
                    ImageSpan span;
                    // A String value that does not start with "http" is treated as a local file
                    // path. An Integer value is a drawable resource id. Any other value is skipped.
                    if(value instanceof String && !((String)value).startsWith("http")){
                        File file = new File((String) value);
                        // A missing file or a directory ends the whole call with false; spans set
                        // so far stay, and the remaining matches and patterns are not processed.
                        if (!file.exists() || file.isDirectory()) {
                            return false;
                        }
                        span = new ImageSpan(context, Uri.fromFile(file));
                    }else if(!(value instanceof Integer)){
                        // Skips only this occurrence; the loop goes on to the next match of the
                        // same pattern.
                        continue;
                    }else{
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) value);
                        // 160 is the baseline mdpi density; EaseImageSpan then rescales the bitmap
                        // to a fixed dp size in any case.
                        bitmap.setDensity(160);
                        span = new EaseImageSpan(context, bitmap);
                    }
                    // Exclusive on both ends, so text typed right before or after the emoji is not
                    // drawn under the image.
                    spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return hasChanges;
    }   
    
    /**   
     * 获取文本内容中的emoji表情
     *
     * @param context   
     *            上下文
     * @param text   
     *            需要设置的文本内容 
     * @return emoji表情span.   
     */   
    public static Spannable getSmiledText(Context context, CharSequence text) {   
        // Spans are added to this new Spannable rather than to the caller's text, and it is
        // returned whether or not any emoji matched.
        Spannable spannable = spannableFactory.newSpannable(text);
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * 获取emoji表情的集合的大小
     * @return emoji表情的个数.
     */
    public static int getSmilesSize() {
        // Counts table entries, so texts added twice are counted twice.
        return emoticons.size();
    }

}
