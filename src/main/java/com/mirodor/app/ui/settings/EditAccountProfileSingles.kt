package com.mirodor.app.ui.settings

import com.mirodor.app.backend.servermodels.ErrorResponse
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import network.ApiResult

/**
 * The account screen saves through Rx singles; the repository answers with suspend calls. The
 * single runs the call when subscribed, on the subscriber's thread (the screen subscribes on io),
 * and emits the answer's data, or ends with an error naming the failure.
 */
internal fun <T> singleOf(call: suspend () -> ApiResult<T, ErrorResponse>): Single<T> =
    Single.fromCallable {
        when (val result = runBlocking { call() }) {
            is ApiResult.Success -> result.data
            is ApiResult.NetworkError -> throw result.error
            is ApiResult.UnknownError -> throw result.error ?: IllegalStateException("Request failed")
            is ApiResult.ServerError -> throw IllegalStateException("Server answered ${result.code}: ${result.body}")
        }
    }
