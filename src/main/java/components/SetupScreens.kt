/*
 * Two scrollable, centred Compose layouts for set-up steps: RenderSimpleLayout takes its image and
 * title as composable slots, and CommonSGView wraps its content in a Scaffold so snackbars can
 * show. Both stack their content with 16 dp spacing inside 24 dp padding, and both replace their
 * buttons with a spinner while isLoading. The callers own every click and all of the state.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirodor.app.R

/**
 * The plain set-up step of the tracker's Wi-Fi flow: an image, a title and a description, then up
 * to three buttons (the third, a text button that removes the place's Wi-Fi, only when
 * cta3Visible) and an optional help text.
 * While isLoading a progress indicator stands in place of the buttons.
 */
@Composable
fun RenderSimpleLayout(
    image: @Composable () -> Unit,
    description: String,
    title: @Composable () -> Unit,
    primaryButtonVisible: Boolean,
    secondaryButtonVisible: Boolean,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    cta3Visible: Boolean,
    isLoading: Boolean,
    backArrow: Boolean,
    help: String? = null,
    onCta3Click: () -> Unit
) {
    // verticalScroll is applied before padding, so the 24 dp padding scrolls with the content
    // instead of staying fixed at the edges.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        image()
        title()
        Text(text = description, textAlign = TextAlign.Center, lineHeight = 20.sp)
        // Loading hides all three buttons, but the image, title, description and help stay on
        // screen.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // The visibility flags are independent, so any combination of buttons, including none,
            // can show.
            if (primaryButtonVisible) {
                Button(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = primaryButtonText)
                }
            }
            if (secondaryButtonVisible) {
                TextButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = secondaryButtonText)
                }
            }
            if (cta3Visible) {
                TextButton(onClick = onCta3Click, modifier = Modifier.fillMaxWidth()) {
                    // The third button's label comes from a fixed resource; only its visibility
                    // and its click come from the caller.
                    Text(text = stringResource(id = R.string.setup_remove_wifi))
                }
            }
        }
        // Null and empty help are both skipped; any other text shows in small print.
        if (!help.isNullOrEmpty()) {
            Text(text = help, textAlign = TextAlign.Center, fontSize = 12.sp)
        }
    }
}

/**
 * A full-screen step with an optional back arrow, an icon, a title, a subtitle, a body text and a
 * primary button. Snackbars show through scaffoldState. While isLoading the primary button gives
 * way to a progress indicator; the button is enabled only when primaryButtonEnabled.
 */
@Composable
fun CommonSGView(
    icon: @Composable () -> Unit,
    title: String,
    subtitle: @Composable () -> Unit,
    bodyText: String,
    primaryButtonText: String,
    backArrow: Boolean,
    isEditMode: Boolean,
    onBackStackClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    isLoading: Boolean,
    primaryButtonEnabled: Boolean,
    secondaryButtonEnabled: Boolean,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    secondaryButtonText: String = "",
    onSecondaryButtonClick: () -> Unit = {}
) {
    // The Scaffold's inner padding goes to the Box so the column stays clear of whatever the
    // Scaffold lays out around it.
    Scaffold(scaffoldState = scaffoldState) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if (backArrow) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Aligned to the start of a full-width box, the arrow sits at the leading
                        // edge even though the column centres its children.
                        IconButton(onClick = onBackStackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
                icon()
                Text(text = title, textAlign = TextAlign.Center, fontSize = 22.sp)
                subtitle()
                Text(text = bodyText, textAlign = TextAlign.Center, lineHeight = 20.sp)
                // While loading, both buttons are replaced, so the secondary button is hidden even
                // when secondaryButtonEnabled is true.
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    // A disabled primary button is still drawn, greyed out, and ignores clicks.
                    Button(
                        onClick = onPrimaryButtonClick,
                        enabled = primaryButtonEnabled,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = primaryButtonText)
                    }
                    // secondaryButtonEnabled decides whether the text button appears at all.
                    if (secondaryButtonEnabled) {
                        TextButton(onClick = onSecondaryButtonClick, modifier = Modifier.fillMaxWidth()) {
                            Text(text = secondaryButtonText)
                        }
                    }
                }
            }
        }
    }
}
