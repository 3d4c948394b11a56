package com.google.android.material.behavior;

/** Stand-in for the material library's internal read of a swipe-dismiss behavior's direction. */
public final class SwipeDirections {
    public static int of(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
