/*
 * Base fragment that inflates its layout once, keeps that root view and reuses it whenever the
 * fragment's view is created again, and builds horizontal slide animators for fragment
 * transitions. onCreateView either returns the cached view or calls createView with getLayoutId(),
 * which caches the result. onCreateAnimator chooses slide distance and direction from the screen
 * width, the transit code and the enter flag. When an animation ends, it notifies the
 * StateListener if one is set, and a close transition also removes the fragment through
 * removeSelf. targetTabTag survives recreation through the saved-instance-state bundle.
 */
package ae.gov.belvatro.smartemployee.lms_int;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class UIBaseFragment extends Fragment {
    @Nullable
    private StateListener mStateListener;

    /**
     * Cached root view that onCreateView returns again instead of inflating; removeSelf clears it,
     * so a later view creation inflates a fresh layout.
     */
    private View currentView = null;
    private boolean animated = false;
    /**
     * One-shot block: onCreateAnimator resets this to false the first time it suppresses an
     * animation.
     */
    private boolean forceBlockAnimation = false;
    @Nullable
    private String targetTabTag;
    /**
     * flags for animation transitions
     */
    protected final int TRANSIT_FRAGMENT_OPEN = 12;
    /**
     * removeSelf passes this code to setTransition, and an animator built for this code calls
     * removeSelf when it ends.
     */
    private final int TRANSIT_FRAGMENT_CLOSE = 13;
    public View getCurrentView() {
        return currentView;
    }

    public interface StateListener {
        void onEnterAnimationEnd(UIBaseFragment fragment);

        void onExitAnimationEnd(UIBaseFragment fragment);
    }
    /**
     * The animate argument is not read; attachToRoot is false so the container attaches the view,
     * and the view is cached before it is returned.
     */
    public View createView(final LayoutInflater li, int layoutId,
                           final ViewGroup vgParent, boolean animate) {
        View v = li.inflate(layoutId, vgParent, false);
        setCurrentView(v);
        return v;
    }
    public boolean isAnimated() {
        return animated;
    }

    public boolean isForceBlockAnimation() {
        return forceBlockAnimation;
    }
    public abstract int getLayoutId();

    public void clearCurrentView() {
        currentView = null;
    }
    public void notifyEnterAnimationEnd() {
        if (mStateListener != null) {
            mStateListener.onEnterAnimationEnd(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored only on recreation; on a first creation targetTabTag stays null.
        if (savedInstanceState != null) {
            targetTabTag = savedInstanceState.getString("targetTabTag");
        }

    }


    public void notifyExitAnimationEnd() {
        if (mStateListener != null) {
            mStateListener.onExitAnimationEnd(this);
        }
    }
    public void onBeforeRemove() {
    }

    /**
     * Acts only while the host activity exists and is neither finishing nor destroyed;
     * commitAllowingStateLoss keeps a commit after state saving from throwing.
     */
    public void removeSelf() {
        Activity ac = getActivity();
        if (ac != null && !ac.isDestroyed() && !ac.isFinishing() ) {
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.setTransition(TRANSIT_FRAGMENT_CLOSE);
            setAnimated(animated);

            clearCurrentView();
            onBeforeRemove();
            ft.remove(this);
            ft.commitAllowingStateLoss();
        }
    }
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setCurrentView(View currentView) {
        this.currentView = currentView;
    }

    /**
     * Called on creation of the fragment's animator.
     * @param transit the transition code
     * @param enter true for entering animation
     * @param nextAnim unused
     * @return the horizontal slide animator
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        long duration;

        // Duration zero skips the motion but still returns an animator, so the end listener still
        // runs and notifies.
        if (!this.isAnimated()
                || transit == 14
                || isForceBlockAnimation()) {
            // No animation; the block flag only applies once
            duration = 0;
            forceBlockAnimation = false;
        } else {
            duration = 150;
        }
        // Distances come from the full display width; with a width of 1080, an open enter slides
        // 1080 to 0, any other enter -540 to 0, an exit for codes 14 or 10 slides 0 to -540, and
        // any other exit 0 to 1080.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point p = new Point();
        defaultDisplay.getSize(p);

        Animator animator;
        if (enter) {
            if (transit == TRANSIT_FRAGMENT_OPEN) {
                animator = ObjectAnimator.ofFloat(this, "translationX", p.x, 0);
            } else {
                animator = ObjectAnimator.ofFloat(this, "translationX", -p.x / 2f, 0);
            }
        } else {
            if (transit == 14 ||
                    transit == 10) {
                animator = ObjectAnimator.ofFloat(this, "translationX", 0, -p.x / 2f);
            } else {
                animator = ObjectAnimator.ofFloat(this, "translationX", 0, p.x);
            }
        }


        // getView() is dereferenced directly, so a view must exist here; the hardware layer lasts
        // only until the animation ends.
        final View view = getView();

        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animator.setDuration(duration);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Copied into a final local so the anonymous listener can read it.
        final int finalTransit = transit;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                getActivity();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getActivity();

                view.setLayerType(View.LAYER_TYPE_NONE, null);
                // A close transition removes the fragment once its slide has finished.
                if (finalTransit == TRANSIT_FRAGMENT_CLOSE) {
                    removeSelf();
                }

                // The enter flag chooses which StateListener callback runs.
                if (enter) {
                    notifyEnterAnimationEnd();
                } else {
                    notifyExitAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;

    }

    @Override
    public View onCreateView(final LayoutInflater li, final ViewGroup vgParent,
                             final Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned; otherwise adding it to the new container throws
        // IllegalStateException.
        if (getCurrentView() != null)
        {
            if (getCurrentView().getParent() != null)
            ((ViewGroup)getCurrentView().getParent()).removeView(getCurrentView());
            return getCurrentView();
        }
        else

        return createView(li, getLayoutId(), vgParent, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Asks the runtime to run garbage collection before the view is torn down.
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads; a null tag is stored as null.
        outState.putString("targetTabTag", targetTabTag);
   }

}
