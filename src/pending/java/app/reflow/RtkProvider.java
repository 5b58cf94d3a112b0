/*
 * Bridges Android GNSS data and network correction data into a native RTK engine. init builds an
 * RtkHandler on the given looper and, when locMode is 21 or 22, queues a start message and
 * subscribes to the event bus; destroy queues a stop and unsubscribes. Measurement and location
 * messages are turned into text lines and pushed to the engine only while rtkRunning is true. Bus
 * events trigger NTRIP or navigation-data downloads whose decoded replies also go to the engine.
 * Mode, server settings, run state and BeiDou support are static, so they are shared by every
 * instance.
 */
package app.reflow;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.tencentmap.lbssdk.officialservice.RegTxGposListener;
import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;
import com.tencent.tencentmap.lbssdk.officialservice.TxGposListener;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import support.KeyCipher;
import support.EventCallback;
import support.TaskRunner;
import support.HandlerUtils;
import support.EventBus;
import support.RandomBytes;
import support.AppContext;
import support.PrefsStore;
import support.BaseEvent;
import support.LinkNavigator;
import support.ZipUtils;
import support.SdkInfo;
import support.RtkRequestEvent;
import support.SatelliteStats;
import support.SatelliteStatsParser;
import support.Base64Utils;
import support.DeviceInfo;
import support.Task;

public class RtkProvider {

    /**
     * Serializes all RTK work on the init looper; any Throwable from a message is caught and only
     * logged in verbose mode, so one bad message does not end the looper thread.
     */
    public class RtkHandler extends Handler {

