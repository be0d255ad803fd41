/*
 * Holds the log list shown by the log screen. The list is fed by the store's flow, sampled at most
 * once every 2 seconds, and refreshed directly after each filter change. filterStates maps each
 * seen tag to whether it is selected. When any tag is selected, only entries with selected tags
 * are shown; otherwise every entry is. Tags enter the map only through addMissingFilters, so the
 * filter dialog should call onFilterDialogShown before listing tags.
 */
package com.mirodor.logviewer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.logging.LogItem
import app.logging.LogStore
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample

class LogViewerViewModel(private val logRepository: LogStore) : ViewModel() {
    private val logsState = mutableStateOf<List<LogItem>>(listOf())

    companion object {
        private val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                LogViewerViewModel(LogManager.getInstance().getRepository())
            }
        }

        val Factory get() = factory
    }

    fun getLogs(): MutableState<List<LogItem>> {
        return logsState
    }

    val filterStates = mutableStateMapOf<String, Boolean>()
    val filterEnabledState = mutableStateOf(false)
    /**
     * Caches whether any tag is selected. It must be recomputed after each change to filterStates,
     * or applyFilters acts on a stale answer.
     */
    private var filtersActive = false

    private fun updateFiltersActive() {
        filtersActive = filterStates.values.any { it }
    }

    /**
     * Defaults to a fresh snapshot from the store, so a filter change shows at once instead of
     * waiting for the next sampled emission.
     */
    private fun applyFilters(list: List<LogItem> = logRepository.getLogs()) {
        if (filtersActive) {
            logsState.value = list.filter {
                // Comparing to true also drops entries whose tag has no key in the map yet.
                filterStates[it.tag] == true
            }
        } else {
            logsState.value = list
        }
    }

    init {
        // Refresh the shown logs at most once every 2 seconds
        logRepository.observeLogs()
            .sample(2000)
            .onEach(::applyFilters)
            .launchIn(viewModelScope)
    }

    fun addMissingFilters() {
        logRepository.getLogs().forEach { log ->
            if (!filterStates.containsKey(log.tag)) {
                filterStates[log.tag] = false
            }
        }
    }

    fun enableFilter(filter: String) {
        filterStates[filter] = true
        updateFiltersActive()
        applyFilters()
    }

    fun disableFilter(filter: String) {
        filterStates[filter] = false
        updateFiltersActive()
        applyFilters()
    }

    fun disableAllFilters() {
        // Set directly because every value becomes false below, so updateFiltersActive is not
        // needed.
        filtersActive = false
        filterStates.keys.forEach {
            filterStates[it] = false
        }
        applyFilters()
    }

    /* The names the log screen (app/compose) calls these by. */

    fun getShowFilterDialog(): MutableState<Boolean> = filterEnabledState

    fun onFilterDialogShown() = addMissingFilters()

    fun getTagFilters(): Map<String, Boolean> = filterStates

    fun enableTag(tag: String) = enableFilter(tag)

    fun disableTag(tag: String) = disableFilter(tag)

    fun refreshLogs() = disableAllFilters()

    fun exportLogs() = clearLogs()

    fun clearLogs() {
        logRepository.clear()
        // Tag keys are dropped too, so the next addMissingFilters rebuilds them from whatever the
        // store holds then.
        filterStates.clear()
        logsState.value = listOf()
    }

    fun getLogsText(): String {
        val text = StringBuilder()
        // Builds from the filtered list on screen, not the whole store, in the same two-line
        // layout as LogManager.exportToFile.
        logsState.value.forEach {
            text.append(it.date + "\n")
            text.append("${it.tag}: ${it.msg}\n")
        }
        return text.toString()
    }
}
