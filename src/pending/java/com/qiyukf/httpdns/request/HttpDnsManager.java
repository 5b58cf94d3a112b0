/*
 * Drives the HTTPDNS request flow through a lazily created single instance. It probes which IP
 * stack the network supports, fetches the server list (/s) through a handler chosen for that
 * stack, and then resolves domains (/d) with the same kind of handler. When a probe finishes, it
 * stores the detected stack, picks the active stack and calls serverRequest. On success,
 * serverRequest saves the record through DnsServerManager and DnsRecordStore, notifies
 * DnsStateManager and asks HttpDns to refresh its cached domains. Each probe gets a fresh random
 * sessionId, which lets a late probe callback see that it is stale and drop its result.
 */
package com.qiyukf.httpdns.request;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDns;
import com.qiyukf.httpdns.cache.dao.DnsServerManager;
import com.qiyukf.httpdns.cache.entity.CacheRecord;
import com.qiyukf.httpdns.cache2.DomainCache;
import com.qiyukf.httpdns.cache2.ResultListener;
import com.qiyukf.httpdns.cache2.ServerCacheManager;
import com.qiyukf.httpdns.dispatch.Dispatcher;
import com.qiyukf.httpdns.local.memory.DnsMemoryCache;
import com.qiyukf.httpdns.model.DnsRecord;
import com.qiyukf.httpdns.model.DomainRequestResult;
import com.qiyukf.httpdns.model.HttpResponse;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.request.handler.DomainHandler;
import com.qiyukf.httpdns.request.handler.DualStackHandler;
import com.qiyukf.httpdns.request.handler.Ipv4Handler;
import com.qiyukf.httpdns.request.handler.Ipv6Handler;
import com.qiyukf.httpdns.request.handler.RequestHandler;
import com.qiyukf.httpdns.state.DnsStateManager;
import com.qiyukf.httpdns.store.DnsRecordStore;
import com.qiyukf.httpdns.thread.TaskExecutor;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.HttpDnsLog;
import com.qiyukf.httpdns.util.IdUtil;
import com.qiyukf.httpdns.util.NetworkUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 负责发起 httpdns 服务的网络请求，包括网络探测请求和 httpdns 请求。
 */
public class HttpDnsManager {

    private static final String TAG = "[" + HttpDnsManager.class.getSimpleName() + "]";

    private static volatile HttpDnsManager instance;

    // 决定 /d 接口是否可以发起
    private boolean domainRequestAllowed = false;
    /**
     * Replaced on every probe. Probe callbacks compare their own copy against this field to
     * discard results from an earlier probe.
     */
    private String sessionId = "";
    /**
     * Regenerated on each /s attempt that gets a handler, and exposed through getRequestId.
     */
    private String requestId = "";
    /**
     * Receives onNetworkDetected after each accepted probe, but only when it is non-null.
     */
    private ResultListener listener;

    // 检测到的网络环境
    private IpStackType detectedNetworkEnv;

    // 实际使用的网络环境
    private IpStackType activeIpStackType = IpStackType.NETWORK_UNKNOWN;

    // 发生 http 劫持后置为 false
    private boolean domainRequestEnabled = true;

    private HttpDnsManager() {
        detectedNetworkEnv = IpStackType.NETWORK_UNKNOWN;
    }

    /**
     * Opens /d for non-DOMAIN stacks until the next serverRequest clears the flag again.
     */
    public void markDomainRequestAllowed() {
        domainRequestAllowed = true;
    }

