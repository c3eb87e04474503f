/*
 * Accepts every gesture and turns flings into focus moves. With orientation 1, a mostly horizontal
 * fling moves focus with direction 1 for a positive x velocity and 2 otherwise; orientation 2 does
 * the same for mostly vertical flings. A disabled state ignores flings.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SwipeState state;

    public SwipeGestureListener(SwipeState swipeState0) {
        this.state = swipeState0;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true from onDown lets the detector go on to report later events such as
        // flings.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
        SwipeState state = this.state;
        ViewHost viewHost0 = state.host;
        if(!state.disabled) {
            int orientation = state.orientation;
            int v = 2;
            if(orientation == 1) {
                // For example, velocities (300, -50) pass because 300 > 50 and give direction 1,
                // while (-300, 50) gives direction 2.
                if(Math.abs(f) > Math.abs(f1)) {
                    int direction = f > 0.0f ? 1 : v;
                    ((FocusOwner)viewHost0.owner.getFocusOwner()).moveFocus(direction, false);
                    return true;
                }
            }
            else if(orientation == 2 && Math.abs(f1) > Math.abs(f)) {
                int direction = f1 > 0.0f ? 1 : v;
                ((FocusOwner)viewHost0.owner.getFocusOwner()).moveFocus(direction, false);
            }
        }

        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
