/*
 * Offers static entry points that each create a new RequestBuilder and apply exactly one setting,
 * returning the typed builder so that further calls can chain.
 */
package render.factory;

import androidx.annotation.NonNull;

import render.factory.request.listener.RequestListener;
import render.factory.request.listener.RequestSettings;

/**
 * Passing this class as the first type argument is what lets the inherited setters used below
 * return RequestBuilder<TranscodeType> directly.
 */
public final class RequestBuilder <TranscodeType> extends BaseRequestBuilder<RequestBuilder<TranscodeType>, TranscodeType> {

    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> fromResourceId(int resId) {
        return new RequestBuilder<TranscodeType>().setResourceId(resId);
    }

    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> fromListener(
            @NonNull RequestListener<? super TranscodeType> requestListener) {
        return new RequestBuilder<TranscodeType>().setListener(requestListener);
    }

    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> fromOptions(
            @NonNull RequestSettings.Options options) {
        return new RequestBuilder<TranscodeType>().setOptions(options);
    }

    /**
     * Unlike the other factories, this one takes no argument and only calls useDefault.
     */
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> fromDefault() {
        return new RequestBuilder<TranscodeType>().useDefault();
    }
}
