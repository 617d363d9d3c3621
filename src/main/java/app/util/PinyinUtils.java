package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtils {
	/**
	 * Shared by every method and cleared at the start of each call, so calls from two threads at
	 * once can mix their output.
	 */
	public static StringBuffer BUFFER = new StringBuffer();

	/**
	 * Characters above 128 go through PinyinHelper.toHanyuPinyinStringArray with the format set below; any other character is
	 * copied as is. A character whose lookup throws is dropped from the result.
	 */
	public static String toPinyin(String chinese) {
		BUFFER.setLength(0);
		char[] array = chinese.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		for (int i = 0; i < array.length; i++) {
			// 判断是否为汉字字符
			if (array[i] > 128) {
				try {
					BUFFER.append(PinyinHelper.toHanyuPinyinStringArray(array[i], format)[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				BUFFER.append(array[i]);
			}
		}
	 
		return BUFFER.toString();
	}
	
	/**
	 * Converts only the first character, so an empty string throws. When PinyinHelper.toHanyuPinyinStringArray returns null the
	 * character itself is kept.
	 */
	public static String toFirstLetter(String chinese) {
		BUFFER.setLength(0);
		char b = chinese.charAt(0);
		String[] temp = PinyinHelper.toHanyuPinyinStringArray(b);
		if (temp != null) {
			BUFFER.append(temp[0].charAt(0));
		}else {
			BUFFER.append(b);
		}
		return BUFFER.toString();
	}

    /**
     * Keeps one letter per character above 128, the first of its first reading; other characters
     * pass through unchanged.
     */
    public static String toPinyinInitials(String chinese) {
    	BUFFER.setLength(0);
    	char[] array = chinese.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	 
		for (int i = 0; i < array.length; i++) {
			// 判断是否为汉字字符
			if (array[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(array[i], format);
					BUFFER.append(temp[0].charAt(0));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				BUFFER.append(array[i]);
			}
		}
		
	    return BUFFER.toString();
    }
    
}
