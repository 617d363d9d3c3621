/*
 * Holds avatar, gender, user_id, pet_id and pet_name with plain accessors, and is Serializable.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

public class PetBean  implements Serializable {

   private String avatar;
   private int gender;
   private long user_id;
   private long pet_id;
   private String pet_name;

   public PetBean(){

   }

   /**
    * Sets only pet_id and pet_name; avatar stays null and gender and user_id stay 0 until their
    * setters run, so new PetBean(7, "Bo") gives getUser_id() == 0.
    */
   public PetBean(long pet_id, String pet_name){
      this.pet_id = pet_id;
      this.pet_name = pet_name;
   }

   public String getAvatar() {
      return avatar;
   }

   public int getGender() {
      return gender;
   }

   public long getPet_id() {
      return pet_id;
   }

   public String getPet_name() {
      return pet_name;
   }

   public long getUser_id() {
      return user_id;
   }

   public void setAvatar(String avatar) {
      this.avatar = avatar;
   }

   public void setGender(int gender) {
      this.gender = gender;
   }

   public void setPet_id(long pet_id) {
      this.pet_id = pet_id;
   }

   public void setPet_name(String pet_name) {
      this.pet_name = pet_name;
   }

   public void setUser_id(long user_id) {
      this.user_id = user_id;
   }
}
