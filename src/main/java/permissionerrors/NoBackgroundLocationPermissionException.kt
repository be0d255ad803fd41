package permissionerrors

/**
 * Thrown when background location updates are requested without the background location
 * permission.
 */
class NoBackgroundLocationPermissionException : Exception("Background location permission not granted")
