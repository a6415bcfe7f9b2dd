/*
 * Encrypts and decrypts strings with an AES/GCM key kept in the Android keystore under
 * KeystoreCipher.KEY_ALIAS, creating the key on first use. encrypt stores the cipher's IV before
 * the ciphertext and tag, then Base64-encodes the whole buffer in URL-safe form. decrypt first
 * reads the value in that layout and, if that fails, retries it with KeystoreCipher.getCipher on
 * the whole buffer. Both return null when the key cannot be obtained, the input is null, or a
 * crypto step fails.
 */
package app.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

public class SecureStorage {

  /**
   * decryptWithIv assumes the stored IV is exactly this many bytes at the front of the buffer.
   */
  private static final int IV_LENGTH = 12;
  /**
   * GCM tag size; the 16 tag bytes are appended to the ciphertext by doFinal.
   */
  private static final int TAG_LENGTH_BITS = 128;

  public static String encrypt(Context context, String cleartext) {
    KeystoreCipher keystoreCipher = getOrCreateKey(context);
    String base64Decoded = null;
    if (keystoreCipher != null && cleartext != null) {
      try {
        Cipher cipher = Cipher.getInstance(transformation());
        // No parameters are passed, so the cipher makes its own IV, read back on the next line.
        cipher.init(Cipher.ENCRYPT_MODE, keystoreCipher.secretKey);
        byte[] iv = cipher.getIV();
        // getBytes uses the platform default charset, and decrypt's new String uses the same one,
        // so the round trip matches.
        byte[] encrypted = cipher.doFinal(cleartext.getBytes());
        // Example: "hello" is 5 bytes, plus a 16-byte tag, gives 21 encrypted bytes; with the
        // 12-byte IV the buffer is 33 bytes, which becomes 44 Base64 characters.
        byte[] output = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
        // URL_SAFE uses '-' and '_' in place of '+' and '/', so decode must be given the same
        // flag.
        base64Decoded = Base64.encodeToString(output, Base64.URL_SAFE);
      } catch (GeneralSecurityException e) {
        timber.log.Timber.e(e);
      }
    }
    return base64Decoded;
  }

  public static String decrypt(Context context, String cipherValue) {
    KeystoreCipher keystoreCipher = getOrCreateKey(context);
    String base64Encoded = null;
    if (keystoreCipher != null  && cipherValue != null) {
      try {
        // Malformed Base64 raises IllegalArgumentException, which this method does not catch, so
        // it reaches the caller.
        byte[] data = Base64.decode(cipherValue, Base64.URL_SAFE);
        byte[] decrypted;
        try {
          // Any GeneralSecurityException on this path, such as a tag mismatch or a buffer of 12
          // bytes or fewer, leads to the second attempt; if that also fails, the outer catch logs
          // and null is returned.
          decrypted = decryptWithIv(keystoreCipher, data);
        } catch (GeneralSecurityException e) {
          // values written before the IV was stored alongside the ciphertext
          Cipher cipher = keystoreCipher.getCipher(Cipher.DECRYPT_MODE);
          decrypted = cipher.doFinal(data);
        }
        base64Encoded = new String(decrypted);
      } catch (GeneralSecurityException e) {
        timber.log.Timber.e(e);
      }
    }
    return base64Encoded;
  }

  /**
   * Builds "AES/GCM/NoPadding", the same string KeystoreCipher uses, from the shared constants.
   */
  private static String transformation() {
    return KeyProperties.KEY_ALGORITHM_AES + "/" + KeystoreCipher.ENCRYPTION_BLOCK_MODE + "/"
        + KeystoreCipher.ENCRYPTION_PADDING;
  }

  private static byte[] decryptWithIv(KeystoreCipher keystoreCipher, byte[] data) throws GeneralSecurityException {
    // The buffer needs the full IV and at least one more byte; a 12-byte value holds an IV and
    // nothing else.
    if (data.length <= IV_LENGTH) {
      throw new GeneralSecurityException("Value too short");
    }
    Cipher cipher = Cipher.getInstance(transformation());
    cipher.init(Cipher.DECRYPT_MODE, keystoreCipher.secretKey, new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
    // For the 33-byte example, bytes 0 to 11 are the IV and bytes 12 to 32 are the 21 bytes of
    // ciphertext and tag.
    return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
  }


  /**
   * When the alias is missing, a new key is generated and returned at once; otherwise the stored
   * entry is loaded. Failures are logged, and in that case the method returns null.
   */
  public static KeystoreCipher getOrCreateKey(Context context) {
    KeyStore keyStore = getKeyStore();
    try {
      if (!keyStore.containsAlias(KeystoreCipher.KEY_ALIAS)) {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(KeystoreCipher.KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeystoreCipher.ENCRYPTION_BLOCK_MODE)
            .setEncryptionPaddings(KeystoreCipher.ENCRYPTION_PADDING)
            .setRandomizedEncryptionRequired(false)
            .build();
        keyGenerator.init(parameterSpec);
        return new KeystoreCipher(keyGenerator.generateKey());
      }
    } catch (KeyStoreException | NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
      timber.log.Timber.e(e);
    }

    KeystoreCipher keystoreCipher = null;
    try {
      KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry)
          keyStore.getEntry(KeystoreCipher.KEY_ALIAS, null);
      keystoreCipher = new KeystoreCipher(secretKeyEntry.getSecretKey());
    } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
      timber.log.Timber.e(e);
    }
    return keystoreCipher;
  }

  public static KeyStore getKeyStore() {
    KeyStore keyStore = null;
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      // The keystore must be loaded before use; AndroidKeyStore takes a null load parameter, and a
      // failure is logged and leaves null.
      keyStore.load(null);
    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
      timber.log.Timber.e(e);
    }
    return keyStore;
  }
}
