package app.datasource

import app.auth2.RetryOperation

class TrackingDevicesDataSource {
  private fun loadFromDatabaseCoroutine() {

    applyLoadedDevices()
  }

  private fun refreshCoroutine() {

    applyLoadedDevices()
  }

  private suspend fun retrieveDevicesLocationCoroutine(operation: RetryOperation, deviceId: String, requestType: RequestType) {

    // Only a failed load is reported to the retry operation.
    if (!loadLocation(deviceId, requestType))
      operation.operationFailed()
  }
}
