package com.mirodor.customviews;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Single-line numeric entry for a PIN or verification code. */
public class PinEntryEditText extends AppCompatEditText {
  public PinEntryEditText(Context context) {
    this(context, null);
  }

  public PinEntryEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_NUMBER);
    setSingleLine(true);
  }
}
