/*
 * Listens for focus changes on an EditText and, on each one, posts work to the field's message
 * queue. updateKeyboard then shows or hides the soft keyboard according to the field's focus at
 * the time it runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.i_2;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final EditText input;
    /**
     * Selects which kind number is passed to the posted i_2: 17 for mode 0 and 22 for any other
     * value.
     */
    public final int mode;

    public FocusChangeListener(Object target, EditText input, int mode) {
        this.mode = mode;
        this.target = target;
        this.input = input;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(this.mode) {
            case 0:
                this.input.post(new i_2(17, this));
                break;
            default:
                this.input.post(new i_2(22, this));
        }

    }

    /**
     * Run by the posted androidx.activity.i_2 (kinds 17 and 22): shows the soft keyboard for the
     * field while it has focus and hides it once the focus has left.
     */
    public final void updateKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                this.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Focus is read when the posted work runs rather than taken from the hasFocus argument, so
        // a focus change made in between is respected.
        if (this.input.hasFocus()) {
            imm.showSoftInput(this.input, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        }
    }
}
