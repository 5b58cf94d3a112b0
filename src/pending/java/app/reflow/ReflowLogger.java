/*
 * Collects log strings on a message handler, turns them into encrypted byte chunks and either
 * uploads the chunks joined together while online or appends them to a cache file while offline.
 * The public entry points (start, write, stop, schedule, onNetworkChanged) only queue message
 * codes, and handleMessage does the work for each code. start queues 1001, which resets state and
 * arms three repeating timers: 1004 flushes, 1005 uploads files every 30 minutes and 1008 flushes
 * after 30 seconds without writes. Text moves from buffer to combineList to the network or a file.
 * Slow work such as init, uploads and old-file handling is posted to ThreadPool.
 */
package app.reflow;

import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.ByteUtil;
import common.DateUtil;
import common.FileUtil;
import common.Formats;
import common.IoUtil;
import common.Logger;
import common.MessageUtil;
import common.PrefUtil;
import app.reflow.Releasable;
import common.StringUtil;
import common.Task;
import common.ThreadPool;

/**
 * Reflow 日志：缓冲写入的数据，在线时批量上报，离线时写入文件。
 */
public class ReflowLogger extends Releasable
        implements ReflowScheduler {
    /**
     * Produces the 14-digit timestamp suffix that newFileName appends to rotated files.
     */
    public final static SimpleDateFormat TIME_FORMAT = DateUtil.create("yyyyMMddHHmmss");
    /**
     * Built from "ReflowImpl" plus the config's tag suffix, so each config logs under its own tag.
     */
    public final String logTag;
    /**
     * Holds plain text not yet encrypted. Its length is counted in chars, not UTF-8 bytes, when
     * compared with getBufferLimit.
     */
    public final StringBuffer buffer;
    public final ReflowConfig config;
    // 待批量处理的已编码数据
    public final List<byte[]> combineList = new ArrayList<>();
    // 是否已写入头信息
    public boolean headerWritten = false;
    // 上次写入的时间
    public long lastWriteTime = 0L;
    /**
     * Time of the last logged write statistic. It limits the write log line to about one per
     * second.
     */
    public long lastLogTime = 0L;

    public ReflowLogger(ReflowConfig config) {
        this.config = config;
        this.logTag = "ReflowImpl" + config.getTagSuffix();
        // The buffer starts with bufferLimit chars of capacity because case 1003 flushes it once
        // it grows past that size.
        this.buffer = new StringBuffer(this.config.getBufferLimit());
    }

    /**
     * Static accessors let the anonymous Task in uploadOldFiles read the config and tag through
     * ReflowLogger.this.
     */
    public static ReflowConfig configOf(ReflowLogger obj) {
        return obj.config;
    }

    public static String tagOf(ReflowLogger obj) {
        return obj.logTag;
    }

    /**
     * The name is the writing file name, an underscore and the current time, so rotated files do
     * not collide with the live file.
     */
    public static String newFileName(ReflowConfig config) {
        return config.getWritingFileName() + '_' + TIME_FORMAT.format(new Date());
    }

    /**
     * Drops buffered text and pending chunks without writing them, and makes the next write start
     * with the header again. It then queues old-file handling.
     */
    public final void reset() {
        this.buffer.setLength(0);
        this.combineList.clear();
        this.headerWritten = false;
        this.uploadOldFiles();
    }

    /**
     * 写日志到文件
     */
    @Override
    public void write(String data) {
        // Only queues the string as message 1003. The append, header and flush logic runs later in
        // handleMessage.
        MessageUtil.send(this.getHandler(), 1003, 0, 0, data);
    }

    /**
     * 处理网络切换监听回调
     *
     * @param type 网络类型
     */
    @Override
    public void onNetworkChanged(NetworkUtil.NetworkType type) {
        // Losing the network does nothing. Any other type triggers a file upload 15 s later, and
        // case 1006 clears extra pending 1006 messages so changes in quick succession lead to one
        // run.
        if (type == NetworkUtil.NetworkType.NETWORK_NONE) {
            return;
        }
        this.sendDelayed(1006, 15000L);
    }

    @Override
    public int start(Looper looper) {
        // Makes sure the cache directory exists before any offline write or rename uses it.
        FileUtil.ensureDir(this.config.getCacheDir());
        Logger.i(this.logTag, "start reflow id: " + this.config.getReflowId() + ", cacheDir=" + this.config.getCacheDir());
        this.sendDelayed(1001, 0L);
        return 0;
    }

    @Override
    public String getTag() {
        return logTag;
    }

    @Override
    public void stop() {
        this.sendDelayed(1002, 0L);
    }

    @Override
    public void handleMessage(final Message msg) {
        // Writes are skipped here because they arrive far more often than the other codes.
        if (Logger.isEnabled() && msg.what != 1003) {
            Logger.i(logTag, "handleInnerMessage:" + msg.what);
        }
        switch (msg.what) {
            case 1001: { // 初始化
                // Each repeating case removes its own pending code before it queues it again, so
                // only one timer per code stays pending.
                MessageUtil.removeMessages(this.getHandler(), 1001);
                ThreadPool.post(1, new ReflowInitTask(this.config, this.logTag));
                this.reset();
                // The first flush comes after at most 10 s. With a flushInterval of 60000 it runs
                // at 10000 ms and then every 60000 ms from case 1004.
                this.sendDelayed(1004, Math.min(10000L, this.config.getFlushInterval()));
                this.sendDelayed(1005, 1800000L);
                this.sendDelayed(1008, 30000L);
                break;
            }
            case 1002: { // 停止
                // Pending data is pushed out before reset clears it and all queued messages are
                // removed.
                flushBufferToList();
                flushCombineList();
                if (this.config.isRenameOnShutdown()) {
                    // 关闭时，重命名当前写入文件
                    this.renameCurrentFile("shutdown");
                }
                this.reset();
                MessageUtil.removeAll(this.getHandler());
                break;
            }
            case 1008: { // 定时检查长时间未写入的数据
                MessageUtil.removeMessages(this.getHandler(), 1008);
                this.sendDelayed(1008, 30000L);
                // A lastWriteTime of 0 means nothing was written since the last idle flush. Data
                // older than 30 s is flushed, and both times are zeroed so the next write starts a
                // new idle period.
                if (this.lastWriteTime != 0 && Math.abs(System.currentTimeMillis() - this.lastWriteTime) > 30000L) {
                    flushBufferToList();
                    flushCombineList();
                    this.lastLogTime = 0L;
                    this.lastWriteTime = 0L;
                }
                break;
            }
            case 1003: { // 写入数据
                long curSystemTime = System.currentTimeMillis();
                this.lastWriteTime = curSystemTime;
                // An empty buffer means this is the first text of a new chunk, so a block header
                // is placed ahead of it.
                boolean isNewHour = buffer.length() == 0;
                // The header is added once per reset or rename, ahead of any block header in the
                // same chunk.
                if (!this.headerWritten) {
                    String header = this.config.getHeader();
                    if (!StringUtil.isEmpty(header)) {
                        this.buffer.append(header).append(this.config.getSeparator());
                    }
                    this.headerWritten = true;
                }
                if (isNewHour) {
                    // 缓冲区为空时，最前面添加块头信息
                    String newHour = this.config.getBlockHeader();
                    if (!StringUtil.isEmpty(newHour)) {
                        this.buffer.append(newHour).append(this.config.getSeparator());
                    }
                }
                String curLogStr = (String) msg.obj;
                this.buffer.append(curLogStr).append(this.config.getSeparator());
                if (Logger.isEnabled()) {
                    // 输出日志写入间隔，看是否写的太频繁
                    if (isNewHour || (Math.abs(this.lastWriteTime - this.lastLogTime) > 1000)) {
                        this.lastLogTime = this.lastWriteTime;
                        Logger.i(logTag, "write: " + this.buffer.length() + "," + combineList.size()
                                + "," + curLogStr.length() + "," + Formats.toText(isNewHour));
                    }
                }
                // 缓冲区超过上限时编码并加入批量列表
                if (this.buffer.length() > this.config.getBufferLimit()) {
                    this.flushBufferToList();
                }
                // 批量数据上传
                if (this.combineList.size() >= this.config.getCombineLimit()) {
                    this.flushCombineList();
                }
                break;
            }
            case 1004: { // 定时刷新
                MessageUtil.removeMessages(this.getHandler(), 1004);
                this.sendDelayed(1004, this.config.getFlushInterval());
                this.flushBufferToList();
                this.flushCombineList();
                // While offline, each flush also tries to upload stored files, subject to the
                // one-minute limit in uploadLocalFiles.
                if (this.config.getOnlineState() == ReflowConfig.OnlineState.OffLine) {
                    uploadLocalFiles(false);
                }
                break;
            }
            case 1005: { // 定时上传文件
                MessageUtil.removeMessages(this.getHandler(), 1005);
                this.sendDelayed(1005, 1800000L);
                uploadLocalFiles(false);
                uploadOldFiles();
                break;
            }
            case 1006: { // 网络变化
                MessageUtil.removeMessages(this.getHandler(), 1006);
                uploadLocalFiles(false);
                break;
            }
            case 1007: { // 强制上传
                MessageUtil.removeMessages(this.getHandler(), 1007);
                ReflowScheduler.ReflowMode mode = (ReflowScheduler.ReflowMode) msg.obj;
                flushBufferToList();
                flushCombineList();
                // Every forced mode flushes memory, but only FILES also closes the current file
                // and bypasses the upload time limit.
                if (mode == ReflowScheduler.ReflowMode.FILES) {
                    // 强制开始上传文件
                    this.renameCurrentFile("forceUpload");
                    uploadLocalFiles(true);
                }
                break;
            }
        }
    }

    public final void uploadLocalFiles(boolean force) {
        long nowTime = System.currentTimeMillis();
        // The time of the last upload is stored in preferences. If uploadLocalFiles ran 30000 ms
        // ago and force is false, dt is 30000 < 60000 and the call returns.
        long dt = Math.abs(nowTime - ((long) PrefUtil.getValue(MainNavigator.getPreferences(), this.prefKey("_time_l_u_fs"), 0L)));
        boolean ignore = (dt < 60000L) && !force;
        if (Logger.isEnabled()) {
            Logger.i(logTag, "uploadLocalFiles: force=" + force + ", dt=" + dt + ", ignore=" + ignore);
        }
        if (ignore) {
            return;
        }
        // The time is saved before the task is posted, so a later call within a minute is skipped
        // even if this upload fails.
        PrefUtil.putValue(MainNavigator.getPreferences(), this.prefKey("_time_l_u_fs"), nowTime);
        ThreadPool.post(1, new UploadTask(config, force, logTag));
    }

    public final String prefKey(String key) {
        return MainNavigator.keyFor(this.config, key);
    }

    /**
     * 将当前写入文件重命名，以便上传
     */
    public final void renameCurrentFile(String flag) {
        // Cleared even when no rename happens, so the next buffered text starts with the header
        // again.
        this.headerWritten = false;
        File file = new File(config.getCacheDir(), config.getWritingFileName());
        long fileLen = file.exists() ? file.length() : 0L;
        // A missing or empty file is left in place, so no empty rotated files appear.
        if (fileLen > 0L) {
            // 原文件将会被重命名
            String newName = newFileName(config);
            File newFile = new File(config.getCacheDir(), newName);
            boolean rename = file.renameTo(newFile);
            if (Logger.isEnabled()) {
                Logger.i(logTag, "renameCurWritingFile: [" + flag
                        + "] , len=" + fileLen + ", renameFlag=" + rename + ", " + file.getName() + " to " + newFile.getName());
            }
        }
    }

    /**
     * 处理缓存目录中的旧文件，文件名列表包含当前写入文件
     */
    public final void uploadOldFiles() {
        List<String> f = new ArrayList<>();
        f.add(config.getWritingFileName());
        f.addAll(config.getOldFileNames());
        ThreadPool.post(1, new Task() {
            @Override
            public void execute() {
                // A failure in moveOldLogToNewDir is caught, so uploadFiles still runs with the
                // name list.
                try {
                    configOf(ReflowLogger.this).moveOldLogToNewDir();
                } catch (Throwable err) {
                    if (Logger.isEnabled()) {
                        Logger.e(tagOf(ReflowLogger.this), "moveOldLogToNewDir error.", err);
                    }
                }
                MainNavigator.uploadFiles(configOf(ReflowLogger.this).getCacheDir(), configOf(ReflowLogger.this).getMaxFileCount(),
                        configOf(ReflowLogger.this).getMaxTotalSize(), configOf(ReflowLogger.this).getMaxFileAge(), f);
            }
        });
    }

    public final void flushBufferToList() {
        // An empty buffer is skipped, so no empty chunk is encrypted.
        if (this.buffer.length() != 0) {
            String srcStr = this.buffer.toString();
            this.buffer.setLength(0);
            byte[] srcBytes = srcStr.getBytes(StandardCharsets.UTF_8);
            // Only non-empty encrypted output goes into combineList. An empty result from encrypt
            // is dropped.
            byte[] encryptBytes = StringUtil.isEmpty(srcBytes) ? ByteUtil.EMPTY : this.config.encrypt(srcBytes);
            byte[] combineBytes = encryptBytes;
            if (!StringUtil.isEmpty(combineBytes)) {
                this.combineList.add(combineBytes);
            }
            if (Logger.isEnabled()) {
                Logger.i(logTag, "processBufferData: srcStrLen=" + srcStr.length()
                        + ", srcBytesLen=" + srcBytes.length
                        + ", encBytesLen=" + encryptBytes.length
                        + ", combineListSize=" + this.combineList.size());
            }
        }
    }

    /**
     * 上传/写入 批量数据
     */
    public final void flushCombineList() {
        if (Logger.isEnabled()) {
            Logger.i(logTag, "processCombineDataList: combineBufSize=" + this.combineList.size());
        }
        // An empty list returns before the online state is read.
        if (StringUtil.isEmpty(this.combineList)) {
            return;
        }
        try {
            if (this.config.getOnlineState() == ReflowConfig.OnlineState.OnLine) {
                this.sendCombinedOnline();
            } else if (this.config.getOnlineState() == ReflowConfig.OnlineState.OffLine) {
                this.writeToFileOffline();
            }
        } catch (Throwable err) {
            if (Logger.isEnabled()) {
                Logger.e(logTag, "processCombineDataList error.", err);
            }
        } finally {
            // The list is cleared in every case: after success, after an exception, or when the
            // state is neither OnLine nor OffLine.
            this.combineList.clear();
        }
    }

    /**
     * 离线日志将存到文件，超过一定大小或时间，将进行重命名
     */
    public final void writeToFileOffline() throws IOException {
        long curTime = System.currentTimeMillis();
        File file = new File(config.getCacheDir(), config.getWritingFileName());
        if (!file.exists()) {
            // The creation time is saved when the file is created. It is what the three-day age
            // check below compares against.
            PrefUtil.putValue(MainNavigator.getPreferences(), this.prefKey("_time_create_w_f"), curTime);
            file.createNewFile();
        }
        long beforeWriteLength = file.length();
        // Opened in append mode, so each batch is added after the existing content.
        FileOutputStream writer = new FileOutputStream(file, true);
        try {
            for (int i = 0; i < combineList.size(); i++) {
                writer.write(combineList.get(i));
            }
        } finally {
            IoUtil.close(writer);
        }
        long afterWriteLength = file.length();
        // If no creation time is stored, curTime is used, which makes dt 0 and skips the age
        // check.
        long createTime = (long) PrefUtil.getValue(MainNavigator.getPreferences(), this.prefKey("_time_create_w_f"), curTime);
        // The size check runs after the write, so the batch that crosses getMaxFileSize stays in
        // the file being renamed.
        boolean needRename = file.length() >= this.config.getMaxFileSize();
        long dt = curTime - createTime;
        // Three days is 3 × 86400 × 1000 = 259200000 ms. abs also catches a clock that moved
        // backwards by that much.
        boolean exceedDays = Math.abs(dt) > (3 * 86400L * 1000L);
        if (Logger.isEnabled()) {
            Logger.i(logTag, "processCombineDataListOffline: needRename=[" + needRename
                    + ", " + exceedDays + "]"
                    + ", writeSize=" + (afterWriteLength - beforeWriteLength)
                    + "(" + beforeWriteLength + ", " + afterWriteLength + ")"
                    + ", curT=" + curTime
                    + ", createTime=" + createTime
                    + ", dt=" + dt
            );
        }
        if (!needRename && !exceedDays) {
            return;
        }
        String strFlag;
        // When both limits are hit, the size reason is the one logged.
        if (needRename) {
            strFlag = "exceedFileSize";//因文件大小超过限制
        } else {
            strFlag = "exceedThreeDays"; //超3天
        }
        // 将当前写入文件进行重命名
        this.renameCurrentFile(strFlag);
    }

    /**
     * 批量发送所有数据到网络
     */
    public final void sendCombinedOnline() {
        byte[] allBytes;
        // A single chunk is sent as is, without copying.
        if (this.combineList.size() == 1) {
            allBytes = this.combineList.get(0);
        } else {
            int allBytesLength = 0;
            for (byte[] b : combineList) {
                allBytesLength += b.length;
            }
            allBytes = new byte[allBytesLength];
            int lIndex = 0;
            // Chunks are joined in order. With chunks of 3 and 5 bytes, allBytes has 8 bytes and
            // the second chunk is copied at offset 3.
            for (int i = 0; i < combineList.size(); i++) {
                byte[] batchBytes = combineList.get(i);
                System.arraycopy(batchBytes, 0, allBytes, lIndex, batchBytes.length);
                lIndex += batchBytes.length;
            }
        }
        // 判断是否超过移动网络流量限制
        boolean exceedMobileTraffic = MainNavigator.exceedsMobileTraffic(config, allBytes.length);
        if (Logger.isEnabled()) {
            Logger.i(logTag, "processCombineDataList: allBytesLength="
                    + allBytes.length
                    + ", listSize=" + this.combineList.size()
                    + ", exceedMobileTraffic=" + exceedMobileTraffic
            );
        }
        if (!exceedMobileTraffic) {
            // 进行网络上传
            ThreadPool.post(1, new UploadBytesTask(config, null, allBytes, logTag));
        } else {
            // 超过流量后，直接当离线日志来操作
            if (this.config.isSaveWhenExceedTraffic()) {
                String fileName = newFileName(config);
                File file = new File(config.getCacheDir(), fileName);
                FileUtil.writeBytes(file, allBytes, false);
                if (Logger.isEnabled()) {
                    Logger.i(logTag, "processCombineDataList: exceedMobileTraffic, fileName=" + fileName + ", lenBytes=" + allBytes.length);
                }
            }
        }
    }

    @Override
    public void schedule(ReflowMode mode, long delay) {
        // Carries the mode in the message object for case 1007. The delay is in milliseconds, and
        // a later 1007 handling removes any other pending ones.
        Message message = MessageUtil.obtain(this.getHandler(), 1007, 0, 0, mode);
        MessageUtil.sendDelayed(this.getHandler(), message, delay);
    }

}
