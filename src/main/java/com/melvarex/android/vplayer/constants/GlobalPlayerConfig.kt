package com.melvarex.android.vplayer.constants

import android.widget.ImageView
import com.aliyun.player.nativeclass.CacheConfig

/**
 * Player settings shared by every player view of the app: decoding and rendering, buffering, the
 * local cache, and the image loader used for covers. The cache getters all build a CacheConfig
 * from PlayerCacheConfig.
 */
object GlobalPlayerConfig {

    /** Loads an image url into an image view (set by the app at start). */
    @JvmField
    var imageLoader: ((String, ImageView?) -> Unit)? = null

    @JvmField
    var enableHardwareDecoder = true

    /** Mirror of the picture: 0 none, 1 horizontal, 2 vertical. */
    @JvmField
    var renderMirrorMode = 0

    /** Rotation of the picture in degrees. */
    @JvmField
    var renderRotate = 0

    object GlobalOptional {
        @JvmField
        var debugEnabled = false
    }

    /** Buffering and network settings copied into the player's PlayerConfig. */
    object Buffer {
        @JvmField var startBufferDuration = 500
        @JvmField var highBufferDuration = 3000
        @JvmField var maxBufferDuration = 50000
        @JvmField var maxDelayTime = 5000
        @JvmField var networkTimeout = 15000
        @JvmField var maxProbeSize = -1
        @JvmField var referrer = ""
        @JvmField var httpProxy = ""
        @JvmField var networkRetryCount = 2
        @JvmField var enableSEI = false
        @JvmField var clearFrameWhenStop = false
        /** Whether playback goes on while the page is stopped. */
        @JvmField var keepPlayingInBackground = false
    }

    /** The local video cache: on/off, folder, longest video (s) and size (MB) cached. */
    object PlayerCacheConfig {
        @JvmField var shouldCache = false
        @JvmField var cachePath = ""
        @JvmField var maxCacheFileSize = 3600
        @JvmField var maxCacheFilesCount = 1024

        fun getCacheConfig(): CacheConfig {
            val config = CacheConfig()
            config.mEnable = shouldCache
            config.mDir = cachePath
            config.mMaxDurationS = maxCacheFileSize.toLong()
            config.mMaxSizeMB = maxCacheFilesCount
            return config
        }
    }

    object PlayCacheConfig {
        fun getCacheConfig(): CacheConfig = PlayerCacheConfig.getCacheConfig()
    }

    object Defaults {
        fun getCacheConfig(): CacheConfig = PlayerCacheConfig.getCacheConfig()
    }

    object CacheHolder {
        fun get(): CacheConfig = PlayerCacheConfig.getCacheConfig()
    }

    object Cache {
        fun createConfig(): CacheConfig = PlayerCacheConfig.getCacheConfig()
        fun cacheConfig(): CacheConfig = PlayerCacheConfig.getCacheConfig()
    }

    @JvmStatic
    fun cacheConfig(): CacheConfig = PlayerCacheConfig.getCacheConfig()

    @JvmStatic
    fun defaultCacheConfig(): CacheConfig = PlayerCacheConfig.getCacheConfig()
}
