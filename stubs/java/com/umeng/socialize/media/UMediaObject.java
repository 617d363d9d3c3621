/* Stand-in for the Umeng share SDK (com.umeng.socialize.media): UMediaObject, any
 * media a ShareAction sends. */
package com.umeng.socialize.media;

public interface UMediaObject {

    /** The media's URL, or null when it has none (a picture made from a bitmap or a resource). */
    String toUrl();
}
