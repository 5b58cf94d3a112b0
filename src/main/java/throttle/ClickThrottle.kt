package throttle

/** The click filter under the name some callers use. */
typealias ClickThrottle = listeners.ClickFilter
