// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.event.UnicornEventType: not served here.
// The event types the app handles (EventProcessFactory.eventOf).
package com.qiyukf.unicorn.api.event;

public final class UnicornEventType {
    /** A staff member's answer to the chat's request for one: event ConnectionStaffResultEntry. */
    public static final int CONNECT_STAFF_RESULT = 2;

    private UnicornEventType() {
    }
}
