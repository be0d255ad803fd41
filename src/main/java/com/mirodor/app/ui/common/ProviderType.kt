package com.mirodor.app.ui.common

/** Who makes a tracker: the Darwin devices or any other provider. */
enum class ProviderType {
    DARWIN,
    OTHER,
}
