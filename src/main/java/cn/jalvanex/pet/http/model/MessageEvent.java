/*
 * Carries an event: a required final message string plus whichever optional payload a constructor
 * fills, such as cover and progress, location, a post, a chat message, a followed user, fans push
 * data or comment details. Each constructor sets only its own fields; the rest stay null or 0.
 */
package cn.jalvanex.pet.http.model;

import cn.jalvanex.pet.http.api.MyFollowApi;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class MessageEvent {
    public final String message;

    /**
     * Stays 0 under every constructor except the two that take an mtype.
     */
    public int mtype = 0;
    public String mWxcode;

    public String cover;
    public int progress;
    public String lat;
    public String lng;

    public MyFollowApi.Bean.RowsBean userBean;

    public String random_str;
    public long comment_id;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int progress) {
        this.message = message;
        this.progress = progress;
    }

    public MessageEvent(String message, String cover, int progress) {
        this.message = message;
        this.cover = cover;
        this.progress = progress;
    }

    public MessageEvent(String message, String cover, int progress,
                        int mtype) {
        this.message = message;
        this.cover = cover;
        this.progress = progress;
        this.mtype = mtype;
    }

    public MessageEvent(String message, List<MyPetInfoBean.CoverImageBean> coverImageBeanList) {
        this.message = message;
        this.coverImageBeanList = coverImageBeanList;
    }

    public List<MyPetInfoBean.CoverImageBean> coverImageBeanList;

    // the code is stored both as mWxcode and as cover
    public MessageEvent(String message, String c) {
        this.message = message;
        this.mWxcode = c;
        this.cover = c;
    }

    // mtypes must hold a decimal number
    public MessageEvent(String message, String c, String mtypes) {
        this.message = message;
        this.mWxcode = c;
        this.cover = c;
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric mtypes,
        // so no event is built.
        this.mtype = Integer.parseInt(mtypes);
    }

    /**
     * wxcode goes into both mWxcode and cover, as in the two-string constructor; lat and lng stay
     * strings.
     */
    public MessageEvent(String message, String wxcode, String lat,
                        String lng) {
        this.message = message;
        this.mWxcode = wxcode;
        this.cover = wxcode;
        this.lat = lat;
        this.lng = lng;
    }

    public HomeMediaBean.RowsBean mediaBean;

    /**
     * A CommentBean is also a RowsBean, so new MessageEvent(msg, comment) resolves here and fills
     * mediaBean, not commentBean; use the four-argument constructor to set commentBean.
     */
    public MessageEvent(String message, HomeMediaBean.RowsBean mediaBean) {
        this.message = message;
        this.mediaBean = mediaBean;
    }

    public EMMessage chatMsg;
    /**
     * Passing a bare null as the second argument is ambiguous among the two-argument overloads and
     * fails to compile; cast it to the intended type.
     */
    public MessageEvent(String message, EMMessage chatMessage) {
        this.message = message;
        this.chatMsg = chatMessage;
    }


    /**
     * coverImage is stored as file_key; the list reference is kept, not copied.
     */
    public MessageEvent(String message, String string, long comment_id,
                        List<String> coverImage) {
        this.message = message;
        this.random_str = string;
        this.comment_id = comment_id;
        this.file_key = coverImage;
    }

    public MessageEvent(String message, String string, long comment_id) {
        this.message = message;
        this.random_str = string;
        this.comment_id = comment_id;
    }

    public MessageEvent(String message, MyFollowApi.Bean.RowsBean bean) {
        this.message = message;
        this.userBean = bean;
    }

    public List<String> file_key;

    public MessageEvent(String message, FansPushData fans) {
        this.message = message;
        this.notifyData = fans;
    }
    public FansPushData notifyData;

    public MessageEvent(String message, String string, long comment_id,
                        CommentBean commentBean) {
        // This super() only runs Object's constructor and has no other effect.
        super();
        this.message = message;
        this.random_str = string;
        this.comment_id = comment_id;
        this.commentBean = commentBean;
    }

    public CommentBean commentBean;
}
