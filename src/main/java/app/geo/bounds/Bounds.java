/*
 * Holds a rectangle as two MapLayerOptions corner points, exposed both as public fields and
 * through plain getters and setters; the class is marked Serializable.
 */
package app.geo.bounds;

import app.map.engine.core.model.MapLayerOptions;

import java.io.Serializable;

/**
 * 矩形：由西南角和东北角两个坐标点确定
 */
public class Bounds implements Serializable {
    //西南角
    public MapLayerOptions ptLB;
    //东北角
    public MapLayerOptions ptRT;


    /**
     * The fields have no initializers, so both corners start as fresh objects, and the getters
     * return non-null until a setter stores null.
     */
    public Bounds() {
        if(ptLB == null){
            ptLB = new MapLayerOptions();
        }
        if(ptRT == null){
            ptRT = new MapLayerOptions();
        }
    }

    public MapLayerOptions getPtLB() {
        return ptLB;
    }

    public MapLayerOptions getPtRT() {
        return ptRT;
    }

    public void setPtLB(MapLayerOptions ptLB) {
        this.ptLB = ptLB;
    }


    public void setPtRT(MapLayerOptions ptRT) {
        this.ptRT = ptRT;
    }
}
