package app.location

/**
 * Phone states that keep a location from being published. The message is what gets logged
 * remotely as the failure reason.
 */
class BatterySaverException : Exception("Battery saver is on")

class AirplaneModeException : Exception("Airplane mode is on")

class BackgroundLocationPermissionException : Exception("Background location permission not granted")
