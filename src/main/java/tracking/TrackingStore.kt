package tracking

/** The app's tracking state kept across launches (provided by app/di/TrackingModule). */
interface TrackingStore
