/*
 * Settings screen whose preview shows the saved background photo under a colored, semi-transparent
 * overlay, with a dialpad of theme icons and twelve key labels drawn in the chosen text color and
 * font. All of these values come from AppPreferences. Each settings row, the sound switch, the
 * opacity seek bar and the back button get a listener object that is handed this activity.
 * refreshBackground re-reads the photo, opacity and theme, then repaints the preview. It runs in
 * onCreate and again in every onResume, so changes made on other screens appear on return. Tapping
 * a preview key appends to dialedDigits and plays the click sound when sound is enabled.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.BottomColorClickListener;
import app.listeners.ChangeBackgroundClickListener;
import app.listeners.FontClickListener;
import app.listeners.KeySoundCheckListener;
import app.listeners.KeySoundClickListener;
import app.listeners.SeekBarAlphaListener;
import app.listeners.SettingBackPressListener;
import app.listeners.SettingClickListener;
import app.listeners.TopColorClickListener;
import app.ui.AppPreferences;
import app.ui.ImageUtils;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.utility.AspectRatioImageView;

import adapters.FontAdapter;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onBackPressed() {
        // The first-time flag defaults to true when it has never been stored. While it is true,
        // Back opens HomeActivity on top of this screen without finishing it; otherwise normal
        // Back handling runs.
        if (prefs.preferences.getBoolean(prefs.firstTimeKey, true)) {
            startActivity(new Intent(SettingActivity.this, HomeActivity.class));
        } else {
            super.onBackPressed();
        }

    }

    public LinearLayout rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix;
    public ImageView backButton;
    public TextView titleText;

    public TextView colorPreviewOne, colorPreviewTwo;
    public SeekBar seekBar;

    public FontAdapter fontAdapter;
    public ImageView themeIcon1, themeIcon2, themeIcon3, themeIcon4, themeIcon5, themeIcon6,
            themeIcon7, themeIcon8, themeIcon9, themeIcon10;
    public ImageView themeIcon11, themeIcon12;
    public Button actionButton;
    public AspectRatioImageView backgroundPreview;
    public ImageView previewOverlay;
    public SwitchCompat soundSwitch;
    /**
     * These labels are static, so they hold the views of the most recently created instance, and
     * applyTextColor and applyTypeface style whichever views were last assigned.
     */
    public static TextView fontLabel1, fontLabel2, fontLabel3, fontLabel4, fontLabel5, fontLabel6,
            fontLabel7, fontLabel8, fontLabel9, fontLabel10;
    public Bitmap backgroundBitmap;
    public int backgroundColor;

    public int textColor ;

    public RecyclerView fontGrid;

    /**
     * A typeface name picked for the preview; index 0 is an empty entry, and the chosen name ends
     * up in fontFileName.
     */
    public String[] fontFiles = {"", "font1.ttf", "font2.ttf", "font3.TTF", "font5.otf", "font7.ttf", "font8.ttf", "font9.otf", "font10.ttf", "font11.ttf","font12.otf","font13.ttf","font14.ttf","font15.ttf","font16.ttf","font17.ttf","font18.otf","font23.otf", "font24.otf", "font25.ttf"};
    public String fontFileName;

    /**
     * Grows by one character per preview key tap and is never cleared in this class, e.g. taps on
     * 1, star and 5 give "1*5".
     */
    public String dialedDigits = "";
    public static TextView fontLabel11 ,fontLabel12;
    public MediaPlayer clickSound = null;
    public Animation clickAnimation;
    public AppPreferences prefs;

    public SettingActivity() {
        // Both colors start as white until onCreate loads the saved values from preferences.
        backgroundColor = Color.parseColor("#ffffff");
         textColor = Color.parseColor("#ffffff");

    }
    /**
     * Maps seek bar steps to alpha in tenths; with the bar's maximum of 9 the range is 0.0 to 0.9,
     * e.g. progress 4 gives 0.4.
     */
    public float progressToAlpha(int progress)
    {
        return progress*0.1f;
    }
    /**
     * Converts density-independent pixels using the display density and rounds to the nearest
     * pixel, e.g. 8 dp at density 2.0 gives 16 px.
     */
    public static int dpToPx(SettingActivity context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.click_anim);
        prefs = AppPreferences.getInstance(this);
        backButton = (ImageView) findViewById(R.id.iv_back_button);
        titleText = (TextView) findViewById(R.id.tv_title_text);
        titleText.setText("Setting");
        rowOne = (LinearLayout) findViewById(R.id.row_one);
        rowTwo = (LinearLayout) findViewById(R.id.row_two);
        rowThree = (LinearLayout) findViewById(R.id.row_three);
        rowFour = (LinearLayout) findViewById(R.id.row_four);
        rowFive = (LinearLayout) findViewById(R.id.row_five);
        rowSix = (LinearLayout) findViewById(R.id.row_six);
        colorPreviewOne = (TextView) findViewById(R.id.currentsetting2);
        colorPreviewTwo = (TextView) findViewById(R.id.currentsetting3);
        soundSwitch = (SwitchCompat) findViewById(R.id.sound_switch);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        backgroundPreview = (AspectRatioImageView) findViewById(R.id.imageView);
        previewOverlay = (ImageView) findViewById(R.id.iv_overlay);
        fontLabel1 = (TextView) findViewById(R.id.font_lbl1);
        fontLabel2 = (TextView) findViewById(R.id.font_lbl2);
        fontLabel3 = (TextView) findViewById(R.id.font_lbl3);
        fontLabel4 = (TextView) findViewById(R.id.font_lbl4);
        fontLabel5 = (TextView) findViewById(R.id.font_lbl5);
        fontLabel6 = (TextView) findViewById(R.id.font_lbl6);
        fontLabel7 = (TextView) findViewById(R.id.font_lbl7);
        fontLabel8 = (TextView) findViewById(R.id.font_lbl8);
        fontLabel9 = (TextView) findViewById(R.id.font_lbl9);
        fontLabel10 = (TextView) findViewById(R.id.font_lbl10);
        fontLabel12= (TextView) findViewById(R.id.font_lbl12);
        fontLabel11= (TextView) findViewById(R.id.font_lbl11);

        themeIcon1 = (ImageView) findViewById(R.id.iv_dialpad_icon1);
        themeIcon2 = (ImageView) findViewById(R.id.iv_dialpad_icon2);
        themeIcon3 = (ImageView) findViewById(R.id.iv_dialpad_icon3);
        themeIcon4 = (ImageView) findViewById(R.id.iv_dialpad_icon4);
        themeIcon5 = (ImageView) findViewById(R.id.iv_dialpad_icon5);
        themeIcon6 = (ImageView) findViewById(R.id.iv_dialpad_icon6);
        themeIcon7 = (ImageView) findViewById(R.id.iv_dialpad_icon7);
        themeIcon8 = (ImageView) findViewById(R.id.iv_dialpad_icon8);
        themeIcon9 = (ImageView) findViewById(R.id.iv_dialpad_icon9);
        themeIcon10= (ImageView) findViewById(R.id.iv_dialpad_icon10);
        themeIcon11= (ImageView) findViewById(R.id.iv_dialpad_icon112);
        themeIcon12= (ImageView) findViewById(R.id.iv_dialpad_icon0);
        ImageView themeIcon13 = (ImageView) findViewById(R.id.iv_dialpad_icon11);

        findViewById(R.id.rl_0).setOnClickListener(this);
        findViewById(R.id.rl_1).setOnClickListener(this);
        findViewById(R.id.rl_2).setOnClickListener(this);
        findViewById(R.id.rl_3).setOnClickListener(this);
        findViewById(R.id.rl_4).setOnClickListener(this);
        findViewById(R.id.rl_5).setOnClickListener(this);
        findViewById(R.id.rl_6).setOnClickListener(this);
        findViewById(R.id.rl_7).setOnClickListener(this);
        findViewById(R.id.rl_8).setOnClickListener(this);
        findViewById(R.id.rl_9).setOnClickListener(this);
        findViewById(R.id.rl_hash).setOnClickListener(this);
        findViewById(R.id.rl_star).setOnClickListener(this);
        // The stored opacity is a string, and parseFloat throws NumberFormatException if it is not
        // numeric.
        float progressAlpha = Float.parseFloat(prefs.getOpacity());
        previewOverlay.setAlpha(progressAlpha);

        textColor = prefs.getTextColor();

        // The font name must be set before refreshBackground, because refreshBackground ends by
        // calling applyTypeface with it.
        fontFileName = prefs.preferences.getString(prefs.textStyleKey, "font1.ttf");
        // This first call runs while backgroundColor still holds the constructor's white, which is
        // why the overlay color is set again once the saved color has been read.
        refreshBackground();



        // The player is created once here, reused by every key tap and released in onDestroy.
        clickSound = MediaPlayer.create(this, R.raw.click_sound);
        rowOne.setOnClickListener(new ChangeBackgroundClickListener(this));

        rowTwo.setOnClickListener(new SettingClickListener(this));

        rowThree.setOnClickListener(new KeySoundClickListener(this));

        soundSwitch.setChecked(prefs.isSound());
        soundSwitch.setOnCheckedChangeListener(new KeySoundCheckListener(this));

         // Nine as the maximum gives ten steps (0 to 9), which progressToAlpha turns into alphas
         // 0.0 to 0.9.
         seekBar.setMax(9);
        // The seek bar position is stored under its own key as a string, separate from the float
        // opacity that is applied to the overlay.
        int progress = Integer.parseInt(prefs.preferences.getString(prefs.opacity1Key, "0"));
        seekBar.setProgress(progress);
        backgroundColor = prefs.getOpaColor();
        colorPreviewOne.setBackgroundColor(backgroundColor);

         textColor = prefs.getTextColor();
          colorPreviewTwo.setBackgroundColor(textColor);
        // The overlay is re-colored here because the earlier refreshBackground call used the
        // default white.
        previewOverlay.setBackgroundColor(backgroundColor);
         progressAlpha = Float.parseFloat(prefs.getOpacity());
        previewOverlay.setAlpha(progressAlpha);
        seekBar.setOnSeekBarChangeListener(new SeekBarAlphaListener(this));

        rowFour.setOnClickListener(new TopColorClickListener(this));
        rowFive.setOnClickListener(new BottomColorClickListener(this));
        rowSix.setOnClickListener(new FontClickListener(this));
        backButton.setOnClickListener(new SettingBackPressListener(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_0:
                dialedDigits = dialedDigits + "0";
                break;
            case R.id.rl_1:
                dialedDigits = dialedDigits + "1";
                break;
            case R.id.rl_2:
                dialedDigits = dialedDigits + "2";
                break;
            case R.id.rl_3:
                dialedDigits = dialedDigits + "3";
                break;
            case R.id.rl_4:
                dialedDigits = dialedDigits + "4";
                break;
            case R.id.rl_5:
                dialedDigits = dialedDigits + "5";
                break;
            case R.id.rl_6:
                dialedDigits = dialedDigits + "6";
                break;
            case R.id.rl_7:
                dialedDigits = dialedDigits + "7";
                break;
            case R.id.rl_8:
                dialedDigits = dialedDigits + "8";
                break;
            case R.id.rl_9:
                dialedDigits = dialedDigits + "9";
                break;
            case R.id.rl_star:
                dialedDigits = dialedDigits + "*";
                break;
            case R.id.rl_hash:
                dialedDigits = dialedDigits + "#";
                break;
            // Views other than the twelve keys return early, so neither the digits nor the sound
            // are affected.
            default:
                return;

        }
        playClickSound();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBackground();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its native resources; the null check covers an activity
        // destroyed before onCreate created it.
        if (clickSound != null) clickSound.release();
    }

    public void openChangeTheme() {

        startActivity(new Intent(SettingActivity.this, ChangeThemeActivity.class));

    }

    public void refreshBackground() {

        // With no saved photo, or an empty string, the bundled wallpaper drawable is used instead.
        if (prefs.getPhoto() == null || prefs.getPhoto().isEmpty()) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper);
        } else {
            // The saved photo is a base64 string, decoded back into a bitmap and wrapped in a
            // drawable.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), ImageUtils.decodeBase64Bitmap(prefs.getPhoto()));
            if (drawable.getBitmap() != null) {
                backgroundBitmap = drawable.getBitmap();
            } else {
                Bitmap bitmap;
                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                backgroundBitmap = bitmap;
            }
        }
        // Keeping the width and deriving the height from width over ratio reproduces the original
        // size up to float truncation, e.g. 1080x1920 gives ratio 0.5625 and height 1080/0.5625 =
        // 1920.
        float targetRatio = (float) backgroundBitmap.getWidth() / (float) backgroundBitmap.getHeight();
        int targetWidth = backgroundBitmap.getWidth();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap, targetWidth, (int) (targetWidth / targetRatio), true);
        backgroundPreview.setImageBitmap(scaledBitmap);
        // On each refresh the overlay takes the current backgroundColor and the stored opacity, so
        // both stay in sync with preferences after returning from other screens.
        previewOverlay.setBackgroundColor(backgroundColor);
        float progressAlpha = Float.parseFloat(prefs.getOpacity());
        previewOverlay.setAlpha(progressAlpha);
        // The stored theme number indexes ImageUtils.dialpadIcons, so a value outside that array
        // throws ArrayIndexOutOfBoundsException. The same icon is applied to all twelve key
        // images.
        themeIcon1.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon2.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon3.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon4.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon5.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon6.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon7.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon8.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon9.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon10.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon12.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        themeIcon11.setImageResource(ImageUtils.dialpadIcons[prefs.getTheme()]);
        applyTextColor();
        applyTypeface();

    }

    /**
     * Applies the single textColor field to all twelve key labels; callers that change textColor
     * must call this to make the change visible.
     */
    public void applyTextColor() {
        fontLabel1.setTextColor(textColor);
        fontLabel2.setTextColor(textColor);
        fontLabel3.setTextColor(textColor);
        fontLabel4.setTextColor(textColor);
        fontLabel5.setTextColor(textColor);
        fontLabel6.setTextColor(textColor);
        fontLabel7.setTextColor(textColor);
        fontLabel8.setTextColor(textColor);
        fontLabel9.setTextColor(textColor);
        fontLabel10.setTextColor(textColor);
        fontLabel11.setTextColor(textColor);
        fontLabel12.setTextColor(textColor);
    }

    public void applyTypeface() {
        try {
            // The font is loaded from the assets fonts folder by file name. Any exception, such as
            // a missing file, is printed, and the labels keep their previous typeface.
            Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/" + fontFileName);
            fontLabel1.setTypeface(myTypeFace);
            fontLabel2.setTypeface(myTypeFace);
            fontLabel3.setTypeface(myTypeFace);
            fontLabel4.setTypeface(myTypeFace);
            fontLabel5.setTypeface(myTypeFace);
            fontLabel6.setTypeface(myTypeFace);
            fontLabel7.setTypeface(myTypeFace);
            fontLabel8.setTypeface(myTypeFace);
            fontLabel9.setTypeface(myTypeFace);
            fontLabel10.setTypeface(myTypeFace);
            fontLabel11.setTypeface(myTypeFace);
            fontLabel12.setTypeface(myTypeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void playClickSound() {
        // The sound preference is checked on every tap, so toggling the switch takes effect
        // without recreating the player.
        if (prefs.isSound()) {
            clickSound.start();
        } else {
            Log.i("media player", "nothing to do");
        }
    }

    /**
     * Spaces grid items so that every item gets the same total horizontal gap. Being an inner
     * class, each instance holds a reference to this activity.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int columns;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int columns, int spacing, boolean includeEdge) {
            this.columns = columns;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position, so it assumes items fill the grid row by
            // row from position 0.
            int itemPosition = parent.getChildAdapterPosition(view);
            int column = itemPosition % columns; // item column
            if (includeEdge) {
                // With edges, each column's left and right insets add up so that every gap equals
                // spacing. Example with 3 columns and spacing 12: column 0 gets left 12, right 4;
                // column 1 gets 8, 8; column 2 gets 4, 12. Adjacent pairs then sum to 12.
                outRect.left = spacing - column * spacing / columns;
                outRect.right = (column + 1) * spacing / columns;
                // Only the first row gets a top inset, and every item gets a bottom inset, so
                // vertical gaps are also spacing with a full margin at both ends.
                if (itemPosition < columns) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get zero. With 3 columns and spacing 12 the insets
                // are 0 and 8, then 4 and 4, then 8 and 0, so the inner gaps are still 12.
                outRect.left = column * spacing / columns;
                outRect.right = spacing - (column + 1) * spacing / columns;
                // Rows after the first get a top inset, so spacing appears only between rows and
                // not above the first one.
                if (itemPosition >= columns) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
