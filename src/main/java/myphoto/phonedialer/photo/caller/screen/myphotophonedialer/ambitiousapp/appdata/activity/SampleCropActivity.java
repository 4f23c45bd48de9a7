/*
 * Lets the user crop the shared preview bitmap to a square, rotate it a quarter turn either way,
 * and save the result as the background photo. On confirm, the crop is shrunk to fit the display
 * size with its aspect ratio kept, base64-encoded and stored in preferences under the photo key.
 * The activity then returns RESULT_OK, finishes, and shows the splash interstitial if it has
 * loaded. The fitted crop also stays in the static ImageUtils.backgroundBitmap, so it outlives
 * this activity.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;

import app.listeners.SampleCropAnimationListener;
import app.ui.AppPreferences;
import app.ui.ImageUtils;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

public class SampleCropActivity  extends AppCompatActivity implements View.OnClickListener {
    public CropImageView mCropView;
    public Bitmap bm;
    public ImageView ivRight, ivLeft, ivCross, ivTick;
    public AppPreferences prefs;
    public Animation animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_crop);
        prefs = AppPreferences.getInstance(this);
        animation = AnimationUtils.loadAnimation(this, R.anim.click_anim);
        mCropView = (CropImageView) findViewById(R.id.cropImageView);
        // Any exception during setup is printed and swallowed; controls after the failing step are
        // then left without click listeners.
        try {
            mCropView.setCropMode(CropImageView.CropMode.SQUARE);
            ivTick = (ImageView) findViewById(R.id.iv_tick);
            ivCross = (ImageView) findViewById(R.id.iv_back_button);
            ivLeft = (ImageView) findViewById(R.id.iv_left);
            ivRight = (ImageView) findViewById(R.id.iv_right);
            bm = ImageUtils.previewBitmap;
            // The shared preview is loaded only when the crop view has no image yet, so an image
            // the view already holds is not overwritten.
            if (mCropView.getImageBitmap() == null) {
                mCropView.setImageBitmap(bm);
            }
            ivTick.setOnClickListener(this);
            ivCross.setOnClickListener(this);
            ivLeft.setOnClickListener(this);
            ivRight.setOnClickListener(this);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

 @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_tick:
                    ivTick.startAnimation(animation);
                    // Saving happens through this listener on the shared click animation rather
                    // than directly, so the tick's animation is started first.
                    animation.setAnimationListener(new SampleCropAnimationListener(SampleCropActivity.this));
                    break;
                case R.id.iv_back_button:
                    onBackPressed();
                    break;
                case R.id.iv_left:
                    // The left and right buttons rotate the image inside the crop view by 90
                    // degrees in opposite directions; the later crop is taken from the rotated
                    // view.
                    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.iv_right:
                    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

public void confirmCrop()
    {
        saveCroppedBitmap();

    }
    public void saveCroppedBitmap() {
        // The crop is written to the shared static field first, and every scaling step below
        // replaces that same field.
        ImageUtils.backgroundBitmap = mCropView.getCroppedBitmap();

        Display display = getWindowManager().getDefaultDisplay();
        int targetWidth = display.getWidth();
        int targetHeight= display.getHeight();


        // Portrait crops are fitted by height first, then by width. Example on a 1080x1920
        // display: 1200x2400 becomes 960x1920 (1200*1920/2400), and since 960 fits in 1080 no
        // second step runs.
        if(ImageUtils.backgroundBitmap.getHeight() > ImageUtils.backgroundBitmap.getWidth())
        {
            if (ImageUtils.backgroundBitmap.getHeight() > targetHeight) {
                // Multiplying before dividing keeps integer precision; dividing first would round
                // the ratio down to 0 or 1.
                ImageUtils.backgroundBitmap = Bitmap.createScaledBitmap(ImageUtils.backgroundBitmap, ImageUtils.backgroundBitmap.getWidth() * targetHeight / ImageUtils.backgroundBitmap.getHeight(), targetHeight, false);
            }

            if (ImageUtils.backgroundBitmap.getWidth() > targetWidth) {
                ImageUtils.backgroundBitmap = Bitmap.createScaledBitmap(ImageUtils.backgroundBitmap, targetWidth, ImageUtils.backgroundBitmap.getHeight() * targetWidth / ImageUtils.backgroundBitmap.getWidth(), false);
            }
        }
        else
        {
            if (ImageUtils.backgroundBitmap.getWidth() > targetWidth) {
                ImageUtils.backgroundBitmap = Bitmap.createScaledBitmap(ImageUtils.backgroundBitmap, targetWidth, ImageUtils.backgroundBitmap.getHeight() * targetWidth / ImageUtils.backgroundBitmap.getWidth(), false);
            }
            if (ImageUtils.backgroundBitmap.getHeight() > targetHeight) {
                ImageUtils.backgroundBitmap = Bitmap.createScaledBitmap(ImageUtils.backgroundBitmap, ImageUtils.backgroundBitmap.getWidth() * targetHeight / ImageUtils.backgroundBitmap.getHeight(), targetHeight, false);
            }

        }

        // scaleToScreen is applied to the already fitted bitmap, and the base64 string of that
        // result is what gets persisted.
        String photo = ImageUtils.encodeBitmapBase64(scaleToScreen(ImageUtils.backgroundBitmap));
        // commit writes synchronously, so the photo is stored before the OK result is set and the
        // activity finishes.
        prefs.preferences.edit().putString(prefs.photoKey, photo).commit();
        Toast.makeText(this, "Background set sucessfully.", Toast.LENGTH_SHORT).show();
        // crop and return
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        if (SplashActivity.interstitialAd.isLoaded())
            SplashActivity.interstitialAd.show();
    }
    /**
     * Shrinks the bitmap to the screen width with filtering, but only when it is both taller and
     * wider than the screen; otherwise the same bitmap is returned unchanged. Example on a
     * 1000x2000 screen: 2000x3000 gives scale 0.5 and becomes 1000x1500.
     */
    public Bitmap scaleToScreen(Bitmap bitmap) {
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int deviceWidth = screenSize.x;

        if ( bitmap.getHeight() > screenSize.y && bitmap.getWidth() > deviceWidth) {
            float scale = (float) deviceWidth / (float) bitmap.getWidth();

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);

            bitmap = scaledBitmap;
        }
        return bitmap;
    }
}
