/*
 * Accepts file names by a mode fixed at construction: 0 takes ".jpg" names containing an
 * underscore, 1 and 2 take ".txt" names not starting with "~", and any other mode takes names
 * starting with a fixed dotted prefix.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {
    public final Object filterArg;
    public final int filterMode;

    public ExtensionFilter(int mode, Object arg) {
        this.filterMode = mode;
        this.filterArg = arg;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        int mode = this.filterMode;
        return mode != 0 ? mode != 1 ? mode != 2 ? name.startsWith(".flurryagent.") : name.endsWith(".txt") && !name.startsWith("~") : name.endsWith(".txt") && !name.startsWith("~") : name.endsWith(".jpg") && name.contains("_");
    }
}
