/*
 * Base settings for one reflow task. Subclasses supply the fixed prefix, URL, separator, size
 * limits, timing and network scope, and may override upload, compression, retry, batch and header
 * defaults. Directory, file name, task id and store are created on first call and cached in public
 * fields, which callers can also preset. ReflowStats gathers per-run counters that logStats writes
 * to the reflow log.
 */
package app.reflow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.AppContext;
import common.FileUtil;
import app.reflow.ReflowLog;
import common.ReflowStore;
import common.StringUtil;
import common.SystemUtil;

/**
 * 回流日志配置
 */
public abstract class ReflowConfig {
    public volatile String taskId;
    //文件存储目录
    public String dirPath;
    //文件名
    public String fileName;
    /**
     * getFileList returns this same instance, so callers that change it change this config's list.
     */
    public List fileList = new ArrayList();
    public ReflowStore store = null;

    /**
     * 回流任务唯一标识
     */
    public abstract String getPrefix();

    /**
     * 是否开启收集
     */
    public abstract boolean isReflowEnabled();
    
    /**
     * 是否开启上传
     */
    public boolean isUploadEnabled() {
        return false;
    }
    
    /**
     * 上传地址
     */
    public abstract String getUploadUrl();
    
    /**
     * offline/online/none
     */
    public abstract OnlineState getOnlineState();
    
    /**
     * wifi/mobile/all
     */
    public abstract NetworkScope getNetworkScope();
    
    public void onInit() {
    }
    
    /**
     * 回流压缩
     */
    public boolean isCompressEnabled() {
        return false;
    }
    
    /**
     * process
     */
    public abstract byte[] process(byte[] data);

    /**
     * 末尾分割符
     */
    public abstract String getSeparator();

    /**
     * 文件后缀是否需要添加 userId
     */
    public boolean isSuffixEnabled() {
        return true;
    }

    /**
     * 文件写入的缓冲区大小
     */
    public abstract int getBufferBytes();

    /**
     * 文件存放目录：txCdRf/ + getPrefix()
     */
    public String getDirectory() {
        // The path is resolved once, e.g. prefix "GT" gives "<app dir>/txCdRf/GT".
        if (StringUtil.isEmpty(dirPath)) {
            File folder = FileUtil.getDir(AppContext.getContext(), "txCdRf");
            dirPath = folder.getAbsolutePath() + "/" + getPrefix();
        }
        return dirPath;
    }

    /**
     * 单个日志文件最大限制
     */
    public abstract long getMaxFileBytes();

    /**
     * 单个日志文件最小大小
     */
    public abstract long getMinFileBytes();

    /**
     * 日志文件上传的大小阀值，单位：字节
     */
    public abstract long[] getSizeLevels();

    /**
     * 日志文件存放上限，单位：字节
     */
    public abstract long[] getLimitLevels();

    /**
     * 文件存放周期
     */
    public abstract long getExpireMs();

    /**
     * 文件写缓存周期
     */
    public abstract long getIntervalMs();

    /**
     * 单次上传文件个数
     */
    public int getBatchSize() {
        return 1000;
    }

    /**
     * 重试次数
     */
    public int getRetryCount() {
        return 1;
    }

    /**
     * 日志文件名，为空时按前缀生成
     */
    public String getFileName() {
        if (StringUtil.isEmpty(fileName)) {
            // The name is built from the prefix once and kept, so later calls return the same name
            // until the field is cleared.
            fileName = MainNavigator.buildFileName(getPrefix());
        }
        return fileName;
    }

    /**
     * 配额大小
     */
    public long getQuotaBytes() {
        // 52,428,800 bytes.
        return 50 * 1024 * 1024L;
    }
    
    /**
     * 存储大小上限
     */
    public long getMaxTotalSize() {
        // 100 × 1024³ = 107,374,182,400 bytes. The int part 104,857,600 does not overflow, and the
        // final long literal keeps the last product long.
        return 100 * 1024 * 1024 * 1024L;
    }

