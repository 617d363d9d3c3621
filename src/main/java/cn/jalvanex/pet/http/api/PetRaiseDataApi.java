/*
 * Fetches the joint-raising page data from pet/petJointlyPage. Three ids are set through chained
 * setters. The response maps into Bean, a flat record that combines the owner's profile, the pet's
 * profile, the application state and an ownership count. Bean repeats the request's invite and
 * owner ids, so a screen can render from the response alone.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class PetRaiseDataApi extends RequestServer implements IRequestApi {
    /** 本人Id */
    private long invite_user_id;
    /** 主人Id */
    private long owner_user_id;
    /** 宠物Id */
    private long pet_id;

    @Override
    public String getApi() {
        return "pet/petJointlyPage";
    }

    public PetRaiseDataApi setInviteUserId(long invite_uid) {
        this.invite_user_id = invite_uid;
        return this;
    }

    public PetRaiseDataApi setOwnerUserId(long owner_uid) {
        this.owner_user_id = owner_uid;
        return this;
    }

    public PetRaiseDataApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    /**
     * A flat response record with a getter and setter for each field. Reference fields stay null
     * and numeric fields stay 0 when the response omits them, so 0 cannot be told apart from a
     * missing value.
     */
    public static class Bean {
        private long invite_user_id;
        private String owner_avatar;
        private String owner_nickname;
        private long owner_user_id;
        /**
         * Held as an int with no unit stated here; the class passes it through without conversion.
         */
        private int pet_age;
        private String pet_avatar;
        /**
         * An int code with no mapping in this class; any display text is produced elsewhere.
         */
        private int pet_gender;
        private long pet_id;
        /** 申请状态0:拒绝1:接受2:发起  */
        private int pet_is_accept;
        private String pet_name;
        /**
         * A count returned by the server; nothing here relates it to the other fields.
         */
        private int pet_own_count;

        public long getInviteUserId() {
            return invite_user_id;
        }

        public String getOwnerAvatar() {
            return owner_avatar;
        }

        public String getOwnerNickname() {
            return owner_nickname;
        }

        public long getOwnerUserId() {
            return owner_user_id;
        }

        public int getPetAge() {
            return pet_age;
        }

        public String getPetAvatar() {
            return pet_avatar;
        }

        public int getPetGender() {
            return pet_gender;
        }

        public long getPetId() {
            return pet_id;
        }

        /**
         * Returns the raw state code from the field comment above. The default 0 also matches the
         * first listed state, so an omitted value reads the same as that state.
         */
        public int getPetIsAccept() {
            return pet_is_accept;
        }

        public String getPetName() {
            return pet_name;
        }

        public int getPetOwnCount() {
            return pet_own_count;
        }

        public void setInviteUserId(long invite_user_id) {
            this.invite_user_id = invite_user_id;
        }

        public void setOwnerAvatar(String owner_avatar) {
            this.owner_avatar = owner_avatar;
        }

        public void setOwnerNickname(String owner_nickname) {
            this.owner_nickname = owner_nickname;
        }

        public void setOwnerUserId(long owner_user_id) {
            this.owner_user_id = owner_user_id;
        }

        public void setPetAge(int pet_age) {
            this.pet_age = pet_age;
        }

        public void setPetAvatar(String pet_avatar) {
            this.pet_avatar = pet_avatar;
        }

        public void setPetGender(int pet_gender) {
            this.pet_gender = pet_gender;
        }

        public void setPetId(long pet_id) {
            this.pet_id = pet_id;
        }

        public void setPetIsAccept(int pet_is_accept) {
            this.pet_is_accept = pet_is_accept;
        }

        public void setPetName(String pet_name) {
            this.pet_name = pet_name;
        }

        public void setPetOwnCount(int pet_own_count) {
            this.pet_own_count = pet_own_count;
        }
    }

}
