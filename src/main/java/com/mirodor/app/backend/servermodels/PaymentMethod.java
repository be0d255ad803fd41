/*
 * Enumerates two payment method constants, CARD and PAYPAL_EXPRESS_CHECKOUT.
 */
package com.mirodor.app.backend.servermodels;

public enum PaymentMethod {

   CARD,
   PAYPAL_EXPRESS_CHECKOUT;

}
