package maps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rendazo.sscm.R
import com.rendazo.sscm.ui.querydata.report.AreaChooseFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.TestApp

/** The survey's area-choose step shows its five steps (nothing in the program opens it; its observers are empty in the first commit). */
@RunWith(RobolectricTestRunner::class)
class AreaChooseTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() = TestApp.backend()
    }

    @Test
    fun areaChooseStepShowsItsFiveSteps() {
        TestApp.agree(); TestApp.login()
        // A plain FragmentActivity hosts the step; setup() takes it through create, start and
        // resume, so an added fragment gets an attached view.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The step is given a place name through its arguments bundle before it is added.
        val step = AreaChooseFragment().apply { arguments = Bundle().apply { putString("poiName", "静安寺") } }
        // commitNow adds the fragment synchronously, so requireView() works once the wait below
        // ends.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        TestApp.settle(1.0)
        // isShown holds only when the view and every ancestor are visible and attached, so a count
        // of 5 means no step image is hidden.
        val shown = listOf(R.id.ivStep1, R.id.ivStep2, R.id.ivStep3, R.id.ivStep4, R.id.ivStep5)
            .count { step.requireView().findViewById<View>(it).isShown }
        assertEquals(5, shown)
    }
}
