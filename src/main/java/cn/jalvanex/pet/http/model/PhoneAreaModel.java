/*
 * Sorts entries with firstLetter "#" last and the rest by pinyin, ignoring case.
 */
package cn.jalvanex.pet.http.model;

public class PhoneAreaModel implements Comparable<PhoneAreaModel> {

    public String   name;
    public String   pinyin;// 姓名对应的拼音
    public String   firstLetter;// 拼音的首字母
    public String number;

    /**
     * Example: "#" against "B" returns 1; two "#" entries fall through to pinyin; a null
     * firstLetter or pinyin throws.
     */
    @Override public int compareTo(PhoneAreaModel another) {
        // 按照拼音进行排序
        if (firstLetter.equals("#") && !another.firstLetter.equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && another.firstLetter.equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.pinyin);
        }
    }
}
