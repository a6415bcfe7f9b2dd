package oblanex.internal;

import android.content.Context;
import android.util.Base64;

import oblanex.core.ThrowableHelper;
import support.checks.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class AssetPackHelper {
    public static AssetPackComponent assetPackComponent;

    /**
     * Hashes the files as one continuous stream in list order, so reordering the list changes the
     * result. An empty list yields the digest of no input.
     */
    public static String hashFiles(List<File> list) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] bArr = new byte[8192];
        for (File file : list) {
            InputStream fileInputStream = new FileInputStream(file);
            try {
                int i = 0;
                do {
                    i = fileInputStream.read(bArr);
                    if (i > 0) {
                        messageDigest.update(bArr, 0, i);
                    }
                } while (i != -1);
            } catch (Throwable th) {
                // A failure on close is attached to the read failure instead of replacing it.
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    ThrowableHelper.INSTANCE.addSuppressed(th, th2);
                }
                throw th;
            }
            fileInputStream.close();
        }
        // Flag 11 combines NO_PADDING, NO_WRAP and URL_SAFE: a single-line URL-safe string without
        // '=' padding.
        return Base64.encodeToString(messageDigest.digest(), 11);
    }

    /**
     * Lazily creates one process-wide component. It is synchronized so that concurrent first calls
     * cannot build two graphs.
     */
    public static synchronized AssetPackComponent getInstance(Context context) {
        if (assetPackComponent == null) {
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when no application context is available.
            if (applicationContext == null) {
                applicationContext = context;
            }
            LocalTestingConfig localTestingConfig = new LocalTestingConfig(applicationContext);
            Preconditions.requireInstance(localTestingConfig, LocalTestingConfig.class);
            assetPackComponent = new AssetPackComponent(localTestingConfig);
        }
        return assetPackComponent;
    }

    /**
     * Reads little-endian. For bytes 01 00 00 80 at i, the low half is 0x0001, the high half is
     * 0x8000, and the result is 0x80000001 = 2147483649. The mask keeps the value non-negative
     * when bit 31 is set. Needs four bytes from i.
     */
    public static long readUnsignedInt(byte[] bArr, int i) {
        int low = readUnsignedShort(bArr, i);
        return (readUnsignedShort(bArr, i + 2) << 16 | low) & 0xFFFFFFFFL;
    }

    public static int readUnsignedShort(byte[] bArr, int i) {
        // Little-endian: bytes 34 12 give 0x1234. Each byte is masked so that sign extension
        // cannot corrupt the result.
        return ((bArr[i + 1] & 255) << 8) | (bArr[i] & 255);
    }

    public static boolean isPendingStatus(int i) {
        return i == 1 || i == 7 || i == 2 || i == 3;
    }

    public static boolean isTerminalStatus(int i) {
        return i == 5 || i == 6 || i == 4;
    }

    public static boolean isFailedStatus(int i) {
        return i == 2 || i == 7 || i == 3;
    }

    /**
     * Returns true when the status cannot move from i to i2. 5 and 4 only stay as they are, and 6
     * may only stay or go to 5.
     */
    public static boolean isInvalidTransition(int i, int i2) {
        if (i == 5) {
            if (i2 != 5) {
                return true;
            }
            i = 5;
        }
        if (i == 6 && i2 != 6 && i2 != 5) {
            return true;
        }
        return (i == 4 && i2 != 4) || (i == 3 && (i2 == 2 || i2 == 7 || i2 == 1 || i2 == 8)) || (i == 2 && (i2 == 1 || i2 == 8));
    }
}
