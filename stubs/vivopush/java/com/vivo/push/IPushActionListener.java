// Stand-in for vivo push (com.vivo.push SDK) com.vivo.push.IPushActionListener: not served here.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
