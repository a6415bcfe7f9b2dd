/*
 * A thread factory with two shared instances that differ only in thread names. The byte[]
 * constructor sets kind 1 for background threads, and the no-argument constructor sets kind 0 for
 * update-listener threads.
 */
package oblanex.internal;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {
    public static final ThreadFactory backgroundFactory = new ExecutorThreadFactory((byte[]) null);
    public static final ThreadFactory updateFactory = new ExecutorThreadFactory();
    public final int kind;

    public ExecutorThreadFactory() {
        this.kind = 0;
    }

    public ExecutorThreadFactory(byte[] b) {
        this.kind = 1;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Any nonzero kind gives the background name.
        if (this.kind != 0) {
            return new Thread(runnable, "AssetPackBackgroundExecutor");
        }
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
