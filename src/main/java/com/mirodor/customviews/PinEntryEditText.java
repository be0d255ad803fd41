/*
 * Sets up an EditText for digits on one line, with a listener hook that receives the current text
 * after every edit.
 */
package com.mirodor.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Single-line numeric entry for a PIN or verification code. */
public class PinEntryEditText extends AppCompatEditText {
  public PinEntryEditText(Context context) {
    this(context, null);
  }

  public PinEntryEditText(Context context, AttributeSet attrs) {
    // Input type and single-line mode are set after the superclass has read the XML attributes, so
    // they override any inputType or line settings in the layout.
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_NUMBER);
    setSingleLine(true);
  }

  /** Told of every edit of the entered code, partial and empty input included. */
  public interface OnPinEnteredListener {
    void onPinEntered(CharSequence text);
  }

  public void setOnPinEnteredListener(OnPinEnteredListener listener) {
    // Each call adds another watcher, so a listener set earlier stays registered and is still told
    // of edits.
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        listener.onPinEntered(s);
      }
    });
  }
}
