package app.resource

/**
 * The version written into the app's custom IM messages (the phone-exchange and card messages), so
 * a reader can tell which body layout a message carries.
 */
object MessageVersion {
    const val VERSION = 1
}
