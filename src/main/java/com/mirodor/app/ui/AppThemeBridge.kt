package com.mirodor.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/*
 * The app theme as Kotlin callers call it: the Java file AppThemeKt takes the
 * composer and change flags explicitly.
 */

/** The app's Material theme around content. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    AppThemeKt.AppTheme(content as Function2<Composer, Int, Unit>, currentComposer, 0)
}
