package cell;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.melvarex.x.phonecollect.basestation.AbsBaseStationCollecter;
import com.melvarex.x.phonecollect.basestation.impls.BaseStationCollecterECLAIR;
import com.melvarex.x.phonecollect.basestation.impls.BaseStationCollecterJELLY_BEAN_MR1;
import com.melvarex.x.phonecollect.basestation.impls.BaseStationCollecterJELLY_BEAN_MR2;
import com.melvarex.x.phonecollect.basestation.impls.BaseStationCollecter_Q;

/**
 * Reads the cell stations around the phone every few seconds between {@link #start()} and
 * {@link #stop()}, with the phone-collect collector that fits the Android version, and hands each
 * round to the listener. Without the location permission a round yields an empty list.
 */
public class CellCollector {

    /** Time between two collection rounds. */
    static final long INTERVAL_MS = 5000L;

    private final Context context;
    private final AbsBaseStationCollecter collecter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CollectCallback listener;
    private boolean running;

    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            collecter.getBaseStations(context, null, list -> {
                CollectCallback l = listener;
                if (running && l != null) {
                    l.onCollectFinished(list);
                }
            });
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public CellCollector(Context context) {
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collecter = new BaseStationCollecter_Q(this.context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            collecter = new BaseStationCollecterJELLY_BEAN_MR2(this.context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            collecter = new BaseStationCollecterJELLY_BEAN_MR1(this.context);
        } else {
            collecter = new BaseStationCollecterECLAIR(this.context);
        }
    }

    public void setListener(CollectCallback listener) {
        this.listener = listener;
    }

    /** Starts the rounds; a second start while running changes nothing. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.post(round);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(round);
    }
}
