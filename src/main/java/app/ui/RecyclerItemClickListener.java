/*
 * Detects taps and long presses on RecyclerView items without consuming any touches. Events pass
 * through a GestureDetector, and the touched child and its adapter position go to the
 * OnItemClickListener.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        // The gesture listener shares the same item listener, so long presses reach it directly
        // from the detector.
        gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this, recyclerView, listener));
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView1, MotionEvent motionevent) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector only sees events that land on a child while a
        // listener is set.
        if (view != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(view, recyclerView.getChildAdapterPosition(view));
        }
        // Returning false lets the RecyclerView keep scrolling and lets its children keep
        // receiving touches.
        return false;
    }

    /**
     * Receives item taps and long presses.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
