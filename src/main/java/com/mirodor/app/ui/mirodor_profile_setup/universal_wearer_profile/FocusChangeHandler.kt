package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.ui.focus.FocusState as m_2
import androidx.compose.runtime.MutableState as w0_2

class FocusChangeHandler(private val selected: w0_2<Boolean>) : (m_2) -> Unit {

    override fun invoke(focusState: m_2) {
        onFocusChanged(focusState)
    }

    /**
     * Only ever opens the dropdown. Closing happens through the dismiss, select or toggle
     * handlers.
     */
    private fun onFocusChanged(focusState: m_2) {
        if (focusState.isFocused) {
            setExpanded(selected, true)
        }
    }

}
