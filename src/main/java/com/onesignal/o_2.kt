package com.onesignal

import kotlin.concurrent.thread

class o_2 {
    enum class b_2 {
        MainUI,
        Background
    }

    companion object a_2 {
        private var a: b_2 = b_2.MainUI

        fun a(): b_2 {
            return a
        }

        /**
         * MainUI hands the runnable to OSUtils.runOnMainUIThread; Background starts a new thread on every call.
         */
        fun b(runnable: Runnable) {
            when (a()) {
                b_2.MainUI -> OSUtils.runOnMainUIThread(runnable)
                b_2.Background -> thread {
                    runnable.run()
                }
            }
        }
    }
}
