// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry: not served here.
// The result of asking for a staff member (code 200: connected).
package com.qiyukf.unicorn.api.event.entry;

public class ConnectionStaffResultEntry {
    private int code;
    private long staffRealId;
    private String staffName;
    private long sessionId;

    public ConnectionStaffResultEntry(int code, long staffRealId, String staffName, long sessionId) {
        this.code = code;
        this.staffRealId = staffRealId;
        this.staffName = staffName;
        this.sessionId = sessionId;
    }

    public int getCode() { return code; }
    public long getStaffRealId() { return staffRealId; }
    public String getStaffName() { return staffName; }
    public long getSessionId() { return sessionId; }
}
