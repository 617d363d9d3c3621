package app.util;

import k.a.a.g_2;
import k.a.a.n.a_2;
import k.a.a.n.b_2;
import k.a.a.n.c_2;

public class PinyinUtils {
	/**
	 * Shared by every method and cleared at the start of each call, so calls from two threads at
	 * once can mix their output.
	 */
	public static StringBuffer BUFFER = new StringBuffer();

	/**
	 * Characters above 128 go through g_2.i with the format set below; any other character is
	 * copied as is. A character whose lookup throws is dropped from the result.
	 */
	public static String toPinyin(String chinese) {
		BUFFER.setLength(0);
		char[] array = chinese.toCharArray();
		b_2 format = new b_2();
		format.e(a_2.c);
		format.f(c_2.c);

		for (int i = 0; i < array.length; i++) {
			// 判断是否为汉字字符
			if (array[i] > 128) {
				try {
					BUFFER.append(g_2.i(array[i], format)[0]);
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
	 * Converts only the first character, so an empty string throws. When g_2.h returns null the
	 * character itself is kept.
	 */
	public static String toFirstLetter(String chinese) {
		BUFFER.setLength(0);
		char b = chinese.charAt(0);
		String[] temp = g_2.h(b);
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
		b_2 format = new b_2();
		format.e(a_2.c);
		format.f(c_2.c);
	 
		for (int i = 0; i < array.length; i++) {
			// 判断是否为汉字字符
			if (array[i] > 128) {
				try {
					String[] temp = g_2.i(array[i], format);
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
