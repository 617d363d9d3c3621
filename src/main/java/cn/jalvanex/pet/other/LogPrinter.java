/*
 * Replaces the class-name tag that Timber's debug tree derives from the calling frame with that
 * frame's file and line.
 */
package cn.jalvanex.pet.other;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 *    desc   : 自定义日志打印规则
 *
 * The tag of each line is "(File.java:line)", which Logcat turns into a link to the source line.
 */
public final class LogPrinter extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        // The file name or line can be missing from a frame, and then shows as null or a negative
        // number.
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