        public RtkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                handleRtkMessage(msg);
            } catch (Throwable ex) {
                if (LinkNavigator.isVerbose()) {
                    LinkNavigator.error("TxRtkProvider", "rtkMsg", ex);
                }
            }
        }

        /**
         * Codes: 6001 carries a GnssMeasurementsEvent, 6002 a Location, 6009 stops the engine and
         * 6010 starts it; unknown codes are ignored.
         */
        public final void handleRtkMessage(Message msg) {
            switch (msg.what) {
                case 6001: {
                    // GnssMeasurementsEvent exists from API 24, so on older devices a 6001 message
                    // does nothing.
                    if (Build.VERSION.SDK_INT >= 24) {
                        GnssMeasurementsEvent evt = (GnssMeasurementsEvent) msg.obj;
                        String measureMent = formatMeasurements(evt);
                        if (LinkNavigator.isVerbose()) {
                            LinkNavigator.verbose("TxRtkProvider",
                                    "setMeasureMent size:" + evt.getMeasurements().size() + ",lenth:" + measureMent.length());
                        }
                        // The text is built and logged even when the engine is stopped; only the
                        // push is skipped.
                        if (RtkProvider.isRtkRunning()) {
                            TencentRtkJni.setGlobalConfigStringValue("measurement".getBytes(StandardCharsets.UTF_8),
                                    measureMent.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    break;
                }
                case 6002: {
                    Location location = (Location) msg.obj;
                    String fix = formatLocation(location);
                    if (LinkNavigator.isVerbose()) {
                        LinkNavigator.verbose("TxRtkProvider", "setGnssLoc:" + fix);
                    }
                    if (RtkProvider.isRtkRunning()) {
                        TencentRtkJni.setGlobalConfigStringValue("loc".getBytes(StandardCharsets.UTF_8),
                                fix.getBytes(StandardCharsets.UTF_8));
                    }
                    break;
                }
                case 6009: {
                    stopRtk();
                    break;
                }
                case 6010: {
                    // Registration runs on every 6010, including the delayed retries that startRtk
                    // queues, so the listener may be registered more than once.
                    if (RtkProvider.getGposListener(RtkProvider.this) != null) {
                        RegTxGposListener.registTxGposListener(RtkProvider.getGposListener(RtkProvider.this));
                    }
                    RtkProvider.startRtkOnHandler(RtkProvider.this);
                    break;
                }
                default: {
                }
            }

        }
    }

    /**
     * Builds one "Raw," line of 29 comma-separated fields per measurement, repeating the shared
     * clock fields on every line; optional clock values without a has-flag become 0 and the last
     * field is always 0.0. Locale.ENGLISH keeps '.' as the decimal mark. An event with no
     * measurements gives "".
     */
    public String formatMeasurements(GnssMeasurementsEvent evt) {
        StringBuffer buffer = new StringBuffer();
        Collection<GnssMeasurement> measurements = evt.getMeasurements();
        int index = 0;
        String formatFmt = "Raw,%d,%d,%d,%f,%d,%f,%f,%f," +
                "%f,%d,%d,%f,%d,%d,%d,%f,%f,%f,%d,%f,%f,%f,%d,%f,%f,%d,%f,%d,%f";
        GnssClock clock = evt.getClock();
        for (GnssMeasurement measurement : measurements) {
            ++index;
            String formattedLine = String.format(Locale.ENGLISH, formatFmt,
                    SystemClock.elapsedRealtime(),//1
                    clock.getTimeNanos(),//2
                    clock.hasLeapSecond() ? clock.getLeapSecond() : 0,//3
                    clock.hasTimeUncertaintyNanos() ? clock.getTimeUncertaintyNanos() : 0.0,//4
                    clock.getFullBiasNanos(),//5
                    clock.hasBiasNanos() ? clock.getBiasNanos() : 0.0,//6
                    clock.hasBiasUncertaintyNanos() ? clock.getBiasUncertaintyNanos() : 0.0,//7
                    clock.hasDriftNanosPerSecond() ? clock.getDriftNanosPerSecond() : 0.0,//8
                    clock.hasDriftUncertaintyNanosPerSecond() ?
                            clock.getDriftUncertaintyNanosPerSecond() : 0.0,//9
                    clock.getHardwareClockDiscontinuityCount(),//10
                    measurement.getSvid(), //11
                    measurement.getTimeOffsetNanos(), //12
                    measurement.getState(), //13
                    measurement.getReceivedSvTimeNanos(), //14
                    measurement.getReceivedSvTimeUncertaintyNanos(), //15
                    measurement.getCn0DbHz(), //16
                    measurement.getPseudorangeRateMetersPerSecond(), //17
                    measurement.getPseudorangeRateUncertaintyMetersPerSecond(),//18
                    measurement.getAccumulatedDeltaRangeState(),//19
                    measurement.getAccumulatedDeltaRangeMeters(),//20
                    measurement.getAccumulatedDeltaRangeUncertaintyMeters(),//21
                    measurement.getCarrierFrequencyHz(), //22
                    measurement.getCarrierCycles(),  //23
                    measurement.getCarrierPhase(),  //24
                    measurement.getCarrierPhaseUncertainty(),   //25
                    measurement.getMultipathIndicator(),  //26
                    measurement.getSnrInDb(),    //27
                    measurement.getConstellationType(),   //28
                    0.0);
            if (index == measurements.size()) {
                formattedLine += ",TXEPOCHEND";
            }
            buffer.append(formattedLine);
            buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * Produces one newline-terminated "Fix" line with the provider fixed to "gps", then the device
     * wall-clock time in ms followed by the location's own fix time.
     */
    public String formatLocation(Location location) {
        return String.format(Locale.ENGLISH, "Fix,%s,%f,%f,%f,%f,%f,%f,%d,%d\n",
                "gps",
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.getSpeed(),
                location.getAccuracy(),
                location.getBearing(),
                System.currentTimeMillis(),
                location.getTime());
    }
    /**
     * handler is null until init runs, so messages sent before init go to a null handler.
     */
    public void sendMessage(int type, int ext1, int ext2, Object obj) {
        HandlerUtils.sendMessage(handler, type, ext1, ext2, obj);
    }

    /**
     * The handler must exist before the start message is queued; BeiDou support is restored from
     * preferences, with 0 (unknown) when nothing has been stored.
     */
    public void init(TxGposListener listener, Looper looper) {
        handler = new RtkHandler(looper);
        mGPOSListener = listener;
        beidouSupport = PrefsStore.getInt("LocationSDK", "is_support_beidou", 0);
        int locType = locMode;
        if (locType != 21 && locType != 22) {
            if (LinkNavigator.isVerbose()) {
                LinkNavigator.verbose("TxRtkProvider", "not rtk mode");
            }
        } else {
            HandlerUtils.sendEmpty(handler, 6010);
            EventBus.getInstance().register(mEventListener);
        }
    }

    /**
     * The stop runs through the handler, so messages already queued are handled before the engine
     * stops, while the bus listener is removed at once so no new downloads begin.
     */
    public void destroy() {
        HandlerUtils.sendEmpty(handler, 6009);
        EventBus.getInstance().unregister(mEventListener);
    }

    public KeyCipher cipher = null;

    public RtkProvider() {
        // requestNtrip creates the cipher again if this left it null.
        cipher = ConfigInitializer.getInstance().createProcessor(ServiceType.Kind.CORSSDK);
    }

    /**
     * 请求星历文件
     * @param auth      秘钥
     * @param ephSystem 星历系统
     */
    public void requestNav(final String auth, final String ephSystem) {
        // The log masks auth: it prints the value only when it is null or empty and "***"
        // otherwise.
        if (auth == null || ephSystem == null
                || auth.isEmpty() || ephSystem.isEmpty()) {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "param not valid, auth:" + (auth == null || auth.isEmpty() ? auth : "***")
                        + ", ephSystem:" + ephSystem);
            }
            return;
        }
        // Unlike NTRIP, the navigation request sends auth unchanged with encryptType 3, and the
        // reply is only inflated, not decrypted.
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + auth);
        headers.put("encryptType", "3");
        headers.put("ephSystem", ephSystem);
        if (LinkNavigator.isDebug()) {
            LinkNavigator.debug("RTK", "requestNav, ephSystem:" + ephSystem);
        }
        // The HTTP call runs through TaskRunner rather than on the caller's thread.
        TaskRunner.execute(new Task() {
            @Override
            public void run() {
                ToastUtils2.get("https://rtk-service.example/ephdata", new byte[0], headers,
                        new ToastUtils2.Callback() {
                            @Override
                            public void onSuccess(byte[] response) {
                                // The inflated bytes are stored in the engine under "nav".
                                byte[] navData = ZipUtils.inflate(response);
                                if (LinkNavigator.isDebug()) {
                                    LinkNavigator.debug("RTK", "requestNav succ, size:" + navData.length);
                                }
                                TencentRtkJni.setGlobalConfigStringValue("nav".getBytes(StandardCharsets.UTF_8), navData);
                            }

                            @Override
                            public void onError(String desc) {
                                if (LinkNavigator.isDebug()) {
                                    LinkNavigator.debug("RTK", "requestNav fail, " + desc);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Steps: check ntripEnabled, validate inputs, Base64-decode auth, encrypt it with the cipher
     * and a fresh 16-byte key, then send it Base64-encoded with encryptType 4 plus the coordinate
     * type and device fields. The same key goes into the task so the callback can decrypt the
     * reply.
     */
    public void requestNtrip(String auth, final String gga) {
        if (!ntripEnabled) {
            if (LinkNavigator.isVerbose()) {
                LinkNavigator.verbose("TxRtkProvider", "not allow ntrip");
            }
            return;
        }
        if (LinkNavigator.isVerbose()) {
            LinkNavigator.verbose("TxRtkProvider", "requestNtripAsync "
                    + (auth == null || auth.isEmpty() ? auth : "***") + " " + gga);
        }
        if (auth == null || gga == null || auth.isEmpty() || gga.isEmpty()) {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "param not valid, auth:" + (auth == null || auth.isEmpty() ? auth : "***")
                        + ", gga:" + gga);
            }
            return;
        }
        final byte[] decodedData = Base64Utils.decode(auth);
        if (decodedData == null) {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "base64 decode fail");
            }
            return;
        }
        if (cipher == null) {
            cipher = ConfigInitializer.getInstance().createProcessor(ServiceType.Kind.CORSSDK);
        }
        // A new key is generated for each request, so each reply can only be decrypted with its
        // own task's key.
        final byte[] key = RandomBytes.generate(16);
        final byte[] encryptedData = cipher.encrypt(decodedData, key);
        if (encryptedData == null || encryptedData.length == 0) {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "rsa enc fail");
            }
            return;
        }
        String encryptedAuth = Base64Utils.encode(encryptedData);
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + encryptedAuth);
        headers.put("encryptType", "4");
        headers.put("coordType", String.valueOf(coordType));
        // These fields keep their defaults until startRtk has run once.
        headers.put("deviceId", deviceId);
        headers.put("deviceType", deviceType);
        final HashMap<String, String> fheaders = headers;
        if (LinkNavigator.isDebug()) {
            LinkNavigator.debug("RTK", "requestNtrip, gga:" + gga);
        }
        TaskRunner.execute(new NtripRequestTask(this, gga, fheaders, key));
    }

    /**
     * Removing pending 6010 messages stops a throttled, delayed start from restarting the engine
     * after this stop.
     */
    public void stopRtk() {
        if (handler != null) {
            HandlerUtils.remove(handler, 6010);
        }
        if (!rtkRunning) {
            if (LinkNavigator.isVerbose()) {
                LinkNavigator.verbose("TxRtkProvider", "already close");
            }
            return;
        }

        TencentRtkJni.stopRtk();
        if (LinkNavigator.isDebug()) {
            LinkNavigator.debug("RTK", "stopRTK");
        }

        rtkRunning = false;
    }

    public final int getLocMode() {
        return locMode;
    }

    // 21、22 映射为 21，31 映射为 22，其余为 20
    public static void setLocMode(int mode) {
        // Only 21 and 22 make init start the engine; for example setLocMode(31) stores 22, which
        // starts it, while setLocMode(5) stores 20, which does not, and returns before the debug
        // log.
        if (mode == 21 || mode == 22) {
            locMode = 21;
        } else if (mode == 31) {
            locMode = 22;
        } else {
            locMode = 20;
            return;
        }
        if (LinkNavigator.isDebug()) {
            LinkNavigator.debug("RTK", "setLocMode:" + mode + "," + locMode);
        }
    }

    /**
     * Static accessors used by RtkHandler to reach the instance's listener and start method.
     */
    public static TxGposListener getGposListener(RtkProvider provider) {
        return provider.mGPOSListener;
    }

    public static void startRtkOnHandler(RtkProvider provider) {
        provider.startRtk();
    }

    /**
     * 判断是否为RTK方案
     * @return　true(rtk),false(非rtk)
     */
    public static boolean isRtkSource(TxLocation location) {
        // getGnssSource never returns null, so a null location or missing extra gives "" and
        // false.
        String src = getGnssSource(location);
        return src.equals("beidou") || src.equals("rtk") || src.equals("single");
    }

    /**
     * 判断RTK是否已启动
     */
    public static boolean isRtkRunning() {
        return rtkRunning;
    }

    /**
     * 北斗支持返回1，不支持返回-1，未知返回0
     */
    public static int getBeidouSupport() {
        return beidouSupport;
    }

    /**
     * Once support is 1 it is never rechecked. Any BeiDou satellite sets 1; with none, 12 or more
     * other satellites set -1, and fewer leave the value unchanged, e.g. 0 BeiDou and 8 others
     * keeps 0. A later BeiDou sighting can still turn -1 into 1. Each decision is stored so init
     * can restore it.
     */
    public static void checkBeidouSupport(Object object) {
        if (beidouSupport != 1) {
            SatelliteStats satelliteStats = SatelliteStatsParser.parse(object);
            if (satelliteStats.getBeidouCount() >= 1) {
                beidouSupport = 1;
                PrefsStore.putInt("LocationSDK", "is_support_beidou", 1);
            } else if (satelliteStats.getOtherCount() >= 12) {
                beidouSupport = -1;
                PrefsStore.putInt("LocationSDK", "is_support_beidou", -1);
            }
        }
    }

    public EventCallback mEventListener = new EventCallback() {
        @Override
        public void onEvent(BaseEvent evt) {
            // Type 10007 is cast to RtkRequestEvent; code 1002 sends the param as the GGA sentence
            // for NTRIP, code 1003 sends it as the ephemeris system for navigation data, and other
            // codes are ignored.
            if (evt.getType() == 10007) {
                RtkRequestEvent rtkEvent = (RtkRequestEvent) evt;
                if (rtkEvent.getCode() == 1002) {
                    requestNtrip(rtkEvent.getAuth(), rtkEvent.getParam());
                } else if (rtkEvent.getCode() == 1003) {
                    requestNav(rtkEvent.getAuth(), rtkEvent.getParam());
                }
            }
        }
    };

    /**
     * If less than 5000 ms have passed since the last start, a 6010 is queued for 6000 - dt ms;
     * e.g. dt = 1200 gives a 4800 ms delay, firing 6000 ms after the earlier start.
     */
    public final void startRtk() {
        if (rtkRunning) {
            if (LinkNavigator.isVerbose()) {
                LinkNavigator.verbose("TxRtkProvider", "already start");
            }
            return;
        }
        long dt = System.currentTimeMillis() - lastStartTime;
        if (dt < 5000) {
            if (handler != null) {
                HandlerUtils.sendEmptyDelayed(handler, 6010, 6000 - dt);
                if (LinkNavigator.isVerbose()) {
                    LinkNavigator.verbose("TxRtkProvider", "timeFromStart:" + dt + ",startDelay");
                }
            }
            return;
        }
        // The time is recorded before the native call, so a failed start also throttles the next
        // attempt.
        lastStartTime = System.currentTimeMillis();
        String id = AccountManager.get(AppContext.get()).getUser().getUserId();
        // Underscores are stripped from the user id so the first "_" in deviceId marks where the
        // app id begins.
        id = id.replaceAll("_", "");
        if (LinkNavigator.isVerbose()) {
            LinkNavigator.verbose("TxRtkProvider", "getUserId, " + id);
        }
        id = id
                + "_" + AccountManager.get(AppContext.get()).getUser().getAppId()
                + "_" + SdkInfo.version;
        String model = DeviceInfo.getModel();
        // An empty model string keeps the previous device type.
        deviceType = model.isEmpty() ? deviceType : model;
        deviceId = id;
        if (LinkNavigator.isVerbose()) {
            LinkNavigator.verbose("TxRtkProvider",
                    "setDeviceInfo, UniID:" + deviceId + ", DeviceType:" + deviceType);
        }
        int locType = getLocMode();
        TencentRtkJni.startLog(LinkNavigator.getLogDir());
        int retCode = TencentRtkJni.startRtk(defaultKey, defaultPass, deviceType, deviceId,
                updateRate, locType, rtkExtra, getServerUrl(), coordType, getDataFormat());
        // Only a return code of 1 marks the engine as running; any other code is logged, and no
        // retry is scheduled.
        if (retCode == 1) {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK",
                        String.format(Locale.ENGLISH,
                                "startRtk succ,%s,%s,%s,%s,%d,%d,%d,%s,%s,%s",
                                "***", "***", deviceType, deviceId,
                                updateRate, locType, rtkExtra, getServerUrl(), coordType, getDataFormat()));
            }
            rtkRunning = true;
        } else {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "startRtk fail," + retCode);
            }
        }

    }

    /**
     * Listener given to init and registered on each start message.
     */
    public TxGposListener mGPOSListener;
    /**
     * Starts at 0, so the first startRtk is never throttled.
     */
    public long lastStartTime = 0;

    //定位方案
    public static int locMode = 21;

    /**
     * Passed unchanged to the native start call.
     */
    public static int rtkExtra = 0;

    /**
     * Update rate passed to the native start call.
     */
    public static int updateRate = 10;

    //是否允许 NTRIP 请求
    public static boolean ntripEnabled = true;

    /**
     * Created by init; null before that.
     */
    public RtkHandler handler;

    //deviceID
    public String deviceId = "LocationSDKDefId";

    //deviceType
    public String deviceType = "LocationSDKDefType";

    //key
    public static String defaultKey = "LocationSDKDefKey";

    //pass
    public static String defaultPass = "LocationSDKDefPass";

    //cors服务器地址
    public static String getServerUrl() {
        // Used both as the native start server and as the base of the NTRIP request URL.
        return serverUrl;
    }

    //读取定位附加信息中的 gnss_source
    public static String getGnssSource(TxLocation location) {
        // Returns "" rather than null for a null location, a missing extra bundle or an absent or
        // empty "gnss_source".
        String src;
        if (location == null) {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "location is null");
            }
            return "";
        }
        BaseBundle bundle = location.getExtra();
        if (bundle != null && ((src = bundle.getString("gnss_source")) != null && !src.isEmpty())) {
            return src;
        }
        return "";
    }

    //cors服务器地址
    public static String serverUrl = "https://rtk-service.example";

    /**
     * Sent both to the native start call and in the NTRIP "coordType" header.
     */
    public static int coordType = 8002;

    //差分数据格式
    public static String dataFormat = "RTCM32";

    /**
     * NtripRequestTask appends this to the server URL after a "/", giving serverUrl + "/RTCM32"
     * with the default value.
     */
    public static String getDataFormat() {
        return dataFormat;
    }

    /**
     * 1 when BeiDou is supported, -1 when not, 0 while unknown; set by checkBeidouSupport and
     * restored in init.
     */
    public static int beidouSupport = 0;

    // RTK 是否运行
    public static boolean rtkRunning = false;

}
