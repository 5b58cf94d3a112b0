/*
 * Stores server-list records in the dns_server table, one row per network type, through a single
 * shared instance. DnsCacheOpenHelper creates and drops the table and then supplies the open
 * database through setDatabase. Until then, every read and write returns early with no effect,
 * false or null. createOrUpdate looks up a row by network type and then updates or inserts, and
 * queryByNetworkType turns a row back into a CacheRecord. SQL errors are caught and logged, never
 * thrown to callers.
 */
package com.qiyukf.httpdns.cache.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qiyukf.httpdns.cache.entity.CacheRecord;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.util.HttpDnsLog;

public class DnsServerManager {

    private static DnsServerManager instance = new DnsServerManager();
    private SQLiteDatabase database;

    public static DnsServerManager getInstance() {
        return instance;
    }

    private DnsServerManager() {
    }


    /**
     * Every data method checks this first, so a call made before setDatabase, or after the
     * database has closed, does nothing.
     */
    private boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    public void createTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug("[DNSServerManager]createTable: dns_server");
        }
        try {
            // UNIQUE(network_type) keeps one row per network type, which is why createOrUpdate
            // looks up by that column alone. The column order here must match the positional
            // VALUES list in insert.
            String CREATE_DNS_SERVER_TABLE = "CREATE TABLE IF NOT EXISTS `dns_server` (`network_type` varchar(20),`network_environment` integer,`use_environment` integer,`content_json` text,`created_at` long, UNIQUE(network_type) );";
            db.execSQL(CREATE_DNS_SERVER_TABLE);
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSServerManager]createTable, error", e);
        }
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void dropTable(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug("[DNSServerManager]dropTable: dns_server");
        }
        try {
            String DROP_DNS_SERVER_TABLE = "DROP TABLE IF EXISTS dns_server";
            db.execSQL(DROP_DNS_SERVER_TABLE);
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSServerManager]dropTable, error: ", e);
        }
    }

    public void createOrUpdate(CacheRecord cacheRecord) {
        if (!isDatabaseOpen() || cacheRecord == null) {
            return;
        }
        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug("[DNSServerManager]createOrUpdate");
        }
        // If isExist hits an error it returns false, so an insert is attempted. A clash with the
        // UNIQUE constraint is then caught in insert and logged as a warning.
        if (isExist(cacheRecord.getNetworkType())) {
            update(cacheRecord);
        } else {
            insert(cacheRecord);
        }
    }

    public void clearTable() {
        if (!isDatabaseOpen()) {
            return;
        }

        if (HttpDnsLog.LOGGER.isDebugEnabled()) {
            HttpDnsLog.LOGGER.debug("[DNSServerManager]clearTable: dns_server");
        }
        try {
            // DELETE removes only the rows and keeps the table and its schema, unlike dropTable.
            String TRUNCATE_TABLE_SQL = "DELETE FROM dns_server";
            database.execSQL(TRUNCATE_TABLE_SQL);
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSServerManager]clearTable, error: ", e);
        }
    }

    public void update(CacheRecord cacheRecord) {
        if (!isDatabaseOpen() || cacheRecord == null) {
            return;
        }
        try {
            // created_at is not in the SET list, so an updated row keeps the timestamp from its
            // first insert. The two environment getters are dereferenced here, so a null value
            // throws and the catch below logs it.
            String sql = "UPDATE dns_server SET content_json = ? ,network_environment = ? ,use_environment = ?  WHERE network_type = ?";
            database.execSQL(sql, new Object[]{
                    cacheRecord.getContentJson(), cacheRecord.getNetworkEnvironment().getValue(),
                    cacheRecord.getUseEnvironment().getValue(), cacheRecord.getNetworkType()
            });
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSServerDatabaseManager]save error: ", e);
        }
    }

    public boolean isExist(String networkType) {
        if (!isDatabaseOpen()) {
            return false;
        }
        Cursor cursor = null;
        boolean isExist = false;

        try {
            String sql = "SELECT * FROM dns_server where network_type= ? ";
            cursor = database.rawQuery(sql, new String[]{networkType});
            // moveToFirst is true only when at least one row matched. The finally block closes the
            // cursor on both the success path and the error path.
            isExist = cursor.moveToFirst();
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.error("[DNSServerManager]isExist, error: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    public void insert(CacheRecord cacheRecord) {
        if (!isDatabaseOpen() || cacheRecord == null) {
            return;
        }
        try {
            // Values are bound by position, in the column order of the CREATE TABLE statement:
            // network_type, network_environment, use_environment, content_json, created_at.
            String sql = "INSERT INTO dns_server VALUES(?, ?, ?, ?, ?)";
            database.execSQL(sql, new Object[]{
                    cacheRecord.getNetworkType(), cacheRecord.getNetworkEnvironment().getValue(),
                    cacheRecord.getUseEnvironment().getValue(),
                    cacheRecord.getContentJson(), cacheRecord.getCreatedAt()
            });
            if (HttpDnsLog.LOGGER.isDebugEnabled()) {
                HttpDnsLog.LOGGER.debug("[DNSServerManager]create");
            }
        } catch (Throwable e) {
            HttpDnsLog.LOGGER.warn("[DNSServerDatabaseManager]save error: " + e.getMessage());
        }
    }

    /**
     * Columns are read by name, so the result does not depend on the column order of SELECT *. The
     * two environment columns are stored as integers and turned back into IpStackType through
     * fromValue.
     */
    private CacheRecord parseCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        CacheRecord cacheRecord = new CacheRecord();
        cacheRecord.setNetworkType(cursor.getString(cursor.getColumnIndex("network_type")));
        cacheRecord.setContentJson(cursor.getString(cursor.getColumnIndex("content_json")));
        cacheRecord.setNetworkEnvironment(
                IpStackType.fromValue(cursor.getInt(cursor.getColumnIndex("network_environment"))));
        cacheRecord.setUseEnvironment(IpStackType.fromValue(
                cursor.getInt(cursor.getColumnIndex("use_environment"))));
        cacheRecord.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
        return cacheRecord;
    }

    public CacheRecord queryByNetworkType(String networkType) {
        if (!isDatabaseOpen()) {
            return null;
        }
        CacheRecord record = null;
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM dns_server WHERE network_type = ?";
            cursor = database.rawQuery(sql, new String[]{networkType});
            // The loop keeps the last matching row, and under the UNIQUE constraint there is at
            // most one. An empty result leaves record null, and any error also resets it to null.
            while (cursor.moveToNext()) {
                record = parseCursor(cursor);
            }
        } catch (Throwable e) {
            record = null;
            HttpDnsLog.LOGGER.error("[DNSServerDatabaseManager]queryAll, error: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return record;
    }
}
