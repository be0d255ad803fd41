/*
 * Pair of outcomes that ConditionalAction runs after checking its conditions; either may throw.
 */
package app.actions;

public interface ActionCallback {

    void onSuccess() throws Throwable;

    void onFailure() throws Throwable;

}
