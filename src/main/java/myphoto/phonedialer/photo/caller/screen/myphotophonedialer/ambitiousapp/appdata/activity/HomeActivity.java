/*
 * Shows a full-screen home menu of four image buttons. Each tap plays one shared click animation
 * on the tapped image and attaches a listener object built around this activity. Each of the four
 * open methods starts one destination activity. It then shows the interstitial ad held statically
 * by SplashActivity, but only if that ad reports it has loaded. Pressing Back launches
 * FirstActivity instead of closing this screen.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.listeners.HomeAddWidgetAnimationListener;
import app.listeners.HomeSettingAnimationListener;
import app.listeners.HomeDialpadAnimationListener;
import app.listeners.HomeContactAnimationListener;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener{
    public ImageView ivPhoto,ivWidget,ivContact,ivSetting;
    /**
     * A single Animation instance serves all four buttons, so its listener is replaced on every
     * tap and only the most recently attached listener gets callbacks.
     */
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.homescreen);

        clickAnimation= AnimationUtils.loadAnimation(this, R.anim.click_anim);

        ivPhoto= (ImageView) findViewById(R.id.iv_photo);
        ivWidget= (ImageView) findViewById(R.id.iv_widget);
        ivContact= (ImageView) findViewById(R.id.iv_contact);
        ivSetting= (ImageView) findViewById(R.id.iv_setting);

        ivPhoto.setOnClickListener(this);
        ivWidget.setOnClickListener(this);
        ivContact.setOnClickListener(this);
        ivSetting.setOnClickListener(this);

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so this activity is never finished by Back; a new FirstActivity is
        // started on top of it each time.
        startActivity(new Intent(this, FirstActivity.class));
    }

    @Override
    public void onClick(View view) {
        // The mapping from image to listener is not one-to-one by name: iv_photo gets the dialpad
        // listener, iv_widget the setting listener, iv_contact the contact listener and iv_setting
        // the add-widget listener.
        switch (view.getId())
        {
            case R.id.iv_photo:
                ivPhoto.startAnimation(clickAnimation);
                // The listener is set just after startAnimation in the same click callback, before
                // any animation frame is drawn, so it still receives the start and end callbacks.
                clickAnimation.setAnimationListener(new HomeDialpadAnimationListener(HomeActivity.this));
                break;
            case R.id.iv_widget:
                ivWidget.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new HomeSettingAnimationListener(HomeActivity.this));
                break;
            case R.id.iv_contact:
                ivContact.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new HomeContactAnimationListener(HomeActivity.this));
                break;
            case R.id.iv_setting:
                ivSetting.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new HomeAddWidgetAnimationListener(HomeActivity.this));
                break;
        }

    }

    public void openAddWidget()
    {
        startActivity(new Intent(this, AddWidgetActivity.class));
        // The ad is shown only when already loaded; otherwise navigation to the destination simply
        // proceeds with no ad.
        if (SplashActivity.interstitialAd.isLoaded())
            SplashActivity.interstitialAd.show();
    }
    public void openContact()
    {
        startActivity(new Intent(this, ContactActivity.class));
        if (SplashActivity.interstitialAd.isLoaded())
            SplashActivity.interstitialAd.show();
    }

    public void openDialpad()
    {
        startActivity(new Intent(this, DialpadActivity.class));
        if (SplashActivity.interstitialAd.isLoaded())
            SplashActivity.interstitialAd.show();
    }

    public void openSetting()
    {
        startActivity(new Intent(this, SettingActivity.class));
        if (SplashActivity.interstitialAd.isLoaded())
            SplashActivity.interstitialAd.show();
    }
}
