/*
 * Shows a help screen with five thumbnail images. Tapping one decodes the matching full-size help
 * drawable and shows it in a full-screen translucent dialog. onCreate binds the views, gives the
 * back button its own AddWidgetBackListener and routes all five thumbnail clicks to this
 * activity's onClick. onClick picks the drawable by view id and hands the bitmap to showPreview,
 * which displays it in a TouchImageView.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AddWidgetBackListener;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.utility.TouchImageView;

public class AddWidgetActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton, preview1, preview2, preview3, preview4, preview5;
    public TextView title;
    /**
     * Holds the bitmap decoded by the latest tap; each tap replaces it with a fresh decode rather
     * than reusing an earlier one.
     */
    public Bitmap selectedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_widget);

        backButton = (ImageView) findViewById(R.id.back_btn);
        title = (TextView) findViewById(R.id.title);
        title.setText("How Add Widget?");

        preview1 = (ImageView) findViewById(R.id.selected_1);
        preview2 = (ImageView) findViewById(R.id.selected_2);
        preview3 = (ImageView) findViewById(R.id.selected_3);
        preview4 = (ImageView) findViewById(R.id.selected_4);
        preview5 = (ImageView) findViewById(R.id.selected_5);

        backButton.setOnClickListener(new AddWidgetBackListener(this));

        preview1.setOnClickListener(this);
        preview2.setOnClickListener(this);
        preview3.setOnClickListener(this);
        preview4.setOnClickListener(this);
        preview5.setOnClickListener(this);
    }

    /**
     * Builds a new dialog on every call, sized to the default display's current pixel width and
     * height so it covers the whole screen; a touch outside its content dismisses it.
     */
    public void showPreview(Bitmap b) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Multiplying by 1.0 only widens the int to double; the values are cast back to whole
        // pixels when the window size is set.
        double h = displaymetrics.heightPixels * 1.0;
        double w = displaymetrics.widthPixels * 1.0;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.show_preview_layout);
        dialog.getWindow().setLayout(((int) w), ((int) h));
        dialog.setCanceledOnTouchOutside(true);

        // The view with id imageview in show_preview_layout must be a TouchImageView, or this cast
        // throws.
        TouchImageView mImageview = (TouchImageView) dialog.findViewById(R.id.imageview);
        mImageview.setImageBitmap(b);

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each thumbnail id maps to one drawable, selected_1 to help1 through selected_5 to help5;
        // a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.selected_1:
                selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.help1);
                showPreview(selectedBitmap);
                break;
            case R.id.selected_2:
                selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.help2);
                showPreview(selectedBitmap);
                break;
            case R.id.selected_3:
                selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.help3);
                showPreview(selectedBitmap);
                break;
            case R.id.selected_4:
                selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.help4);
                showPreview(selectedBitmap);
                break;
            case R.id.selected_5:
                selectedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.help5);
                showPreview(selectedBitmap);
                break;
        }
    }

}
