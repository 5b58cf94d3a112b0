// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.ui.activity.ServiceMessageActivity (the chat page): not served here.
// Shows the consultation's title. As the chat opens, an agent joins it (the asked staff member, else the group's
// agent): the result goes to the app's handler of UnicornEventType.CONNECT_STAFF_RESULT (YSFOptions.sdkEvents), and the
// agent's greeting shows with a link that hands a tap to YSFOptions.onMessageItemClickListener.onURLClicked. The
// source's quickEntryList shows as buttons; a tap goes to YSFOptions.quickEntryListener.
package com.qiyukf.unicorn.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.UnicornEventType;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;

public class ServiceMessageActivity extends FragmentActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";
    /** The page of the app's web address that the agent's greeting links to. */
    static final String GUIDE_URL = "https://webclient.service.example/#/address/guide";

    private LinearLayout root;
    private TextView note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(this);
        titleView.setText(title != null ? title : "在线客服");
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        note = new TextView(this);
        note.setText("正在为您接入客服…");
        note.setGravity(Gravity.CENTER);
        root.addView(titleView);
        root.addView(note);
        ConsultSource entries = (ConsultSource) getIntent().getSerializableExtra(EXTRA_SOURCE);
        if (entries != null && entries.quickEntryList != null) {
            LinearLayout bar = new LinearLayout(this);
            for (QuickEntry entry : entries.quickEntryList) {
                android.widget.Button button = new android.widget.Button(this);
                button.setText(entry.getName());
                button.setOnClickListener(v -> {
                    YSFOptions options = Unicorn.getOptions();
                    if (options != null && options.quickEntryListener != null) {
                        options.quickEntryListener.onClick(this, entry.getName(), entry);
                    }
                });
                bar.addView(button);
            }
            root.addView(bar);
        }
        setContentView(root);
        if (savedInstanceState == null) root.post(this::connectStaff);
    }

    /** The agent joins: the app's handler hears it, and the agent's greeting with its link shows. */
    @SuppressWarnings("unchecked")
    private void connectStaff() {
        ConsultSource source = (ConsultSource) getIntent().getSerializableExtra(EXTRA_SOURCE);
        long staffId = source == null ? 0 : source.staffId > 0 ? source.staffId : source.groupId;
        if (staffId <= 0) staffId = 1;
        String name = "客服" + staffId % 1000;
        note.setText(name + " 已接入，为您服务");
        TextView greeting = new TextView(this);
        greeting.setText(name + "：您好，很高兴为您服务。开店选址可以先看看选址指南：");
        TextView link = new TextView(this);
        link.setText(GUIDE_URL);
        link.setTextColor(0xFF347FFF);
        link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        link.setOnClickListener(v -> onUrlClicked(GUIDE_URL));
        root.addView(greeting);
        root.addView(link);
        YSFOptions options = Unicorn.getOptions();
        UnicornEventBase<ConnectionStaffResultEntry> handler = options == null || options.sdkEvents == null
                || options.sdkEvents.eventProcessFactory == null ? null
                : options.sdkEvents.eventProcessFactory.eventOf(UnicornEventType.CONNECT_STAFF_RESULT);
        if (handler != null) {
            handler.onEvent(new ConnectionStaffResultEntry(200, staffId, name, System.currentTimeMillis()), this,
                    new EventCallback<ConnectionStaffResultEntry>() { });
        }
    }

    /** A link tapped in a message goes to the app's listener, else to the browser. */
    private void onUrlClicked(String url) {
        YSFOptions options = Unicorn.getOptions();
        OnMessageItemClickListener listener = options != null ? options.onMessageItemClickListener : null;
        if (listener != null) {
            listener.onURLClicked(this, url);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
