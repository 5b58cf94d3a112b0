/*
 * Caches resolved DNS records in memory, first by network type and then by host. Writes file a
 * record under the network type the record carries, while getDomainEntry and listCurrentDomains
 * read with the current network type from IdUtil, so records from another network stay hidden
 * until that network is active again. Most methods lock on the singleton, but getAllEntries hands
 * out the live outer map without locking. Blacklist checks read the HttpDns options.
 */
package com.qiyukf.httpdns.cache2;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDns;
import com.qiyukf.httpdns.core.DnsConstants;
import com.qiyukf.httpdns.log.DebugLog;
import com.qiyukf.httpdns.model.DnsRecord;
import com.qiyukf.httpdns.util.IdUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DomainCache implements DnsConstants {

    /* 网络类型 -> 域名 -> 域名解析结果 */
    private static final Map<String, Map<String, DnsRecord>> cacheByNetwork = new HashMap<>(8);

    private DomainCache() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {

        private static final DomainCache INSTANCE = new DomainCache();
    }

    public static DomainCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns a new DnsRecord built from the stored one, so the caller gets a separate object
     * rather than the stored instance.
     */
    public synchronized DnsRecord getDomainEntry(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String networkType = IdUtil.getNetworkType();
        Map<String, DnsRecord> domains = cacheByNetwork.get(networkType);
        if (domains != null) {
            DnsRecord dnsRecord = domains.get(host);
            if (dnsRecord != null) {
                return new DnsRecord(dnsRecord);
            }
        }
        return null;
    }

    /**
     * Flags each record of that network as expired in place; the entries stay, so
     * HttpDns.dispatchDomains still finds them but queues them for a new request.
     */
    public synchronized void expireDomains(String networkType) {
        Map<String, DnsRecord> domains = cacheByNetwork.get(networkType);
        if (domains == null || domains.isEmpty()) {
            return;
        }
        Collection<DnsRecord> dnsRecordCollection = domains.values();
        for (DnsRecord record : dnsRecordCollection) {
            if (record != null) {
                record.setExpired(true);
            }
        }
    }


    public synchronized void putEntry(String host, DnsRecord dnsRecord) {
        if (TextUtils.isEmpty(host) || null == dnsRecord) {
            return;
        }
        // The key is the record's own network type, not the current one, so a record resolved
        // before a network switch is filed under the old network.
        String networkType = dnsRecord.getNetworkType();
        Map<String, DnsRecord> domains = cacheByNetwork.get(networkType);
        if(domains == null){
            domains = new ConcurrentHashMap<>();
            cacheByNetwork.put(networkType,domains);
        }
        domains.remove(host);
        domains.put(host,dnsRecord);

    }

    /**
     * Returns the live static map, with no copy and no lock, so callers can see and change shared
     * state outside this class's synchronization.
     */
    public Map<String, Map<String, DnsRecord>> getAllEntries() {
        return cacheByNetwork;
    }

    public void cacheEntry(DnsRecord dnsRecord) {
        if (null == dnsRecord || TextUtils.isEmpty(dnsRecord.getHost())) {
            return;
        }
        // Stores a new DnsRecord built from the argument rather than the argument object itself.
        DnsRecord copys = new DnsRecord(dnsRecord);
        putEntry(copys.getHost(), copys);
    }

    /**
     * 对域名进行过滤，避免预解析黑名单中的域名
     *
     * @param host 域名
     * @return 是否是黑名单
     */
    public boolean isBlacklisted(String host) {
        // An exact match in the configured list is checked first, then the regex check in the
        // options.
        List<String> domainBlackList = HttpDns.getInstance().getOptions().getBlacklistDomains();
        if (null != domainBlackList && domainBlackList.contains(host)) {
            DebugLog.log(host + " is in domainBlackList");
            return true;
        }

        if (HttpDns.getInstance().getOptions().matchesBlacklistRegex(host)) {
            DebugLog.log(host + " is in blackListRegexValueSet");
            return true;
        }
        return false;
    }

    /**
     * 列出需要预加载或者需要预解析的域名
     *
     * @param networkType 上一次网络状态
     * @return 返回需要预加载的列表(白名单域名 和 上一次网络以及当前网络的缓存列表)
     */
    public synchronized List<String> listCachedDomains(String networkType) {
        // The set removes duplicates across whitelist, previous and current network. Example:
        // whitelist [a], previous {a,b}, current {c}, b blacklisted gives a and c in no fixed
        // order.
        Set<String> domains = new HashSet<>();
        Map<String, Map<String, DnsRecord>> entityMap = getAllEntries();
        List<String> whitelist = HttpDns.getInstance().getOptions().getPreloadDomains();
        if (null != whitelist && !whitelist.isEmpty()) {
            domains.addAll(whitelist);
        }

        if (entityMap != null && !entityMap.isEmpty()) {
            //上一次网络缓存
            Map<String, DnsRecord> preNetwork = entityMap.get(networkType);
            //现网络缓存
            Map<String, DnsRecord> curNetwork = entityMap.get(IdUtil.getNetworkType());

            if (preNetwork != null && !preNetwork.isEmpty()) {
                domains.addAll(preNetwork.keySet());
            }

            if (curNetwork != null && !curNetwork.isEmpty()) {
                domains.addAll(curNetwork.keySet());
            }
        }

        //list用于删除的list迭代器
        List<String> list = new ArrayList<>(domains);
        // Blacklisted hosts are removed through the iterator of a copied list, which avoids
        // concurrent modification.
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {

            String host = iterator.next();
            if (isBlacklisted(host)) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Only records whose isAvailable() is true count, and the host comes from the record itself,
     * not from the map key.
     */
    public synchronized List<String> listCurrentDomains() {
        String networkType = IdUtil.getNetworkType();
        Map<String, Map<String, DnsRecord>> all = getAllEntries();
        Map<String, DnsRecord> entities = all.get(networkType);
        if (entities == null || entities.size() == 0) {
            return Collections.emptyList();
        }
        List<String> ret = new ArrayList<>(entities.size());
        for (String key : entities.keySet()) {
            DnsRecord entity = entities.get(key);
            if (entity != null && entity.isAvailable()) {
                ret.add(entity.getHost());
            }
        }
        return ret;
    }
}
