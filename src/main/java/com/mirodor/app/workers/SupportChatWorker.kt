/*
 * A WorkManager job that sends a JSON list of support steps to the API. createWorkRequest stores
 * the JSON string in the input data under one key and builds a one-time request that waits for a
 * network connection and starts after one second. doWork runs on the IO dispatcher and needs a
 * signed-in account. It parses the string with Moshi, posts the list and maps the HTTP outcome to
 * the job result. Its extra constructor arguments mean a custom WorkerFactory has to create it.
 */
package com.mirodor.app.workers

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters

import com.mirodor.app.backend.servermodels.SupportSteps
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.auth2.DeviceApi as JioApiService
import app.repository.UserAccountRepository
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

class SupportChatWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val mUserAccountRepository: UserAccountRepository,
    private val moshi: Moshi,
    private val jioApiService: JioApiService

) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Moves doWork off CoroutineWorker's default dispatcher onto IO for the network call.
     */
    override val coroutineContext: CoroutineDispatcher
        get() = Dispatchers.IO

    override suspend fun doWork(): Result = coroutineScope {
        Timber.d("!!! Running Support Chat Worker!!!")

        // Without an account the job fails straight away and nothing is sent.
        val user = mUserAccountRepository.userAccount
        if (user == null) {
            return@coroutineScope Result.failure()
        }

        // A missing key gives null, which skips the block and ends the job as success without a
        // request.
        val steps = inputData.getString(WORK_DATA_KEY)
        steps?.let {
            try {
                // Builds the runtime type List<SupportSteps> because generics are erased, so Moshi
                // needs it to pick the element adapter.
                val type = Types.newParameterizedType(
                    List::class.java,
                    SupportSteps::class.java
                )
                val jsonAdapter = moshi.adapter<List<SupportSteps>>(type)
                // A JSON null parses to null, and the !! below then throws, which the catch turns
                // into failure.
                val stepsList = jsonAdapter.fromJson(steps)?.toList()

                val response = jioApiService.postChatResultForZendesk(stepsList!!)
                // Only a 2xx response counts as success. Any other status ends the job as failed,
                // not retried.
                val result = if (response.isSuccessful) {
                    Result.success()
                } else {
                    Result.failure()
                }

                Timber.d("Parsed steps %s", stepsList.toString())
                return@coroutineScope result
            } catch (e: Exception) {
                // An HTTP error response, a parse or any other failure ends the job as failed.
                return@coroutineScope Result.failure()
            }
        }
        return@coroutineScope Result.success()
    }

    companion object {
        private const val WORK_DATA_KEY = "work_data"

        /**
         * The steps string must fit WorkManager's input data size limit, or build() throws. The
         * backoff starts at 30 s and doubles each time, for example 30 s, 60 s, 120 s.
         */
        fun createWorkRequest(steps: String): WorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val dataBuilder = Data.Builder()
            dataBuilder.put(WORK_DATA_KEY, steps)
            val workData =  dataBuilder.build()
            return OneTimeWorkRequest.Builder(SupportChatWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                .setInputData(workData)
                .setConstraints(constraints)
                .setInitialDelay(1L, TimeUnit.SECONDS)
                .build()
        }
    }
}
