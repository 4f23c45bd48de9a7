/*
 * Shows ImageUtils.listIcons in a two-column grid through a ThemeAdapter that reports back to this
 * activity as its ThemeApplyListener. When the adapter reports a theme applied, onThemeApplied
 * shows a toast and finishes. It then shows SplashActivity's shared interstitial ad if that ad has
 * loaded. The grid spacing uses the same decoration arithmetic as ChangeBackgroundActivity.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.support.v7.widget.DefaultItemAnimator;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.ChangeThemeBackListener;

import app.ui.AppPreferences;
import app.ui.ImageUtils;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

import adapters.ThemeAdapter;

import callbacks.ThemeApplyListener;

public class ChangeThemeActivity extends AppCompatActivity implements ThemeApplyListener {
    public ImageView backButton;
    public TextView title;
    public RecyclerView recyclerView;
    public ThemeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        AppPreferences.getInstance(this);

        backButton = (ImageView) findViewById(R.id.back_btn);
        title = (TextView) findViewById(R.id.title);
        title.setText("Select Theme");

        // 5 dp converted to pixels for the current density and rounded, used as the grid gap.
        int widthPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        final RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(2, widthPixels, true);

        recyclerView = (RecyclerView) findViewById(R.id.grid);

        final GridLayoutManager lm = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ThemeAdapter(this, ImageUtils.listIcons, this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new ChangeThemeBackListener(this));
    }

    @Override
    public void onThemeApplied() {
        Toast.makeText(ChangeThemeActivity.this, "Theme apply sucessfully.", Toast.LENGTH_SHORT).show();
        finish();
        if(SplashActivity.interstitialAd.isLoaded())
            SplashActivity.interstitialAd.show();
    }

    /**
     * Turns one spacing value into per-cell insets from the cell's column, its position modulo
     * spanCount. With edges, each column's left inset plus the previous column's right inset sums
     * to one spacing.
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
                // Traced for spacing 9 and spanCount 2: column 0 gets left 9 and right 9/2 = 4;
                // column 1 gets left 9 - 9/2 = 5 and right 18/2 = 9. The inner gap is 4 + 5 = 9,
                // the same as the outer edges despite integer division.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Traced for spacing 10 without edges: column 0 gets left 0 and right 5, and
                // column 1 gets left 5 and right 0, so only the inner gap is spaced.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
