/*
 * Rebuilds the two required card-verification arguments, paymentmethod and creditcard, from a
 * navigation Bundle. fromBundle validates each one in turn and throws on the first problem, so any
 * returned instance holds both as non-null values. The getters, equals and hashCode then read only
 * that map.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import android.os.Parcelable;

import com.mirodor.app.backend.servermodels.Card;
import com.mirodor.app.backend.servermodels.PaymentMethod;

import java.io.Serializable;
import java.util.HashMap;

public class CreditCardVerificationFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle; its keys mirror those written by
   * CoppaCompliancyDirections.ActionToCreditCardVerification.
   */
  private final HashMap arguments = new HashMap<>();

  private CreditCardVerificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CreditCardVerificationFragmentArgs fromBundle(Bundle bundle) {
    CreditCardVerificationFragmentArgs __result = new CreditCardVerificationFragmentArgs();
    // Needed before bundle.get so that Parcelable or Serializable values resolve to the app's
    // classes.
    bundle.setClassLoader(CreditCardVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentmethod")) {
      // The type is checked before reading: a PaymentMethod type that is neither Parcelable nor
      // Serializable fails even when the key is present.
      if (!Parcelable.class.isAssignableFrom(PaymentMethod.class)
          && !Serializable.class.isAssignableFrom(PaymentMethod.class)) {
        throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PaymentMethod paymentmethod;
      // bundle.get returns the raw value; a stored object of another type makes this cast throw
      // ClassCastException.
      paymentmethod = (PaymentMethod) bundle.get("paymentmethod");
      if (paymentmethod == null) {
        throw new IllegalArgumentException("Argument \"paymentmethod\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentmethod", paymentmethod);
    } else {
      // Keys are checked in order, so a Bundle missing both keys reports paymentmethod.
      throw new IllegalArgumentException("Required argument \"paymentmethod\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("creditcard")) {
      if (!Parcelable.class.isAssignableFrom(Card.class)
          && !Serializable.class.isAssignableFrom(Card.class)) {
        throw new UnsupportedOperationException(Card.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Card creditcard;
      // Same path as paymentmethod: the key must be present, the type supported, the value
      // castable and non-null.
      creditcard = (Card) bundle.get("creditcard");
      if (creditcard == null) {
        throw new IllegalArgumentException("Argument \"creditcard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("creditcard", creditcard);
    } else {
      throw new IllegalArgumentException("Required argument \"creditcard\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Card getCreditcard() {
    return (Card) arguments.get("creditcard");
  }

  @SuppressWarnings("unchecked")
  public PaymentMethod getPaymentmethod() {
    return (PaymentMethod) arguments.get("paymentmethod");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Unlike the directions class, no action id is compared; two instances match when both
    // arguments are equal by equals.
    CreditCardVerificationFragmentArgs that = (CreditCardVerificationFragmentArgs) object;
    if (arguments.containsKey("paymentmethod") != that.arguments.containsKey("paymentmethod")) {
      return false;
    }
    if (getPaymentmethod() != null ? !getPaymentmethod().equals(that.getPaymentmethod()) : that.getPaymentmethod() != null) {
      return false;
    }
    if (arguments.containsKey("creditcard") != that.arguments.containsKey("creditcard")) {
      return false;
    }
    if (getCreditcard() != null ? !getCreditcard().equals(that.getCreditcard()) : that.getCreditcard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: argument hashes p and c give (31 + p) * 31 + c, wrapping on int overflow.
    result = 31 * result + (getPaymentmethod() != null ? getPaymentmethod().hashCode() : 0);
    result = 31 * result + (getCreditcard() != null ? getCreditcard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreditCardVerificationFragmentArgs{"
        + "paymentmethod=" + getPaymentmethod()
        + ", creditcard=" + getCreditcard()
        + "}";
  }
}
