/*
 * Builds the navigation actions that lead away from the CoppaCompliancy screen. The credit-card
 * action keeps its two required arguments in a map, rejects null at construction, and turns them
 * into a Bundle only when getArguments is called. The error action is delegated unchanged to
 * PairingFragmentDirections.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import android.os.Parcelable;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.Card;
import com.mirodor.app.backend.servermodels.PaymentMethod;

import java.io.Serializable;
import java.util.HashMap;

import app.nav.directions.PairingFragmentDirections;

public class CoppaCompliancyDirections {

  public static ActionToCreditCardVerification actionToCreditCardVerification(
      PaymentMethod paymentmethod,
      Card creditcard) {
    return new ActionToCreditCardVerification(paymentmethod, creditcard);
  }

  /**
   * Passes iccid and errorFrom straight to the global action in PairingFragmentDirections.
   */
  public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment actionToSomethingWentWrong(String iccid,
      SomethingWentWrongFragment.ErrorFrom errorFrom) {
    return PairingFragmentDirections.actionGlobalSomethingWentWrongFragment(iccid, errorFrom);
  }

  public static class ActionToCreditCardVerification implements NavDirections {
    /**
     * Keys here match those CreditCardVerificationFragmentArgs.fromBundle reads, so renaming one
     * side breaks the handoff between the two screens.
     */
    private final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unchecked")
    private ActionToCreditCardVerification(PaymentMethod paymentmethod, Card creditcard) {
      // Checked in order, paymentmethod first; after construction neither getter can return null.
      if (paymentmethod == null) {
        throw new IllegalArgumentException("Argument \"paymentmethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentmethod", paymentmethod);
      if (creditcard == null) {
        throw new IllegalArgumentException("Argument \"creditcard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("creditcard", creditcard);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentmethod")) {
        PaymentMethod paymentmethod = (PaymentMethod) arguments.get("paymentmethod");
        // Picks the Bundle call from the declared type: a Parcelable type uses putParcelable,
        // otherwise a Serializable one uses putSerializable, and any other type throws here, at
        // getArguments time, rather than in the constructor.
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || paymentmethod == null) {
          __result.putParcelable("paymentmethod", Parcelable.class.cast(paymentmethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __result.putSerializable("paymentmethod", Serializable.class.cast(paymentmethod));
        } else {
          throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("creditcard")) {
        Card creditcard = (Card) arguments.get("creditcard");
        if (Parcelable.class.isAssignableFrom(Card.class) || creditcard == null) {
          __result.putParcelable("creditcard", Parcelable.class.cast(creditcard));
        } else if (Serializable.class.isAssignableFrom(Card.class)) {
          __result.putSerializable("creditcard", Serializable.class.cast(creditcard));
        } else {
          throw new UnsupportedOperationException(Card.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed action id; it also takes part in equals and hashCode.
      return R.id.action_coppaCompliancyFragment_to_creditCardVerificationFragment;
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
      // Equal only to the same class with the same argument keys, equal values, and the same
      // action id.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCreditCardVerification that = (ActionToCreditCardVerification) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A 31-multiplier fold: with argument hashes p and c and action id a, the result is ((31 +
      // p) * 31 + c) * 31 + a, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getPaymentmethod() != null ? getPaymentmethod().hashCode() : 0);
      result = 31 * result + (getCreditcard() != null ? getCreditcard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label names the source and target fragments of the action, not this class.
      return "ActionCoppaCompliancyFragmentToCreditCardVerificationFragment(actionId=" + getActionId() + "){"
          + "paymentmethod=" + getPaymentmethod()
          + ", creditcard=" + getCreditcard()
          + "}";
    }
  }
}
