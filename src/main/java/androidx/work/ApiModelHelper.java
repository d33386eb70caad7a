/*
 * Each non-empty method passes its arguments unchanged to a single platform constructor or call
 * and returns the result, so callers name those platform types only through this class. The last
 * three methods take no arguments and have empty bodies.
 */
package androidx.work;

import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

/**
 * Holds calls to classes and methods that are missing on older API levels, so that callers do not
 * reference them directly.
 */
public final class ApiModelHelper {

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static InMemoryDexClassLoader newInMemoryDexClassLoader(
            ByteBuffer byteBuffer,
            ClassLoader parent) {
        // The loader reads dex bytes from the buffer and, following standard class loader
        // delegation, asks parent first.
        return new InMemoryDexClassLoader(byteBuffer, parent);
    }

    public static void startServiceForeground(
            SystemForegroundService service,
            int notificationId,
            Notification notification,
            int foregroundServiceType) {

        // This is the three-argument startForeground overload, which takes the foreground service
        // type along with the id and notification.
        service.startForeground(notificationId, notification, foregroundServiceType);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        // The flags are passed through as given, for example
        // JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Calling this method or either of the two below it has no effect.
     */
    public static void noOp() {}

    public static void doNothing() {}

    public static void skip() {}
}
