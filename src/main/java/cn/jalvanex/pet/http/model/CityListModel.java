/*
 * Groups city rows under a letter and sorts groups so that '#' comes after every other letter;
 * otherwise the order follows pinyin.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class CityListModel implements Comparable<CityListModel>{

    public List<Data> data;

    public String firstLetter;
    public String letter;

    public String pinyin;

    public class Data {
        public String v;
        public String t;

        public String lat;
        public String lng;
    }

    /**
     * Only the '#' test reads letter, so two non-'#' entries are ordered by pinyin alone, ignoring
     * case, even when their letters differ. For example, "#" against "B" returns 1, so '#' sorts
     * last. A null letter or pinyin on either side throws NullPointerException.
     */
    @Override
    public int compareTo(CityListModel o) {
        // 根据字母规则来匹配，如果是#则往后排，否则往前排
        if (this.letter.equals("#") && !o.letter.equals("#")) {
            return 1;
        } else if (!this.letter.equals("#") && o.letter.equals("#")) {
            return -1;
        } else {
            return this.pinyin.compareToIgnoreCase(o.pinyin);
        }
    }
}
