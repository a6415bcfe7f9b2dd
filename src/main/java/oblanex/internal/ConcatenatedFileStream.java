/*
 * An InputStream that reads a sequence of files back to back as one stream. Each file is opened
 * only when the previous one is exhausted, and that previous stream is closed before the next
 * opens. Reads skip files that yield no bytes and report -1 only when no file remains or the
 * stream was closed.
 */
package oblanex.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileStream extends InputStream {
    /**
     * Null once every file is used up or after close. Both read methods treat null as end of
     * stream.
     */
    public InputStream currentStream;
    public final Enumeration<File> files;

    public ConcatenatedFileStream(Enumeration<File> enumeration) throws IOException {
        this.files = enumeration;
        // Opens the first file at once, so a missing first file fails here. An empty enumeration
        // leaves the stream already at its end.
        openNextStream();
    }

    public final void openNextStream() throws IOException {
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
        }
        this.currentStream = this.files.hasMoreElements() ? new FileInputStream(this.files.nextElement()) : null;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
            this.currentStream = null;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read;
        // On -1 it moves to the next file and retries, so empty files in the middle are skipped.
        do {
            InputStream inputStream = this.currentStream;
            if (inputStream == null) {
                return -1;
            }
            read = inputStream.read();
            if (read == -1) {
                openNextStream();
            }
        } while (read == -1);
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
            int toRead = length;
            if (toRead == 0) {
                return 0;
            }
            do {
                // Returns as soon as one file gives bytes, so a single call never spans two files
                // and may return fewer than length bytes.
                int read = this.currentStream.read(buffer, offset, toRead);
                if (read > 0) {
                    return read;
                }
                openNextStream();
            } while (this.currentStream != null);
            return -1;
        }
        throw new IndexOutOfBoundsException();
    }
}
