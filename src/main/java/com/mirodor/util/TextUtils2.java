package com.mirodor.util;

import android.content.res.Resources;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Utility class for the text cases we use often
 */
public final class TextUtils2 {

  public static final TextUtils2 INSTANCE = new TextUtils2();

  private TextUtils2() {
  }

  /***
   * Replaces the last ", " with " and "
   * @param members comma separated names
   * @return the joined text
   */
  public static String joinWithAnd(StringBuilder members) {
    int idx = members.lastIndexOf(", ");
    if (idx > 0) {
      members.replace(idx, idx + 2, " and ");
    }
    return members.toString();
  }

  /**
   * Formats a phone number for the country of the default locale.
   *
   * @param p Phone number to format
   * @return String with formatting
   */
  public static String formatPhoneForDisplay(String p) {
    if (TextUtils.isEmpty(p)) return null;
    String formattedPN = PhoneNumberUtils.formatNumber(p, Locale.getDefault().getCountry());
    return TextUtils.isEmpty(formattedPN) ? p : formattedPN;
  }

  public String toDialableNumber(String phoneNumber) {
    if (TextUtils.isEmpty(phoneNumber)) {
      return null;
    }
    StringBuilder numbersOnly = new StringBuilder();
    for (char c : phoneNumber.toCharArray()) {
      if ('0' <= c && c < ':') {
        numbersOnly.append(c);
      }
    }
    if (numbersOnly.length() == 10) {
      numbersOnly.insert(0, "1");
    }
    return numbersOnly.toString();
  }

  public float dpToPx(Number $this$dpToPx) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        $this$dpToPx.floatValue(), Resources.getSystem().getDisplayMetrics());
  }
}
