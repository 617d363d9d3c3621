package cn.jalvanex.pet.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;

import d.g.a.d_2;
import d.g.a.p.c_2;
import d.g.a.s.p.a0.k_2;
import d.g.a.s.p.b0.e_2;
import d.g.a.s.p.b0.i_2;
import d.g.a.s.p.b0.l_2;
import d.g.a.s.q.g_2;
import d.g.a.u.a_2;

import java.io.File;
import java.io.InputStream;

/**
 * c_2 turns this custom configuration on.
 */
@c_2 //启用自定义 配置
public final class GlideConfig extends a_2 {

    // 磁盘缓存的最大值
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {
        // 将磁盘缓存的位置切换到内部存储
        File storageDirectory = new File(context.getCacheDir(), "glide");
        // 缓存路径被同名文件占用时先删除，再创建目录
        if (storageDirectory.exists() && storageDirectory.isFile()) {
            // A file in the way would stop mkdirs from creating the cache directory, so it is
            // removed first.
            storageDirectory.delete();
        }
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }
        // 设置磁盘缓存的位置和大小
        builder.j(() -> e_2.d(storageDirectory, DISK_CACHE_SIZE));

        l_2 calculator = new l_2.a_2(context).a();
        int memoryCacheSize = calculator.d();
        int bitmapPoolSize = calculator.b();
        // 将默认内存缓存和图片复用池增加原来的 1.2 倍
        builder.q(new i_2((int) (memoryCacheSize * 1.2)));
        builder.e(new k_2((int) (bitmapPoolSize * 1.2)));

        // 设置默认的加载选项
        builder.h(new d.g.a.w.i_2()
                .x(R.drawable.loading_ic));
    }

    /**
     * Image loads for g_2 models go through HttpLoader and the client from d.n.d.a_2.
     */
    @Override
    public void b(@NonNull Context context, @NonNull d.g.a.c_2 imageLoader, @NonNull d.g.a.l_2 registry) {
        // 注册 g_2 到 InputStream 的加载器
        registry.y(g_2.class, InputStream.class,
                new HttpLoader.Factory(d.n.d.a_2.f().c()));
    }

    @Override
    public boolean c() {
        // Returns false.
        return false;
    }
}
