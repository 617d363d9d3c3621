/*
 * Runs a paginated pet search at pet/petSearch, using a search name and a paging token set through
 * chained setters. The response Bean returns one page of RowsBean results together with a
 * next_token. Because the field name matches the request's, a caller can pass the returned token
 * back through setNextToken to fetch the next page. The class itself never chains requests.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class PetSearchApi extends RequestServer implements IRequestApi {

   /**
    * Stays null until it is set. For a first page, callers leave it unset or set it explicitly.
    */
   private String next_token;
   private String search_name;

    @Override
    public String getApi() {
        return "pet/petSearch";
    }

    public PetSearchApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public PetSearchApi setSearchName(String search_name) {
        this.search_name = search_name;
        return this;
    }

    /**
     * One page of search results and the token for the next page.
     */
    public static class Bean {
        private String next_token;
        private List<RowsBean> rows;

        /**
         * Returned exactly as received, including null, so callers decide for themselves when
         * paging has ended.
         */
        public String getNextToken() {
            return next_token;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One search hit. It carries both a pet id and a user id, plus profile fields, type codes
         * and a relation code, none of which this class interprets.
         */
        public static class RowsBean {
            private String avatar;
            private int create_time;
            private int gender;
            /**
             * Kept as a String, so any leading zeros or letters survive without numeric parsing.
             */
            private String idno;
            private String name;
            private long pet_id;
            /**
             * An int code with no mapping here, like gender above.
             */
            private int pet_type;
            /** 关系*/
            private int relation;
            private long user_id;

            public String getAvatar() {
                return avatar;
            }

            public int getCreateTime() {
                return create_time;
            }

            public int getGender() {
                return gender;
            }

            public String getIdno() {
                return idno;
            }

            public String getName() {
                return name;
            }

            public long getPetId() {
                return pet_id;
            }

            public int getPetType() {
                return pet_type;
            }

            public int getRelation() {
                return relation;
            }

            public long getUserId() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }

            public void setPetType(int pet_type) {
                this.pet_type = pet_type;
            }

            public void setRelation(int relation) {
                this.relation = relation;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }
        }
    }
}
