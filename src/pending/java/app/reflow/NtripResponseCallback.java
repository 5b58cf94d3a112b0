/*
 * Handles the NTRIP server reply: a body longer than 128 bytes is read as Base64 text, decoded,
 * decrypted with the key kept on the originating task, inflated, and handed to the native RTK
 * engine as the "ntrip" value; shorter bodies and transport errors are only logged.
 */
package app.reflow;

import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;

import support.AesUtils;
import support.Base64Utils;
import support.LinkNavigator;
import support.ZipUtils;

public class NtripResponseCallback implements ToastUtils2.Callback {
    public final NtripRequestTask ntripRequestTask;

    public NtripResponseCallback(NtripRequestTask ntripRequestTask) {
        this.ntripRequestTask = ntripRequestTask;
    }

    @Override
    public void onSuccess(byte[] data) {
        if (LinkNavigator.isDebug()) {
            LinkNavigator.debug("RTK", "ntrip recv, size: " + data.length);
        }
        // Bodies of 128 bytes or fewer are read as a plain error message, e.g. a 40-byte reply is
        // logged as text and never decrypted.
        if (data.length > 128) {
            // The request's key is passed for both key arguments; a null or empty result stops
            // processing before inflation.
            byte[] ntrip = AesUtils.decrypt(Base64Utils.decode(new String(data)), ntripRequestTask.key, ntripRequestTask.key);
            if (ntrip != null && ntrip.length != 0) {
                byte[] ntripData;
                if ((ntripData = ZipUtils.inflate(ntrip)) != null && ntripData.length != 0) {
                    if (LinkNavigator.isVerbose()) {
                        LinkNavigator.verbose("TxRtkProvider", "ntrip decode succ, size:" + ntripData.length);
                    }
                    // Only a non-empty inflated payload reaches the engine; each failing step logs
                    // its own message when debug logging is on.
                    TencentRtkJni.setGlobalConfigStringValue("ntrip".getBytes(StandardCharsets.UTF_8), ntripData);
                } else {
                    if (LinkNavigator.isDebug()) {
                        LinkNavigator.debug("RTK", "unzip fail");
                    }
                }
            } else {
                if (LinkNavigator.isDebug()) {
                    LinkNavigator.debug("RTK", "aes decode fail");
                }
            }
        } else {
            if (LinkNavigator.isDebug()) {
                LinkNavigator.debug("RTK", "ntrip error, " + new String(data));
            }
        }
    }

    @Override
    public void onError(String desc) {
        if (LinkNavigator.isDebug()) {
            LinkNavigator.debug("RTK", "requestNtrip failed ,desc=" + desc);
        }
    }
}
