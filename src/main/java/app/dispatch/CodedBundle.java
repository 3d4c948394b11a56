/*
 * Pairs an integer code with a Bundle of extras, both fixed at construction.
 */
package app.dispatch;

import android.os.Bundle;

public final class CodedBundle {
    public final int code;
    public final Bundle extras;

    public CodedBundle(int code, Bundle extras) {
        this.code = code;
        this.extras = extras;
    }
}
