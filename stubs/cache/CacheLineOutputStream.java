/** Stand-in for the disk cache line reader's growing line buffer: decodes with the reader's charset and drops a trailing CR. */
package cache;

import reader.LineOutputStream;
import reader.LineReader;

/** The same buffer as reader.LineOutputStream, under the name the reader's second read path uses. */
public final class CacheLineOutputStream extends LineOutputStream {
    public CacheLineOutputStream(LineReader reader, int size) {
        super(reader, size);
    }
}
