/*
 * Drives the launcher activity through Robolectric by filling its fields, clicking its buttons and
 * checkboxes, and then reading back the text and visibility of the result views. Each test gets a
 * fresh activity from start(), and every helper works on that one shared field. Values typed
 * before calculate therefore take part in its click. The expected numbers fix the arithmetic:
 * design size is stitches divided by fabric count, and fabric size is that plus any border,
 * rounded up.
 */
package valvadex.ai_kevinenax.XStitchCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private Activity app;

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If the package declares no launcher activity, this intent is null and setup fails with a
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        app = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) app.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return app.findViewById(id).getVisibility();
    }

    /**
     * Fabric count, over-two and border settings must be set before this call, because the click
     * reads them at that moment.
     */
    private void calculate(String wide, String high) {
        type(R.id.stitchWidth, wide);
        type(R.id.stitchHeight, high);
        app.findViewById(R.id.calculateButton).performClick();
    }

    /**
     * Values are checked in the order design width, design height, fabric width, fabric height,
     * and passing fewer values checks only that prefix.
     */
    private void assertResults(String... expected) {
        assertEquals(View.VISIBLE, visibility(R.id.resultsLayout));
        int[] ids = {R.id.finishedDesignWidth, R.id.finishedDesignHeight, R.id.fabricWidth, R.id.fabricHeight};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], text(ids[i]));
    }

    @Test
    public void launcherOpensTheCalculatorScreen() {
        assertEquals(Calculator.class, app.getClass());
        assertEquals("", text(R.id.stitchWidth));
        assertEquals("", text(R.id.stitchHeight));
        assertEquals("14", text(R.id.fabricCount));
        assertEquals(View.GONE, visibility(R.id.borderLayout));
        assertEquals(View.GONE, visibility(R.id.resultsLayout));
    }

    @Test
    public void calculateShowsDesignAndFabricSize() {
        calculate("100", "50");
        // 100/14 = 7.142… shows as 7.14 and 50/14 = 3.571… as 3.57, while the fabric sizes 8 and 4
        // are those values rounded up.
        assertResults("7.14", "3.57", "8", "4");
    }

    @Test
    public void overTwoHalvesTheFabricCount() {
        // Over two makes a count of 25 act as 12.5, so 125/12.5 = 10.0 and 56/12.5 = 4.48, and the
        // fabric stays 10 while 4.48 rounds up to 5.
        app.findViewById(R.id.checkOverTwo).performClick();
        type(R.id.fabricCount, "25");
        calculate("125", "56");
        assertResults("10.0", "4.48", "10", "5");
    }

    @Test
    public void borderBoxShowsItsFieldAndWidensTheFabric() {
        app.findViewById(R.id.borderCheck).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.borderLayout));
        type(R.id.borderCount, "3");
        calculate("100", "50");
        // The border counts on both sides: 7.14 + 6 = 13.14 rounds up to 14, and 3.57 + 6 = 9.57
        // rounds up to 10.
        assertResults("7.14", "3.57", "14", "10");

        // Unchecking hides the field and also empties the count typed into it.
        app.findViewById(R.id.borderCheck).performClick();
        assertEquals(View.GONE, visibility(R.id.borderLayout));
        assertEquals("", text(R.id.borderCount));
    }

    @Test
    public void emptyFieldShowsToastAndNoResults() {
        type(R.id.fabricCount, "");
        calculate("100", "50");
        assertEquals("Please enter a number!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.resultsLayout));
        assertEquals("", text(R.id.finishedDesignWidth));

        type(R.id.fabricCount, "14");
        app.findViewById(R.id.borderCheck).performClick();
        calculate("100", "50");
        // Toasts add up within one test, so a count of 2 means the checked box with an empty
        // border count raised a second toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.GONE, visibility(R.id.resultsLayout));
    }

    @Test
    public void clearResetsTheScreen() {
        app.findViewById(R.id.checkOverTwo).performClick();
        app.findViewById(R.id.borderCheck).performClick();
        type(R.id.borderCount, "2");
        type(R.id.fabricCount, "18");
        calculate("100", "50");
        // Clear puts the fabric count back to its default 14 rather than emptying it.
        app.findViewById(R.id.clearButton).performClick();

        for (int id : new int[] {R.id.stitchWidth, R.id.stitchHeight, R.id.borderCount,
                R.id.finishedDesignWidth, R.id.finishedDesignHeight, R.id.fabricWidth, R.id.fabricHeight}) {
            assertEquals("", text(id));
        }
        assertEquals("14", text(R.id.fabricCount));
        assertFalse(((CheckBox) app.findViewById(R.id.checkOverTwo)).isChecked());
        assertFalse(((CheckBox) app.findViewById(R.id.borderCheck)).isChecked());
        assertEquals(View.GONE, visibility(R.id.borderLayout));
        assertEquals(View.GONE, visibility(R.id.resultsLayout));
    }

    private void assertOpens(int button, String uri) {
        app.findViewById(button).performClick();
        // This takes the next started intent off the shadow's queue, and if the click started
        // nothing it is null and the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void bannerOpensTheSite() {
        assertOpens(R.id.topBanner, "http://www.banner-site.example/");
    }

    @Test
    public void proLinkOpensTheStore() {
        assertOpens(R.id.proLink, "market://details?id=com.example.XStitchCalcPro");
    }

    @Test
    public void resultsAreCutToTwoDecimalsWithoutFloatingError() {
        String[][] cases = { // stitches, fabric count, design size shown
            {"16", "14", "1.14"}, {"12", "10", "1.2"}, {"98", "14", "7.0"}, {"0", "14", "0.0"}};
        for (String[] c : cases) {
            type(R.id.fabricCount, c[1]);
            calculate(c[0], c[0]);
            assertEquals(c[0] + " on " + c[1], c[2], text(R.id.finishedDesignWidth));
        }
        app.findViewById(R.id.checkOverTwo).performClick();
        type(R.id.fabricCount, "25");
        // Over two on 25 gives 18/12.5 = 1.44, which must show exactly as 1.44 and rounds up to a
        // fabric size of 2.
        calculate("18", "18");
        assertResults("1.44", "1.44", "2", "2");

        type(R.id.fabricCount, "0");
        calculate("10", "10");
        // Over two is still checked from above, so the count here is 0 halved, yet the results
        // still appear, and only their visibility is asserted.
        assertEquals(View.VISIBLE, visibility(R.id.resultsLayout));
    }
}
