/*
 * Specializes HttpData so that its data is one page of items with a total, a page size and a page
 * index.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {
    public static class ListBean<T> {
        private int totalNumber;
        private int pageSize;
        private int pageIndex;
        private List<T> items;

        public List<T> getItems() {
            return items;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        /**
         * For example, a total of 45 with a page size of 10 gives ceil(4.5) = 5, so index 5 is the
         * last page and index 4 is not; a page size of 0 always gives false.
         */
        public boolean isLastPage() {
            return Math.ceil((float) totalNumber / pageSize) <= pageIndex;
        }
    }
}
