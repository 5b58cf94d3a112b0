/*
 * Keeps a process-wide registry of reflow schedulers keyed by a validated prefix, reached through
 * a lazily created singleton. init2 must supply a context provider before registerReflow can
 * succeed. The first successful registration starts a shared handler thread named "tx_loc_reflow"
 * and a connectivity receiver, and removing the last entry quits that thread and unregisters the
 * receiver. Each logger runs on that thread's looper, while reportData and forceUpload route calls
 * by prefix, with "All" meaning every entry. Most entry points lock the instance, and the receiver
 * takes the same lock while it walks the map.
 */
package app.reflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.HandlerThread;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import app.reflow.HandlerThreads;
import common.Logger;
import app.reflow.ReflowLog;
import app.reflow.Releasable;
import common.StringUtil;
import app.reflow.ThreadUtil;

public class DataReflowManager {

    /**
     * Double-checked locking: volatile makes sure other threads see a fully constructed instance
     * once the field is non-null.
     */
    public static volatile DataReflowManager instance;
    public static DataReflowManager getInstance() {
        if (instance == null) {
            synchronized (DataReflowManager.class) {
                if (instance == null) {
                    instance=new DataReflowManager();
                }
            }
        }
        return instance;
    }
    public ContextProvider contextProvider=null;
    /**
     * registerInternal stores ReflowLogger values here, and unregisterReflow2 casts the entries
     * back to ReflowLogger.
     */
    public final Map<String,ReflowScheduler> tasks= new Hashtable<>();
    /**
     * Lets startInner2 and shutdownInner2 return early when called twice in a row.
     */
    public volatile boolean started=false;


        /**
         * The log line records the result code and the map size after the attempt, so failed
         * registrations are traceable too.
         */
        public synchronized int registerReflow(ReflowConfig config) {
            int ret=registerInternal(config);
            String logMsg = "registerReflow:" + (config == null ? "null" : (config.getPrefix())) + ", regCode=" + ret +
                    ", mapSize=" + tasks.size();
            ReflowLog.write("Reflow", logMsg);
            if (Logger.isEnabled()) {
                Logger.debug("DataReflowMgr", logMsg);
            }
            return ret;
        }

        public synchronized ReflowScheduler getTask(String target) {
            return tasks.get(target);
        }

        public synchronized void init2(ContextProvider contextProvider) {
            this.contextProvider = contextProvider;
            if (Logger.isEnabled()) {
                Logger.debug("DataReflowMgr", "init()");
            }
        }

        public synchronized void forceUpload(String preix, ReflowScheduler.ReflowMode mode, long uploadInterval) {
            if (Logger.isEnabled()) {
                Logger.debug("DataReflowMgr", "forceUpload:" + preix + ", " + mode + ", " + uploadInterval);
            }
            // "All" is reserved, because registerInternal rejects it as a prefix, so it can never
            // clash with a real entry.
            if ("All".equals(preix)) {
                for (String k:tasks.keySet()) {
                    ReflowScheduler rs = tasks.get(k);
                    if (rs != null) {
                        rs.forceUpload(mode, uploadInterval);
                    }
                }
            } else {
                ReflowScheduler rs = getTask(preix);
                if (rs != null) {
                    rs.forceUpload(mode, uploadInterval);
                }
            }
        }

        public synchronized void reportData(String prefix, String data) {
            // Null arguments and unknown prefixes are dropped silently.
            if (prefix == null || data == null) {
                return;
            }
            ReflowScheduler rs = getTask(prefix);
            if (rs != null) {
                rs.report(data);
            }
        }

        // Returns 0 on success, otherwise an error code (1..5).
        public final int registerInternal(ReflowConfig config) {
            // Codes: 1 no context provider, 2 invalid prefix, 3 reflow disabled, 4 prefix already
            // registered, 5 exception while starting the logger.
            if (contextProvider == null) {
                return 1;
            }
            String prefix=config == null ? "" :config.getPrefix();
            // The prefix must be an uppercase letter followed by letters or digits: "Gps1" passes,
            // while "gps" and "A-b" return 2. A null config becomes "" and also returns 2, so
            // later dereferences of config only run on non-null configs.
            if (StringUtil.isEmpty(prefix) || "All".equals(prefix) || !prefix.matches("^[A-Z][a-zA-Z0-9]*$")) {
                return 2;
            }
            if (!config.isReflowEnabled()) {
                return 3;
            }
            if (tasks.containsKey(config.getPrefix())) {
                return 4;
            }
            try {
                // The thread and receiver start only with the first registration.
                if (tasks.isEmpty()) {
                    startInner2();
                }
                config.logFileName = null;
                ReflowLogger logger = new ReflowLogger(config);
                HandlerThread ht = HandlerThreads.get("tx_loc_reflow");
                // Falls back to getOrCreate if the shared thread is absent, for example when
                // startInner2 threw before creating it.
                logger.start((ht == null ? HandlerThreads.getOrCreate("tx_loc_reflow") : ht).getLooper());
                // Seeds the new logger with the current network type, because the receiver only
                // reports later changes.
                logger.onNetworkChanged(NetworkUtil.getNetworkType());
                // Reached only if every step above succeeded; on an exception nothing is stored
                // and 5 is returned.
                tasks.put(config.getPrefix(), logger);
                return 0;
            } catch (Throwable t) {
                if (Logger.isEnabled()) {
                    Logger.error("DataReflowMgr", "register " + config.getPrefix() + " error.", t);
                }
                return 5;
            }
        }



