/*
 * Draws a filled triangle pointing in one of four directions inside a box of its configured width
 * and height. Color, size and direction come from XML attributes in the two-argument constructor;
 * the one-argument constructor keeps the defaults. Measurement forces the view to exactly the
 * triangle's size, and drawing closes a three-point path in that box with the stored color.
 */
package cn.jalvanex.pet.widget.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.jalvanex.pet.R;

public class ChatTriangleView extends View {
    private final int DIRECTION_UP = 0x00;
    private final int DIRECTION_DOWN = 0x01;
    private final int DIRECTION_LEFT = 0x02;
    private final int DIRECTION_RIGHT = 0x03;
    private final Paint paint = new Paint();
    private int color = Color.BLACK;
    private int triangleWidth = 50;
    private int triangleHeight = 50;
    private int direction = 0x00;

    public ChatTriangleView(Context context) {
        super(context);
    }

    public ChatTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index within the styleable: 0 color, 1 direction, 2 height, 3
        // width. getDimension yields pixels as a float, truncated here, and absent attributes keep
        // the 50-pixel, black, upward defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatTriangleView, 0, 0);
        color = a.getColor(0, color);
        triangleWidth = (int) a.getDimension(3, triangleWidth);
        triangleHeight = (int) a.getDimension(2, triangleHeight);
        direction = a.getInt(1, direction);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // Each direction lists three corners inside the width-by-height box. For example, up at 50
        // by 50 gives (0,50), (50,50) and apex (25,0); halving is integer, so a width of 51 still
        // puts the apex at 25. An unknown direction leaves the path empty, and nothing is drawn.
        switch (direction) {
            case DIRECTION_UP:
                path.moveTo(0, triangleHeight);
                path.lineTo(triangleWidth, triangleHeight);
                path.lineTo(triangleWidth / 2, 0);
                break;
            case DIRECTION_DOWN:
                path.moveTo(0, 0);
                path.lineTo(triangleWidth / 2, triangleHeight);
                path.lineTo(triangleWidth, 2);
                break;
            case DIRECTION_LEFT:
                path.moveTo(0, triangleHeight / 2);
                path.lineTo(triangleWidth, triangleHeight);
                path.lineTo(triangleWidth, 0);
                break;
            case DIRECTION_RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, triangleHeight);
                path.lineTo(triangleWidth, triangleHeight / 2);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the parent's measurement and ignores the specs, so layout params cannot size
        // the view differently from the triangle.
        setMeasuredDimension(triangleWidth, triangleHeight);
    }

}
