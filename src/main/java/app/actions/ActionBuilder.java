/*
 * Hands one Context to every condition before wrapping them in a ConditionalAction, so each
 * condition already holds the context when the action later checks it.
 */
package app.actions;

import android.content.Context;
import app.conditions.ActionCondition;

public class ActionBuilder {

    private final Context context;

    private ActionBuilder(Context context) {
        this.context = context;
    }

    public static ActionBuilder create(Context context) {
        return new ActionBuilder(context);
    }

    public ConditionalAction withCondition(ActionCondition condition) {
        condition.setContext(context);
        return new ConditionalAction(condition);
    }

    /**
     * With no arguments, the loop is skipped and the resulting action has no conditions, which it
     * treats as satisfied.
     */
    public ConditionalAction withConditions(ActionCondition... conditions) {
        for (ActionCondition condition : conditions) {
            condition.setContext(context);
        }
        return new ConditionalAction(conditions);
    }

}
