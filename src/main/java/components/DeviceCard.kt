package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirodor.app.R
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.app.ui.dashboard.DashboardFeature
import devices.DeviceType

/**
 * One card in the dashboard's pager, scaled down as it moves away from the current page: a
 * care-team invitation to accept or decline, the card that adds a tracker (the placeholder for a
 * tracker still to be registered), or a tracker's name, status lines and battery level, where a
 * tap re-centres the map on it; below them the chip of its ring or light request (a tap tells more),
 * live mode, the timeline and the separation alarm (on: its toggle and its range; off: the one alarm button),
 * and its actions: ring, the light (on a model that has one) and, with the emergency service, emergency mode.
 */
@Composable
fun DeviceCard(
    device: TrackingDeviceViewModel,
    scale: Float,
    onClick: () -> Unit,
    onAcceptInvitation: () -> Unit = {},
    onDeclineInvitation: () -> Unit = {},
    onAddDevice: () -> Unit = {},
    onRing: () -> Unit = {},
    onLight: () -> Unit = {},
    onInfoChip: () -> Unit = {},
    onEmergency: () -> Unit = {},
    onLiveMode: () -> Unit = {},
    onTimeline: () -> Unit = {},
    onFollowMe: () -> Unit = {},
    onFollowMeRange: () -> Unit = {},
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        shadowElevation = 4.dp,
        modifier = Modifier
            .fillMaxWidth()
            .scale(scale),
    ) {
        when {
            device.deviceSource == DeviceType.INVITATION -> Column(Modifier.padding(16.dp)) {
                // The one-map view model puts the tracker's name in the card model's `model` slot.
                Text(
                    text = stringResource(R.string.care_team_invitation_card, device.model ?: ""),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDeclineInvitation) { Text(stringResource(R.string.care_team_invite_decline)) }
                    TextButton(onClick = onAcceptInvitation) { Text(stringResource(R.string.care_team_invite_accept)) }
                }
            }
            device.deviceSource == null -> Row(Modifier.clickable { onAddDevice() }.padding(16.dp)) {
                Text(text = stringResource(R.string.add_mirodor), style = MaterialTheme.typography.titleMedium)
            }
            else -> {
                val status = device.buildDisplayState()
                Column {
                    Row(Modifier.clickable { onClick() }.padding(16.dp)) {
                        Column(Modifier.weight(1f)) {
                            Text(text = device.model ?: "", style = MaterialTheme.typography.titleMedium)
                            Text(text = status.line1Text, color = colorResource(status.textColor), style = MaterialTheme.typography.bodyMedium)
                            Text(text = status.line2Text, style = MaterialTheme.typography.bodySmall)
                        }
                        // -1: the tracker has not reported its battery.
                        if (device.batteryLevel != -1) {
                            Text(text = "${device.batteryLevel}%", style = MaterialTheme.typography.labelMedium)
                        }
                    }
                    device.deviceInfo?.let { chip ->
                        TextButton(onClick = onInfoChip, modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(chip.title)) }
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = onLiveMode) { Text(stringResource(R.string.live_mode)) }
                        TextButton(onClick = onTimeline) { Text(stringResource(R.string.timeline)) }
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = onFollowMe) {
                            Text(stringResource(if (device.isFollowMeOn) R.string.separation_alarm_active else R.string.separation_alarm))
                        }
                        if (device.isFollowMeOn) {
                            TextButton(onClick = onFollowMeRange) { Text(stringResource(R.string.separation_alarm_range)) }
                        }
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                        if (device.showEmergencyButton) {
                            TextButton(onClick = onEmergency) { Text(stringResource(R.string.Emergency_mode_title)) }
                        }
                        if (device.deviceType.rangeSetting == DashboardFeature.LIGHT) {
                            TextButton(onClick = onLight) { Text(DashboardFeature.LIGHT.label) }
                        }
                        if (device.deviceType.ringVisible) {
                            TextButton(onClick = onRing) { Text(device.deviceType.ringMe.label) }
                        }
                    }
                }
            }
        }
    }
}
