/*
 * Runs one of two callbacks depending on whether every stored condition holds. On failure it first
 * reports the optional error message. Any throwable from the checks, the report or the callbacks
 * is logged rather than propagated, so execute never throws to its caller.
 */
package app.actions;

import app.conditions.ActionCondition;
import app.core.SdkSettings;
import app.support.Logger;
import app.support.StringUtils;

public class ConditionalAction {

    private final ActionCondition[] conditions;

    private String errorMessage;

    ConditionalAction(ActionCondition... conditions) {
        this.conditions = conditions;
    }

    /**
     * Stops at the first unsatisfied condition, so later conditions are not evaluated; an empty
     * array yields true.
     */
    private boolean checkConditions() {
        for (ActionCondition condition : conditions) {
            if (!condition.isSatisfied()) {
                return false;
            }
        }
        return true;
    }

    public void execute(ActionCallback callback) {
        try {
            if (checkConditions()) {
                callback.onSuccess();
            } else {
                // Reporting happens only if setErrorMessage was called with a non-null value
                // before execute, and it happens before onFailure runs.
                if (errorMessage != null) {
                    SdkSettings.reportError(new Exception(StringUtils.sanitize(errorMessage)), StringUtils.sanitize(errorMessage));
                }
                callback.onFailure();
            }
        } catch (Throwable e) {
            Logger.error("IBG-Core", "Error: " + e.getMessage() + "while executing action: " + errorMessage);
        }
    }

    /**
     * Returns this so the message can be chained onto the action before execute.
     */
    public ConditionalAction setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

}
