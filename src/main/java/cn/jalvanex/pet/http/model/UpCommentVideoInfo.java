/*
 * Serializable wrapper around a commentList of CommentBean, null until assigned.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;
import java.util.List;

public class UpCommentVideoInfo implements Serializable {

  public List<CommentBean> commentList;
}
