package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import customviews.compose.MenuKt

/**
 * The one-map dashboard's menu sheet: the user's avatar, name and e-mail, the menu entries (the
 * care-team and trusted-place entries only for a user who is not watching only), the survey entry
 * while a survey is offered, and help.
 */
@Composable
fun DashboardMenu(
    modifier: Modifier,
    userName: String,
    avatarUrl: String?,
    email: String,
    watchingOnly: Boolean,
    surveyTitle: String?,
    onGalriVikClicked: () -> Unit,
    onCareTeamClicked: () -> Unit,
    onNotificationsClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onAccountClicked: () -> Unit,
    onGetHelpClicked: () -> Unit,
    onSurveyClicked: () -> Unit,
) {
    MenuKt.Menu(
        modifier, userName, avatarUrl ?: "", email, watchingOnly, surveyTitle,
        onGalriVikClicked, onCareTeamClicked, onNotificationsClicked, onSettingsClicked,
        onAccountClicked, onSurveyClicked, onGetHelpClicked,
        currentComposer, 0, 0, 0,
    )
}
