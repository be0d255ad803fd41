/*
 * Runs GalriVikWorker through a fresh WorkManager whose worker factory injects a proxy
 * trusted-place repository. The proxy answers only fetchPlaces, counts each call, and throws when
 * failFetch is set; every other method throws, so any unexpected repository use fails the run.
 * runToEnd enqueues one request, then polls its state until it finishes. The test checks that a
 * throwing fetch ends the work as FAILED after exactly one fetch.
 */
package com.mirodor.app.workers

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.repository.TrustedPlaceRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors

/** The daily trusted-place refresh fails when fetching the places throws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalriVikWorkerTest {

    private var fetches = 0
    private var failFetch = false

    /** The trusted places repository: only the fetch the worker makes answers. */
    private val places = Proxy.newProxyInstance(
        TrustedPlaceRepository::class.java.classLoader, arrayOf(TrustedPlaceRepository::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "fetchPlaces" -> {
                // Counted before the throw, so a failing fetch still counts.
                fetches++
                if (failFetch) throw IllegalStateException("server unreachable")
                null
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as TrustedPlaceRepository

    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Returns null for other worker classes, which lets WorkManager fall back to its default
        // way of creating them.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                if (workerClassName == GalriVikWorker::class.java.name) GalriVikWorker(appContext, workerParameters, places) else null
        }
        // A WorkManager of this test's own, with the factory the app's component provides for this
        // worker (initialize() would hand back one an earlier test in this JVM made).
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // A single-thread executor runs the worker off the test thread, one job at a time.
        WorkManager.initialize(
            context,
            Configuration.Builder().setWorkerFactory(factory).setExecutor(Executors.newSingleThreadExecutor()).build()
        )
        workManager = WorkManager.getInstance(context)
    }

    /**
     * Waits for the enqueue's result so the request is stored before its state is polled.
     */
    private fun runToEnd(): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(GalriVikWorker::class.java).build()
        workManager.enqueue(request).result.get()
        return waitForEnd(request.id)
    }

    /**
     * Checks every 20 ms for up to 20 s, running main-looper tasks between checks; at the deadline
     * it returns the current state, so an unfinished run fails the caller's assertion.
     */
    private fun waitForEnd(id: UUID): WorkInfo.State {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            val state = workManager.getWorkInfoById(id).get()!!.state
            if (state.isFinished) return state
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return workManager.getWorkInfoById(id).get()!!.state
    }

    /** The refresh through the app is in AppBackgroundJobsTest; here the fetch throws and the run fails. */
    @Test
    fun refreshFailsWhenTheFetchThrows() {
        // One fetch and a FAILED state show the throw ended the run without the worker retrying
        // the fetch within it.
        failFetch = true
        assertEquals(WorkInfo.State.FAILED, runToEnd())
        assertEquals(1, fetches)
    }
}
