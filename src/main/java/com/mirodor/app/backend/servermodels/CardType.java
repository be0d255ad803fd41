/*
 * Card brands that a Card's card_type field may hold, matched by constant name.
 */
package com.mirodor.app.backend.servermodels;

public enum CardType {
  AMERICAN_EXPRESS, VISA, MASTERCARD, DISCOVER
}
