/*
 * Holds the HTTPDNS server addresses the resolver can contact. Fixed lists are built once in the
 * constructor from DnsConstants IPV4_HOSTS and IPV6_HOSTS on port 443 and feed pickAddress,
 * pickAddressExcluding and pickHostByType. Dynamic lists are filled by applyRecord from a parsed
 * CacheRecord, read by pickDynamicServer, and emptied by resetServerCache when the network
 * changes. applyRecord also passes the detected and active IP stack types to HttpDnsManager and
 * sets the static lastUpdateTime, which updateFromDatabase uses to reject older database rows.
 */
package com.qiyukf.httpdns.cache2;

import com.qiyukf.httpdns.core.DnsConstants;
import com.qiyukf.httpdns.model.DnsServerResponse;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.model.ServerAddress;
import com.qiyukf.httpdns.request.HttpDnsManager;
import com.qiyukf.httpdns.cache.dao.DnsServerManager;
import com.qiyukf.httpdns.storage.db.entity.CacheRecord;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.HttpDnsLog;
import com.qiyukf.httpdns.util.IdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * HTTPDNS服务器地址缓存管理器
 *
 */
public class ServerCacheManager implements DnsConstants {

    private static final String TAG = "[" + ServerCacheManager.class.getSimpleName() + "]";

    /**
     * Static, -1 until markUpdated first runs; every real timestamp is larger, so the first update
     * is never rejected as older.
     */
    private static long lastUpdateTime = -1;

    private String networkType = "";

    private long lastSyncTime = 0;

    private boolean serverLoaded = false;

    /**
     * The fixed ipv4/ipv6 lists come from constants; the dynamic lists hold servers parsed from
     * cached responses.
     */
    private final List<ServerAddress> ipv4Servers = new ArrayList<>(8);
    private final List<ServerAddress> ipv6Servers = new ArrayList<>(8);
    private final List<ServerAddress> dynamicIpv4Servers = new ArrayList<>(8);
    private final List<ServerAddress> dynamicIpv6Servers = new ArrayList<>(8);

