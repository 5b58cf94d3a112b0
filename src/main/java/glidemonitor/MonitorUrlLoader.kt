/*
 * Wraps another GlideUrl loader so each load passes through a timing fetcher. buildLoadData asks
 * the delegate first, keeps its keys and swaps a MonitorFetcher in around the delegate's fetcher.
 * The factory makes Glide's HTTP loader the delegate. The timing fetcher starts a clock when
 * loadData is called and logs the elapsed milliseconds from whichever callback the inner fetcher
 * reaches.
 */
package glidemonitor

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.rendazo.android.common.utils.LogUtils
import java.io.InputStream

/**
 * Glide's GlideUrl-to-InputStream loader with timing: the fetch goes through Glide's own
 * [HttpGlideUrlLoader], and how long each network fetch took (or why it failed) is logged.
 */
class MonitorUrlLoader(private val delegate: ModelLoader<GlideUrl, InputStream>) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // A null from the delegate means it cannot load this model, and that null is passed on
        // unchanged.
        val data = delegate.buildLoadData(model, width, height, options) ?: return null
        // Reusing sourceKey and alternateKeys keeps Glide's cache keys the same as with the
        // unwrapped loader, so cached entries still match.
        return ModelLoader.LoadData(data.sourceKey, data.alternateKeys, MonitorFetcher(model, data.fetcher))
    }

    override fun handles(model: GlideUrl): Boolean = delegate.handles(model)

    private class MonitorFetcher(
        private val url: GlideUrl,
        private val fetcher: DataFetcher<InputStream>
    ) : DataFetcher<InputStream> {

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val start = System.currentTimeMillis()
            // The inner callback logs and then forwards the same data or exception, so Glide sees
            // the same outcome it would without the wrapper.
            fetcher.loadData(priority, object : DataFetcher.DataCallback<InputStream> {
                override fun onDataReady(data: InputStream?) {
                    LogUtils.log("MonitorUrlLoader ${url.toStringUrl()} loaded in ${System.currentTimeMillis() - start} ms")
                    callback.onDataReady(data)
                }

                override fun onLoadFailed(e: Exception) {
                    LogUtils.log("MonitorUrlLoader ${url.toStringUrl()} failed after ${System.currentTimeMillis() - start} ms: $e")
                    callback.onLoadFailed(e)
                }
            })
        }

        // Cleanup, cancel and the data type queries go straight to the inner fetcher, which owns
        // the stream.
        override fun cleanup() = fetcher.cleanup()

        override fun cancel() = fetcher.cancel()

        override fun getDataClass(): Class<InputStream> = fetcher.dataClass

        override fun getDataSource(): DataSource = fetcher.dataSource
    }

    class Factory : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            MonitorUrlLoader(HttpGlideUrlLoader.Factory().build(multiFactory))

        override fun teardown() {}
    }
}
