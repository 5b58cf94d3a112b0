package initializer

/**
 * A page (tab layout) that fills itself with data once it is first shown: the pager adapters call
 * initData() when they create the page, not on every rebind.
 */
interface DataInitializer {
    fun initData()
}
