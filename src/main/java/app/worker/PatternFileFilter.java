/*
 * Accepts a file name only when the whole name matches the pattern; the directory argument is
 * ignored.
 */
package app.worker;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FilenameFilter {
    public final Pattern pattern;
    public final int mode;
    public PatternFileFilter(Pattern pPattern, int mode) {
        this.mode=mode;
        pattern = pPattern;
    }
    @Override
    public boolean accept(File dir, String name) {
        // Every mode value runs the same full-name match. For example, "a.*" accepts "art.jpg" but
        // not "xart".
        switch (mode) {
            case 0:
                return pattern.matcher(name).matches();
            case 1:
                return pattern.matcher(name).matches();
            default:
                return pattern.matcher(name).matches();
        }
    }
}
