/*
 * Wraps one secret key and builds AES/GCM/NoPadding ciphers for it with a 128-bit tag. Its alias,
 * block mode and padding constants are also used by SecureStorage, which generates the keystore
 * key with them and falls back to this cipher when decrypting.
 */
package app.util;

import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeystoreCipher {
  /**
   * Alias under which SecureStorage finds or creates the AES key in the Android keystore.
   */
  static final String KEY_ALIAS = "KEY_ALIAS";
  static final String ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM;
  static final String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE;
  private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" +
      ENCRYPTION_BLOCK_MODE + "/" + ENCRYPTION_PADDING;


  /**
   * Also read directly by SecureStorage to initialise its own ciphers.
   */
  public SecretKey secretKey;


  public KeystoreCipher(SecretKey secretKey) {
    this.secretKey = secretKey;
  }

  /**
   * Each call builds and initialises a new Cipher in the given mode; the mode is a Cipher constant
   * such as Cipher.DECRYPT_MODE.
   */
  public final Cipher getCipher(int mode) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    // the IV is the first 12 bytes of the transformation name
    cipher.init(mode, secretKey, new GCMParameterSpec(128, TRANSFORMATION.getBytes(), 0, 12));

    return cipher;
  }


}
