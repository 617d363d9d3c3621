/*
 * Customizes Glide at startup. The disk cache moves to a glide folder in the app's internal cache
 * with a fixed size cap, and the memory cache and bitmap pool grow beyond Glide's computed
 * defaults. Failed loads show a single error drawable. URL loading goes through HttpLoader using
 * the shared EasyHttp client.
 */
package cn.jalvanex.pet.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyConfig;

import java.io.File;
import java.io.InputStream;

/**
 * GlideModule turns this custom configuration on.
 */
@GlideModule //启用自定义 配置
public final class GlideConfig extends AppGlideModule {

    // 磁盘缓存的最大值
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    /**
     * Glide calls this once while building its singleton, before any load, so these settings apply
     * to every request. The disk cap works out to 524,288,000 bytes, which fits in an int.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 将磁盘缓存的位置切换到内部存储
        File storageDirectory = new File(context.getCacheDir(), "glide");
        // 缓存路径被同名文件占用时先删除，再创建目录
        if (storageDirectory.exists() && storageDirectory.isFile()) {
            storageDirectory.delete();
        }
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }
        // 设置磁盘缓存的位置和大小
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(storageDirectory, DISK_CACHE_SIZE));

        // Glide derives its default sizes from the device's memory and screen; they are read here
        // only to be scaled below.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        // 将默认内存缓存和图片复用池增加原来的 1.2 倍
        builder.setMemoryCache(new LruResourceCache((int) (memoryCacheSize * 1.2)));
        // The cast truncates: for example, a default pool of 8,000,001 bytes becomes (int)
        // 9,600,001.2 = 9,600,001.
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * 1.2)));

        // 设置默认的加载选项
        builder.setDefaultRequestOptions(new RequestOptions()
                .error(R.drawable.loading_ic));
    }

    /**
     * Image loads for GlideUrl models go through HttpLoader and the client from EasyConfig.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry registry) {
        // 注册 GlideUrl 到 InputStream 的加载器
        registry.replace(GlideUrl.class, InputStream.class,
                new HttpLoader.Factory(EasyConfig.getInstance().getClient()));
    }

    /**
     * Returning false makes Glide skip modules declared in AndroidManifest.xml, so those are not
     * loaded alongside this one.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
