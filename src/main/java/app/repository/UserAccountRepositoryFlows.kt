package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored account's name and email, emitted whenever the stored accounts change. */
val UserAccountRepository.userAccountNameEmail: Flow<Pair<String?, String?>?>
    get() = getUserDevices().map { accounts ->
        accounts.firstOrNull()?.getUserAccount()?.let { it.name to it.email }
    }
