/*
 * Drives the add-widget screen's help image through its full-screen viewer. The test clicks the
 * second preview and lets the main looper run, so the dialog it opens can be picked up from the
 * shadow's latest-dialog record. It then feeds hand-built touch events to the zoomable image: one
 * finger pans, two spreading fingers zoom, and a touch outside the dialog closes it. The two
 * static helpers build the multi-pointer events and read back the image matrix that each gesture
 * changes.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.AddWidgetActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.utility.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddWidgetActivityTest {
    /** A touch event with one pointer per (x, y) pair. */
    static MotionEvent touch(int action, float... xy) {
        // Integer division pairs up the coordinates, so an odd trailing value is dropped. For
        // example, (20, 10, 260, 250) gives two pointers: id 0 at (20, 10) and id 1 at (260, 250).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // The down and event times are both 0. Precision is 1 on both axes, and meta state, button
        // state, device, edge flags, source and flags are all 0, so only the action and the
        // pointers vary between events.
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static float[] values(TouchImageView image) {
        // The image matrix is 3 by 3, so its values fill nine floats, indexed by the Matrix
        // constants such as MSCALE_X and MTRANS_X.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void aHelpImageOpensFullScreenZoomsPansAndClosesOnATouchOutside() {
        reset();
        AddWidgetActivity screen = start(AddWidgetActivity.class);
        screen.preview2.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TouchImageView image = (TouchImageView) dialog.findViewById(R.id.imageview);
        // The dialog shows the activity's own selected bitmap instance, not a copy.
        assertSame(screen.selectedBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // The starting scale and x translation are taken before any touch, so each later assertion
        // compares against the opened state.
        float scale = values(image)[Matrix.MSCALE_X], x = values(image)[Matrix.MTRANS_X];
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        // The finger moved from (10, 10) to (40, 30). A pure pan therefore shifts the horizontal
        // translation by 40 - 10 = 30.
        assertEquals(x + 30, values(image)[Matrix.MTRANS_X], 0.01f);
        // The pointer index 1 is shifted into the action's index bits, which marks the second
        // finger as the one going down while the first stays at (40, 30).
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 30, 240, 230));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 10, 260, 250));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 280, 270));
        // The gap between the fingers grows from about 283 to about 339 and then about 389 pixels,
        // so the zoom has to raise the horizontal scale.
        assertTrue(values(image)[Matrix.MSCALE_X] > scale);
        dialog.dispatchTouchEvent(touch(MotionEvent.ACTION_OUTSIDE, 0, 0));
        assertFalse(dialog.isShowing());
    }
}
