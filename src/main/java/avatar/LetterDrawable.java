/*
 * Draws a filled oval in the given colour and centres one string over it in white. The text is
 * sized from the bounds at each draw, so the same drawable scales with whatever view it fills.
 */
package avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round patch of one colour with a white letter in its middle.
 */
public class LetterDrawable extends ShapeDrawable {

    public final String letter;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterDrawable(String letter, int color) {
        super(new OvalShape());
        this.letter = letter;
        getPaint().setColor(color);
        // No size of its own: ImageView then stretches it to the view (a size of 0 is not drawn).
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Text size follows the current bounds: a drawable 96 pixels high gets 48-pixel text.
        textPaint.setTextSize(bounds.height() / 2f);
        // The baseline sits half the text height below the centre.
        float y = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
        // Centre alignment is set on the paint, so x is the middle of the text rather than its
        // left edge.
        canvas.drawText(letter, bounds.exactCenterX(), y, textPaint);
    }

    /**
     * Adds nothing over the constructor; build passes its arguments straight through.
     */
    public static class Builder {
        public LetterDrawable build(String letter, int color) {
            return new LetterDrawable(letter, color);
        }
    }
}
