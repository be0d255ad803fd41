/*
 * Declares three constants, Alerting, Loading and None, with no behavior attached.
 */
package customviews.compose;

enum AlertState {
    Alerting,
    Loading,
    None,
}
