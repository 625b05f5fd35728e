package sanity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    @Test public void boots() {
        assertEquals("EarnBack", RuntimeEnvironment.getApplication().getString(com.openmobileww.earnback.R.string.app_name));
    }
}
