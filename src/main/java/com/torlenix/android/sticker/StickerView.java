package com.torlenix.android.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds one sticker bitmap placed by a Matrix in view coordinates. One finger drags it, two
 * fingers scale and rotate it around their midpoint, and the corner handle scales and rotates it
 * around its centre with one finger. While active a frame with the scale/rotate corner (bottom
 * right) is drawn.
 */
public class StickerView extends View {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int HANDLE = 3;

    private Bitmap sticker;
    /**
     * Null until the sticker is placed; without a matrix from the caller the first layout centres
     * the sticker at half the view's smaller side.
     */
    private Matrix matrix;
    private final Matrix downMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;

    private boolean active = false;
    private boolean adVisible = false;
    private int mode = NONE;
    private float downX, downY, midX, midY, downDistance, downAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    /**
     * Starts with a copy of the given placement (a null matrix acts like the one-argument form).
     */
    public StickerView(Context context, Matrix matrix) {
        super(context);
        this.matrix = matrix == null ? null : new Matrix(matrix);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.DKGRAY);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets (or replaces) the sticker; the current placement is kept.
     */
    public void addSticker(Bitmap bitmap) {
        this.sticker = bitmap;
        invalidate();
    }

    /**
     * A copy of the current placement, or null while no sticker has been placed.
     */
    public Matrix savedMatrix() {
        return matrix == null ? null : new Matrix(matrix);
    }

    /**
     * Sets the sticker's opacity, 0 (invisible) to 255 (opaque).
     */
    public void setOpacity(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Hides the frame and its handles.
     */
    public void disableAll() {
        active = false;
        mode = NONE;
        invalidate();
    }

    /**
     * While the ad layer is up (true) every touch is left to the views below.
     */
    public void checkadVisibility(boolean isAdVisible) {
        this.adVisible = isAdVisible;
        if (isAdVisible) {
            mode = NONE;
        }
    }

    private void placeIfNeeded() {
        if (matrix != null || sticker == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth(), getHeight()) * 0.5f
                / Math.max(sticker.getWidth(), sticker.getHeight());
        matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    /**
     * The sticker's corners in view coordinates: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    private float[] center() {
        float[] pts = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        matrix.mapPoints(pts);
        return pts;
    }

    private boolean isOnSticker(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= sticker.getWidth() && pt[1] <= sticker.getHeight();
    }

    private boolean isNear(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        placeIfNeeded();
        if (sticker == null || matrix == null || sticker.isRecycled()) {
            return;
        }
        canvas.drawBitmap(sticker, matrix, bitmapPaint);
        if (!active) {
            return;
        }
        float[] c = corners();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint);
        }
        // scale/rotate corner: a ring
        canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        canvas.drawCircle(c[4], c[5], handleRadius * 0.5f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adVisible || sticker == null || matrix == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                float[] c = corners();
                if (active && isNear(x, y, c[4], c[5])) {
                    float[] m = center();
                    midX = m[0];
                    midY = m[1];
                    downDistance = (float) Math.hypot(x - midX, y - midY);
                    downAngle = angle(midX, midY, x, y);
                    mode = HANDLE;
                } else if (isOnSticker(x, y)) {
                    mode = DRAG;
                } else {
                    return false;
                }
                downX = x;
                downY = y;
                downMatrix.set(matrix);
                active = true;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode != NONE && event.getPointerCount() == 2) {
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    downDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    downAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(matrix);
                    mode = ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(downMatrix);
                    matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                } else if (mode == HANDLE && downDistance > 0) {
                    float distance = (float) Math.hypot(event.getX() - midX, event.getY() - midY);
                    matrix.set(downMatrix);
                    matrix.postScale(distance / downDistance, distance / downDistance, midX, midY);
                    matrix.postRotate(angle(midX, midY, event.getX(), event.getY()) - downAngle, midX, midY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && downDistance > 0) {
                    float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    matrix.set(downMatrix);
                    matrix.postScale(distance / downDistance, distance / downDistance, midX, midY);
                    matrix.postRotate(angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - downAngle, midX, midY);
                    matrix.postTranslate((event.getX(0) + event.getX(1)) / 2f - midX,
                            (event.getY(0) + event.getY(1)) / 2f - midY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the remaining finger does nothing until it is lifted
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
