/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): BaseMediaObject, the URL, title,
 * description and thumbnail that every share media holds. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject implements UMediaObject {

    protected String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The thumbnail is only stored here; nothing reads it back, while the SDK sends it with the
     * share.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toUrl() {
        return url;
    }
}
