/*
 * Backs the family invitation page at family/inviteJoinPetFamilyPage: the caller sets the family
 * id and the initiating and invited user ids, and the reply parses into Bean, which gives the
 * inviter's name and avatar, the family's name and avatar, a user type and a list of Member_list
 * entries.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class InviteJoinPetFamilyPageApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return "family/inviteJoinPetFamilyPage";
    }

    /**
     * family_id is a long and stays 0 if unset, while both user id fields here are Strings that
     * stay null.
     */
    private long family_id;

    public InviteJoinPetFamilyPageApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    private String initiate_user_id;

    public InviteJoinPetFamilyPageApi setInitiateUserId(String initiate_user_id) {
        this.initiate_user_id = initiate_user_id;
        return this;
    }



    private String invite_user_id;

    public InviteJoinPetFamilyPageApi setInviteUserId(String invite_user_id) {
        this.invite_user_id = invite_user_id;
        return this;
    }

    /**
     * One family member, as returned by Bean.getMemberList; its fields are declared below their
     * accessors, which does not change how they are read or written.
     */
    public static class Member_list {

        private long user_id;
        private String nickname;
        public long getUserId() {
            return user_id;
        }

        public void setUserId(long user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * sort is an int carried from the reply; this class does no ordering with it.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * A member entry carries a pet_id next to the user_id, both long.
         */
        public long getPetId() {
            return pet_id;
        }

        public void setPetId(long pet_id) {
            this.pet_id = pet_id;
        }

        private String avatar;

        private int sort;

        private long pet_id;



        /**
         * gender is an int code; this class gives no meaning to its values.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        private int gender;

    }

    /**
     * Top-level reply of the invitation page, again with getters placed above the fields they
     * read.
     */
    public static class Bean {

        public String getInitiateNickname() {
            return initiate_nickname;
        }

        public void setInitiateNickname(String initiate_nickname) {
            this.initiate_nickname = initiate_nickname;
        }

        private String initiate_nickname;
        public String getFamilyName() {
            return family_name;
        }

        public void setFamilyName(String family_name) {
            this.family_name = family_name;
        }

        /**
         * user_type is an int returned as is; nothing here interprets it.
         */
        public int getUserType() {
            return user_type;
        }

        public void setUserType(int user_type) {
            this.user_type = user_type;
        }


        public String getInitiateAvatar() {
            return initiate_avatar;
        }

        public void setInitiateAvatar(String initiate_avatar) {
            this.initiate_avatar = initiate_avatar;
        }

        public String getFamilyAvatar() {
            return family_avatar;
        }

        public void setFamilyAvatar(String family_avatar) {
            this.family_avatar = family_avatar;
        }

        private String family_name;
        private int user_type;
        private List<Member_list> member_list;
        private String initiate_avatar;
        private String family_avatar;
        public List<Member_list> getMemberList() {
            return member_list;
        }

        public void setMemberList(List<Member_list> member_list) {
            this.member_list = member_list;
        }


    }
}
