/*
 * Static helpers for asset pack code. They hash a list of files into one digest and lazily create
 * a single shared AssetPackComponent. They also read little-endian unsigned values from byte
 * arrays and classify integer status codes and transitions between them.
 */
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
    /**
     * Holds the one component created by getInstance. It stays null until the first call.
     */
    public static AssetPackComponent assetPackComponent;

    /**
     * Feeds every file, in list order, into one digest, so the same files in another order give a
     * different result. An empty list gives the digest of no input. The 8 KB buffer is reused
     * across files.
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
                    // Only positive counts go into the digest. The loop ends when read returns -1.
                    if (i > 0) {
                        messageDigest.update(bArr, 0, i);
                    }
                } while (i != -1);
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    ThrowableHelper.INSTANCE.addSuppressed(th, th2);
                }
                throw th;
            }
            fileInputStream.close();
        }
        // Flags 11 = URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1): one line with no '=' padding,
        // using '-' and '_' instead of '+' and '/'.
        return Base64.encodeToString(messageDigest.digest(), 11);
    }

    /**
     * Synchronized so that concurrent first calls build only one component. The application
     * context is used when available, otherwise the given context. Later calls return the first
     * component whatever context they pass.
     */
    public static synchronized AssetPackComponent getInstance(Context context) {
        if (assetPackComponent == null) {
            Context applicationContext = context.getApplicationContext();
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
     * Reads little-endian. For bytes 01 00 00 80 at offset, the low half is 0x0001, the high half
     * is 0x8000, and the result is 0x80000001 = 2147483649. The mask keeps the value non-negative
     * when bit 31 is set. Needs four bytes from offset.
     */
    public static long readUnsignedInt(byte[] bytes, int offset) {
        int low = readUnsignedShort(bytes, offset);
        return (readUnsignedShort(bytes, offset + 2) << 16 | low) & 0xFFFFFFFFL;
    }

    /**
     * Bytes 01 80 at offset give 0x8001 = 32769. The 255 masks stop sign extension of negative
     * bytes. Needs offset + 1 within the array.
     */
    public static int readUnsignedShort(byte[] bytes, int offset) {
        return ((bytes[offset + 1] & 255) << 8) | (bytes[offset] & 255);
    }

    /**
     * Statuses 1, 2, 3 and 7 count here. Note that 2, 3 and 7 are also accepted by isFailedStatus.
     */
    public static boolean isPendingStatus(int status) {
        return status == 1 || status == 7 || status == 2 || status == 3;
    }

    /**
     * Statuses 4, 5 and 6 count here, and none of them is pending.
     */
    public static boolean isTerminalStatus(int status) {
        return status == 5 || status == 6 || status == 4;
    }

    public static boolean isFailedStatus(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    /**
     * Returns true when the status cannot move from `from` to `to`. 5 and 4 only stay as they
     * are, and 6 may only stay or go to 5.
     */
    public static boolean isInvalidTransition(int from, int to) {
        if (from == 5) {
            if (to != 5) {
                return true;
            }
            from = 5;
        }
        if (from == 6 && to != 6 && to != 5) {
            return true;
        }
        // From 3, moves to 1, 2, 7 or 8 are refused; from 2, moves to 1 or 8 are. For example, (3,
        // 2) returns true but (2, 3) returns false, and any other starting status allows every
        // target.
        return (from == 4 && to != 4) || (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) || (from == 2 && (to == 1 || to == 8));
    }
}
