/*
 * Supplies EngineProvider with its engine: every createEngine call builds a new CustomEngine from
 * the image loader, task executor, disk-cache executor and context it receives, in that order.
 */
package render.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import app.engine.custom.CustomEngine;
import render.factory.engine.DiskCacheExecutor;
import render.factory.engine.EngineProvider;

public final class EngineFactory implements EngineProvider.Factory{

    /**
     * 生成定制Engine
     */
    @Override
    @NonNull
    public Engine createEngine(
            @NonNull ImageLoader imageLoader,
            @NonNull render.factory.engine.TaskExecutor glideExecutor,
            @NonNull DiskCacheExecutor diskCacheExecutor,
            @NonNull Context context) {
        return new CustomEngine(imageLoader,glideExecutor,
                diskCacheExecutor, context);
    }

}
