package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melvarex.x.phonecollect.entitis.BaseStation;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import station.StationFilter;

/** Collected cells: readings without a cell identity are dropped, repeats of a cell keep the newest. */
public class StationFilterTest {

    private static BaseStation lte(int tac, int ci, long time) {
        BaseStation s = new BaseStation();
        s.setMnc(0);
        s.setTac(tac);
        s.setCi(ci);
        s.setTimestamp(time);
        return s;
    }

    @Test
    public void keepsTheNewestReadingOfEachCellAndDropsUnknownCells() {
        BaseStation old = lte(100, 2000, 1L);
        BaseStation newer = lte(100, 2000, 5L);
        BaseStation other = lte(101, 3000, 2L);
        BaseStation unknown = lte(100, Integer.MAX_VALUE, 9L);
        List<BaseStation> out = StationFilter.filter(Arrays.asList(old, other, newer, unknown));
        assertEquals(2, out.size());
        assertSame(newer, out.get(0));
        assertSame(other, out.get(1));
    }
}
