/*
 * Checks that every placed instance of the dialpad home-screen widget opens the dialpad screen
 * when its dialpad view is tapped. Robolectric's widget manager shadow creates two widgets from
 * the widget's provider class and layout. The test clicks the view of each one in turn, and
 * ScreenSteps.started reads the activity that click launched.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.DialpadActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.widget.DialpadWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialpadWidgetTest {
    @Test
    public void eachWidgetOpensTheDialpad() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Two widgets are created so the click behaviour is checked for more than the first id.
        for (int id : shadowOf(manager).createWidgets(DialpadWidget.class, R.layout.dialpad_widget, 2)) {
            shadowOf(manager).getViewFor(id).findViewById(R.id.widget_dialpad).performClick();
            // Each loop pass takes the next started intent, so every widget must start its own
            // activity.
            assertEquals(DialpadActivity.class.getName(), started());
        }
    }
}
