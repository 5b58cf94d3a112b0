/*
 * Serves as the process-wide front end for HTTP DNS lookups and network-change handling. init
 * stores the application context and options, may preload cached records, registers this object as
 * an observer with DnsRecordStore, and starts a NetworkMonitor. resolveDomains passes each host to
 * dispatchDomains, which sorts it into a cached record returned at once or a host queued for a
 * background request on TaskExecutor, and the merged result of that request goes to the
 * BatchResolveCallback. onNetworkChanged tracks the previous and current network type, clears the
 * dynamic server lists in ServerCacheManager and starts environment detection.
 * refreshCachedDomains reads the previous type that onNetworkChanged recorded.
 */
package com.qiyukf.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.android.extension.callback.ValueCallback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.listener.ServiceListener;
import com.qiyukf.httpdns.cache2.DomainCache;
import com.qiyukf.httpdns.cache2.ServerCacheManager;
import com.qiyukf.httpdns.core.HttpDnsOptions;
import com.qiyukf.httpdns.core.TaskExecutor;
import com.qiyukf.httpdns.log.DebugLog;
import com.qiyukf.httpdns.model.DnsRecord;
import com.qiyukf.httpdns.preload.DnsCacheLoader;
import com.qiyukf.httpdns.preload.memory.DnsMemoryCache;
import com.qiyukf.httpdns.request.HttpDnsManager;
import com.qiyukf.httpdns.resolve.BatchResolveCallback;
import com.qiyukf.httpdns.resolve.Dispatcher;
import com.qiyukf.httpdns.resolve.ResolveCallback;
import com.qiyukf.httpdns.cache.DnsCacheOpenHelper;
import com.qiyukf.httpdns.store.DnsRecordStore;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.HttpDnsLog;
import com.qiyukf.httpdns.util.IdUtil;
import com.qiyukf.httpdns.util.NetworkMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HTTPDNS接口
 */
public class HttpDns implements ServiceListener {

    private static final String TAG = "[" + HttpDns.class.getSimpleName() + "]";
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile HttpDns instance;

    private Context context;
    private HttpDnsOptions options;
    private NetworkMonitor networkMonitor;
    private Dispatcher dispatcher;
    /**
     * Both network types start empty and change only in onNetworkChanged; refreshCachedDomains
     * reads previousNetworkType.
     */
    private String previousNetworkType = "";
    private String currentNetworkType = "";

    /**
     * Static flag: the first onNetworkChanged call only records a baseline network type, and
     * reportNetworkType acts only once this is false.
     */
    private static boolean firstRun = true;
    /**
     * Static, set true only when every step of init finishes without an exception; nothing in this
     * class resets it.
     */
    private static boolean initialized = false;


