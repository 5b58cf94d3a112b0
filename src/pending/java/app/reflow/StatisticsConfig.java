/*
 * Configures the statistics reflow task with fixed timing, size, retry and quota values. The
 * header line joins a record-type tag with the current time, signal, location and network labels.
 * Each header build also logs the header and reports a device-info event as a side effect. Data is
 * compressed by process before leaving this config.
 */
package app.reflow;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.ByteConstants;
import common.DateUtil;
import common.EventTracker;
import common.Logger;
import app.reflow.ReflowLog;
import common.ReflowSwitch;
import common.StringUtil;

/**
 * Statistics 数据收集器配置
 */
public class StatisticsConfig extends ReflowConfig {

    /**
     * The formatter is static and shared by all instances, while the Date belongs to each instance
     * and is reset to the current time on every buildStatLine call.
     */
    public static SimpleDateFormat dateTimeFormat = DateUtil.newFormat("yyyyMMdd-HHmmss");
    public final Date date = new Date();

    @Override
    public String getSeparator() {
        return "$";
    }

    @Override
    public boolean isReflowEnabled() {
        return ReflowSwitch.getInstance().isEnabled();
    }

    @Override
    public boolean isUploadEnabled() {
        return true;
    }

    @Override
    public String getPrefix() {
        return "Stat";
    }

    @Override
    public String getUploadUrl() {
        return "https://reflow.example/backflow/trajectory_uni";
    }

    @Override
    public long getIntervalMs() {
        // 1,200,000 ms.
        return 20 * 60 * 1000;  // 单次写文件时间 20分钟
    }

    @Override
    public long getExpireMs() {
        // 86,400,000 ms.
        return 24 * 3600 * 1000; // 存放周期
    }

    @Override
    public int getBufferBytes() {
        return 50 * 1024;  // 总的缓冲区最大约 50KB
    }

    @Override
    public long getMaxFileBytes() {
        return 50 * 1024 * 1024;  // 单文件最大 50M
    }

    @Override
    public long getMinFileBytes() {
        return 100 * 1024;
    }

    @Override
    public long[] getSizeLevels() {
        return new long[]{100*1024, 100 * 1024 * 1024L};
    }
    
    @Override
    public long[] getLimitLevels() {
        // Two limits: 10,485,760 bytes and 524,288,000 bytes.
        return new long[]{10 * 1024 * 1024, 500 * 1024 * 1024L};
    }

    @Override
    public int getRetryCount() {
        // Raises the base default of one retry to five.
        return 5;
    }

    @Override
    public long getQuotaBytes() {
        // 104,857,600 bytes, double the base quota.
        return 100 * 1024 * 1024L;
    }
    
    @Override
    public NetworkScope getNetworkScope() {
        return NetworkScope.MobileAndWifi;
    }
    
    @Override
    public OnlineState getOnlineState() {
        return OnlineState.OnLine;
    }

    @Override
    public String getHeader() {
        // Produces "1\tStat,<yyyyMMdd-HHmmss>,<signal>,<longitude>,<latitude>,<net>".
        String info = getRecordType() + "Stat," + buildStatLine();
        // Logging and the event report are best-effort: any Throwable is logged and the header is
        // still returned.
        try {
            ReflowLog.info("ReflowStatisticsLogConfig", "head:" + info);
            EventTracker.getInstance().report("SYSTEM", TestInfo.getDeviceInfo());
        } catch (Throwable t) {
            if(Logger.isEnabled()) {
                Logger.error("ReflowStatisticsLogConfig", "insertBufferHeaderEveryTime error.", t);
            }
        }
        return info;
    }

    @Override
    public String getBaseInfo() {
        return super.getBaseInfo();
    }

    public String getRecordType() {
        return "1\t";
    }

    public String buildStatLine() {
        ContextProvider cp = DataReflowManager.getInstance().getContextProvider();
        ContextProvider.SignalState signalState = cp.getSignalState();
        ContextProvider.NetType netType = cp.getNetType();
        date.setTime(System.currentTimeMillis());
        // Longitude comes before latitude here, unlike in the GNSS header.
        return dateTimeFormat.format(date) + "," + signalState.getLabel() + "," + DeviceInfo.getLongitude() + "," + DeviceInfo.getLatitude() + "," + netType.getLabel();
    }

    @Override
    public byte[] process(byte[] data) {
        // Output that counts as empty is replaced by the shared empty array, as in the GNSS
        // config.
        byte[] srcMsg = ResourceUtils.getInstance().compress(data, true);
        if(StringUtil.isEmpty(srcMsg)) {
            return ByteConstants.EMPTY;
        }
        return srcMsg;
    }
}
