/*
 * Builds three handlers from one ServiceLocator, each on first use, and initialize runs core, then
 * worker, then version setup in that order.
 */
package sdk

import service.ServiceLocator

class SdkInitializer(private val config: ServiceLocator = ServiceLocator.getInstance()) {
    private val coreHandler by lazy { CoreHandler(config) }
    private val workerHandler by lazy { WorkerHandler(config) }
    private val versionHandler by lazy { VersionHandler(config) }

    fun initialize(productId: Int, sdkVersion: String) {
        coreHandler.initialize()
        workerHandler.initialize(productId)
        versionHandler.initialize(sdkVersion)
    }
}
