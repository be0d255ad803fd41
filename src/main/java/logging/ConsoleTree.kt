package logging

import timber.log.Timber

/** Writes every log line to the system log, tagged with the calling class. */
class ConsoleTree : Timber.DebugTree()
