/*
 * Wraps one conversation object with pinned, group, timestamp and selection state. It sorts newest
 * first and reports selection changes to an optional listener.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

public class EaseConversationInfo implements Comparable<EaseConversationInfo>, Serializable {
    private Object info;
    private boolean isTop;
    private boolean isGroup;
    private long timestamp;

    public Object getInfo(){
        return info;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * For example, timestamps 200 and 100 give Long.compare(100, 200) = -1, so the 200 entry sorts
     * first; isTop plays no part in this order.
     */
    @Override
    public int compareTo(EaseConversationInfo o) {
        // Newest first; equal timestamps compare as 0.
        return Long.compare(o.timestamp, timestamp);
    }

    private boolean isSelected;

     //设置选择状态回调
    private OnSelectListener listener;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The listener fires on every call, even when the value does not change, and runs
     * synchronously after the field is updated.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;

        if(listener != null){
            listener.onSelect(selected);
        }
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }

    public interface OnSelectListener{
        void onSelect(boolean isSelected);
    }

}
