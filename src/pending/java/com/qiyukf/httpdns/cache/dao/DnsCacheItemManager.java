/*
 * Holds the DDL for the dns_cache_item table through a single shared instance. DnsCacheOpenHelper
 * calls createTable and dropTable while it builds or upgrades the schema, and it passes in its
 * writable database through setDatabase. Both DDL methods ignore a null database and log any SQL
 * error instead of throwing it.
 */
package com.qiyukf.httpdns.cache.dao;

import android.database.sqlite.SQLiteDatabase;

import com.qiyukf.httpdns.util.HttpDnsLog;

@Deprecated
public class DnsCacheItemManager {

    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null.
     */
    private static DnsCacheItemManager instance = new DnsCacheItemManager();
    private SQLiteDatabase database;

    public static DnsCacheItemManager getInstance() {
        return instance;
    }

    private DnsCacheItemManager() {
    }

    public void createTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug("[DNSCacheItemManager]createTable: dns_cache_item");
        }
        try {
            // The UNIQUE constraint allows at most one row for each combination of config_id, host
            // and network_type. IF NOT EXISTS makes a repeated call harmless.
            String CREATE_DNS_CACHE_TABLE = "CREATE TABLE IF NOT EXISTS `dns_cache_item` (`config_id` text,`host` varchar(20),`network_type` varchar(20),`content_json` text,`created_at` long, UNIQUE(config_id, host, network_type) );";
            db.execSQL(CREATE_DNS_CACHE_TABLE);
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSCacheItemManager]createTable, error: ", e);
        }
    }


    public void dropTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug("[DNSCacheItemManager]dropTable: dns_cache_item");
        }
        try {
            String DROP_DNS_CACHE_TABLE = "DROP TABLE IF EXISTS dns_cache_item";
            db.execSQL(DROP_DNS_CACHE_TABLE);
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSCacheItemManager]dropTable, error: ", e);
        }
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