    public static ServerCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final ServerCacheManager INSTANCE = new ServerCacheManager();
    }

    private ServerCacheManager() {
        initIpv4Servers();
        initIpv6Servers();
    }

    private void initIpv4Servers() {
        for (String host : DnsConstants.IPV4_HOSTS) {
            ipv4Servers.add(new ServerAddress(host, "443"));
        }
    }

    private void initIpv6Servers() {
        for (String host : DnsConstants.IPV6_HOSTS) {
            ipv6Servers.add(new ServerAddress(host, "443"));
        }
    }

    /**
     * Picks uniformly at random and falls back to the first constant host on port 443 when the
     * list is empty or the chosen entry is null; the IPv6 variants wrap that host in brackets.
     */
    private String pickIpv4Address() {
        int totalIpCount = ipv4Servers.size();
        if (totalIpCount == 0) {
            return DnsConstants.IPV4_HOSTS[0] + ":443";
        }

        int serverIndex = randomIndex(totalIpCount);
        ServerAddress ipInfo = ipv4Servers.get(serverIndex);
        if (ipInfo == null) {
            return DnsConstants.IPV4_HOSTS[0] + ":443";
        }
        return ipInfo.toAddress(false);
    }

    private String pickIpv6Address() {
        int totalIpCount = ipv6Servers.size();
        if (totalIpCount == 0) {
            return "[" + DnsConstants.IPV6_HOSTS[0] + "]:443";
        }

        int serverIndex = randomIndex(totalIpCount);
        ServerAddress ipInfo = ipv6Servers.get(serverIndex);
        if (ipInfo == null) {
            return "[" + DnsConstants.IPV6_HOSTS[0] + "]:443";
        }
        return ipInfo.toAddress(true);
    }

    private String pickIpv4Host() {
        int totalIpCount = ipv4Servers.size();
        if (totalIpCount == 0) {
            return DnsConstants.IPV4_HOSTS[0];
        }

        int serverIndex = randomIndex(totalIpCount);
        ServerAddress ipInfo = ipv4Servers.get(serverIndex);
        if (ipInfo == null) {
            return DnsConstants.IPV4_HOSTS[0];
        }
        return ipInfo.getHost();
    }

    private String pickIpv6Host() {
        int totalIpCount = ipv6Servers.size();
        if (totalIpCount == 0) {
            return DnsConstants.IPV6_HOSTS[0];
        }

        int serverIndex = randomIndex(totalIpCount);
        ServerAddress ipInfo = ipv6Servers.get(serverIndex);
        if (ipInfo == null) {
            return DnsConstants.IPV6_HOSTS[0];
        }
        return ipInfo.getHost();
    }

    /**
     * Returns null, with no fallback, when the dynamic list is empty, for example right after
     * resetServerCache or before any applyRecord.
     */
    public synchronized String pickDynamicServer(boolean isIpv6) {
        List<ServerAddress> ipInfoSet = isIpv6 ? dynamicIpv6Servers : dynamicIpv4Servers;
        int totalIpCount = ipInfoSet.size();
        if (totalIpCount == 0) {
            return null;
        }

        int serverIndex = randomIndex(totalIpCount);
        ServerAddress ipInfo = ipInfoSet.get(serverIndex);
        if (ipInfo == null) {
            return null;
        }
        return ipInfo.toAddress(isIpv6);
    }

    /**
     * Only the dynamic lists are cleared; the fixed lists built in the constructor stay.
     */
    public synchronized void resetServerCache() {
        clearIpv4Servers();
        clearIpv6Servers();
    }

    public synchronized void clearIpv4Servers() {
        dynamicIpv4Servers.clear();
    }

    public synchronized void clearIpv6Servers() {
        dynamicIpv6Servers.clear();
    }

    /**
     * 随机获取一个数字
     *
     * @param maxValue 上限
     */
    private synchronized int randomIndex(int maxValue) {
        // nextInt gives a value from 0 to maxValue-1 and needs maxValue > 0, which is why every
        // caller returns early on a count of zero.
        return new Random().nextInt(maxValue);
    }

    /**
     * 从服务器地址列表中随机挑选一个
     */
    public synchronized String pickAddress(boolean isIpv6) {
        return isIpv6 ? pickIpv6Address() : pickIpv4Address();
    }

    /**
     * Exclusions are compared as toAddress strings of the fixed list entries, so callers must pass
     * that same format. Example: three servers with two excluded returns the third; all excluded
     * returns null. An empty exclusion list uses pickAddress, which falls back to a constant
     * instead of returning null.
     */
    public synchronized String pickAddressExcluding(boolean isIpv6, List<String> excludeServers) {
        if (CollectionUtil.isEmpty(excludeServers)) {
            return pickAddress(isIpv6);
        }
        List<ServerAddress> ipInfoSet = isIpv6 ? ipv6Servers : ipv4Servers;
        int totalIpCount = ipInfoSet.size();
        if (totalIpCount == 0) {
            return null;
        }

        List<ServerAddress> candidateServers = new ArrayList<>();
        for (ServerAddress serverAddress : ipInfoSet) {
            if (!excludeServers.contains(serverAddress.toAddress(isIpv6))) {
                candidateServers.add(serverAddress);
            }
        }

        if (candidateServers.isEmpty()) {
            return null;
        }

        Collections.shuffle(candidateServers);
        ServerAddress ipInfo = candidateServers.get(0);
        if (ipInfo == null) {
            return null;
        }
        return ipInfo.toAddress(isIpv6);
    }

    /**
     * Only IPV4 and IPV6 pick a host; any other type returns "". A null argument makes the enum
     * switch throw NullPointerException.
     */
    public synchronized String pickHostByType(IpStackType ipStackType) {
        String host = "";
        switch (ipStackType) {
            case IPV4:
                host = pickIpv4Host();
                break;
            case IPV6:
                host = pickIpv6Host();
                break;
            default:
                break;
        }
        return host;
    }

    /**
     * Loads the row for the current network type. It is rejected if it is older than the last
     * in-memory update, or more than 1800000 ms (30 minutes) old. Example: with
     * lastUpdateTime=1000, a row stamped 900 is rejected; a row stamped after that and ten minutes
     * ago is applied.
     */
    public void updateFromDatabase() {
        CacheRecord cacheRecord = DnsServerManager.getInstance().queryByNetworkType(IdUtil.getNetworkType());
        if (null == cacheRecord) {
            if (HttpDnsLog.logger.isDebugEnabled()) {
                HttpDnsLog.logger.debug(TAG + "updateServerCacheFromDataBase, dnsServer is empty.");
            }
            return;
        }
        long currentTime = System.currentTimeMillis();
        long dnsServerUpateTime = cacheRecord.getUpdateTime();

        // 旧的服务器地址
        if (dnsServerUpateTime < getLastUpdateTime()
            || dnsServerUpateTime + 1800000L < currentTime) {
            if (HttpDnsLog.logger.isDebugEnabled()) {
                HttpDnsLog.logger.debug(TAG + "updateServerCacheFromDataBase, dnsServer is old.");
            }
            return;
        }

        if (HttpDnsLog.logger.isDebugEnabled()) {
            HttpDnsLog.logger.debug(TAG + "updateServerCacheFromDataBase");
        }
        applyRecord(cacheRecord);

        HttpDnsManager.getInstance().markDomainRequestAllowed();
    }

    /**
     * Stack types are pushed to HttpDnsManager before parsing, so they stay set even when parsing
     * fails or throws below.
     */
    public synchronized boolean applyRecord(CacheRecord cacheRecord) {
        if (cacheRecord == null) {
            return false;
        }
        try {
            IpStackType ipStackType = cacheRecord.getDetectedType();
            IpStackType activeIpStackType = cacheRecord.getActiveType();
            // 更新ipStackType，activeIpStackType到内存中
            HttpDnsManager.getInstance().setDetectedNetworkEnv(ipStackType);
            HttpDnsManager.getInstance().setActiveIpStackType(activeIpStackType);

            // With DOMAIN as the active type, no server list changes, but the record still counts
            // as applied and the update time is stamped.
            if (activeIpStackType == IpStackType.DOMAIN) {
                // 这里不更新服务器列表中的IP。
                markUpdated();
                return true;
            }

            String content = cacheRecord.getContent();
            DnsServerResponse dnsServerResponse = DnsServerResponse.parse(content);
            // A response that cannot be parsed returns false without stamping the update time.
            if (dnsServerResponse == null) {
                if (HttpDnsLog.logger.isDebugEnabled()) {
                    HttpDnsLog.logger.debug("[ServerCacheManager]saveDnsServer, response is null.");
                }
                return false;
            }
            // The detected type decides which dynamic lists are replaced; setIpv4Servers and
            // setIpv6Servers ignore null or empty input, so an empty section keeps the previous
            // servers.
            switch (ipStackType) {
                case IPV4:
                    setIpv4Servers(dnsServerResponse.getIpv4());
                    break;
                case IPV6:
                    setIpv6Servers(dnsServerResponse.getIpv6());
                    break;
                case IP_DUAL_STACK:
                    setIpv4Servers(dnsServerResponse.getIpv4());
                    setIpv6Servers(dnsServerResponse.getIpv6());
                    break;
                default:
                    break;
            }

            markUpdated();
            dnsServerResponse.release();
            return true;
        } catch (Throwable e) {
            HttpDnsLog.logger.error(TAG + "saveDnsServer, error: ",e);
        }
        return false;
    }

    /**
     * Replaces the dynamic list only with non-empty input; addAll copies the elements into this
     * list, so later changes to the caller's list do not affect it.
     */
    public synchronized void setIpv4Servers(List<ServerAddress> servers) {
        if (servers == null || servers.isEmpty()) {
            return;
        }
        dynamicIpv4Servers.clear();
        dynamicIpv4Servers.addAll(servers);
    }

    public synchronized void setIpv6Servers(List<ServerAddress> servers) {
        if (servers == null || servers.isEmpty()) {
            return;
        }
        dynamicIpv6Servers.clear();
        dynamicIpv6Servers.addAll(servers);
    }

    /**
     * Not synchronized; writes the static timestamp that updateFromDatabase compares against.
     */
    public void markUpdated() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

}
