/*
 * A remote task that tells the bound asset module service that one session failed. It passes the
 * session id in a Bundle under "session_id", along with the owner's package name and default
 * options. The reply goes through a ServiceCallback tied to the owner and callback.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.RemoteException;

import oblanex.core.AssetModuleService;
import oblanex.core.RemoteTask;
import oblanex.tasks.TaskSource;

public final class NotifySessionFailedTask extends RemoteTask {
    public final VasCallback owner;
    public final int sessionId;
    public final TaskSource callback;

    public NotifySessionFailedTask(VasCallback vasCallback, TaskSource task, int sessionId, TaskSource callback) {
        super(task);
        this.owner = vasCallback;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            VasCallback vasCallback = this.owner;
            AssetModuleService service = vasCallback.connection.service;
            String name = vasCallback.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            service.notifySessionFailed(name, bundle, VasCallback.defaultOptions(), new ServiceCallback<>(this.owner, this.callback, (int[]) null));
        } catch (RemoteException e) {
            VasCallback.logger.error(e, "notifySessionFailed");
        }
    }
}
