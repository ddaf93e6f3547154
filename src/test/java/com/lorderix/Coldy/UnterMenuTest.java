/*
 * Tests the level page by driving its view frame by frame through Screens, then checking the texts
 * drawn with their x positions, sampled pixels, the activities started and the files saved. The
 * progress helper writes level rows to storage before a test opens a world, so whatever the page
 * loads is fixed in advance. Tiles are found through the page's own LvlDesign rectangles, and
 * hints and links by fixed fractions of the screen. Swipes run 30 extra frames so the pages come
 * to rest before anything is measured.
 */
package com.lorderix.Coldy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The level page (UnterMenuActivity / UnterMenu): tiles, locks, stars, pages, hints and links,
 * driven as its thread and the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class UnterMenuTest {

	/**
	 * The size of the bitmap that Screens.frames draws into; hint and button positions below are
	 * fractions of it.
	 */
	private static final int W = 320, H = 470;
	/**
	 * Kept so a test can pause, resume or destroy the activity after opening it.
	 */
	private ActivityController<UnterMenuActivity> controller;
	private UnterMenuActivity activity;
	private UnterMenu page;
	/**
	 * Aliases of Screens' static lists: every frame clears and refills them, so read them only
	 * right after a draw.
	 */
	private final List<String> texts = Screens.texts;
	private final List<Float> textX = Screens.textX;

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Saves progress as the game does: rows of {world, level, lock, star1, star2, star3}. */
	private static void progress(int[]... rows) {
		// Sets the given rows and then saves every level of worlds 1 to 6, 1 to 25 each; levels
		// not in rows are saved with whatever this SpeichernLaden already holds. In these tests a
		// lock slot of 0 opens a tile and 2 keeps it locked.
		SpeichernLaden data = new SpeichernLaden(app());
		for (int[] r : rows)
			data.lvl[r[0]][r[1]] = new int[] { r[2], r[3], r[4], r[5] };
		for (int world = 1; world <= 6; world++)
			for (int level = 1; level <= 25; level++)
				data.speichern_unterlvl(world, level);
	}

	private void open(int world) {
		// Must run before the activity is built so that MediaPlayer.create finds the click sound.
		Screens.setUp();
		Intent intent = new Intent(app(), UnterMenuActivity.class).putExtra("MENU_HAUPTLVL", world);
		controller = Robolectric.buildActivity(UnterMenuActivity.class, intent).setup();
		activity = controller.get();
		page = (UnterMenu) Screens.content(activity);
		// Five frames let the page lay itself out before a test reads or taps it.
		Screens.frames(page, 5);
	}

	/** Runs and draws one frame, noting each text drawn and its x. */
	private Bitmap draw() {
		return Screens.frames(page, 1);
	}

	/**
	 * Draws a fresh frame and returns the x of the first matching text, failing with the full list
	 * if the text is missing.
	 */
	private float xOf(String text) {
		draw();
		int i = texts.indexOf(text);
		assertTrue(text + " not drawn, drawn: " + texts, i >= 0);
		return textX.get(i);
	}

	/** Swipes one page on (dir 1) or back (dir -1) and lets the pages settle. */
	private void swipe(int dir) {
		// Drags along y = 10, above the tiles; dir 1 runs from x 260 to 60, leftward, which brings
		// the next page in.
		Screens.swipe(page, W / 2f + dir * 100, 10, W / 2f - dir * 100, 10);
		Screens.frames(page, 30);
	}

	private void tapTile(int level) {
		// Uses the world from the intent, not the page in view, to find the tile's rectangle.
		RectF r = page.LvlDesign(page.getFromIntent(), level).getRectF();
		Screens.tap(page, r.centerX(), r.centerY());
	}

	private Intent started() {
		// Each call takes one started intent off the queue, so a second call after a single start
		// returns null.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String url(int id) {
		return app().getString(id);
	}

	@Test
	public void newInstallOpensOnlyLevelOneAndItsTapStartsTheGame() {
		open(1);
		draw();
		for (int level = 1; level <= 25; level++)
			assertTrue("tile " + level + " has no number", texts.contains("" + level));
		// Tiles are tapped from 25 down to 2 so that any one of them starting the game shows up
		// before tile 1 is tried.
		for (int level = 25; level >= 2; level--) {
			tapTile(level);
			assertNull("locked level " + level + " started something", started());
		}
		assertFalse(activity.isFinishing());
		tapTile(1);
		Intent game = started();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("UNTERLVL", 0));
		assertEquals(1, game.getIntExtra("OBERLVL", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theSavedLockSlotDecidesWhichTileOpens() {
		// Lock slot 2 closes 1-1 even though it is the first level, and slot 0 opens 1-7.
		progress(new int[] { 1, 1, 2, 0, 0, 0 }, new int[] { 1, 7, 0, 0, 0, 0 });
		open(1);
		tapTile(1);
		assertNull("a locked 1-1 started the game", started());
		tapTile(7);
		Intent game = started();
		assertEquals(7, game.getIntExtra("UNTERLVL", 0));
		assertEquals(1, game.getIntExtra("OBERLVL", 0));
	}

	@Test
	public void swipesMoveBetweenPagesOneToFour() {
		// A different star count per world tells the centred total of each page apart.
		progress(new int[] { 1, 1, 0, 1, 0, 0 }, new int[] { 2, 1, 2, 1, 1, 0 }, new int[] { 3, 1, 2, 1, 1, 1 });
		open(1);
		// Swiping back from page 1 must leave page 1 in place, so its total "1 / 75" stays
		// centred.
		swipe(-1);
		assertEquals(W / 2f, xOf("1 / 75"), 1);
		for (int world = 2; world <= 3; world++) {
			swipe(1);
			assertEquals("page " + world, W / 2f, xOf(world + " / 75"), 1);
		}
		swipe(1);
		swipe(1);
		draw();
		// Page 4 may draw " / 75" texts elsewhere; only one centred within a pixel would count as
		// a total.
		for (int i = 0; i < texts.size(); i++)
			assertFalse("page 4 shows a total", texts.get(i).endsWith(" / 75") && Math.abs(textX.get(i) - W / 2f) < 1);
		swipe(-1);
		assertEquals(W / 2f, xOf("3 / 75"), 1);
	}

	@Test
	public void backKeyAndBackButtonStartTheMenuAtThatWorld() {
		open(3);
		// Both the down and the up event are sent, as a real key press would send them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent menu = started();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(3, menu.getIntExtra("MENU_HAUPTLVL", 0));
		assertTrue(activity.isFinishing());

		open(2);
		// The back button sits at the bottom left of the screen, 20 px above the lower edge.
		Screens.tap(page, 30, H - 20);
		menu = started();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(2, menu.getIntExtra("MENU_HAUPTLVL", 0));
		assertTrue(activity.isFinishing());
	}

	/** The pixel at the centre of star k (1..3) under a tile. */
	private int star(Bitmap frame, int level, int k) {
		RectF r = page.LvlDesign(1, level).getRectF();
		// Stars are spaced 4.7% of the width apart around the tile centre and sit 1.5% of the
		// height above its bottom; for k = 1 that is 15.04 px left of the centre.
		return frame.getPixel((int) (r.centerX() + (k - 2) * W / 100f * 4.7f), (int) (r.bottom - H / 100f * 1.5f));
	}

	/** Whether the top band of two tiles (above number and stars) differs: the diamond's outline. */
	private boolean topsDiffer(Bitmap frame, int a, int b) {
		RectF ra = page.LvlDesign(1, a).getRectF(), rb = page.LvlDesign(1, b).getRectF();
		// Scans rows 2 to 11 below the top, inset 6 px on each side; a single differing pixel
		// counts as a difference.
		for (int dx = 6; dx < ra.width() - 6; dx++)
			for (int dy = 2; dy < 12; dy++)
				if (frame.getPixel((int) ra.left + dx, (int) ra.top + dy) != frame.getPixel((int) rb.left + dx, (int) rb.top + dy))
					return true;
		return false;
	}

	@Test
	public void earnedStarsDiamondsAndTheTotalShow() throws Exception {
		// Stars are 3 + 1 + 0 + 3 + 2 + 0 = 9, giving the centred total "9 / 75".
		progress(new int[] { 1, 1, 0, 1, 1, 1 }, new int[] { 1, 2, 0, 1, 0, 0 }, new int[] { 1, 3, 0, 0, 0, 0 },
				new int[] { 1, 4, 0, 1, 1, 1 }, new int[] { 1, 5, 0, 0, 1, 1 }, new int[] { 1, 6, 0, 0, 0, 0 });
		open(1);
		Bitmap frame = draw();
		Screens.save(frame, "levelpage");
		assertEquals(W / 2f, xOf("9 / 75"), 1);
		int earned = star(frame, 1, 1), unearned = star(frame, 3, 1);
		assertNotEquals("earned and unearned stars look alike", earned, unearned);
		assertEquals(earned, star(frame, 2, 1));
		assertEquals(unearned, star(frame, 2, 2));
		assertEquals(unearned, star(frame, 2, 3));
		assertEquals(earned, star(frame, 5, 3));
		// Each check compares two tiles whose rows differ only in stars, so any difference in the
		// top band comes from the diamond.
		assertTrue("no diamond on 1-1 (3 stars)", topsDiffer(frame, 1, 2));
		assertFalse("a diamond on 1-2 (1 star)", topsDiffer(frame, 2, 3));
		assertFalse("a diamond on 1-5 (2 stars)", topsDiffer(frame, 5, 6));
	}

	@Test
	public void pagesTwoAndThreeShowTheStarHintUntilOkAndStayLocked() throws Exception {
		open(1);
		swipe(1);
		Bitmap frame = draw();
		Screens.save(frame, "levelpage_hint");
		// On a new install page 2's hint reads "0 / 50".
		assertTrue("page 2 shows no star hint", texts.contains("0 / 50"));
		tapTile(1);
		assertNull("a level of world 2 opened", started());
		// The hint's Ok button: centred on the hint (90% wide, from 5% of the width), 63.5% down.
		Screens.tap(page, W / 100f * 50, H / 100f * 63.5f);
		draw();
		assertFalse("the star hint stays after Ok", texts.contains("0 / 50"));
		swipe(1);
		draw();
		assertTrue("page 3 shows no star hint", texts.contains("0 / 100"));
		tapTile(1);
		assertNull("a level of world 3 opened", started());
	}

	@Test
	public void starsCountPerWorldOnThePageAndOverAllWorldsInTheHint() {
		// The page counts world 1 only (3 + 2 = 5) and page 2 counts world 2 only (2); the hint
		// adds all worlds, 5 + 2 + 1 from 6-25 = 8.
		progress(new int[] { 1, 1, 0, 1, 1, 1 }, new int[] { 1, 2, 0, 1, 0, 1 }, new int[] { 2, 1, 2, 1, 1, 0 },
				new int[] { 6, 25, 2, 0, 1, 0 });
		open(1);
		assertEquals(W / 2f, xOf("5 / 75"), 1);
		swipe(1);
		assertEquals(W / 2f, xOf("2 / 75"), 1);
		assertTrue("the hint counts no 8 stars over all worlds: " + texts, texts.contains("8 / 50"));
	}

	@Test
	public void fiftyStarsSwapPageTwosStarHintForTheProHint() {
		// 17 levels of three stars each give 51, one over the 50 that page 2's star hint asks for.
		int[][] rows = new int[17][];
		for (int level = 1; level <= 17; level++)
			rows[level - 1] = new int[] { 1, level, 0, 1, 1, 1 };
		progress(rows);
		open(2);
		draw();
		assertFalse("51 stars still show page 2's star hint", texts.contains("51 / 50"));
		// Only the first line is checked, since the string breaks into lines at "-".
		assertTrue("no Pro hint", texts.contains(app().getString(R.string.proversion_untermenu).split("-")[0]));
		tapTile(1);
		assertNull("world 2 opened in the Free edition", started());
		// The Pro hint's button: centred on the hint, 75% to 82% down.
		Screens.tap(page, W / 100f * 50, H / 100f * 78.5f);
		Intent pro = started();
		assertEquals(Intent.ACTION_VIEW, pro.getAction());
		assertEquals(url(R.string.google_pro), pro.getDataString());
		swipe(1);
		draw();
		assertTrue("page 3 shows no star hint", texts.contains("51 / 100"));
	}

	@Test
	public void comingSoonPageOpensTheLiteAndReonLinks() throws Exception {
		open(1);
		for (int i = 0; i < 3; i++)
			swipe(1);
		// More frames after the third swipe so the last page is fully in place before the tapped
		// positions are read.
		Screens.frames(page, 30);
		Screens.save(draw(), "levelpage_soon");
		// The image spans 17% to 53% of the height, the logo 55% to 68%, both centred.
		Screens.tap(page, W / 2f, H / 100f * 35);
		Intent soon = started();
		assertEquals(Intent.ACTION_VIEW, soon.getAction());
		assertEquals(url(R.string.google_lite), soon.getDataString());
		Screens.tap(page, W / 2f, H / 100f * 61);
		Intent reon = started();
		assertEquals(Intent.ACTION_VIEW, reon.getAction());
		assertEquals(url(R.string.facebook_reon_name), reon.getDataString());
	}

	@Test
	public void totalMovesWithItsPageDuringASwipe() {
		progress(new int[] { 1, 1, 0, 1, 1, 1 });
		open(1);
		// No ACTION_UP follows, so the page is still held mid-drag when the frame is drawn.
		Screens.touch(page, MotionEvent.ACTION_DOWN, 300, 10);
		Screens.touch(page, MotionEvent.ACTION_MOVE, 200, 10);
		// Held 100 px to the left: page 1 and its tiles sit 100 px left, and so must its total.
		assertEquals(W / 2f - 100, xOf("3 / 75"), 1);
		// Page 2's total, whose world has no stars, sits one screen width to the right of page
		// 1's: 60 + 320 = 380.
		assertEquals(W / 2f + W - 100, xOf("0 / 75"), 1);
	}

	private static byte[] file(String name) throws Exception {
		// Reads the whole private file; a missing file throws.
		try (FileInputStream in = app().openFileInput(name)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void aDialogOpenedAfterAReturnToThePagePausesIt() throws Exception {
		open(1);
		// Pausing and resuming first makes the dialog open on a page that has already returned.
		controller.pause().resume();
		activity.dialogState();
		// The thread's run flag is read by reflection from the private _thread field.
		java.lang.reflect.Field thread = UnterMenu.class.getDeclaredField("_thread");
		thread.setAccessible(true);
		assertFalse(((com.lorderix.Coldy.Threads.UnterMenuThread) thread.get(page)).run);
	}

	@Test
	public void progressIsSavedWhenThePageIsDestroyed() throws Exception {
		open(1);
		assertFalse(new File(app().getFilesDir(), "coldy_LvlMenu_1_1").exists());
		controller.destroy();
		// With no saved progress, destroying the page writes level 1-1 open (lock slot 0) and
		// every other level locked (slot 2), four bytes each.
		assertArrayEquals(new byte[] { 0, 0, 0, 0 }, file("coldy_LvlMenu_1_1"));
		assertArrayEquals(new byte[] { 2, 0, 0, 0 }, file("coldy_LvlMenu_1_2"));
		assertArrayEquals(new byte[] { 2, 0, 0, 0 }, file("coldy_LvlMenu_6_25"));
	}
}
