/*
 * Stateless static helpers that assemble strings and do small numeric conversions, plus thin
 * bridges to libraries such as Gson over MMKV, EventBus, EasyHttp, an H.264 bit reader and
 * logging. No fields are shared, so the methods can be called in any order. Several methods change
 * what they are handed, though: the StringBuilder, map or Calendar passed in keeps the appended or
 * stored data after the call returns. Concatenation follows Java rules, so a null operand shows up
 * as the text "null".
 */
package app.util2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.http.model.MessageEvent;

import com.baidu.platform.comjni.map.basemap.NABaseMap;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import kotlin.jvm.internal.InlineMarker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mp4parser.aspectj.lang.JoinPoint;

import com.google.gson.Gson;
import com.googlecode.mp4parser.h264.read.CAVLCReader;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

/**
 * Small shared helpers for string building, logging and simple conversions.
 */
public class StringUtils {
    /**
     * Operands are joined left to right with the ints in decimal, so ("r", 1, "x", 2) gives
     * "r1x2".
     */
    public static String concatWithInts(String prefix, int left, String middle, int right) { return prefix + left + middle + right; }
    public static String appendLong(String prefix, long value) { return prefix + value; }
    public static String concatFragment(String prefix, Fragment fragment, String suffix) { return prefix + fragment + suffix; }
    public static String concatClass(String prefix, Class type) { return prefix + type; }
    public static String concatObject(String prefix, Object value) { return prefix + value; }
    public static String concat2(String a, String b) { return a + b; }
    public static String concat3(String a, String b, String c) { return a + b + c; }
    public static String concat4(String a, String b, String c, String d) { return a + b + c + d; }
    /**
     * Subtracts the offset, divides by the scale and then adds the base: (10, 2, 4, 1) gives 8 / 4
     * + 1 = 3. A scale of zero yields Infinity or NaN under float rules rather than an exception.
     */
    public static float scaleOffset(float value, float offset, float scale, float base) { return (value - offset) / scale + base; }
    public static String concatList(String prefix, ArrayList list) { return prefix + list; }
    /**
     * The array is rendered by Object.toString, so the result shows its type and identity hash,
     * not its elements.
     */
    public static String concatArray(String prefix, Object[] array) { return prefix + array; }
    /**
     * This and the following append helpers write into the caller's builder and return a snapshot
     * of its whole content, so repeated calls on one builder accumulate text.
     */
    public static String appendFloatString(StringBuilder builder, float value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntChar(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendLongString(StringBuilder builder, long value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTwo(StringBuilder builder, String a, String b) { builder.append(a); builder.append(b); return builder.toString(); }
    public static String appendThree(StringBuilder builder, String a, String b, String c) { builder.append(a); builder.append(b); builder.append(c); return builder.toString(); }
    /**
     * When the throwable carries no message, "null" is appended.
     */
    public static String appendErrorMessage(Throwable throwable, StringBuilder builder) { builder.append(throwable.getMessage()); return builder.toString(); }
    /**
     * Converts a value in the given TypedValue unit, such as dp or sp, into pixels using the
     * display metrics of the context's resources.
     */
    public static float toPixels(Context context, int unit, float value) { return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()); }
    public static StringBuffer newStringBuffer(String text) { return new StringBuffer().append(text); }
    /**
     * The capacity only presizes the buffer and adds no text; a negative capacity throws.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String a, String b, String c, String d) { return new StringBuilder(capacity).append(a).append(b).append(c).append(d); }
    public static StringBuilder newBuilder(String text) { return new StringBuilder().append(text); }
    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) { return new StringBuilder().append(prefix).append(value).append(suffix); }
    public static StringBuilder newBuilderWithInts(String prefix, int left, String middle, int right, String suffix) { return new StringBuilder().append(prefix).append(left).append(middle).append(right).append(suffix); }
    public static StringBuilder newBuilderTwo(String a, String b) { return new StringBuilder().append(a).append(b); }
    public static StringBuilder newBuilderThree(String a, String b, String c) { return new StringBuilder().append(a).append(b).append(c); }
    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) { return new StringBuilder().append(a).append(b).append(c).append(d).append(e); }

    /**
     * The aspect's before advice runs for the join point before the builder is created, so any
     * side effect of that advice happens even if construction fails.
     */
    public static StringBuilder newTracedBuilder(JoinPoint joinPoint, String text) {
        RequiresParseDetailAspect.aspectOf().before(joinPoint);
        return new StringBuilder(text);
    }


    /**
     * Integer arithmetic wraps on overflow; (1, 2, 3, 4) gives (1 + 2) * 3 + 4 = 13.
     */
    public static int affineMixI(int a, int b, int c, int d) { return (a + b) * c + d; }

    /**
     * Sets two Calendar fields in order on the caller's calendar and returns the resulting epoch
     * millis. If a and d name the same field, e overwrites b.
     */
    public static long calendarSetTimeMillis(Calendar c, int a, int b, int d, int e) { c.set(a, b); c.set(d, e); return c.getTime().getTime(); }

    /**
     * Any list already stored under the key is replaced. The map holds the returned list itself,
     * so whatever the caller adds to it appears in the map.
     */
    public static ArrayList putNewListInMap(LinkedHashMap map, Object key) { ArrayList list = new ArrayList(); map.put(key, list); return list; }


    public static ArrayList putNewListInMap2(Map map, Object key) { ArrayList list = new ArrayList(); map.put(key, list); return list; }
    /**
     * Builds a POST request bound to the application-wide lifecycle instead of a screen's
     * lifecycle.
     */
    public static PostRequest createDefaultInstance() { return EasyHttp.post(new ApplicationLifecycle()); }
    public static LinkedHashMap newSingleEntryMap(String key, String value) { LinkedHashMap map = new LinkedHashMap(); map.put(key, value); return map; }
    /**
     * The char is boxed to a Character before the block sees it; an index outside the sequence
     * throws before the block runs.
     */
    public static Object invokeOnChar(CharSequence sequence, int index, Function1 block) { return block.invoke(sequence.charAt(index)); }
    /**
     * Restores the canvas to the save count given by level, between Kotlin inline finally markers
     * that use start and end as their marker ids.
     */
    public static void restoreCanvas(int start, Canvas canvas, int level, int end) { InlineMarker.finallyStart(start); canvas.restoreToCount(level); InlineMarker.finallyEnd(end); }
    /**
     * Reads the JSON string stored under the key in the default MMKV instance and parses it with
     * Gson. A null stored string makes Gson return null.
     */
    public static Object decodeFromMmkv(String key, Gson configService, Class type) { return configService.fromJson(MMKV.defaultMMKV().decodeString(key), type); }
    public static void notifyUiError(int code, String message, String detail, IUiListener listener) { listener.onError(new UiError(code, message, detail)); }
    /**
     * The ints are boxed as values under the keys in argument order. A repeated key keeps the last
     * value, so if k1 equals k4 the map holds d.
     */
    public static void putFourEntries(int a, HashMap map, String k1, int b, String k2, int c, String k3, int d, String k4) { map.put(k1, a); map.put(k2, b); map.put(k3, c); map.put(k4, d); }
    /**
     * This must pair with an earlier acquisition of the same read lock.
     */
    public static void unlockReadLock(NABaseMap map) { NABaseMap.d(map).readLock().unlock(); }
    /**
     * The angle is in radians, so (PI / 2, 3, 1) gives 1 * 3 + 1 = 4.
     */
    public static double sineScale(double angle, double scale, double offset) { return Math.sin(angle) * scale + offset; }
    /**
     * Writes the error code, the prefix and the description into the caller's builder, then logs
     * the builder's full content at error level under the tag.
     */
    public static void logHyphenateError(HyphenateException exception, StringBuilder builder, String prefix, String tag) { builder.append(exception.getErrorCode()); builder.append(prefix); builder.append(exception.getDescription()); EMLog.e(tag, builder.toString()); }
    /**
     * The int a only sets the builder's initial capacity, so (16, "x", 3) gives "x3".
     */
    public static String buildWithInts(int a, String b, int c) { return new StringBuilder(a).append(b).append(c).toString(); }
    /**
     * String.valueOf turns a null text into "null", so (null, 1) gives 4 + 1 = 5.
     */
    public static int lengthPlus(String text, int offset) { return String.valueOf(text).length() + offset; }
    public static String buildTwo(int capacity, String a, String b) { return new StringBuilder(capacity).append(a).append(b).toString(); }
    public static void postMessageEvent(String text, EventBus eventBus) { eventBus.post(new MessageEvent(text)); }
    public static String buildThree(int capacity, String a, String b, String c) { return new StringBuilder(capacity).append(a).append(b).append(c).toString(); }
    public static void appendCharSeq(StringBuilder builder, String a, char b, String c) { builder.append(a); builder.append(b); builder.append(c); }
    public static String buildFour(int capacity, String a, String b, String c, String d) { return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString(); }
    public static void appendThreeTo(StringBuilder builder, String a, String b, String c) { builder.append(a); builder.append(b); builder.append(c); }
    public static String appendClassName(Class type, StringBuilder builder) { builder.append(type.getName()); return builder.toString(); }
    public static void appendFourTo(StringBuilder builder, String a, String b, String c, String d) { builder.append(a); builder.append(b); builder.append(c); builder.append(d); }
    public static String concatInt(String prefix, int value) { return prefix + value; }
    public static boolean fileExists(String path) { return new File(path).exists(); }
    /**
     * The end index is the source length plus length, so length is expected to be zero or
     * negative: ("abcdef", -1, 2) gives "cde". An end past the string or before start throws.
     */
    public static String substringFrom(String source, int length, int start) { return source.substring(start, source.length() + length); }

    /**
     * The label a + b + c, for example "flag" + 0 + "]" giving "flag0]", is passed to the reader
     * while one bit is read as a boolean. IOException from the reader propagates.
     */
    public static boolean checkWithBuilder(String a, int b, String c, CAVLCReader tokenizer) throws IOException {
        return tokenizer.readBool(new StringBuilder(a).append(b).append(c).toString());
    }

    /**
     * Unlike scaleOffset, this multiplies by the scale: (10, 2, 4, 1) gives 8 * 4 + 1 = 33.
     */
    public static float linearMap(float value, float offset, float scale, float base) { return (value - offset) * scale + base; }
    /**
     * Both the addition and the multiplication wrap on int overflow.
     */
    public static int hashMix(String text, int offset, int scale) { return (text.hashCode() + offset) * scale; }
    /**
     * Cuts start characters from the front and trailing characters from the end: ("abcdef", 2, 1)
     * gives "bcd".
     */
    public static String substringTrim(String source, int trailing, int start) { return source.substring(start, source.length() - trailing); }

    /**
     * Reads a signed Exp-Golomb value with the built label, as in the boolean variant above.
     */
    public static int queryWithBuilder(String a, int b, String c, CAVLCReader tokenizer) throws IOException {
        return tokenizer.readSE(new StringBuilder(a).append(b).append(c).toString());
    }

    /**
     * The value is written in decimal between the two strings: ("id", 7, ";") gives "id7;".
     */
    public static String concatIntString(String prefix, int value, String suffix) { return prefix + value + suffix; }
}
