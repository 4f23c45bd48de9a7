package pickerview;

// Stand-in for the colour picker library's listener, told each colour the user touches.
public interface ColorChangeListener {
    void onColorChanged(int selectedColor);
}
