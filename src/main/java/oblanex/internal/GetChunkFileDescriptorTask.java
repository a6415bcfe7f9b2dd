/*
 * A remote task that asks the bound asset module service for a file descriptor of one chunk,
 * identified by session, pack, module and chunk id. The reply goes to a
 * ChunkFileDescriptorCallback built from the owner and the task's callback. A RemoteException is
 * logged with the request details, and the callback fails with it wrapped in a RuntimeException.
 */
package oblanex.internal;

import android.os.RemoteException;
import android.util.Log;

import oblanex.core.RemoteTask;
import oblanex.tasks.TaskSource;

public final class GetChunkFileDescriptorTask extends RemoteTask {
    public final VasCallback owner;
    public final int sessionId;
    public final String packName;
    public final String moduleName;
    public final int chunkId;
    public final TaskSource callback;

    public GetChunkFileDescriptorTask(VasCallback vasCallback, TaskSource task, int sessionId, String packName, String moduleName, int chunkId, TaskSource callback) {
        super(task);
        this.owner = vasCallback;
        this.sessionId = sessionId;
        this.packName = packName;
        this.moduleName = moduleName;
        this.chunkId = chunkId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            // Sends the owner's package name together with the request bundle that VasCallback
            // builds from the four ids.
            this.owner.connection.service.getChunkFileDescriptor(this.owner.packageName, VasCallback.chunkRequest(this.sessionId, this.packName, this.moduleName, this.chunkId), VasCallback.defaultOptions(), new ChunkFileDescriptorCallback(this.owner, this.callback));
        } catch (RemoteException e) {
            VasCallback.logger.log(Log.ERROR, "getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packName, this.moduleName, Integer.valueOf(this.chunkId), Integer.valueOf(this.sessionId));
            this.callback.setException(new RuntimeException(e));
        }
    }
}
