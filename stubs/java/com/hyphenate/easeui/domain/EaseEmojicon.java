/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.domain): one emoji: its picture (a drawable
   id or a file path) and the text that stands for it in a message. */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type {
        NORMAL, BIG_EXPRESSION
    }

    private int icon;
    private int bigIcon;
    private String iconPath;
    private String bigIconPath;
    private String emojiText;
    private String name;
    private String identityCode;
    private Type type = Type.NORMAL;

    public EaseEmojicon() {
    }

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getBigIconPath() {
        return bigIconPath;
    }

    public void setBigIconPath(String bigIconPath) {
        this.bigIconPath = bigIconPath;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
