/*
 * Stand-in for androidx.drawerlayout's DrawerLayout: the AAR can't go on a Maven class path and its
 * resources need aapt2. A FrameLayout whose child laid out at the start edge is the drawer: it is
 * hidden until openDrawer, and a tap outside it while open hides it again. No slide or scrim.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    private View mDrawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
                && edge == Gravity.getAbsoluteGravity(Gravity.START, getLayoutDirection())) {
            mDrawer = child;
            mDrawer.setVisibility(GONE);
        }
    }

    /** Shows the drawer; the app only has one, at the start edge, and only opens that one. */
    public void openDrawer(int gravity) {
        mDrawer.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && isOpen() && !onDrawer(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isOpen()) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !onDrawer(ev)) {
            mDrawer.setVisibility(GONE);
        }
        return true;
    }

    private boolean isOpen() {
        return mDrawer.getVisibility() == VISIBLE;
    }

    private boolean onDrawer(MotionEvent ev) {
        return ev.getX() >= mDrawer.getLeft() && ev.getX() < mDrawer.getRight()
                && ev.getY() >= mDrawer.getTop() && ev.getY() < mDrawer.getBottom();
    }
}
