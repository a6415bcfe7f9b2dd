/*
 * Remote calls, each keyed by the calling package and two request bundles; replies come back
 * through the ServiceCallback, and binder failures surface as RemoteException.
 */
package oblanex.core;

import android.os.Bundle;
import android.os.RemoteException;

import oblanex.internal.ServiceCallback;

/**
 * The calls the Play asset delivery service answers.
 */
public interface AssetModuleService {
    void getChunkFileDescriptor(String packageName, Bundle request, Bundle options, ServiceCallback<?> callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle request, Bundle options, ServiceCallback<?> callback) throws RemoteException;
}
