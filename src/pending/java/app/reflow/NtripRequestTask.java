/*
 * Runs one NTRIP request as a background task: posts the GGA sentence as UTF-8 bytes to the server
 * URL joined with the data format, and passes its own key to the callback that decodes the reply.
 */
package app.reflow;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import support.Task;

public class NtripRequestTask extends Task {
    public final String gga;
    public final HashMap<String, String> headers;
    public final byte[] key;

    public NtripRequestTask(RtkProvider outer, String gga, HashMap<String, String> headers, byte[] key) {
        this.gga = gga;
        this.headers = headers;
        this.key = key;

    }

    @Override
    public void run() {
        ToastUtils2.post(RtkProvider.getServerUrl() + "/" + RtkProvider.getDataFormat(), gga.getBytes(StandardCharsets.UTF_8),
                headers, new NtripResponseCallback(this));
    }
}
