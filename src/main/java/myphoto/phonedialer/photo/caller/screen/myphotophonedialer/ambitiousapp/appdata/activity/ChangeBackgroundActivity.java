/*
 * Shows background items in a two-column grid. Position 0 starts a gallery pick; any other
 * position decodes that item's drawable. Either way the chosen bitmap is left in the static
 * ImageUtils.previewBitmap before SampleCropActivity is started for a result. onActivityResult
 * then dispatches on the request code: 100 for a gallery pick, 222 for a built-in crop, 444 for a
 * gallery crop, and pickRequestCode for a returned "data" bitmap. Depending on the code it saves
 * preferences, redraws the grid or finishes. onCreate also reduces the screen size to its smallest
 * whole-number aspect ratio.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.support.v7.widget.DefaultItemAnimator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.ChangeBackgroundBackListener;

import app.ui.AppPreferences;
import app.ui.ImageUtils;

import adapters.BackgroundAdapter;

import callbacks.BackgroundSelectListener;

import theme.ThemeItem;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

public class ChangeBackgroundActivity extends AppCompatActivity implements BackgroundSelectListener {
    /**
     * Request code for the branch in onActivityResult that reads a bitmap from the "data" extra;
     * that branch checks only this code and a non-null intent, not the result code.
     */
    public static int pickRequestCode = 101;
    public AppPreferences prefs;
    public BackgroundAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView title;
    /**
     * Screen aspect ratio in lowest terms; for example, 1080 by 1920 gives 9 and 16.
     */
    public int ratioWidth, ratioHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_background);
        prefs = AppPreferences.getInstance(this);

        backButton = (ImageView) findViewById(R.id.back_btn);
        title = (TextView) findViewById(R.id.title);
        title.setText("Select Background");

        // 5 dp converted to pixels for the current density and rounded; the decoration uses it as
        // the gap between cells and around the grid.
        int widthPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        final RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(2, widthPixels, true);

        recyclerView = (RecyclerView) findViewById(R.id.grid);

        final GridLayoutManager lm = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new BackgroundAdapter(this, ImageUtils.createThemeItems(), this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new ChangeBackgroundBackListener(this));

        ScreenSize screenSize = getScreenSize();
        int screenWidth = screenSize.width;
        int screenHeight = screenSize.height;
        // Traced for 1080 and 1920: gcd(1080,1920), then gcd(1920,1080), gcd(1080,840),
        // gcd(840,240), gcd(240,120), gcd(120,0) = 120, so the ratio is 1080/120 = 9 to 1920/120 =
        // 16.
        int gcd = gcd(screenWidth, screenHeight);

        ratioWidth = screenWidth / gcd;
        ratioHeight = screenHeight / gcd;
    }

    /**
     * Recursive Euclid: each step replaces (a, b) with (b, a % b) until b is 0, and the a left
     * over is the greatest common divisor.
     */
    public final int gcd(int a, int b) {
        return b != 0 ? gcd(b, a % b) : a;
    }

    private class ScreenSize {
        public int width;
        public int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @SuppressLint("NewApi")
    public ScreenSize getScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new ScreenSize(size.x, size.y);
    }

    @Override
    public void onBackgroundSelected(int position) {
        if (position == 0) {
            pickImage();
        } else {
            // The theme item list is built afresh and indexed with the position the adapter
            // reported, so its order must match the list given to the adapter in onCreate.
            ImageUtils.previewBitmap = BitmapFactory.decodeResource(ChangeBackgroundActivity.this.getResources(), ((ThemeItem) ImageUtils.createThemeItems().get(position)).imageRes);
            // Stored as the position's decimal text, for example "3"; it is written to the
            // bgPosKey preference only after the crop returns RESULT_OK.
            ImageUtils.currentTheme = "" + position;
            startActivityForResult(new Intent(ChangeBackgroundActivity.this, SampleCropActivity.class), 222);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Built-in background: on success the position is saved with a synchronous commit, the
            // grid is redrawn and the activity closes; on cancel only the grid is redrawn.
            if (requestCode == 222) {
                if (resultCode == RESULT_OK) {
                    prefs.preferences.edit().putString(prefs.bgPosKey, "" + ImageUtils.currentTheme).commit();
                    adapter.notifyDataSetChanged();
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    adapter.notifyDataSetChanged();
                }
            }

            // A cropped gallery image passes RESULT_OK back to whatever started this activity; no
            // preference is written in this branch.
            if (requestCode == 444 && resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
            // Gallery pick: the image at the returned Uri is loaded in full into previewBitmap,
            // then cropped under request 444; if loading throws, control jumps to the catch and no
            // crop is started.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                Uri selectedImageUri = intent.getData();
                ImageUtils.previewBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                startActivityForResult(new Intent(ChangeBackgroundActivity.this, SampleCropActivity.class), 444);
            }
            // The bitmap from the "data" extra is stored as Base64 text under photoKey, then a
            // toast confirms it.
            if (requestCode == pickRequestCode && intent != null) {
                Bundle extras = intent.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.getParcelable("data");
                prefs.preferences.edit().putString(prefs.photoKey, ImageUtils.encodeBitmapBase64(imageBitmap)).commit();
                Toast.makeText(ChangeBackgroundActivity.this, "Background set sucessfully.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * With includeEdge and spanCount 2, spacing 10 gives column 0 a left of 10 and a right of 5,
     * and column 1 a left of 10 - 10/2 = 5 and a right of 10. The inner gap is then 5 + 5 = 10,
     * equal to each outer edge.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top inset; every row gets a bottom one, so vertical
                // gaps are also one spacing wide.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the left insets run from 0 and the right insets end at 0, so only
                // the gaps between cells are spaced, and the top inset skips the first row.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    public void pickImage() {
        // The chosen image comes back to onActivityResult under request code 100.
        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }
}
