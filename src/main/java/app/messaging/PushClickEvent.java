/*
 * Push click event whose id goes through the inherited normalize before it is stored; the type
 * string is always push_click.
 */
package app.messaging;

public class PushClickEvent extends BaseEvent {
    private final String pushId;

    public PushClickEvent(String pushId, EventContext eventContext) {
        super(eventContext);
        this.pushId = normalize(pushId);
    }

    public String getPushId() {
        return pushId;
    }

    @Override
    public String getEventType() {
        return "push_click";
    }
}
