/*
 * Draws a scan-window overlay: a translucent shadow over everything outside a frame rectangle,
 * plus one corner bitmap in each corner of the frame. init reads the shadow color, decodes the
 * four corner drawables and creates an anti-aliased paint, then leaves the view invisible.
 * setWindowFrame stores the frame, requests a redraw and shows the view. draw paints the shadow
 * first and the corners second, so the corners sit on top. setCornerColor and setShadowColor
 * change the colors used from the next draw onward.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.ImageUtils2;

import cn.jalvanex.pet.R;

public class FinderView extends View {
	/**
	 * ARGB black with alpha 0x96, about 59% opaque.
	 */
	private static final int DEFAULT_SHADOW_COLOR = 0x96000000;

	// 扫码框的左右上下坐标
	private int frameLeft, frameTop, frameRight, frameBottom;
	// scan_window四个角的图片
	private Bitmap cornerLeftTopBitmap;
	private Bitmap cornerRightTopBitmap;
	private Bitmap cornerLeftBottomBitmap;
	private Bitmap cornerRightBottomBitmap;

	/**
	 * Shared by both drawing passes; each pass sets the color or alpha it needs before drawing.
	 */
	private Paint paint;

	// 阴影部分的颜色
	private int shadowColor;

	public FinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FinderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// With no attributes, shadowColor keeps its field default of 0 until setShadowColor is
		// called.
		if (attrs == null)
			return;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.scan);
		// Reads index 0 of the scan styleable and falls back to the default when it is unset.
		shadowColor = typedArray.getColor(0, DEFAULT_SHADOW_COLOR);
		typedArray.recycle();
	}

	/**
	 * 画扫描框边上的角
	 */
	private void drawCorners(Canvas canvas) {
		// drawShadow leaves the shadow's alpha on the paint, so it is reset to opaque here or the
		// corners would come out faded. The right and bottom corners are offset by their bitmap's
		// width or height so every image sits inside the frame edges.
		paint.setAlpha(0xFF);

		// scan_window_corner_left_top
		canvas.drawBitmap(cornerLeftTopBitmap, frameLeft, frameTop, paint);

		// scan_window_corner_right_top
		canvas.drawBitmap(cornerRightTopBitmap, frameRight - cornerRightTopBitmap.getWidth(), frameTop, paint);

		// scan_window_corner_left_bottom
		canvas.drawBitmap(cornerLeftBottomBitmap, frameLeft, frameBottom - cornerLeftBottomBitmap.getHeight(), paint);

		// scan_window_corner_right_bottom
		canvas.drawBitmap(cornerRightBottomBitmap, frameRight - cornerRightBottomBitmap.getWidth(),
				frameBottom - cornerRightBottomBitmap.getHeight(), paint);
	}

	/**
	 * Four bands leave the frame's interior uncovered: on a 1080x1920 view with frame
	 * (240,600,840,1200), they are the top 0–600, the left 0–240 and the right 840–1080 between y
	 * 600 and 1200, and the bottom 1200–1920.
	 */
	private void drawShadow(Canvas canvas) {
		paint.setColor(shadowColor);
		canvas.drawRect(0, 0, getWidth(), frameTop, paint);
		canvas.drawRect(0, frameTop, frameLeft, frameBottom, paint);
		canvas.drawRect(frameRight, frameTop, getWidth(), frameBottom, paint);
		canvas.drawRect(0, frameBottom, getWidth(), getHeight(), paint);
	}

	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
		// The frame fields start at 0, so the view stays hidden until setWindowFrame supplies real
		// coordinates.
		setVisibility(INVISIBLE);
		loadCornerBitmaps(context);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	private void loadCornerBitmaps(Context context) {
		Resources res = context.getResources();

		cornerLeftTopBitmap = BitmapFactory.decodeResource(res, R.drawable.scan_window_corner_left_top);
		cornerRightTopBitmap = BitmapFactory.decodeResource(res, R.drawable.scan_window_corner_right_top);
		cornerLeftBottomBitmap = BitmapFactory.decodeResource(res, R.drawable.scan_window_corner_left_bottom);
		cornerRightBottomBitmap = BitmapFactory.decodeResource(res, R.drawable.scan_window_corner_right_bottom);
	}

	@Override
	public void draw(Canvas canvas) {
		// The base draw runs first so the view's own background ends up beneath the overlay.
		super.draw(canvas);

		// 画阴影部分
		drawShadow(canvas);

		// 画四个角
		drawCorners(canvas);

	}

	public void setWindowFrame(int left, int top, int right, int bottom) {
		frameLeft = left;
		frameTop = top;
		frameRight = right;
		frameBottom = bottom;
		invalidate();
		setVisibility(VISIBLE);
	}

	public void setCornerColor(int color) {
		// Each tint replaces the stored bitmap, so repeated calls tint the already-tinted images.
		cornerLeftTopBitmap = ImageUtils2.tintBitmap(cornerLeftTopBitmap, color);
		cornerRightTopBitmap = ImageUtils2.tintBitmap(cornerRightTopBitmap, color);
		cornerLeftBottomBitmap = ImageUtils2.tintBitmap(cornerLeftBottomBitmap, color);
		cornerRightBottomBitmap = ImageUtils2.tintBitmap(cornerRightBottomBitmap, color);
	}

	public void setShadowColor(int color) {
		shadowColor = color;
	}

}
