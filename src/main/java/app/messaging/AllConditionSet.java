/*
 * Logical AND over child condition sets: evaluate stops at the first failing child, and an empty
 * list yields false because matches starts false.
 */
package app.messaging;

import java.util.List;

public final class AllConditionSet extends ConditionList {

    public AllConditionSet(List<ConditionSet> conditions) {
        super(conditions);
    }

    @Override
    public boolean evaluate(Event event) {
        boolean matches = false;
        for (ConditionSet condition : conditions) {
            if (!condition.evaluate(event)) {
                return false;
            } else {
                matches = true;
            }
        }
        return matches;
    }

}
