package app.calrenor;

import android.os.Handler;
import android.os.Looper;

import app.injection.ApplicationModule;

import com.sysarel.lib_logger.WunderLogger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

/**
 * This is implementation is not fully parallel.
 */
public class CalreNorManager {

    @Inject
    protected WunderLogger log;

    private final Queue<HudMessage> messageQueue = new ArrayDeque<>();
    private final List<ActiveMessageHandle> activeMessages = new ArrayList<>();
    private Listener listener;

    public CalreNorManager() {
        // The logger is injected at construction time, so it is ready before the first call to
        // post.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    /**
     * @param listener Listener to get notifications about new message
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Publishes the given message to be later picked up if the HUD is available.
     * @param message The message for pick-up.
     */
    public void post(HudMessage message) {
        // Duplicates are detected with equals on the message.
        if (messageQueue.contains(message)) {
            log.error("Unable to post message; message already enqueued!");
            return;
        }
        ActiveMessageHandle activeMsgHandle = getActiveMessageHandle(message);
        // Posting a message that is already on screen restarts its timeout instead of showing it
        // again.
        if (activeMsgHandle != null) {
            activeMsgHandle.startTimer(this);
        } else {
            messageQueue.add(message);
            if (listener != null) {
                listener.onMessagesAdded(this);
            }
        }
    }

    private ActiveMessageHandle getActiveMessageHandle(HudMessage message) {
        for (ActiveMessageHandle activeMessageHandle : activeMessages) {
            if (activeMessageHandle.isMessageEqual(message)) {
                return activeMessageHandle;
            }
        }
        return null;
    }

    /**
     * Retrieves and removes the pending messages. Returns the first message if there are any.
     * @return List of messages ready for display, else an empty list.
     */
    public List<HudMessage> dequeueMessages() {
        List<HudMessage> messages = new ArrayList<>();
        // At most one message is handed out per call, despite the list return type.
        if (messageQueue.size() > 0) {
            HudMessage message = messageQueue.remove();
            ActiveMessageHandle activeMessageHandle = new ActiveMessageHandle(message);
            activeMessageHandle.startTimer(this);
            activeMessages.add(activeMessageHandle);
            messages.add(message);
        }
        return messages;
    }

    /**
     * Closes the active HUD message container if its content matches the given message. This will
     * lead to the next pending message to be displayed if any.
     *
     * @param message Active message which should be closed.
     */
    public void close(HudMessage message) {
        ActiveMessageHandle activeMessageHandle = getActiveMessageHandle(message);
        if (activeMessageHandle != null) {
            activeMessageHandle.deactivate();
            activeMessages.remove(activeMessageHandle);
            if (listener != null) {
                listener.onActiveMessageRemoved(message);
            }
            // The next queued message is only offered once nothing remains active.
            if (activeMessages.size() == 0
                    && messageQueue.size() > 0) {
                if (listener != null) {
                    listener.onMessagesAdded(this);
                }
            }
        }
    }

    static class EventClick implements HudMessage.Event {}

    /**
     * The private constructor means only the manager's own timers can create timeout events.
     */
    static class EventTimeOut implements HudMessage.Event {
        private EventTimeOut() {}
    }

    public interface Listener {
        void onMessagesAdded(CalreNorManager hudManager);
        void onActiveMessageRemoved(HudMessage message);
    }

    private static class ActiveMessageHandle {
        private final HudMessage message;
        private final Handler timeoutHandler;

        private ActiveMessageHandle(HudMessage message) {
            this.message = message;
            // A duration of -1 means the message never times out
            if (message.getDisplayDurationMilliseconds() == -1L) {
                timeoutHandler = null;
            } else {
                timeoutHandler = new Handler(Looper.getMainLooper());
            }
        }

        private boolean isMessageEqual(HudMessage message) {
            return message != null && message.equals(this.message);
        }

        private void startTimer(CalreNorManager messagesManager) {
            if (timeoutHandler != null) {
                // Any pending timeout is cleared first, so restarting the timer pushes the
                // deadline back instead of adding a second one.
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> {
                    message.onEvent(new EventTimeOut(), messagesManager);
                }, message.getDisplayDurationMilliseconds());
            }
        }

        private void deactivate() {
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
