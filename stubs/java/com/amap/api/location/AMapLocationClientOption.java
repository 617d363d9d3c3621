/* Stand-in for the AMap location SDK (com.amap.api.location): AMapLocationClientOption, the settings that
 * AMapLocationClient reads (mode, address, once, mock, http time-out). */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network only (Wi-Fi and cell). */
        Battery_Saving,
        /** Device GPS only. */
        Device_Sensors,
        /** GPS and network, whichever has the newer fix. */
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    boolean onceLocation = false;
    boolean mockEnable = true;
    long httpTimeOut = 30000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode == null ? AMapLocationMode.Hight_Accuracy : locationMode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    AMapLocationClientOption copy() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.locationMode = locationMode;
        option.needAddress = needAddress;
        option.onceLocation = onceLocation;
        option.mockEnable = mockEnable;
        option.httpTimeOut = httpTimeOut;
        return option;
    }
}
