/*
 * Builds a "circle/complaints" request. Six fields, each set by a chainable setter, carry the
 * target media and user ids, a numeric comp_type, a complaint_type string, free text and a list of
 * files.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

/**
 * 社群举报Api
 */
public final class CircleReportApi extends RequestServer implements IRequestApi {

    private long circle_media_id;
    /**
     * comp_type is an int and complaint_type a String; neither is checked here.
     */
    private int comp_type;
    private String complaint_type;
    /**
     * Holds java.io.File objects rather than keys or links. The list is stored by reference, so
     * later changes to the caller's list show here.
     */
    private List<File> file;
    private String text;
    private long to_user_id;

    @Override
    public String getApi() {
        return "circle/complaints";
    }

    public CircleReportApi setCircle_media_id(long circle_media_id) {
        this.circle_media_id = circle_media_id;
        return this;
    }

    public CircleReportApi setComp_type(int comp_type) {
        this.comp_type = comp_type;
        return this;
    }

    public CircleReportApi setComplaint_type(String complaint_type) {
        this.complaint_type = complaint_type;
        return this;
    }

    public CircleReportApi setFile(List<File> file) {
        this.file = file;
        return this;
    }

    public CircleReportApi setText(String text) {
        this.text = text;
        return this;
    }

    public CircleReportApi setTo_user_id(long to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }
}
