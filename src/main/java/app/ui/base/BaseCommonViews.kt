package app.ui.base

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.mirodor.app.R

/**
 * The shared screen layout of [BaseCommonView.render] for Kotlin callers, in the two argument
 * shapes the screens use. Both forward their arguments; the layout itself is the Java one.
 */
@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit) = content as Function2<Composer, Int, Unit>

/**
 * Icon with a heading above the title; the first button turns the alert off, the second saves.
 * Like the layout's own flags, ctasDisabled turns both buttons off and cta2Disabled the second.
 */
@Composable
fun BaseCommonView(
    topIcon: @Composable () -> Unit,
    heading: String,
    content: @Composable () -> Unit,
    cta1Visible: Boolean,
    cta2Visible: Boolean,
    title: String?,
    subtitle: String?,
    onCta1Click: () -> Unit,
    onCta2Click: () -> Unit,
    ctasDisabled: Boolean,
    cta2Disabled: Boolean,
    showProgress: Boolean,
    onBack: (() -> Unit)?,
    cta1Text: String = stringResource(R.string.wifi_fence_turn_off),
    cta2Text: String = stringResource(R.string.save),
) {
    val image: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            topIcon()
            Text(text = heading)
        }
    }
    BaseCommonView.render(
        slot(image), title, slot(content), cta1Visible, cta2Visible, cta1Text, cta2Text, onCta1Click,
        onCta2Click, showProgress, ctasDisabled, false, rememberScaffoldState(), subtitle, cta2Disabled,
        null, null, currentComposer, 0, 0, 0
    )
}

/** A back button calling onCancelClick, and a next button calling onNextClick once enabled. */
@Composable
fun BaseCommonView(
    icon: @Composable () -> Unit,
    contentView: @Composable () -> Unit,
    isPreviousEnabled: Boolean,
    isCancelEnabled: Boolean,
    previousButtonText: String,
    cancelButtonText: String,
    onCancelClick: () -> Unit,
    onNextClick: () -> Unit,
    showCloseButton: Boolean,
    showProgress: Boolean,
    isScrollable: Boolean,
    isNextEnabled: Boolean,
) {
    BaseCommonView.render(
        slot(icon), null, slot(contentView), isPreviousEnabled, isCancelEnabled, previousButtonText,
        cancelButtonText, onCancelClick, onNextClick, showProgress, false, false, rememberScaffoldState(),
        null, !isNextEnabled, null, null, currentComposer, 0, 0, 0
    )
}
