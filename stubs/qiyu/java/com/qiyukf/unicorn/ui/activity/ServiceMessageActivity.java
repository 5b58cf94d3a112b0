// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.ui.activity.ServiceMessageActivity (the chat page): not served here.
// Shows the consultation's title and that the customer service can't be reached here.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(this);
        titleView.setText(title != null ? title : "在线客服");
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        TextView note = new TextView(this);
        note.setText("在线客服暂不可用");
        note.setGravity(Gravity.CENTER);
        root.addView(titleView);
        root.addView(note);
        setContentView(root);
    }
}
