/*
 * Drives the fare screen under Robolectric: each test gets a freshly launched activity, sets its
 * four number pickers (distance kilometres and metres, hours, minutes) and clicks the calculate
 * button, then reads the total-fare label. The tests cover the picker ranges and the starting
 * label, three computed fares, and a zero-distance click that shows a toast and leaves the earlier
 * fare in place.
 */
package rz.rasel.cngfarecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CNGFareCalculatorTest {

    private final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("rz.rasel.cngfarecalculator");
    private final CNGFareCalculator activity =
            Robolectric.buildActivity(CNGFareCalculator.class, launcher).setup().get();
    /**
     * The order here must match both the argument order of calculate and the max array in
     * opensFareScreen.
     */
    private final int[] pickers = {R.id.sysNumPickDistKilo, R.id.sysNumPickDistMeter,
            R.id.sysNumPickHour, R.id.sysNumPickMinute};

    private final TextView fareLine = activity.findViewById(R.id.sysTextViewTotalFare);

    /**
     * Needs at least four values, and any extra values are ignored; calculate(3, 5, 1, 15) sets 3
     * km, 5 on the metre picker, 1 hour and 15 minutes.
     */
    private String calculate(int... values) {
        for (int i = 0; i < 4; i++) {
            ((NumberPicker) activity.findViewById(pickers[i])).setValue(values[i]);
        }
        // The click runs on the test thread, so the label already holds the new fare when the next
        // line reads it.
        activity.findViewById(R.id.btnCalculateFare).performClick();
        return fareLine.getText().toString();
    }

    @Test
    public void opensFareScreen() {
        assertEquals(CNGFareCalculator.class.getName(), launcher.getComponent().getClassName());
        assertNotNull(activity.getSupportActionBar());
        int[] max = {1000, 9, 23, 59};
        for (int i = 0; i < 4; i++) {
            NumberPicker picker = activity.findViewById(pickers[i]);
            assertEquals(0, picker.getMinValue());
            assertEquals(max[i], picker.getMaxValue());
            assertTrue(picker.getWrapSelectorWheel());
        }
        assertEquals("TOTAL FARE: 0.0 Tk", fareLine.getText().toString());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void calculatesFareAndBillsShortRidesAsTwoKm() {
        assertEquals("TOTAL FARE: 208.0 Tk", calculate(3, 5, 1, 15));
        assertEquals("TOTAL FARE: 60.0 Tk", calculate(1, 5, 0, 10));
        // With no time at all, distance alone still gives a fare.
        assertEquals("TOTAL FARE: 55.6 Tk", calculate(3, 3, 0, 0));
    }

    @Test
    public void warnsAboutZeroDistanceAndKeepsFare() {
        // Sets a known fare first so that the next check can show a zero-distance click leaves it
        // unchanged.
        calculate(3, 5, 1, 15);
        assertEquals("TOTAL FARE: 208.0 Tk", calculate(0, 0, 1, 0));
        assertEquals("Distance must be grater than 0 km", ShadowToast.getTextOfLatestToast());
    }
}
