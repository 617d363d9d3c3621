/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.domain): how chat avatars are drawn. Shape 0
   is the image as it is, 1 a circle, 2 a rectangle with the given corner radius (pixels). */
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {

    private int avatarShape;
    private int avatarRadius;
    private int avatarBorderColor;
    private int avatarBorderWidth;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }

    public void setAvatarRadius(int avatarRadius) {
        this.avatarRadius = avatarRadius;
    }

    public int getAvatarBorderColor() {
        return avatarBorderColor;
    }

    public void setAvatarBorderColor(int avatarBorderColor) {
        this.avatarBorderColor = avatarBorderColor;
    }

    public int getAvatarBorderWidth() {
        return avatarBorderWidth;
    }

    public void setAvatarBorderWidth(int avatarBorderWidth) {
        this.avatarBorderWidth = avatarBorderWidth;
    }
}
