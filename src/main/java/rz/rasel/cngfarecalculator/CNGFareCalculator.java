/*
 * Calculates a CNG ride fare from a distance and a waiting time picked on four number pickers, and
 * shows it in a text view. onCreate loads the layout, requests a banner ad, binds the pickers,
 * sets their ranges and resets the fare text. btnOnClickCalculateFare reads the pickers, turns
 * them into kilometres and minutes, applies a 40 Tk base plus 12 Tk per km beyond 2 km and 2 Tk
 * per minute, then shows the fare or a toast.
 */
package rz.rasel.cngfarecalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CNGFareCalculator extends AppCompatActivity {

    private NumberPicker sysNumPickDistKilo, sysNumPickDistMeter, sysNumPickHour, sysNumPickMinute;
    private TextView sysTextViewTotalFare;
    /**
     * These hold no state between clicks, since each click recomputes both values from the
     * pickers.
     */
    private double totalDistanceKm = 0.00, totalTimeMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cngfare_calculator);

        // Places ad in the view
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        sysNumPickDistKilo = findViewById(R.id.sysNumPickDistKilo);
        sysNumPickDistMeter = findViewById(R.id.sysNumPickDistMeter);
        sysNumPickHour = findViewById(R.id.sysNumPickHour);
        sysNumPickMinute = findViewById(R.id.sysNumPickMinute);
        sysTextViewTotalFare = findViewById(R.id.sysTextViewTotalFare);

        sysNumPickDistKilo.setMinValue(0);
        sysNumPickDistKilo.setMaxValue(1000);
        sysNumPickHour.setOnLongPressUpdateInterval(10);
        sysNumPickDistKilo.setOnLongPressUpdateInterval(1);
        sysNumPickDistKilo.setWrapSelectorWheel(true);

        sysNumPickDistMeter.setMinValue(0);
        // This picker counts tenths of a kilometre, so 0 to 9 stands for 0.0 to 0.9 km.
        sysNumPickDistMeter.setMaxValue(9);
        sysNumPickDistMeter.setOnLongPressUpdateInterval(10);
        sysNumPickDistMeter.setOnLongPressUpdateInterval(1);
        sysNumPickDistMeter.setWrapSelectorWheel(true);

        sysNumPickHour.setMinValue(0);
        sysNumPickHour.setMaxValue(23);
        sysNumPickHour.setOnLongPressUpdateInterval(1);
        sysNumPickHour.setWrapSelectorWheel(true);

        sysNumPickMinute.setMinValue(0);
        sysNumPickMinute.setMaxValue(59);
        sysNumPickMinute.setOnLongPressUpdateInterval(5);
        sysNumPickMinute.setOnLongPressUpdateInterval(1);
        sysNumPickMinute.setWrapSelectorWheel(true);

        sysTextViewTotalFare.setText("TOTAL FARE: 0.0 Tk");

        sysNumPickHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
    }

    public void btnOnClickCalculateFare(View view) {
        // For example, meter picker 5 gives 0.5, and kilo picker 3 then makes 3.5 km.
        totalDistanceKm = sysNumPickDistMeter.getValue();
        if (totalDistanceKm > 0) {
            totalDistanceKm = totalDistanceKm / 10;
        }
        totalDistanceKm = totalDistanceKm + sysNumPickDistKilo.getValue();

        //minute from hour
        totalTimeMinute = sysNumPickMinute.getValue();
        // Hours 0 to 23 and minutes 0 to 59 give at most 1439 minutes.
        totalTimeMinute = (sysNumPickHour.getValue() * 60) + totalTimeMinute;

        double totalAmount;
        // Zero only when both distance pickers are 0, and then the shown fare is left unchanged.
        if (totalDistanceKm > 0) {
            if (totalDistanceKm >= 2) {
                // For example, 3.5 km and 10 minutes gives 40 + 1.5 × 12 + 10 × 2 = 78.
                totalAmount = 40 + ((totalDistanceKm - 2) * 12.0) + (totalTimeMinute * 2.0);
            } else {
                // A trip under 2 km is billed as 2 km, so it pays the base plus the time charge.
                totalDistanceKm = 2.0;
                totalAmount = 40 + ((totalDistanceKm - 2) * 12.0) + (totalTimeMinute * 2.0);
            }
            // Rounded to the paisa; as a double, 208 shows as "208.0".
            sysTextViewTotalFare.setText("TOTAL FARE: " + Math.round(totalAmount * 100) / 100.0 + " Tk");
        } else {
            // String to show in toast.
            String toast = "Distance must be grater than 0 km";
            // Toast to show the warning that distance must be grater than zero.
            funAlertToast(toast);
        }
    }

    public void funAlertToast(String argStr) {
        Toast toast = Toast.makeText(getApplicationContext(), argStr, Toast.LENGTH_LONG);
        toast.show();
    }

}
