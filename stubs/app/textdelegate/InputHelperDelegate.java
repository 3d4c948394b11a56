package app.textdelegate;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

/** Stand-in for the emoji edit-text helper's internal delegate; forwards to the served EmojiEditTextHelper. */
public final class InputHelperDelegate {
    public final EmojiEditTextHelper helper;

    public InputHelperDelegate(EditText editText) {
        this.helper = new EmojiEditTextHelper(editText, false);
    }

    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        return helper.onCreateInputConnection(connection, info);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return helper.getKeyListener(keyListener);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }
}
