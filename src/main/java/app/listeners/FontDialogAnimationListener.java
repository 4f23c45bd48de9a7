/*
 * Builds and shows the font picker dialog after the sixth settings row's click animation ends. It
 * fills a four-column grid with a FontAdapter over the activity's fontFiles, sends taps on grid
 * items to FontItemClickListener and the done button to DialogDismissClickListener. Both of these
 * hold this dialog, so either can close it.
 */
package app.listeners;

import android.support.v7.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;

import app.ui.RecyclerItemClickListener;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;
import adapters.FontAdapter;

public class FontDialogAnimationListener implements Animation.AnimationListener {
    public final FontClickListener parent;

    public FontDialogAnimationListener(FontClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final Dialog dialog = new Dialog(parent.activity);
        // Must come before setContentView, because Android rejects requestWindowFeature once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_font);

        // A transparent window background lets only the layout's own drawing show, with no default
        // window background around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // fontGrid and actionButton on the activity are repointed to this dialog's views every
        // time it opens.
        parent.activity.fontGrid = (RecyclerView) dialog.findViewById(R.id.font_grid);
        parent.activity.actionButton = (Button) dialog.findViewById(R.id.font_done_button);

        // Four columns, matching the span count given to GridSpacingItemDecoration below.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(parent.activity, 4);
        parent.activity.fontGrid.setLayoutManager(mLayoutManager);
        // Spacing is 5 dp converted to pixels by SettingActivity.dpToPx; each opening inflates a
        // new grid, so decorations do not stack across openings.
        parent.activity.fontGrid.addItemDecoration(parent.activity.new GridSpacingItemDecoration(4, SettingActivity.dpToPx(parent.activity, 5), true));
        parent.activity.fontGrid.setItemAnimator(new DefaultItemAnimator());

        // The activity's fontAdapter is replaced by a new adapter each time the dialog opens.
        parent.activity.fontAdapter = new FontAdapter(parent.activity, parent.activity.fontFiles);
        parent.activity.fontGrid.setAdapter(parent.activity.fontAdapter);

        parent.activity.fontGrid.addOnItemTouchListener(new RecyclerItemClickListener(parent.activity.getApplicationContext(), parent.activity.fontGrid, new FontItemClickListener(this, dialog)));

        parent.activity.actionButton.setOnClickListener(new DialogDismissClickListener(this, dialog));

        dialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
