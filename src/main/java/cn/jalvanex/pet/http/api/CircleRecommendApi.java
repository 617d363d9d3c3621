/*
 * Requests one page of the "ignore/circleNewList" list, starting from the offset set on the
 * request. The nested Bean describes the reply: an is_have_next value, the reply's own offset and
 * a list of CircleRecommendBean rows.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.CircleRecommendBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleRecommendApi extends RequestServer implements IRequestApi {

    /**
     * Left unset, offset is 0, the Java default for an int field.
     */
    private int offset;

    @Override
    public String getApi() {
        return "ignore/circleNewList";
    }

    public CircleRecommendApi setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public static final class Bean {

        /**
         * Parsed as an int rather than a boolean, so readers compare it with a number; a missing
         * key leaves 0.
         */
        private int is_have_next;
        private int offset;
        /**
         * Null, not an empty list, when the reply has no rows key.
         */
        private List<CircleRecommendBean> rows;

        public int getIs_have_next() {
            return is_have_next;
        }

        public int getOffset() {
            return offset;
        }

        public List<CircleRecommendBean> getRows() {
            return rows;
        }

        public void setIs_have_next(int is_have_next) {
            this.is_have_next = is_have_next;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setRows(List<CircleRecommendBean> rows) {
            this.rows = rows;
        }
    }
}
