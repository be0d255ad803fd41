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
import devices.DeviceType

/**
 * One card in the dashboard's pager, scaled down as it moves away from the current page: a
 * care-team invitation to accept or decline, the card that adds a tracker (the placeholder for a
 * tracker still to be registered), or a tracker's name, status lines and battery level, where a
 * tap re-centres the map on it.
 */
@Composable
fun DeviceCard(
    device: TrackingDeviceViewModel,
    scale: Float,
    onClick: () -> Unit,
    onAcceptInvitation: () -> Unit = {},
    onDeclineInvitation: () -> Unit = {},
    onAddDevice: () -> Unit = {},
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
                Row(Modifier.clickable { onClick() }.padding(16.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(text = device.model ?: "", style = MaterialTheme.typography.titleMedium)
                        Text(text = status.line1Text, color = colorResource(status.textColor), style = MaterialTheme.typography.bodyMedium)
                        Text(text = status.line2Text, style = MaterialTheme.typography.bodySmall)
                    }
                    Text(text = "${device.batteryLevel}%", style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}
