/*
 * Keeps one Matrix as the image's whole transform. A size change resets it to fit the image,
 * pinches scale it about the gesture focus, and one-finger drags translate it. Every change is
 * applied through setImageMatrix, which takes effect only because the constructor switches the
 * scale type to MATRIX. onTouchEvent feeds the scale detector first, then records the tracked
 * finger position that the next move pans from.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that fits its image, zooms with a pinch and pans with a drag, all through the image
 * matrix.
 */
public class TouchImageView extends ImageView {
    public Matrix matrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    /**
     * Position of the tracked finger at the previous touch event, in view coordinates; each pan
     * delta is measured from it.
     */
    public float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is post-multiplied, so it compounds on the current zoom and pan: a
                // factor of 1.1 on a matrix already at 2x gives 2.2x, with the focus point staying
                // fixed on screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starts from the whole image centred in the view.
        if (getDrawable() != null) {
            // Replaces any earlier zoom and pan. For example, a 200x100 image in a 400x400 view
            // scales by min(400/200, 400/100) = 2 to 400x200 and sits (400 - 200) / 2 = 100 px
            // down.
            matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so a two-finger gesture scales, and panning
        // starts again only once a single pointer remains.
        scaleDetector.onTouchEvent(event);
        // A one-finger move pans by the distance since the last event.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the first of two fingers lifts, the other one goes on panning from where it is.
        int finger = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, including the first down, so the first move pans only by its own
        // small delta and not from a stale position.
        lastX = event.getX(finger);
        lastY = event.getY(finger);
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
