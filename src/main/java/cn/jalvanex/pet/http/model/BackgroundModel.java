/*
 * Wraps a list of string rows, reachable both directly and through accessors.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class BackgroundModel {

    public List<String> rows;

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }
}
