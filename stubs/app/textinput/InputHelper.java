package app.textinput;

import android.widget.EditText;

import app.textdelegate.InputHelperDelegate;

/** Stand-in for the emoji edit-text helper of the appcompat library. */
public final class InputHelper {
    public final Object delegate;

    public InputHelper(EditText editText) {
        this.delegate = new InputHelperDelegate(editText);
    }
}
