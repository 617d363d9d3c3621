/*
 * Holds one fan or followed-user row and sorts rows with '#' last, otherwise by pinyin.
 */
package cn.jalvanex.pet.http.model;

public class FansEntity implements Comparable<FansEntity> {
    public int is_subscribe;
    public long user_id;
    public long to_id;
    public String sign;
    public String to_nickname;
    public String to_avatar;
    public int to_type;

    public int fans_count;
    public int create_time;
    public String to_pet_user_id;
    public String firstLetter;
    public String pinyin;

    public String getToPetUserId() {
        return to_pet_user_id;
    }

    public void setToPetUserId(String to_pet_user_id) {
        this.to_pet_user_id = to_pet_user_id;
    }

    /**
     * Uses firstLetter for the '#' test, so two non-'#' rows with different letters are still
     * ordered by pinyin alone. For example, "#" against "A" returns 1. A null firstLetter or
     * pinyin throws NullPointerException.
     */
    @Override
    public int compareTo(FansEntity o) {
        // 根据字母规则来匹配，如果是#则往后排，否则往前排
        if (this.firstLetter.equals("#") && !o.firstLetter.equals("#")) {
            return 1;
        } else if (!this.firstLetter.equals("#") && o.firstLetter.equals("#")) {
            return -1;
        } else {
            return this.pinyin.compareToIgnoreCase(o.pinyin);
        }
    }
}
