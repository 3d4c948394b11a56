/*
 * Reads newline-terminated lines from a file stream through a reusable 8192-byte buffer and
 * decodes each line with one fixed charset. fill refills the buffer from the stream and resets pos
 * and end. readLine takes bytes from pos up to the next LF, calling fill whenever the buffer runs
 * out. close drops the buffer and closes the stream. readLine and close both lock the stream
 * object, so a close cannot clear buf in the middle of a line. The mode decides which charset the
 * constructor accepts and which output stream collects lines longer than the buffered bytes.
 */
package reader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import cache.CacheLineOutputStream;
import cache.CacheUtil;

public final class LineReader implements Closeable {

    public final InputStream in;
    public final Charset charset;
    /**
     * Bytes read by fill. It is null once close has run, and readLine uses that to detect a closed
     * reader. Bytes from pos up to end are buffered but not yet returned.
     */
    public byte[] buf;
    public int pos;
    public int end;

    // 1 selects the CacheUtil encoding, any other value the ReaderUtil one
    public int mode = 0;

    /**
     * Any mode other than 1 becomes 0 before the checking constructor runs.
     */
    public LineReader(int mode, FileInputStream in, Charset charset) {
        this(in, charset, mode != 1 ? 0 : 1);
    }

    /**
     * A null charset throws NullPointerException through throw null. A charset other than the one
     * the mode requires throws IllegalArgumentException, so the stream and buffer are set only
     * when the charset matches.
     */
    public LineReader(FileInputStream in, Charset charset, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (charset == null) {
                throw null;
            } else if (!charset.equals(ReaderUtil.CHARSET)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.in = in;
                this.charset = charset;
                this.buf = new byte[8192];
            }
        } else {
            if (charset == null) {
                throw null;
            } else if (!charset.equals(CacheUtil.CHARSET)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.in = in;
                this.charset = charset;
                this.buf = new byte[8192];
            }
        }
    }

    /**
     * Overwrites the whole buffer with the next read, so callers must have used every byte from
     * pos to end first. End of stream throws EOFException, and readLine passes it on as its
     * end-of-input signal. fill takes no lock itself, because readLine calls it while already
     * holding the stream lock.
     */
    public final void fill() throws IOException {
        switch (mode) {
            case 0:

                int length = this.buf.length;

                int read = this.in.read(this.buf, 0, length);
                if (read == -1) {
                    throw new EOFException();
                } else {
                    this.pos = 0;
                    this.end = read;
                }
                return;
            default:

                int l = this.buf.length;

                int count = this.in.read(this.buf, 0, l);
                if (count == -1) {
                    throw new EOFException();
                } else {
                    this.pos = 0;
                    this.end = count;
                }
                return;
        }

    }

    public final String readLine() throws IOException {
        switch (mode) {
            case 0:
                synchronized (in) {
                    if (this.buf == null) {
                        throw new IOException("LineReader is closed");
                    } else {
                        if (this.pos >= this.end) {
                            this.fill();
                        }

                        // Handles a line that lies wholly in the buffer. For the bytes
                        // 'ab\r\ncd\n' with pos 0, the LF is at 3 and the CR before it is dropped,
                        // so 'ab' is returned and pos becomes 4. The next call returns 'cd' and
                        // sets pos to 7.
                        for (int i = this.pos; i != this.end; ++i) {
                            if (this.buf[i] == 10) {
                                int lineEnd;
                                // The i != pos check keeps i - 1 inside the current line, so a CR
                                // left as the last byte of an earlier buffer is not seen here.
                                if (i != this.pos && this.buf[i - 1] == 13) {
                                    lineEnd = i - 1;
                                } else {
                                    lineEnd = i;
                                }

                                String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                                this.pos = i + 1;
                                return line;
                            }
                        }

                        // the line spans more than the buffered bytes
                        LineOutputStream out = new LineOutputStream(this, this.end - this.pos + 80);

                        // Copies the unread tail, then refills and scans again until an LF
                        // appears. The sink starts with room for the tail plus 80 bytes. end is
                        // set to -1 before fill so that, if fill throws, the next readLine sees
                        // pos >= end and refills instead of returning the copied bytes a second
                        // time. A CR before the LF is kept on this path.
                        while (true) {
                            out.write(this.buf, this.pos, this.end - this.pos);
                            this.end = -1;
                            this.fill();

                            for (int j = this.pos; j != this.end; ++j) {
                                if (this.buf[j] == 10) {
                                    if (j != this.pos) {
                                        out.write(this.buf, this.pos, j - this.pos);
                                    }

                                    this.pos = j + 1;
                                    return out.toString();
                                }
                            }
                        }
                    }
                }
            // Same steps as case 0, but long lines are collected in a CacheLineOutputStream.
            default:
                synchronized (in) {
                    if (this.buf == null) {
                        throw new IOException("LineReader is closed");
                    } else {
                        if (this.pos >= this.end) {
                            this.fill();
                        }

                        for (int i = this.pos; i != this.end; ++i) {
                            if (this.buf[i] == 10) {
                                int lineEnd;
                                if (i != this.pos && this.buf[i - 1] == 13) {
                                    lineEnd = i - 1;
                                } else {
                                    lineEnd = i;
                                }

                                String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                                this.pos = i + 1;
                                return line;
                            }
                        }

                        // the line spans more than the buffered bytes
                        CacheLineOutputStream out = new CacheLineOutputStream(this, this.end - this.pos + 80);

                        while (true) {
                            out.write(this.buf, this.pos, this.end - this.pos);
                            this.end = -1;
                            this.fill();

                            for (int j = this.pos; j != this.end; ++j) {
                                if (this.buf[j] == 10) {
                                    if (j != this.pos) {
                                        out.write(this.buf, this.pos, j - this.pos);
                                    }

                                    this.pos = j + 1;
                                    return out.toString();
                                }
                            }
                        }
                    }
                }

        }
    }

    @Override
    public final void close() throws IOException {
        // Clearing buf makes close idempotent: a second call skips closing the stream, and any
        // readLine after it throws IOException.
        switch (mode) {
            case 0:
                synchronized (in) {
                    if (this.buf != null) {
                        this.buf = null;
                        this.in.close();
                    }
                }
                return;
            default:
                synchronized (in) {
                    if (this.buf != null) {
                        this.buf = null;
                        this.in.close();
                    }
                }
                return;
        }
    }
}
