/*
 * Wraps a list of Activitys entries, each holding names, keys, times and counts with plain
 * accessors. Only the nested entries are Serializable, not this outer model.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;
import java.util.List;

public class PageActivityModel {

  /**
   * Null until assigned; no default empty list is created.
   */
  public List<Activitys> activity;

  /**
   * Static, so entries carry no link to the outer model; field names start with capitals, unlike
   * neighbouring models.
   */
  public static class Activitys implements Serializable {

    /**
     * Times are long and counts are int; each setter stores its argument as given, with no check
     * between StartTime and EndTime.
     */
    private long CreateTime;
    private long EndTime;
    private int FirstCount;
    private int Id;
    private int LoopCount;
    private int ShowCount;
    private long StartTime;
    private String Avatar;
    private String Name;
    private String Nickname;
    private String VideoKey;
    /**
     * getImageKey returns this same list, so a caller that changes it changes the entry.
     */
    private List<String> ImageKey;

    public String getAvatar() {
      return Avatar;
    }

    public long getCreateTime() {
      return CreateTime;
    }

    public long getEndTime() {
      return EndTime;
    }

    public int getFirstCount() {
      return FirstCount;
    }

    public int getId() {
      return Id;
    }

    public List<String> getImageKey() {
      return ImageKey;
    }

    public int getLoopCount() {
      return LoopCount;
    }

    public String getName() {
      return Name;
    }

    public String getNickname() {
      return Nickname;
    }

    public int getShowCount() {
      return ShowCount;
    }

    public long getStartTime() {
      return StartTime;
    }

    public String getVideoKey() {
      return VideoKey;
    }

    /**
     * Assigns without this. because the capitalized field differs from its lowercase parameter;
     * giving a parameter its field's exact name would make such a line assign the parameter to
     * itself.
     */
    public void setAvatar(String avatar) {
      Avatar = avatar;
    }

    public void setCreateTime(long createTime) {
      CreateTime = createTime;
    }

    public void setEndTime(long endTime) {
      EndTime = endTime;
    }

    public void setFirstCount(int firstCount) {
      FirstCount = firstCount;
    }

    public void setId(int id) {
      Id = id;
    }

    public void setImageKey(List<String> imageKey) {
      ImageKey = imageKey;
    }

    public void setLoopCount(int loopCount) {
      LoopCount = loopCount;
    }

    public void setName(String name) {
      Name = name;
    }

    public void setNickname(String nickname) {
      Nickname = nickname;
    }

    public void setShowCount(int showCount) {
      ShowCount = showCount;
    }

    public void setStartTime(long startTime) {
      StartTime = startTime;
    }

    public void setVideoKey(String videoKey) {
      VideoKey = videoKey;
    }
  }
}
