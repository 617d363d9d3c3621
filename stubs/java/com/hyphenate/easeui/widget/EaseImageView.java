/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget): an ImageView drawn as it is (shape
   0), as a circle (1) or as a rectangle with rounded corners (2), with an optional border. From XML
   it reads the app attributes ease_shape_type, ease_radius, ease_border_width and
   ease_border_color when the app declares them. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EaseImageView extends AppCompatImageView {

    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_ROUND = 1;
    public static final int SHAPE_RECTANGLE = 2;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shapeType;
    private int radius;
    private int borderWidth;
    private int borderColor = Color.TRANSPARENT;

    public EaseImageView(Context context) {
        this(context, null);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            shapeType = readInt(context, attrs, "ease_shape_type", shapeType);
            radius = readDimension(context, attrs, "ease_radius", radius);
            borderWidth = readDimension(context, attrs, "ease_border_width", borderWidth);
            borderColor = readColor(context, attrs, "ease_border_color", borderColor);
        }
    }

    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int fallback) {
        TypedArray array = attribute(context, attrs, name);
        if (array == null) {
            return fallback;
        }
        try {
            return array.getInt(0, fallback);
        } finally {
            array.recycle();
        }
    }

    private static int readDimension(Context context, AttributeSet attrs, String name, int fallback) {
        TypedArray array = attribute(context, attrs, name);
        if (array == null) {
            return fallback;
        }
        try {
            return array.getDimensionPixelSize(0, fallback);
        } finally {
            array.recycle();
        }
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int fallback) {
        TypedArray array = attribute(context, attrs, name);
        if (array == null) {
            return fallback;
        }
        try {
            return array.getColor(0, fallback);
        } finally {
            array.recycle();
        }
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeType == SHAPE_NONE) {
            super.onDraw(canvas);
            drawBorder(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (shapeType == SHAPE_ROUND) {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawBorder(canvas);
    }

    private void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        float inset = borderWidth / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (shapeType == SHAPE_ROUND) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - inset, borderPaint);
        } else if (shapeType == SHAPE_RECTANGLE) {
            canvas.drawRoundRect(bounds, radius, radius, borderPaint);
        } else {
            canvas.drawRect(bounds, borderPaint);
        }
    }
}
