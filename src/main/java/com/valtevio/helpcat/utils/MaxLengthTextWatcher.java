/*
 * A TextWatcher that keeps one EditText at no more than maxLength characters by cutting the text
 * back whenever a change makes it longer, keeping the cursor inside the shortened text.
 */
package com.valtevio.helpcat.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaxLengthTextWatcher implements TextWatcher {
    private int maxLength = 0;
    private EditText editText = null;

    public MaxLengthTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the watched EditText rather than s, so it must be the view this watcher is
        // attached to. setText re-enters this callback, but the second pass sees len <= maxLength
        // and stops.
        Editable editable = editText.getText();
        int len = editable.length();
        if (len > maxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLength);
            editText.setText(newStr);
            editable = editText.getText();
            int newLen = editable.length();
            // Example: with maxLength 5, pasting to get "abcdefg" with the cursor at 7 leaves
            // "abcde" and moves the cursor to 5; a cursor inside the kept text stays put.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }

    }
}
