/*
 * Gesture callbacks for RecyclerItemClickListener's detector. Taps are only acknowledged here,
 * while long presses are resolved to the child under the finger and reported.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final RecyclerItemClickListener.OnItemClickListener listener;

    public RecyclerGestureListener(RecyclerItemClickListener clickListener, RecyclerView recyclerView, RecyclerItemClickListener.OnItemClickListener listener)
    {
        super();
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent)
    {
        // Returning true makes the detector report the tap, which the owning touch listener turns
        // into onItemClick.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionevent)
    {
        View view = recyclerView.findChildViewUnder(motionevent.getX(), motionevent.getY());
        if (view != null && listener != null)
        {
            // The position comes from the adapter, so it can be NO_POSITION (-1) when the adapter
            // has no position for that child.
            listener.onItemLongClick(view, recyclerView.getChildAdapterPosition(view));
        }
    }
}
