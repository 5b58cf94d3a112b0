package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings find their views by the numbers the code holds: the resources must carry those numbers. */
@RunWith(RobolectricTestRunner.class)
public class FrameCardBindingTest {

    @Test
    public void inflatesItsNumberedLayoutAndFindsEveryView() {
        FrameCardBinding binding = FrameCardBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.getRoot());
        assertEquals(0x7f0c0025, com.rendazo.sscm.R.layout.frame_card);
        // a name of the first commit's id table keeps its number
        assertEquals(0x7f090b52, com.rendazo.sscm.R.id.tv_title);
    }
}
