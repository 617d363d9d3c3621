/*
 * Holds three public int settings, comment_at, fans and like, each meant to hold 0 or 1 per the
 * matching constants below.
 */
package cn.jalvanex.pet.http.model;

public class ActionMessageMoel {


    public int comment_at;
    public int fans;
    public int like;

    // comment_at、fans、like 的取值
    public final static int IS_COMMENT_AT_FALSE = 0;
    public final static int IS_COMMENT_AT_TRUE = 1;
    public final static int IS_FANS_FALSE = 0;
    public final static int IS_FANS_TRUE = 1;
    public final static int IS_LIKE_FALSE = 0;
    public final static int IS_LIKE_TRUE = 1;
}
