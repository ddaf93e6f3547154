package com.lorderix.Coldy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives a screen as its thread and the system would: run() and onDraw(canvas) a frame, touches
 * to onTouchEvent. No surface exists under Robolectric, so the screen threads never start.
 */
public final class Screens {

	/** The texts that the last frame drew, and the x of each. */
	public static final List<String> texts = new ArrayList<>();
	public static final List<Float> textX = new ArrayList<>();

	private Screens() {
	}

	/** Host set-up: lets MediaPlayer.create find the click sound. */
	public static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	public static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Runs and draws n frames, noting the texts of the last; returns the last frame. */
	public static Bitmap frames(View screen, int n) {
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		try {
			Method run = screen.getClass().getMethod("run");
			Method draw = screen.getClass().getMethod("onDraw", Canvas.class);
			for (int i = 0; i < n; i++) {
				texts.clear();
				textX.clear();
				run.invoke(screen);
				draw.invoke(screen, new Canvas(bitmap) {
					@Override
					public void drawText(String text, float x, float y, Paint paint) {
						texts.add(text);
						textX.add(x);
						super.drawText(text, x, y, paint);
					}
				});
				shadowOf(android.os.Looper.getMainLooper()).idle();
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e.getCause() != null ? e.getCause() : e);
		}
		return bitmap;
	}

	public static void touch(View screen, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		screen.onTouchEvent(event);
		event.recycle();
	}

	/** A press and release at one point, with frames between. */
	public static void tap(View screen, float x, float y) {
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		frames(screen, 2);
		touch(screen, MotionEvent.ACTION_UP, x, y);
		frames(screen, 2);
	}

	/** A drag from one point to another in steps, each followed by a frame. */
	public static void swipe(View screen, float x1, float y1, float x2, float y2) {
		touch(screen, MotionEvent.ACTION_DOWN, x1, y1);
		frames(screen, 1);
		for (int i = 1; i <= 8; i++) {
			touch(screen, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
			frames(screen, 1);
		}
		touch(screen, MotionEvent.ACTION_UP, x2, y2);
		frames(screen, 1);
	}

	public static void save(Bitmap bitmap, String name) throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** How many distinct colours the frame holds: a blank frame has one. */
	public static int colours(Bitmap bitmap) {
		Set<Integer> seen = new HashSet<>();
		for (int x = 0; x < bitmap.getWidth(); x += 4)
			for (int y = 0; y < bitmap.getHeight(); y += 4)
				seen.add(bitmap.getPixel(x, y));
		return seen.size();
	}
}
