/*
 * success defaults to false, so a response reports failure until setSuccess(true) is called;
 * didSucceed reads that same field, which is also public.
 */
package app.communication.responses;

import app.model.SpotcarError;

/**
 * The answer of one legacy request, posted on the event bus: succeeded, or failed with an error.
 * Answers that carry no data of their own (rating, after-rental pictures) are plain BaseResponses.
 */
public class BaseResponse {

    public boolean success;

    public SpotcarError error;

    public BaseResponse() {
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean didSucceed() {
        return success;
    }
}
