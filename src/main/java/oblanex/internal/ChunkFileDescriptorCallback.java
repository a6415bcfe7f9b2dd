/*
 * ServiceCallback typed to ParcelFileDescriptor that passes its owner and task up, with null as
 * the third argument.
 */
package oblanex.internal;

import android.os.ParcelFileDescriptor;

import oblanex.tasks.TaskSource;

/**
 * Receives the file descriptor of a pack chunk.
 */
public final class ChunkFileDescriptorCallback extends ServiceCallback<ParcelFileDescriptor> {

    public ChunkFileDescriptorCallback(VasCallback owner, TaskSource task) {
        super(owner, task, null);
    }
}
