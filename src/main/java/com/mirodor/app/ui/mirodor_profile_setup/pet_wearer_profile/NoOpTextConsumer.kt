package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

/**
 * Discards every string it receives; calling it has no effect.
 */
internal object NoOpTextConsumer : (String) -> Unit {
    override fun invoke(it: String) = consumeText(it)

    private fun consumeText(it: String) {
        // do nothing with the text.
    }
}
