// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.event.EventCallback: not served here.
// What a handler may answer the SDK about an event; the stand-in's events (results) want no answer, so it holds none of the SDK's members.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
}