    /**
     * 获取数据上传的唯一标识
     */
    public String getTaskId() {
        if (StringUtil.isEmpty(taskId)) {
            String taskSuffix;
            String deviceId = SystemUtil.getDeviceId();
            // Device id "0123456789abcdef" gives suffix "89abcdef"; a null id or one shorter than
            // eight characters gives "default".
            if (deviceId != null && deviceId.length() >= 8) {
                taskSuffix = deviceId.substring(deviceId.length() - 8);
            } else {
                taskSuffix = "default";
            }
            String tempTaskId =  getPrefix() + "_" + taskSuffix;
            // Suffix is on by default, giving e.g. "GT_89abcdef_<userId>".
            if (isSuffixEnabled()) {
                tempTaskId += "_" + SystemUtil.getUserId();
            }
            // Published in one write, so a reader of the volatile field sees either no id or the
            // complete one.
            taskId = tempTaskId;
        }
        return taskId;
    }

    /**
     * 存储介质
     */
    public ReflowStore getStore() {
        if (store == null) {
            store = new MemoryStore();
        }
        return store;
    }

    /**
     * 文件列表
     */
    public List getFileList() {
        return fileList;
    }
    
    /**
     * 是否允许上传该文件，默认允许
     */
    public boolean isValidFile(String file) {
        return true;
    }

    /**
     * 日志头
     */
    public String getHeader() {
        return "";
    }

    /**
     * 基础信息
     */
    public String getBaseInfo() {
        return "";
    }

    public void logStats(ReflowStats stats) {
        // Writes the prefix followed by the stats text, e.g. "GT, dirFiles=[3,4096], ...".
        ReflowLog.log("Reflow", getPrefix() + ", " + stats.toString());
    }

    /**
     * Counters split by wf/nwf and front/back. toString prints each group as [count, deleted,
     * failed, size], an order that differs from the field declarations.
     */
    public static class ReflowStats {
        public long wfFrontCount = 0;
        public long wfBackCount = 0;
        public long nwfFrontCount = 0;
        public long nwfBackCount = 0;
        public long wfFrontFailed = 0;
        public long wfBackFailed = 0;
        public long nwfFrontFailed = 0;
        public long nwfBackFailed = 0;
        public long wfFrontDeleted = 0;
        public long wfBackDeleted = 0;
        public long nwfFrontDeleted = 0;
        public long nwfBackDeleted = 0;

        public long wfFrontSize = 0;
        public long wfBackSize = 0;
        public long nwfFrontSize = 0;
        public long nwfBackSize = 0;

        public long dirSize = 0;
        public int dirFileCount = 0;
        public long spaceLimit = 0;
        public long spaceRemain = 0;

        @Override
        public String toString() {
            String statInfo = "dirFiles=[" + dirFileCount + "," + dirSize + "]" +
                    ", spaceRemain=[" + spaceRemain + ", " + spaceLimit + "]" +
                    ", wf_f=[" + wfFrontCount + ", " + wfFrontDeleted + ", " + wfFrontFailed + ", " + wfFrontSize + "]" +
                    ", wf_b=[" + wfBackCount + ", " + wfBackDeleted + ", " + wfBackFailed + ", " + wfBackSize + "]" +
                    ", nwf_f=[" + nwfFrontCount + ", " + nwfFrontDeleted + ", " + nwfFrontFailed + ", " + nwfFrontSize + "]" +
                    ", nwf_b=[" + nwfBackCount + ", " + nwfBackDeleted + ", " + nwfBackFailed + ", " + nwfBackSize + "]";
            return statInfo;
        }
    }
    
    /**
     * 在线状态：NONE / OnLine / OffLine
     */
    public enum OnlineState {
        NONE,
        OnLine,
        OffLine,
        ;
    }

    /**
     * 网络范围：Wifi / Mobile / MobileAndWifi
     */
    public enum NetworkScope {
        Wifi,
        Mobile,
        MobileAndWifi,
        ;
    }

}
