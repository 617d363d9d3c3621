/*
 * Implementations return styled text for a context and the value behind it.
 */
package app.ui.span.text;

import android.content.Context;

public interface SpanProvider<T> {

    CharSequence buildSpan(Context ctx);

    T getValue();
}
