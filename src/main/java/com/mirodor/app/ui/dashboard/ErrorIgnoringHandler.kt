package com.mirodor.app.ui.dashboard

import com.mirodor.logviewer.LogManager

// The error itself is not used.
internal object ErrorIgnoringHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Any failure only makes sure the log manager is started.
        LogManager.getInstance().enable()
    }
}