    public synchronized ContextProvider getContextProvider() {
        return contextProvider;
    }

    /**
     * Without a context provider there can be no registrations, so nothing is done.
     */
    public synchronized void unregisterReflow2(String prefix) {
        if (prefix == null || contextProvider == null) {
            return;
        }
        try {
            if ("All".equals(prefix)) {
                // Removing through the iterator lets the map be cleared while it is being walked.
                Iterator<Map.Entry<String,ReflowScheduler>> iterator = tasks.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String,ReflowScheduler> entry = iterator.next();
                    Releasable logger = (ReflowLogger) entry.getValue();
                    if (logger != null) {
                        logger.release();
                    }
                    iterator.remove();
                }
            } else {
                Releasable loggerTarget = (ReflowLogger) tasks.get(prefix);
                if (loggerTarget != null) {
                    loggerTarget.release();
                }

                // Removes the key even when it has no logger.
                tasks.remove(prefix);
            }


            // Tears down the thread and receiver once the last prefix is gone.
            if (tasks.isEmpty()) {
                shutdownInner2();
            }
        } catch (Throwable t) {
            if (Logger.isEnabled()) {
                Logger.error("DataReflowMgr", "unregisterReflow() error.", t);
            }
        }
        // Logged whether or not the release above threw.
        String logMsg = "unregisterReflow:" + prefix + ", mapSize=" + tasks.size();
        ReflowLog.write("Reflow", logMsg);
        if (Logger.isEnabled()) {
            Logger.debug("DataReflowMgr", logMsg);
        }
    }




    public final void shutdownInner2() {
        if (!started) {
            return;
        }
        // Cleared before teardown, so a later call returns early even if the teardown below
        // throws.
        started=false;
        try {
            if (Logger.isEnabled()) {
                Logger.debug("DataReflowMgr", "shutdownInner()");
            }
            HandlerThread ht = HandlerThreads.get("tx_loc_reflow");
            if (ht != null) {
                // Undoes the ThreadUtil.register done in startInner2 before the thread quits.
                ThreadUtil.unregister(ht.getLooper().getThread());
            }
            HandlerThreads.quit("tx_loc_reflow");
            // Pairs with registerReceiver in startInner2; if the receiver was never registered,
            // Android throws IllegalArgumentException, which the catch below logs.
            contextProvider.getContext().unregisterReceiver(networkReceiver);
        } catch (Throwable t) {
            t.printStackTrace();
            if (Logger.isEnabled()) {
                Logger.error("DataReflowMgr", "shutdownInner() error.", t);
            }
        }
    }


    public final void startInner2() {
        if (started) {
            return;
        }
        // Set before the work, so a failure below still leaves started true.
        started=true;
        try {
            if (Logger.isEnabled()) {
                Logger.debug("DataReflowMgr", "startInner()");
            }
            HandlerThread ht = HandlerThreads.getOrCreate("tx_loc_reflow");
            ThreadUtil.register(ht.getLooper().getThread());
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            contextProvider.getContext().registerReceiver(networkReceiver, intentFilter);
        } catch (Throwable t) {
            if (Logger.isEnabled()) {
                Logger.error("DataReflowMgr", "startInner() error.", t);
            }
        }
    }

    public final BroadcastReceiver networkReceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context,Intent intent){
            if(intent==null||!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
                return;
            }
            try{
                NetworkUtil.NetworkType nt=NetworkUtil.getNetworkType();
                // Loss of connectivity is not forwarded, so schedulers only hear about connected
                // network types.
                if(nt==NetworkUtil.NetworkType.NETWORK_NONE){
                    return;
                }
                if(Logger.isEnabled()){
                    Logger.debug("DataReflowMgr","onNetworkConnectChanged:" + nt);
                }
                // Broadcasts arrive on the main thread, so this takes the manager's lock to keep
                // register and unregister calls from changing the map mid-iteration.
                synchronized(DataReflowManager.this){
                    Iterator<String> iterator=tasks.keySet().iterator();
                    while(iterator.hasNext()){
                        ReflowScheduler logger=tasks.get(iterator.next());
                        if(logger!=null){
                            logger.onNetworkChanged(nt);
                        }
                    }
                }
            }catch(Throwable t){
                if(Logger.isEnabled()){
                    Logger.error("DataReflowMgr","mNetworkMonitorReceiver onReceive error.",t);
                }
            }
        }
    };
}
