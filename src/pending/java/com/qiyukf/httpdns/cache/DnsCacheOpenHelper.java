/*
 * Opens the SQLite database that backs the HTTPDNS cache and links both table managers to it. The
 * framework runs onCreate on first open and onUpgrade when DB_VERSION rises, and both hand the
 * table DDL to DnsCacheItemManager and DnsServerManager. Run init before DnsServerManager is used,
 * because its reads and writes do nothing until init gives it an open database.
 */
package com.qiyukf.httpdns.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qiyukf.httpdns.cache.dao.DnsCacheItemManager;
import com.qiyukf.httpdns.cache.dao.DnsServerManager;
import com.qiyukf.httpdns.util.HttpDnsLog;

public class DnsCacheOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "DNS_CACHE";
    /**
     * Raising this number runs onUpgrade, which drops and recreates both tables, so all cached
     * rows are discarded instead of migrated.
     */
    private static final int DB_VERSION = 1002;

    public DnsCacheOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * 打开可写数据库并交给各表管理类使用
     */
    public void init() {
        // getWritableDatabase may run onCreate or onUpgrade first. Any failure is only logged, and
        // then setDatabase is never called, so the managers keep whatever database they held
        // before.
        try {
            SQLiteDatabase database = getWritableDatabase();
            DnsCacheItemManager.getInstance().setDatabase(database);
            DnsServerManager.getInstance().setDatabase(database);
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSCacheOpenHelper]init, error: ", e);
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        DnsCacheItemManager.getInstance().createTable(db);
        DnsServerManager.getInstance().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            DnsCacheItemManager.getInstance().dropTable(db);
            DnsServerManager.getInstance().dropTable(db);
            DnsCacheItemManager.getInstance().createTable(db);
            DnsServerManager.getInstance().createTable(db);
        }
    }
}
