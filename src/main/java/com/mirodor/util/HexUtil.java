/*
 * Converts bytes to and from uppercase hex, hashes strings with SHA-256 and derives a 256-bit
 * PBKDF2 key. The methods are independent and hold no state beyond the shared instance. The hash
 * methods catch their exceptions and signal failure through the return value instead of throwing.
 */
package com.mirodor.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kotlin.text.CharsKt;
import logging.Logger;

/**
 * Hex conversion, hashing and key derivation helpers.
 */
public final class HexUtil {

  public static final HexUtil INSTANCE = new HexUtil();
  private static final String TAG = HexUtil.class.getSimpleName();

  private HexUtil() {
  }

  public String toHex(byte[] bytes) {
    char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    char[] hexChars = new char[bytes.length * 2];
    for (int j = 0; j < bytes.length; j++) {
      // Masking undoes sign extension: byte 0xAB is -85 and becomes 171, giving index 10 ('A') for
      // the high nibble and 11 ('B') for the low one.
      int v = bytes[j] & 0xFF;
      hexChars[j * 2] = HEX_ARRAY[v >>> 4];
      hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
    }
    return new String(hexChars);
  }

  public SecretKey pbkdf2Key(char[] password, byte[] salt)
      throws NoSuchAlgorithmException, InvalidKeySpecException {
    final SecretKeyFactory secretKeyFactory =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
    // add 256 bit = 32 byte output
    final KeySpec keySpec = new PBEKeySpec(password, salt, 18, 256);
    final SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
    return secretKey;
  }

  public byte[] sha256Bytes(String clearString) {
    // Stays null if the digest cannot be created; a null input hashes the same as empty input.
    byte[] hash = null;
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      if (clearString != null) {
        byte[] bytes = clearString.getBytes(Charset.forName("UTF-8"));
        if (bytes != null) {
          digest.update(bytes);
        }
      }
      hash = digest.digest();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return hash;
  }

  /**
   * Computes SHA256 hash of the given string and returns encoded output in base 64.
   */
  public String sha256Base64(String clearString) {
    String stringResult = "";
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      byte[] bytes = clearString.getBytes(Charset.forName("UTF-8"));

      messageDigest.update(bytes);
      byte[] digest = messageDigest.digest();
      // Base64.DEFAULT wraps lines and ends the output with a newline. On any exception, including
      // a null input, the result stays an empty string.
      stringResult = Base64.encodeToString(digest, Base64.DEFAULT);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return stringResult;
  }

  public byte[] fromHex(String hex) {
    // Uses two hex digits per byte; with an odd length the last digit is ignored, e.g. "0A1F3"
    // gives {0x0A, 0x1F}.
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      try {
        bytes[i] = (byte) Integer.parseInt(
            hex.substring(i * 2, i * 2 + 2), CharsKt.checkRadix(16));
      } catch (Exception e) {
        Logger.INSTANCE.d(e);
        // Stops at the first unparsable pair, leaving the remaining bytes zero.
        break;
      }
    }
    return bytes;
  }
}
