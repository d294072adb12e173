/*
 * Wraps one long so that it compares by value and is read from and written to JSON as a bare
 * number instead of an object.
 */
package app.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * The hardware authorization of a reservation: the number the back end hands out for the
 * vehicle's on-board unit (the reservation's "hardwareAuth"), renewed when a reservation is read
 * with refreshHardwareAuth.
 */
@JsonAdapter(HardwareAuth.Adapter.class)
public class HardwareAuth implements Serializable {

    private final long value;

    public HardwareAuth(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, so any HardwareAuth with the same number compares
        // equal.
        return o instanceof HardwareAuth && ((HardwareAuth) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    /** Reads and writes the bare number. */
    static class Adapter extends TypeAdapter<HardwareAuth> {
        @Override
        public void write(JsonWriter out, HardwareAuth auth) throws IOException {
            // A null reference is written as JSON null rather than skipped.
            if (auth == null) {
                out.nullValue();
            } else {
                out.value(auth.value);
            }
        }

        @Override
        public HardwareAuth read(JsonReader in) throws IOException {
            // A JSON null yields a null reference, not an instance holding 0. The null token still
            // has to be consumed to keep the reader in step.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextLong also accepts a numeric string, and it throws when the token is not an
            // integer within long range.
            return new HardwareAuth(in.nextLong());
        }
    }
}
