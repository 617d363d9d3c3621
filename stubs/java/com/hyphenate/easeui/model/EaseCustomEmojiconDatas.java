/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.model): the app's 90
   emojis, in the order of EaseCustomSmileUtils' ee_1 ... ee_90 texts. Each picture is the app's
   drawable named ee_1 ... ee_90, found by name at run time (0 when the drawable or the context is
   missing). */
package com.hyphenate.easeui.model;

import android.content.Context;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseCustomEmojiconDatas {

    private static final String[] EMOJI_TEXTS = {
            "[微笑]", "[苦]", "[咧嘴笑]", "[星星眼]", "[色]", "[愉快]", "[得意]", "[流泪]", "[捂嘴笑]", "[闭嘴]",
            "[大笑]", "[笑哭]", "[咒骂]", "[发怒]", "[调皮]", "[呲牙]", "[亲亲]", "[热]", "[难过]", "[尴尬]",
            "[可怜]", "[委屈]", "[无语]", "[痛苦]", "[调侃]", "[难受]", "[失落]", "[呆]", "[苦笑]", "[翻白眼]",
            "[挑眉]", "[张嘴]", "[难以置信]", "[不屑]", "[呕吐]", "[美味]", "[感动]", "[飞吻]", "[面无表情]", "[馋]",
            "[汗颜]", "[惊叹]", "[震惊]", "[思考]", "[偷看]", "[敬礼]", "[欢庆]", "[松口气]", "[焦虑]", "[受伤]",
            "[说谎]", "[打喷嚏]", "[测温]", "[戴口罩]", "[恐惧]", "[哈欠]", "[嘘]", "[晕]", "[打呼]", "[睡]",
            "[冷]", "[骷髅]", "[强]", "[弱]", "[握手]", "[鼓掌]", "[比心]", "[剪刀]", "[布]", "[石头]",
            "[OK]", "[爱心]", "[心碎]", "[棒棒糖]", "[鸡腿]", "[礼物]", "[三叶草]", "[玫瑰]", "[便便]", "[马桶塞]",
            "[药丸]", "[警灯]", "[救护车]", "[彩虹]", "[太阳]", "[月亮]", "[zzz]", "[庆祝]", "[蘑菇]", "[火]"
    };

    private static EaseEmojicon[] data;
    private static boolean builtWithContext;

    /** Built once; built again if the first time had no context to find the drawables with. */
    public static synchronized EaseEmojicon[] getData() {
        Context context = EaseIM.getInstance().getContext();
        if (data == null || (!builtWithContext && context != null)) {
            builtWithContext = context != null;
            EaseEmojicon[] emojicons = new EaseEmojicon[EMOJI_TEXTS.length];
            for (int i = 0; i < EMOJI_TEXTS.length; i++) {
                int icon = context == null ? 0
                        : context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
                emojicons[i] = new EaseEmojicon(icon, EMOJI_TEXTS[i], EaseEmojicon.Type.NORMAL);
                emojicons[i].setIdentityCode("ee_" + (i + 1));
            }
            data = emojicons;
        }
        return data.clone();
    }
}
