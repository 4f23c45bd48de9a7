package pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

// Stand-in for the colour picker library's wheel: a square of round swatches, hue across and
// saturation down (density of each); a touch selects the swatch under it and tells the listeners.
public class ColorPickerView extends View {
    public int density = 10;
    /**
     * The stub never reads shape when drawing, which always gives the same square of swatches,
     * unlike the library's picker, whose rendering follows the chosen wheel type.
     */
    public ColorPickerStyle.ColorPickerShape shape;
    public int selectedColor = Color.WHITE;
    public ArrayList<ColorChangeListener> listeners = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void addOnColorChangedListener(ColorChangeListener listener) {
        listeners.add(listener);
    }

    public int colorAt(int column, int row) {
        return Color.HSVToColor(new float[]{360f * column / density, (row + 1f) / density, 1f});
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int column = 0; column < density; column++) {
            for (int row = 0; row < density; row++) {
                paint.setColor(colorAt(column, row));
                canvas.drawCircle((column + 0.5f) * cell, (row + 0.5f) * cell, cell * 0.45f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int column = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
            int row = Math.min(density - 1, Math.max(0, (int) (event.getY() * density / getHeight())));
            selectedColor = colorAt(column, row);
            for (ColorChangeListener listener : listeners) {
                listener.onColorChanged(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
