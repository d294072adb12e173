/*
 * Read-only, with just two accessors, so each implementation fixes the outcome itself.
 */
package app.data.models;

/**
 * The outcome of a request the app made through a payment or back-end SDK: succeeded or not,
 * with a message to show when it did not.
 */
public interface Response {

    boolean isSuccessful();

    String getMessage();
}
