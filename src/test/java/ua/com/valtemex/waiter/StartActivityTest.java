/*
 * Checks the start screen on a plain first launch, with no network or server set up by the test.
 * The label shows the first-start message, OK offers the demo, the image is loaded, and Cancel
 * finishes the activity instead of opening another.
 */
package ua.com.valtemex.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTest {

    @Test
    public void firstStartOffersTheDemo() {
        StartActivity start = launch();
        assertEquals(start.getString(R.string.msg_start_first),
                ((TextView) start.findViewById(R.id.lblStart_st)).getText().toString());
        assertEquals(start.getString(R.string.demo),
                ((Button) start.findViewById(R.id.btn_OK_st)).getText().toString());
        assertNotNull(((ImageView) start.findViewById(R.id.imageView_st)).getDrawable());
        start.findViewById(R.id.btn_Cancel_st).performClick();
        assertTrue(start.isFinishing());
    }
}
