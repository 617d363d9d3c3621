package app.route.engine;

import android.content.Context;

import com.baidu.platform.comjni.engine.NAEngine;

import app.map.debug.DebugFlags;
import app.map.common.util.log.Logger;
import app.map.route.engine.stats.StatsReporter;
import app.core.messages.MessageRegistry;

/**
 * 引擎 初始化
 */
public class EngineHolder {

    /**
     * Static, so it is shared by every EngineHolder. Only clearInitFlag and initEngine change it;
     * initEngine sets it to true on success.
     */
    public static boolean initialized = false;

    private NAEngine engine;

    /**
     * Always returns true. The return value carries no status.
     */
    public boolean clearInitFlag() {
        initialized = false;
        return true;
    }


    /**
     * 初始化引擎
     */
    public boolean initEngine(Context context) {
        // Reset before the engine is rebuilt, so a failed init leaves the flag false. Success sets
        // it to true below.
        initialized = false;
        engine = new NAEngine();
        // The result is passed through as is. On false a stats event is reported and the method
        // stops, leaving the new NAEngine instance referenced.
        boolean isEngineSuccess = NAEngine.i(context, null);

        if (DebugFlags.isDebug()) {
            Logger.getInstance().log("initEngine isEngineSuccess = " + isEngineSuccess);
        }

        if (!isEngineSuccess) {
            StatsReporter.getInstance().report("engine_init_failed");
            return false;
        }

        initialized = true;
        return isEngineSuccess;
    }

    /**
     * Order: clear the flag, drop the registered messages, call NAEngine.k(), then drop the
     * instance reference. Safe to call when engine was never set.
     */
    public void release() {
        if (initialized) {
            clearInitFlag();
        }

        // Cleared before NAEngine.k() runs, so registered messages are gone by the time the engine
        // call is made.
        MessageRegistry.clearAll();

        NAEngine.k();
        if (engine != null) {
            engine = null;
        }
    }
}
