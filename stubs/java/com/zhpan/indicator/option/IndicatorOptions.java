/* Stand-in for the zhpan indicator library (com.zhpan.indicator): sizes, colours and page state of a page indicator. */
package com.zhpan.indicator.option;

/**
 * What an indicator draws: one slider per page, the current one in the checked colour and size.
 */
public class IndicatorOptions {

    private int pageSize;
    private int currentPosition;
    private float slideProgress;
    private int normalSliderColor = 0x80FFFFFF;
    private int checkedSliderColor = 0xFFFFFFFF;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderGap;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getSlideProgress() {
        return slideProgress;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalSliderColor = normalColor;
        this.checkedSliderColor = checkedColor;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalSliderWidth = normalWidth;
        this.checkedSliderWidth = checkedWidth;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }
}