    private HttpDns() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static HttpDns getInstance() {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onChange() {
        // onChange fires because init registers this object with DnsRecordStore; the cache is
        // cleared on a TaskExecutor thread, not on the notifying thread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpDnsManager.getInstance().clearDnsCache();
            }
        });
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRelease() {
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * 获取HttpDns配置
     *
     * @return HttpDnsOptions 返回HttpDnsOptions实例
     */
    public HttpDnsOptions getOptions() {
        // Lazy default so callers such as DomainCache.isBlacklisted can read options before init
        // has supplied any.
        if (options == null) {
            options = HttpDnsOptions.OptionsFactory.create();
        }
        return options;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 监听网络变化，供外部调用
     * <p>
     * 网络类型发生变化时清空服务器缓存并重新进行网络环境检测
     */
    public void onNetworkChanged() {
        // Trace: the first call with "wifi" only sets currentNetworkType="wifi". A later "4g" sets
        // previous="wifi" and current="4g", removes the "wifi" entry from DnsMemoryCache, clears
        // the dynamic servers and detects the environment again. A repeat "wifi" or an empty type
        // only logs.
        String networkType = IdUtil.getNetworkType();
        if (HttpDns.firstRun) {
            HttpDns.firstRun = false;
            currentNetworkType = networkType;
            return;
        }

        if (!TextUtils.isEmpty(networkType) &&
            !networkType.equals(currentNetworkType)) {
            DebugLog.log("networkType : " + networkType + "  preNetworkType : " + currentNetworkType);
            previousNetworkType = currentNetworkType;
            currentNetworkType = networkType;

            // firstRun is already false at this point, so reportNetworkType always removes the
            // memory-cache entry for the network just left.
            reportNetworkType(previousNetworkType);

            //网络变化时，将ServerCacheManager中解析出来的服务器列表清空。
            ServerCacheManager.getInstance().resetServerCache();

            HttpDnsManager.getInstance().detectNetworkEnv();
            return;
        }
        DebugLog.log("networkType : " + networkType + "，当前无网或和上次网络相同");
    }

    /**
     * Refresh the cached Hosts
     * <p>
     * Resolves the hosts cached for the previous and the current network again.
     */
    public void refreshCachedDomains() {
        // The host list is built on the caller's thread: preload whitelist plus hosts cached for
        // the previous and current network types, minus blacklisted ones. Only the resolve request
        // runs in the background.
        final List<String> domains = DomainCache.getInstance().listCachedDomains(previousNetworkType);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpDnsManager.getInstance().resolveDomains(domains);
            }
        });
    }

    /**
     * <p>获取域名解析结果，异步解析的结果通过回调返回
     *
     * @param host 支持带 http:// 或 https:// 前缀
     * @return ip列表，没有有效缓存时为空列表
     */
    private List<String> resolveIpList(String host, final ResolveCallback callback) {
        // An empty host becomes null here; dispatchDomains then skips it as empty, so the method
        // returns an empty list and the callback never fires.
        final String domain = stripProtocol(host);
        List<String> rt = new ArrayList<>();
        List<String> domainList = new ArrayList<>();
        domainList.add(domain);
        // The callback runs only if resolveDomains schedules a background request, which happens
        // only when this host lacks a usable cached record, and only if the merged map is
        // non-empty. On a cache hit the result comes only through the return value.
        Map<String, DnsRecord> hosts = resolveDomains(domainList, new BatchResolveCallback() {
            @Override
            public void onResolved(Map<String, DnsRecord> hosts) {
                List<String> ips = new ArrayList<>();
                if (hosts != null && hosts.size() > 0) {
                    DnsRecord entity = hosts.get(domain);
                    if (null != entity) {
                        ips = entity.getIps();
                    }
                    if (null != callback) {
                        // With no IPs for the host, both callback methods get null, so callers can
                        // tell a failed lookup from an unanswered one.
                        if (CollectionUtil.isEmpty(ips)) {
                            callback.onIpsResolved((List<String>) null);
                            callback.onIpResolved(null);
                        } else {
                            callback.onIpsResolved(ips);
                            callback.onIpResolved(ips.get(0));
                        }
                    }
                }
            }
        });
        // The map returned synchronously holds the host only on a valid cache hit; otherwise rt
        // stays the empty list created above.
        if (hosts != null && hosts.size() > 0) {
            DnsRecord entity = hosts.get(domain);
            if (null != entity) {
                rt = entity.getIps();
                if (HttpDnsLog.logger.isDebugEnabled()) {
                    HttpDnsLog.logger.debug("[getDomainServerIpList] 获取有效缓存"
                        + ", domain: " + domain + "ips: " + rt);
                }
            }
        }
        return rt;
    }

    /**
     * Initialize the sdk
     * <p>
     * You can initialize the sdk more than once,<br/>
     * the newly passed options replace the older ones.
     *
     * @param context 上下文
     * @param options {@link HttpDnsOptions}
     */
    public void init(Context context, HttpDnsOptions options) {
        // A null context returns silently and leaves initialized false.
        if (context == null) {
            return;
        }
        try {
            // Keeping the application context, which lives as long as the process, avoids holding
            // a shorter-lived component.
            this.context = context.getApplicationContext();
            // Passed options replace earlier ones; null keeps the previous options, or creates
            // defaults if there were none.
            if (options != null) {
                this.options = options;
            } else if (this.options == null) {
                this.options = HttpDnsOptions.OptionsFactory.create();
            }

            if (HttpDnsLog.logger.isDebugEnabled()) {
                HttpDnsLog.logger.debug(TAG + "options: " + this.options.toString());
            }

            // Preloading from DnsCacheLoader happens only when preload is enabled and no loader
            // config is set.
            if (this.options.getLoaderConfig() == null && this.options.isPreloadEnabled()) {
                DnsCacheLoader.getInstance().load(context);
            }

            new DnsCacheOpenHelper(this.context).init();

            /// 注册观察者
            DnsRecordStore.getInstance().addObserver(this);

            /// 启动网络监听
            networkMonitor = new NetworkMonitor();
            networkMonitor.start(context);

            // Any exception above is logged by the catch below and leaves initialized unchanged,
            // so steps already done stay in place.
            initialized = true;
        } catch (Exception e) {
            HttpDnsLog.logger.error(TAG + "init, error: ", e);
        }
    }

    /**
     * 去除域名的协议头，为了兼容http://和https://
     *
     * @param host 域名
     * @return 去除域名的协议头
     */
    private String stripProtocol(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String domain = host;
        if (domain.contains("http://")) {
            domain = domain.replace("http://", "");
        }
        if (domain.contains("https://")) {
            domain = domain.replace("https://", "");
        }
        return domain;
    }

    /**
     * To get only one ip for specific host
     *
     * @param host http:// or https:// are both supported
     * @return The result of ip resolved
     */
    public String getSingleIp(String host, ResolveCallback callback) {
        // Returns the first cached IP, or null when there is no valid cache; a background result
        // then arrives only through the callback.
        List<String> ips = this.resolveIpList(host, callback);
        if (!CollectionUtil.isEmpty(ips)) {
            return ips.get(0);
        }
        return null;
    }

    /**
     * <p>
     * Returns the valid cached results at once; hosts without a valid cache are requested in background
     * and the callback receives the merged results.
     *
     * @param domainList List of host<br/> <b>do not</b> add http:// or https:// into the host
     * @return The Map results of n hosts from cache
     */
    public Map<String, DnsRecord> resolveDomains(List<String> domainList, BatchResolveCallback callback) {
        // A null or empty list returns an immutable empty map and never calls the callback.
        if (CollectionUtil.isEmpty(domainList)) {
            if (HttpDnsLog.logger.isDebugEnabled()) {
                HttpDnsLog.logger.debug(TAG + "getSingleIpByAsync domainList isEmpty.");
            }
            return Collections.emptyMap();
        }
        // 初始化返回结果
        final Map<String, DnsRecord> result = new HashMap<>();
        //定义一个HashSet，保存异步请求的域名
        final Set<String> mNeedRequestDomainSet = new HashSet<>();
        // dispatchDomains calls both callbacks inline, so result and mNeedRequestDomainSet are
        // filled before the code below runs.
        dispatchDomains(domainList, new ValueCallback<DnsRecord>() {
            @Override
            public void onResult(DnsRecord record) {
                // 缓存中有，直接返回
                if (null != record) {
                    result.put(record.getHost(), record);
                }
            }
        }, new ValueCallback<String>() {
            @Override
            public void onResult(String value) {
                mNeedRequestDomainSet.add(value);
            }
        });

        final HttpDnsOptions options = getOptions();
        // 需要请求的域名，异步解析
        if (!CollectionUtil.isEmpty(mNeedRequestDomainSet)) {
            if (HttpDnsLog.logger.isDebugEnabled()) {
                HttpDnsLog.logger.debug(TAG + "needRequestDomainSet is :" + mNeedRequestDomainSet.toString());
            }
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // All available hosts of the current network are added to the same request, so
                    // the merged map can contain hosts the caller did not ask for.
                    if (null != options && options.isCacheDomainsEnabled()) {
                        List<String> cacheDomains = DomainCache.getInstance().listCurrentDomains();
                        if (!CollectionUtil.isEmpty(cacheDomains)) {
                            mNeedRequestDomainSet.addAll(cacheDomains);
                        }
                    }
                    List<DnsRecord> entities = HttpDnsManager.getInstance().resolveDomains(new ArrayList<>(mNeedRequestDomainSet));
                    // The merged map starts from the cached results, and network results overwrite
                    // them by host.
                    Map<String, DnsRecord> ret = new HashMap<>(result);
                    if (!CollectionUtil.isEmpty(entities)) {
                        for (DnsRecord entity : entities) {
                            // 如果判断该域名可以预解析，则刷新
                            if (null != entity && !TextUtils.isEmpty(entity.getHost())) {
                                // Matches the cache path in dispatchDomains: hosts marked for
                                // pre-resolution get refresh() before being handed out.
                                if (null != options && options.shouldPreResolve(entity.getHost())) {
                                    entity.refresh();
                                }
                                ret.put(entity.getHost(), entity);
                            }
                        }
                    }
                    if (null != callback) {
                        callback.onResolved(ret);
                    }
                }
            });
        }
        return result;
    }

    /**
     * 将域名分发到缓存中找到的和等待网络请求的域名中
     *
     * @param domainList         域名集合
     * @param localResultCall    缓存中找到的结果
     * @param needRequestDomains 需要进行网络请求的域名
     */
    private void dispatchDomains(List<String> domainList, ValueCallback<DnsRecord> localResultCall, ValueCallback<String> needRequestDomains) {
        // Order per host: skip empty, skip blacklisted, queue for request if there is no record or
        // it is expired or failed, skip if waiting, otherwise return it. A waiting record is
        // neither returned nor requested, so that host is absent from both the result and the
        // callback.
        if (CollectionUtil.isEmpty(domainList)) {
            if (HttpDnsLog.logger.isDebugEnabled()) {
                HttpDnsLog.logger.debug(TAG + "getDomainDispatchEntity domainList isEmpty.");
            }
            return;
        } else {
            HttpDnsOptions options = getOptions();
            for (String domain : domainList) {
                if (TextUtils.isEmpty(domain)) {
                    if (HttpDnsLog.logger.isDebugEnabled()) {
                        HttpDnsLog.logger.debug(TAG + "getSingleIpByAsync domain :" + domain + "isEmpty.");
                    }
                    continue;
                }
                // 检查域名是否在黑名单内
                if (DomainCache.getInstance().isBlacklisted(domain)) {
                    if (HttpDnsLog.logger.isDebugEnabled()) {
                        HttpDnsLog.logger.debug(TAG + "getSingleIpByAsync domain :" + domain + "isDomainInBlackList.");
                    }
                    continue;
                }

                // getDomainEntry returns a new DnsRecord built from the stored one, so refresh()
                // below acts on that object, not on the cached instance.
                DnsRecord record = DomainCache.getInstance().getDomainEntry(domain);
                // 缓存中没有可用的解析结果，加入到待请求
                if (null == record || record.isExpired() || record.isFailed()) {
                    if (HttpDnsLog.logger.isDebugEnabled()) {
                        HttpDnsLog.logger.debug(TAG + "DomainResolvePreprocessing domain :" + domain + " 加到待请求队列中.");
                    }
                    needRequestDomains.onResult(domain);
                    continue;
                }

                if (record.isWaiting()) {
                    if (HttpDnsLog.logger.isDebugEnabled()) {
                        HttpDnsLog.logger.debug(TAG + "DomainResolvePreprocessing domain :" + domain + " isWaiting.");
                    }
                    continue;
                }

                // 需要预解析的域名进行刷新
                if (options.shouldPreResolve(domain)) {
                    record.refresh();
                }
                // 缓存中获取到域名对应的解析结果，将结果添加到返回域名集合中
                localResultCall.onResult(record);
            }
        }
    }

    private void reportNetworkType(String networkType) {
        if (!firstRun) {
            DnsMemoryCache.getInstance().remove(networkType);
        }
    }
}
