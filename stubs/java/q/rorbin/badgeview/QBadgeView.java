// Stand-in for BadgeView's QBadgeView (outside library, not served): a number badge drawn in the overlay of its target's parent, hidden at 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {

    private int badgeNumber;
    private int backgroundColor = 0xFFE84E40;
    private float textSize;
    private float padding;
    private float offsetX;
    private float offsetY;
    private int gravity = Gravity.TOP | Gravity.END;
    private boolean showShadow = true;
    private View target;
    private ViewGroup host;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect badgeRect = new Rect();
    private final RectF badgeRectF = new RectF();

    public QBadgeView(Context context) {
        super(context);
        textSize = px(11, true);
        padding = px(5, true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private float px(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    @Override
    public Badge bindTarget(View targetView) {
        target = targetView;
        targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                followTarget();
            }
        });
        targetView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                attachToHost();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        attachToHost();
        return this;
    }

    private void attachToHost() {
        if (host != null || !(target.getParent() instanceof ViewGroup)) return;
        host = (ViewGroup) target.getParent();
        // The badge is drawn in the parent's overlay, while the real QBadgeView wraps the target
        // in a container view of its own; here it is sized and placed exactly over the target, so
        // gravity and offsets count from the target's edges.
        host.getOverlay().add(this);
        followTarget();
    }

    private void followTarget() {
        if (host != target.getParent()) {
            if (host != null) host.getOverlay().remove(this);
            host = null;
            attachToHost();
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(target.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(target.getHeight(), MeasureSpec.EXACTLY));
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber <= 0 || target.getVisibility() != VISIBLE) return;
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = textHeight + padding;
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        Rect container = new Rect(0, 0, getWidth(), getHeight());
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        Gravity.apply(absolute, Math.round(width), Math.round(height), container, Math.round(offsetX), Math.round(offsetY), badgeRect);
        badgeRectF.set(badgeRect);
        backgroundPaint.setColor(backgroundColor);
        if (showShadow) backgroundPaint.setShadowLayer(px(1, true), 0, px(1, true), 0x55000000);
        else backgroundPaint.clearShadowLayer();
        float radius = height / 2;
        canvas.drawRoundRect(badgeRectF, radius, radius, backgroundPaint);
        canvas.drawText(text, badgeRectF.centerX(), badgeRectF.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        // Negative numbers are clamped to 0, which hides the badge, while the real QBadgeView
        // shows a plain dot for a negative number.
        badgeNumber = Math.max(0, badgeNum);
        invalidate();
        if (host != null) host.invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textSize = px(size, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = px(padding, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue);
        this.offsetY = px(offsetY, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }
}
