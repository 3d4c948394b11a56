package androidx.cardview.widget;

import java.lang.reflect.Field;

/**
 * Stand-in for the card view's internal shadow-padding access: records the shadow bounds and applies
 * them plus the content padding, through the card's own delegate.
 */
public final class CardViewPadding {
    public static void setShadowPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Field field = CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            ((CardViewDelegate) field.get(cardView)).setShadowPadding(left, top, right, bottom);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            cardView.mShadowBounds.set(left, top, right, bottom);
        }
    }
}
