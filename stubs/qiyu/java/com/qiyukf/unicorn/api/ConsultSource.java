// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.ConsultSource: not served here. Where a consultation comes from and whom it asks.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsultSource implements Serializable {
    public final String uri;
    public String title;
    public final String custom;
    public long staffId;
    public long groupId;
    public long robotId;
    public boolean robotFirst;
    public ProductDetail productDetail;
    public ArrayList<QuickEntry> quickEntryList;
    public SessionLifeCycleOptions sessionLifeCycleOptions;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