    /**
     * An unusable detected network always blocks /d. In DOMAIN mode /d is allowed without waiting
     * for /s. Otherwise /d is allowed only if markDomainRequestAllowed has run since the last
     * serverRequest cleared the flag.
     */
    public boolean canRequestDomain() {
        if (detectedNetworkEnv == IpStackType.FAILED || detectedNetworkEnv == IpStackType.NETWORK_UNKNOWN) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "ifCanRequestDomain, \u5f53\u524d currentIpStackType \u4e0d\u5141\u8bb8\u8bf7\u6c42: " + activeIpStackType);
            }
            return false;
        }

        if (activeIpStackType == IpStackType.DOMAIN) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "ifCanRequestDomain, \u5f53\u524d use ip type \u4e3a domain\uff0c\u53ef\u4ee5\u53d1\u8d77\u8bf7\u6c42.");
            }
            return true;
        }

        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug(TAG + "ifCanRequestDomain, \u5f53\u524d /s \u72b6\u6001: " + domainRequestAllowed);
        }

        return domainRequestAllowed;
    }

    private boolean isNetworkAvailable() {
        return !(detectedNetworkEnv == IpStackType.FAILED || detectedNetworkEnv == IpStackType.NETWORK_UNKNOWN);
    }

    /**
     * Moves from the current mode to the detected IP stack and resets DnsStateManager. It then
     * reruns /s on the calling thread with the existing sessionId, so no new probe takes place.
     */
    private void switchToIpMode() {
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug(TAG + "changeToIpRequestMode, \u5207\u6362\u5230 ip \u8bf7\u6c42\u6a21\u5f0f.");
        }
        activeIpStackType = detectedNetworkEnv;
        DnsStateManager.getInstance().reset();
        serverRequest(HttpDns.getInstance().getDispatcher(), sessionId);
    }

    public void fallbackToIp() {
        switchToIpMode();
    }

    public IpStackType getDetectedNetworkEnv() {
        return detectedNetworkEnv;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * 探测网络环境
     */
    public void detectNetworkEnv() {
        // 重置 domainRequestEnabled
        setDomainRequestEnabled(true);
        // The probe runs on TaskExecutor and is skipped when there is no connection. The flag
        // reset above still takes effect, so HTTP is allowed again for /d even when no probe runs.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isConnected()) {
                    probeNetwork(true, IpStackType.DOMAIN);
                }
            }
        });
    }

    /**
     * Online, this deletes the stored server rows and starts a fresh DOMAIN-mode probe. Offline,
     * it leaves the table alone and reloads ServerCacheManager from the database instead.
     */
    public void clearDnsCache() {
        if (NetworkUtil.isConnected()) {
            DnsServerManager.getInstance().clearTable();
            probeNetwork(true, IpStackType.DOMAIN);
        } else {
            ServerCacheManager.getInstance().updateFromDatabase();
        }
    }

    /**
     * Builds a new handler for the given stack on each call. FAILED, NETWORK_UNKNOWN and any other
     * unlisted value give null, which both callers treat as meaning no request can be made.
     */
    private RequestHandler createRequestHandler(IpStackType ipStackType) {
        RequestHandler requestHandler;
        switch (ipStackType) {
            case IPV4:
                requestHandler = new Ipv4Handler();
                break;
            case IPV6:
                requestHandler = new Ipv6Handler();
                break;
            case IP_DUAL_STACK:
                requestHandler = new DualStackHandler();
                break;
            case DOMAIN:
                requestHandler = new DomainHandler();
                break;
            default:
                requestHandler = null;
        }
        return requestHandler;
    }

    /**
     * Double-checked locking on the volatile field creates the instance once, even when several
     * threads make the first call at the same time.
     */
    public static HttpDnsManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsManager.class) {
                if (instance == null) {
                    instance = new HttpDnsManager();
                }
            }
        }
        return instance;
    }

    public void setDomainRequestEnabled(boolean domainRequestEnabled) {
        this.domainRequestEnabled = domainRequestEnabled;
    }

    public void setDetectedNetworkEnv(IpStackType detectedNetworkEnv) {
        this.detectedNetworkEnv = detectedNetworkEnv;
    }

    /**
     * canUseDomain chooses whether the active stack becomes the given ipStackType or the probed
     * one. Both callers here pass true with DOMAIN, so the active stack becomes DOMAIN once the
     * probe returns.
     */
    private void probeNetwork(final boolean canUseDomain, final IpStackType ipStackType) {
        sessionId = UUID.randomUUID().toString();
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug(TAG + "\u53d1\u8d77\u7f51\u7edc\u73af\u5883\u63a2\u6d4b.");
        }
        // Captured so the callback can tell whether another probe started in the meantime. For
        // example, probe A sets session a and probe B sets b; when A's callback arrives later it
        // sees a differ from b and returns without touching any state.
        final String currentSessionId = sessionId;
        NetworkProbe networkProbe = new NetworkProbe(new NetworkProbe.Callback() {
            @Override
            public void onResult(IpStackType networkEnv) {
                if (!TextUtils.equals(currentSessionId, sessionId)) {
                    if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                        HttpDnsLog.LOGGER.debug(TAG + "currentSessionId \u53d1\u751f\u53d8\u5316\uff0c\u5ffd\u7565\u5f53\u524d\u7f51\u7edc\u63a2\u6d4b\u7ed3\u679c.");
                    }
                    return;
                }
                if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                    HttpDnsLog.LOGGER.debug(TAG + "\u7f51\u7edc\u73af\u5883\u63a2\u6d4b\u7d50\u675f\uff0c\u771f\u5b9e\u7f51\u7edc\u73af\u5883\uff1a" + networkEnv.getDesc());
                }

                detectedNetworkEnv = networkEnv;
                if (listener != null) {
                    listener.onNetworkDetected(networkEnv);
                }
                if (canUseDomain) {
                    activeIpStackType = ipStackType;
                } else {
                    activeIpStackType = networkEnv;
                }
                if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                    HttpDnsLog.LOGGER.debug(TAG + "\u7f51\u7edc\u73af\u5883\u63a2\u6d4b\u7d50\u675f\uff0c\u5b9e\u9645\u4f7f\u7528\uff1a" + activeIpStackType.getDesc());
                }
                // The sessionId field equals currentSessionId at this point because of the check
                // at the start of the callback.
                serverRequest(HttpDns.getInstance().getDispatcher(), sessionId);
            }
        });
        networkProbe.start();
    }

    /**
     * /s 请求。
     *
     * @param dispatcher 记录调度日志
     * @param sessionId  当前会话
     */
    private void serverRequest(Dispatcher dispatcher, String sessionId) {

        // Cleared first, so in non-DOMAIN mode /d stays blocked until markDomainRequestAllowed
        // confirms this round. The flag stays false on every early return below.
        domainRequestAllowed = false;

        if (!isNetworkAvailable()) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "[serverRequest] \u5f53\u524d\u7f51\u7edc\u73af\u5883\u4e0d\u80fd\u8bf7\u6c42 server: " + detectedNetworkEnv);
            }
            return;
        }

        // The active stack is read once, so the handler, the request params and the
        // DnsStateManager notification all use the same value even if the field changes during the
        // request.
        IpStackType readyUseNetworkEnv = activeIpStackType;
        RequestHandler requestHandler = createRequestHandler(readyUseNetworkEnv);
        if (requestHandler == null) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "[serverRequest] getRequestHandler is null.");
            }
            return;
        }

        // 生成新的日志标识
        requestId = UUID.randomUUID().toString();
        RequestParams params = new RequestParams();
        params.setNetworkEnvironment(detectedNetworkEnv);
        params.setUseEnvironment(readyUseNetworkEnv);
        params.setDispatcher(dispatcher);
        params.setSessionId(sessionId);
        // The /s request runs synchronously on the calling thread, and a null record means it
        // failed.
        CacheRecord record = requestHandler.requestServer(params);
        if (record == null) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "[serverRequest] /s \u8bf7\u6c42\u5931\u8d25.");
            }
            domainRequestAllowed = false;
            return;
        }

        // s 请求失败不会清空本地缓存
        DnsServerManager.getInstance().createOrUpdate(record);
        DnsRecordStore.getInstance().putServer(record);
        DnsStateManager.getInstance().onServerUpdated(readyUseNetworkEnv);
        HttpDns.getInstance().refreshCachedDomains();
    }

    /**
     * 请求 /d 接口，获取最新域名解析结果
     */
    public List<DnsRecord> resolveDomains(List<String> hosts) {
        if (CollectionUtil.isEmpty(hosts)) {
            return Collections.emptyList();
        }
        // Offline, the hosts are stored as a DomainRequestResult in DnsRecordStore and an empty
        // list is returned without sending any request.
        if (!NetworkUtil.isConnected()) {
            DnsRecordStore.getInstance().putResult(new DomainRequestResult(hosts));
            return Collections.emptyList();
        }

        // 正在冻结中，请求结果为空
        if (DnsStateManager.getInstance().isFrozen()) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug("[handlerMultiHttpDNS] \u5f53\u524d\u5904\u4e8e\u51bb\u7ed3\u72b6\u6001\u3002");
            }
            return Collections.emptyList();
        }

        DomainRequestTask domainRequestTask = new DomainRequestTask();
        domainRequestTask.setHosts(hosts);
        // HTTP is used only when the global option allows it and no hijacking has been reported
        // since the last detectNetworkEnv.
        domainRequestTask.setHttpEnabled(domainRequestEnabled && HttpDns.getInstance().getOptions().isHttpEnabled());
        // 生成新的日志标识
        final String requestId = IdUtil.newId();

        // The /d request runs synchronously through the handler for the current active stack. A
        // null or failed response gives an empty list.
        HttpResponse httpResponse = getInstance().getDomainResult(domainRequestTask);
        if (httpResponse == null || !httpResponse.isSuccess()) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "getDomainInfoList, httpResponse is not success !");
            }
            return Collections.emptyList();
        }

        String response = httpResponse.getBody();
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug(TAG + "handlerMultiHttpDNS /d response: " + response);
        }

        List<DnsRecord> dnsRecords = DnsRecord.parse(response, requestId);
        Map<String, List<String>> result = new HashMap<>(8);
        if (dnsRecords == null || dnsRecords.isEmpty()) {
            return Collections.emptyList();
        }
        for (DnsRecord record : dnsRecords) {
            if (record == null) {
                continue;
            }

            // Usable records are copied and cached off the calling thread, while unusable ones are
            // tagged with the detected stack instead. In both cases the record itself goes into
            // DnsRecordStore, and its host and IPs go into the dispatcher report.
            if (record.isAvailable()) {
                // 如果解析结果可以使用，则缓存到内存中
                record.setCached(true);
                // 复制底层的数据
                final DnsRecord copy = new DnsRecord(record);
                // 异步缓存副本
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        DomainCache.getInstance().cacheEntry(copy);
                        DnsMemoryCache.getInstance().put(copy);
                    }
                });
            } else {
                record.setIpStackType(HttpDnsManager.getInstance().getDetectedNetworkEnv());
            }

            DnsRecordStore.getInstance().putRecord(record);

            result.put(record.getHost(), record.getIps());
        }
        Dispatcher dispatcher = HttpDns.getInstance().getDispatcher();
        if (dispatcher != null) {
            dispatcher.onDomainResolved(httpResponse.getUrl(), hosts.toString(), httpResponse.getCode(), response, result);
        }
        // Returns every parsed record as parse gave them, including unusable ones, not only those
        // that were cached.
        return dnsRecords;
    }

    /**
     * 请求 /d 返回 httpDnsServerResponse
     *
     * @param domainRequestTask 域名请求任务
     * @return 请求 httpdns server
     */
    public HttpResponse getDomainResult(DomainRequestTask domainRequestTask) {
        if (domainRequestTask == null) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "getDomainResult, domainRequestTask is null !");
            }
            return null;
        }

        // Uses the active stack, so in DOMAIN mode the request goes through DomainHandler. An
        // exception from the handler is swallowed and reported as a null response.
        RequestHandler requestHandler = createRequestHandler(activeIpStackType);
        if (requestHandler == null) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "getDomainResult, requestHandler is null !");
            }
            return null;
        }

        HttpResponse httpResponse = null;
        try {
            httpResponse = requestHandler.requestDomain(domainRequestTask);
        } catch (Exception e) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.warn(TAG + "getDomainResult error: " + e.getMessage());
            }
        }
        return httpResponse;
    }

    /**
     * 存在劫持时关闭 domainRequestEnabled，否则切换到 ip 模式
     * @param hijacking 是否存在劫持
     */
    public void onHttpHijacking(boolean hijacking) {
        if (hijacking) {
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug(TAG + "onHttpHijacking, \u5347\u7ea7\u5230 https.");
            }
            setDomainRequestEnabled(false);
        } else {
            // Without hijacking, the domain path is abandoned and /s is rerun at once on the
            // calling thread against the detected IP stack.
            switchToIpMode();
        }
    }

    /**
     * Overrides the stack that createRequestHandler uses for both /s and /d, and the next
     * serverRequest or getDomainResult picks it up.
     */
    public void setActiveIpStackType(IpStackType activeIpStackType) {
        this.activeIpStackType = activeIpStackType;
    }

}
