// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.event.EventProcessFactory: not served here.
// Gives the SDK the app's handler of an event type (UnicornEventType), or null where the app has none.
package com.qiyukf.unicorn.api.event;

import java.io.Serializable;

public interface EventProcessFactory extends Serializable {
    UnicornEventBase eventOf(int eventType);
}
