/*
 * Static one-line helpers, each combining a library call with string building or a callback. Each
 * takes the library object or values as parameters and returns the result directly. None keeps
 * state, and none calls another.
 */
package app.util2;

import android.util.Base64;
import com.amap.api.services.core.AMapException;
import d.c.a.q.i_2;
import d.c.a.r.e_2;
import d.c.a.r.g_2;
import d.d.a.a.a.w3;
import d.k.a.a.s5.z;
import i.a2;
import i.f2;
import i.g2;
import i.r1;
import i.s1;
import i.s2.l_2;
import i.v1;
import i.w1;
import i.z1;
import org.json.JSONException;
import kotlin.jvm.functions.Function1;
import com.umeng.commonsdk.debug.UMLogUtils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Outline helpers of StringUtils that reach into other libraries' internals (fastjson, Kotlin
 * unsigned types, AMap, ExoPlayer, the QQ SDK, Umeng). Nothing calls them, and those internals aren't on
 * the class path, so this file stays out of the build.
 */
public class StringUtilsLibraryOutlines {
    /**
     * Reports first, then returns an empty builder unrelated to the reported text.
     */
    public static StringBuilder reportAndNewBuilder(i_2 logger, int priority, String tag, String message, String error) { logger.i(priority, tag, message, error); return new StringBuilder(); }
    /**
     * Passes the sum of a, b and c to config.v1 and returns its char. The next method does the
     * same with a g_2 instead of an e_2.
     */
    public static char fromBuilderThree(int a, int b, int c, e_2 config) { return config.v1(a + b + c); }
    public static char fromBuilderThree2(int a, int b, int c, g_2 config) { return config.v1(a + b + c); }
    /**
     * The hash is taken over the builder's whole contents, not just a and b.
     */
    public static int appendAndHash(StringBuilder builder, String a, String b, d.c.a.r.l.a_2.a_3 hasher) { builder.append(a); builder.append(b); return hasher.h(builder.toString()); }
    public static int valueHashCode(v1 value, int offset) { return v1.h(value.g0() + offset); }
    public static int arrayPlusIndex(l_2 index, int base, l_2 array) { return l_2.k(array, l_2.g(index) + base); }
    /**
     * Records the exception first, then returns, not throws, the new exception; callers must throw
     * it themselves.
     */
    public static AMapException throwDataFormatEx(JSONException ex, String exClsName, String methodName, String methodSig) { w3.i(ex, exClsName, methodName); return new AMapException(methodSig); }
    /**
     * Reads through s1.m at index, passes that result through r1.b and returns what block gives
     * back. The int, long and short versions follow the same shape with w1 and v1, a2 and z1, and
     * g2 and f2.
     */
    public static Object invokeOnBytes(byte[] array, int index, Function1 block) { return block.invoke(r1.b(s1.m(array, index))); }
    public static Object invokeOnInts(int[] array, int index, Function1 block) { return block.invoke(v1.b(w1.m(array, index))); }
    public static Object invokeOnLongs(long[] array, int index, Function1 block) { return block.invoke(z1.b(a2.m(array, index))); }
    /**
     * Joins prefix and value before calling z.n with the tag, for example prefix "count=" and
     * value 3 give "count=3".
     */
    public static void logWithPrefix(String prefix, int value, String tag) { z.n(tag, prefix + value); }
    public static Object invokeOnShorts(short[] array, int index, Function1 block) { return block.invoke(f2.b(g2.m(array, index))); }
    /**
     * The Base64 text is appended to the builder, and the builder's whole contents, including any
     * earlier text, are copied into the buffer.
     */
    public static void encodeBase64Append(String text, int flags, StringBuilder builder, StringBuffer buffer) { builder.append(Base64.encodeToString(com.tencent.open.utils.k_2.j(text), flags)); buffer.append(builder.toString()); }
    /**
     * The whole builder, not just text, goes to the call with tag, so earlier contents are
     * repeated on every call.
     */
    public static void logAppend(StringBuilder builder, String text, String tag) { builder.append(text); d.p.d.a.a.e.g.g_2.d(tag, builder.toString()); }
    /**
     * Appends exception.exceptionLabel() and returns the full builder text, earlier contents
     * included. The next method does the same with the text from UMLogUtils.makeUrl.
     */
    public static String appendExceptionLabel(RecyclerView exception, StringBuilder builder) { builder.append(exception.exceptionLabel()); return builder.toString(); }
    public static String appendUrl(String url, StringBuilder builder) { builder.append(UMLogUtils.makeUrl(url)); return builder.toString(); }
}
