package dorlerio;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.obmeno.binding.BottomMenuBinding;
import app.obmeno.binding.MediaListBinding;
import app.obmeno.binding.SingleActionBinding;
import app.obmeno.binding.SingleActionItemBinding;
import app.res2.LayoutIds;
import databinding.TextInputBinding;
import databinding.UgcmLayoutClaimCommonInputMainBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The claimed-areas map's layouts hold the views their bindings look up. */
@RunWith(RobolectricTestRunner.class)
public class DorleRioLayoutsTest {

    private View inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        return inflater.inflate(layout, null);
    }

    @Test
    public void claimFormLayoutsBind() {
        assertNotNull(TextInputBinding.bind(inflate(LayoutIds.ugcm_layout_claim_gathering_point_inputbox)).editText);
        assertNotNull(UgcmLayoutClaimCommonInputMainBinding.bind(inflate(LayoutIds.ugcm_layout_claim_common_input_main))
                .clBottom.llContainer);
        assertNotNull(BottomMenuBinding.bind(inflate(LayoutIds.ugcm_layout_claim_main)).tabLayout);
        assertNotNull(MediaListBinding.bind(inflate(LayoutIds.ugcm_layout_claim_gathering_point_media)).rvMedia);
        assertNotNull(SingleActionItemBinding.bind(inflate(LayoutIds.ugcm_layout_claim_industry_input)));
        assertNotNull(SingleActionBinding.bind(inflate(LayoutIds.ugcm_layout_claim_gathering_point_multi_picker)));
    }
}
