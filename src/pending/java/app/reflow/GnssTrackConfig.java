/*
 * Configures the GNSS track reflow task. Its switch, upload endpoint, timing, size limits and
 * network scope are fixed values. The header and base-info lines are built from the current time,
 * the lazily created file name and the device location. Written data is compressed by process
 * before it leaves this config.
 */
package app.reflow;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.ByteConstants;
import common.DateUtil;
import common.FeatureSwitch;
import common.StringUtil;

/**
 * GNSS 轨迹日志回流配置
 */
public class GnssTrackConfig extends ReflowConfig {

    /**
     * Instance formatters: TIME_FMT stamps record lines with hour, minute and second, and FMT
     * stamps the base-info line with the full date and time.
     */
    public SimpleDateFormat TIME_FMT = DateUtil.newFormat("HHmmss");
    public SimpleDateFormat FMT = DateUtil.newFormat("yyyyMMdd-HHmmss");

    @Override
    public String getSeparator() {
        return "&#";
    }
    
    @Override
    public boolean isReflowEnabled() {
        return FeatureSwitch.getInstance().isEnabled("enable_reflow_gnss_track");
    }

    @Override
    public boolean isUploadEnabled() {
        return true;
    }
    
    @Override
    public String getPrefix() {
        return "GT";
    }
    
    @Override
    public String getUploadUrl() {
        return "https://reflow.example/backflow/trajectory";
    }
    
    @Override
    public long getIntervalMs() {
        // Flush period of 5,000 ms.
        return 5 * 1000;
    }
    
    @Override
    public long getExpireMs() {
        // 3 × 86,400 × 1000 = 259,200,000 ms, which still fits in an int before it is widened to
        // long.
        return 3 * 24 * 3600 * 1000;
    }
    
    @Override
    public int getBufferBytes() {
        return 40 * 1024;
    }
    
    @Override
    public long getMaxFileBytes() {
        return 50 * 1024 * 1024;
    }
    
    @Override
    public long getMinFileBytes() {
        return 100 * 1024;
    }
    
    @Override
    public long[] getSizeLevels() {
        // Two thresholds: 102,400 bytes and 52,428,800 bytes; the trailing long literal makes the
        // last multiplication long.
        return new long[]{100*1024, 50 * 1024 * 1024L};
    }
    
    @Override
    public long[] getLimitLevels() {
        return new long[]{10 * 1024 * 1024, 100 * 1024 * 1024L};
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
        return TIME_FMT.format(new Date()) + ",trackid," + getFileName() + ",loc_" + DeviceInfo.getLatitude() + "," + DeviceInfo.getLongitude();
    }

    @Override
    public String getBaseInfo() {
        ContextProvider cp = DataReflowManager.getInstance().getContextProvider();
        Date date = new Date();
        // One Date feeds both timestamps, so the full stamp and the HHmmss stamp after the
        // separator describe the same instant.
        String dateStr = FMT.format(date);
        String authInfo = MainNavigator.formatNetwork(cp.getNetType(), cp.getSignalState());
        return dateStr + "," + authInfo + ","+ "gnss" + "," + getFileName() + ",a" + getSeparator() + TIME_FMT.format(date) + ",baseInfo," + MainNavigator.formatBaseInfo(cp, getFileName());
    }
    
    @Override
    public byte[] process(byte[] data) {
        // When the compressor's output counts as empty, the shared empty array is returned instead
        // of that output.
        byte[] srcMsg = ResourceUtils.getInstance().compress(data, true);
        if(StringUtil.isEmpty(srcMsg)) {
            return ByteConstants.EMPTY;
        }
        return srcMsg;
    }
}
