package com.onesignal

import kotlin.concurrent.thread

class CallbackThreadManager {
    enum class UseThread {
        MainUI,
        Background
    }

    companion object {
        private var preference: UseThread = UseThread.MainUI

        fun getPreference(): UseThread {
            return preference
        }

        /**
         * MainUI hands the runnable to OSUtils.runOnMainUIThread; Background starts a new thread on every call.
         */
        fun runOnPreferred(runnable: Runnable) {
            when (getPreference()) {
                UseThread.MainUI -> OSUtils.runOnMainUIThread(runnable)
                UseThread.Background -> thread {
                    runnable.run()
                }
            }
        }
    }
}
