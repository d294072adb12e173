package app.messaging;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * A class for reading lines of text from an input stream.
 *
 * <p>This class is thread-safe: multiple threads may share a single LineReader without needing to
 * synchronize. Internally, operations on the input stream are synchronized; operations will not be
 * interleaved.
 */
class LineReader implements Closeable {
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    private final InputStream in;
    private final Charset charset;
    /*
     * buffer[readPos] is the next byte to be read and readEnd is the end of the buffered data.
     * readEnd is set to -1 while the buffer is being refilled.
     */
    private byte[] buffer;
    /**
     * Both start at 0, so the first readLine sees readPos >= readEnd and fills the buffer.
     */
    private int readPos;
    private int readEnd;

    /**
     * Constructs a new {@code LineReader} with the default capacity.
     *
     * @param in The {@code InputStream} to read input bytes from.
     * @param charset The charset used to decode bytes; only {@link Charsets#DEFAULT_CHARSET} is
     *     supported.
     * @throws NullPointerException if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if the {@code charset} is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, DEFAULT_BUFFER_SIZE, charset);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity.
     *
     * @param in The {@code InputStream} to read input bytes from.
     * @param capacity The capacity of the buffer.
     * @param charset The charset used to decode bytes; only {@link Charsets#DEFAULT_CHARSET} is
     *     supported.
     * @throws NullPointerException if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code capacity} is negative or the {@code charset} is not
     *     supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }

        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!charset.equals(Charsets.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Closes this LineReader. This implementation closes the source InputStream and releases the
     * resources associated with the internal buffer.
     *
     * @throws IOException if an error occurs while closing the source InputStream.
     */
    @Override
    public void close() throws IOException {
        // This shares the lock with readLine, so a close can't land in the middle of a read.
        // Closing twice closes the stream only once.
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    /**
     * Reads the next line of text from this LineReader. A line ends with a Line Feed (U+000A); a
     * Carriage Return (U+000D) directly before it is dropped.
     *
     * @return The next line of text.
     * @throws IOException if this LineReader is closed or the underlying InputStream fails.
     * @throws EOFException if the InputStream is exhausted.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data
            if (readPos >= readEnd) {
                fillBuffer();
            }

            // Try to find LF in the buffered data
            for (int i = readPos; i != readEnd; i++) {
                if (buffer[i] == '\n') {
                    // The CR check needs i != readPos, because the byte before readPos belongs to
                    // the previous line.
                    int lineEnd = (i != readPos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, readPos, lineEnd - readPos, charset.name());
                    readPos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out =
                    new ByteArrayOutputStream((readEnd - readPos) + 80) {
                        @Override
                        public String toString() {
                            // When a line spans refills, the CR may be the last byte copied before
                            // a refill that starts with LF. It is stripped here instead.
                            int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                            try {
                                return new String(buf, 0, length, charset.name());
                            } catch (UnsupportedEncodingException e) {
                                throw new AssertionError(e);
                            }
                        }
                    };

            while (true) {
                out.write(buffer, readPos, readEnd - readPos);
                // Mark unread bytes as read.
                readEnd = -1;
                // At end of stream this throws, and the partial line collected in out is dropped.
                // A final line with no LF is never returned.
                fillBuffer();

                for (int i = readPos; i != readEnd; ++i) {
                    if (buffer[i] == '\n') {
                        // When LF is the first byte after a refill, there is nothing more to copy.
                        if (i != readPos) {
                            out.write(buffer, readPos, i - readPos);
                        }
                        readPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Returns whether the end of the stream has been reached.
     *
     * @return true if the end of the stream has been reached, false otherwise.
     */
    public boolean isEndOfStream() {
        // This is true only while readEnd is -1, which a refill sets and an EOFException leaves in
        // place.
        return readEnd == -1;
    }

    /*
     * Reads new bytes from the source stream into the buffer. Throws an EOFException
     * if the source is exhausted.
     */
    private void fillBuffer() throws IOException {
        // This may return fewer bytes than requested. The loops in readLine keep refilling until
        // they find an LF.
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        readPos = 0;
        readEnd = result;
    }
}
