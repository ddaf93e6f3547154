package com.lorderix.Coldy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Objects.Coldy;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Obj_Button;
import com.lorderix.Coldy.Objects.Obj_Grip;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.ColdyInfo;
import com.lorderix.Coldy.Zubehor.Koordinate;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Playing world 1 in GameActivity/Game, driven as GameThread and the system drive it: run() and
 * onDraw a frame, touches to onTouchEvent. Directions: 1 up, 2 right, 3 down, 4 left.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private Context app;
	private int b, h;
	/** Texts drawn in the last frame. */
	private final List<String> texts = Screens.texts;

	@Before
	public void setUp() {
		Screens.setUp();
		app = RuntimeEnvironment.getApplication();
		Allgemein a = new Allgemein(app);
		b = a.b;
		h = a.h;
		tutorial(false);
	}

	// ----------------------------------------------------------------------------- jobs

	@Test
	public void playing_swipeOnColdyMovesItUntilAWallStopsIt_andTheHudShows() throws Exception {
		Game g = game(start(1));
		Coldy c = coldy(g);
		Screens.frames(g, 2);
		assertTrue(texts.contains("Level 1 - Welt 1"));
		assertTrue(texts.contains("0 sec."));
		assertCell(c, 2, 4);

		// A swipe that starts beside Coldy leaves it where it is.
		Koordinate e = einzug(g);
		Screens.swipe(g, 5 * b + e.x, 10 * h + e.y, 5 * b + e.x, 13 * h + e.y);
		Screens.frames(g, 20);
		assertCell(c, 2, 4);

		// Down from (2,4): it slides over star 1 and stops on the wall at (2,8).
		move(g, 3);
		assertCell(c, 2, 7);
		Bitmap shot = Screens.frames(g, 1);
		Screens.save(shot, "game_play");
		assertTrue(Screens.colours(shot) > 20);
	}

	@Test
	public void finish_nextSavesTheStarsUnlocksAndBuildsTheNextLevel() throws Exception {
		Game g = game(start(1));
		Screens.frames(g, 1);
		move(g, 3);
		move(g, 2);
		move(g, 3);
		Bitmap shot = Screens.frames(g, 60);
		Screens.save(shot, "finish_dialog");
		assertTrue(texts.containsAll(List.of("Coldtastisch!", "Weiter", "Menü", "Erneut")));
		assertNull("nothing saved before a button", saved(1));

		finishButton(g, 1);
		assertArrayEquals(new int[] {0, 1, 1, 1}, saved(1));
		assertEquals("1-2 unlocked", 0, saved(2)[0]);
		assertEquals(3, new SpeichernLaden(app).countSterne(1));
		Screens.frames(g, 1);
		assertTrue(texts.contains("Level 2 - Welt 1"));
		assertCell(coldy(g), 2, 3);
	}

	@Test
	public void finish_inALevelWhoseCameraMovedTheDrawnButtonTakesTheTap() throws Exception {
		Game g = game(start(9));
		toFinish(g);
		Koordinate e = einzug(g);
		assertTrue("the camera has moved", e.x != 0 || e.y != 0);
		// Near the drawn top left corner of "Weiter".
		Objekt next = ((Objekt[]) get(get(g, "SHOW_FINISH"), "button"))[1];
		Screens.tap(g, next.x + 4 + e.x, next.y + 4 + e.y);
		Screens.frames(g, 1);
		assertTrue(texts.contains("Level 10 - Welt 1"));
	}

	@Test
	public void pause_backAndThePauseIconShowTheDialogWhoseButtonsWork() throws Exception {
		GameActivity a = start(1);
		Game g = game(a);
		Screens.frames(g, 1);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(visible(d));
		assertFalse("thread paused", thread(g).run);
		click(d, R.id.game_zuruck);
		assertFalse(visible(d));
		assertTrue("thread resumed", thread(g).run);

		// The pause icon, bottom right.
		Screens.tap(g, 320 - b * 0.6f, 470 - h * 0.6f);
		assertTrue(visible(d));
		click(d, R.id.game_nextlvl);
		assertFalse(visible(d));
		Screens.frames(g, 1);
		assertTrue(texts.contains("Level 2 - Welt 1"));

		a.onBackPressed();
		click(d, R.id.game_prevlvl);
		Screens.frames(g, 1);
		assertTrue(texts.contains("Level 1 - Welt 1"));

		Thread.sleep(1050);
		Screens.frames(g, 1);
		a.onBackPressed();
		click(d, R.id.game_restart);
		assertRestart(a, 1);
		click(d, R.id.game_levelauswahl);
		assertLevelPage(a);
	}

	@Test
	public void tips_theLevelTipBlocksSwipesUntilTapped_andIsSavedAsShown() throws Exception {
		tutorial(true);
		Game g = game(start(1));
		Coldy c = coldy(g);
		Screens.frames(g, 60);
		Screens.save(Screens.frames(g, 1), "game_tip");
		assertTrue(texts.contains("Hallo, ich bin Coldy!"));

		move(g, 3);
		assertCell(c, 2, 4);

		// A tap on the bubble, which hangs above and right of Coldy, dismisses the tip.
		Screens.tap(g, 160, 50);
		Screens.frames(g, 60);
		assertFalse(texts.contains("Hallo, ich bin Coldy!"));
		assertTrue(app.getSharedPreferences("tutorial_fortschritt", 0).getBoolean("GAME11", false));
		move(g, 3);
		assertCell(c, 2, 7);
	}

	@Test
	public void gifts_aGiftTakenShowsItsPopup_isSavedOnFinish_andIsNotPlacedAgain() throws Exception {
		Game g = game(start(3));
		Screens.frames(g, 1);
		assertTrue(g.lvlGeschenk);
		move(g, 2);
		move(g, 3);
		move(g, 4);
		move(g, 1);
		move(g, 2); // over the gift at (4,5)
		Screens.save(Screens.frames(g, 1), "game_gift");
		assertTrue(texts.contains("Farbe: Blau"));
		assertFalse(unlocked("farbe_blau"));
		// Each gift's picture is the part its text and key name.
		SpeichernLaden data = new SpeichernLaden(app);
		assertEquals("mund_vampir", data.geschenk_getString(12, 2));
		assertEquals(R.drawable.data_mund_vampir_1, data.geschenk_getBitmap(12));
		assertEquals(R.drawable.data_mund_verwirrt_1, data.geschenk_getBitmap(13));

		move(g, 3);
		move(g, 4);
		move(g, 1);
		move(g, 2);
		move(g, 3); // into the finish
		Screens.frames(g, 1);
		assertTrue(unlocked("farbe_blau"));

		Game again = game(start(3));
		Screens.frames(again, 1);
		assertFalse(again.lvlGeschenk);
		assertNull(again.geschenk);

		// The customiser (the main menu dragged up) draws blue in colour, not dark and locked.
		View menu = Screens.content(Robolectric.buildActivity(MenuActivity.class).setup().get());
		Screens.frames(menu, 5);
		Screens.swipe(menu, 160, 420, 160, 300);
		Bitmap shot = Screens.frames(menu, 80);
		Screens.save(shot, "customiser_blue");
		GraphicObject blue = ((GraphicObject[]) get(get(get(menu, "coldy"), "auswahl"), "farben"))[1];
		int px = shot.getPixel((int) blue.xBMH(), (int) blue.yBMH());
		assertTrue(Color.blue(px) > Color.red(px) + 100);
	}

	// ----------------------------------------------------------------------------- rules

	@Test
	public void buttonsAndGripsTakeAMoverOnlyFromTheSideItMovesTo() {
		Obj_Button button = new Obj_Button(new Allgemein(app), 2 * b, 2 * h, false, 0);
		Obj_Grip grip = new Obj_Grip(app, Bitmap.createBitmap(b, h, Bitmap.Config.ARGB_8888), 2 * b, 2 * h);
		// Going up, arrived from below: its top edge in the cell's top quarter.
		float y = 2 * h + h / 8f;
		assertTrue(button.collisionProof(1, 2 * b, y, 3 * b, y + h));
		assertTrue(grip.collisionProof(1, 2 * b, y, 3 * b, y + h));
		// Going up, already past: only its bottom edge is left in the cell.
		y = 2 * h - h / 8f;
		assertFalse(button.collisionProof(1, 2 * b, y, 3 * b, y + h));
		assertFalse(grip.collisionProof(1, 2 * b, y, 3 * b, y + h));
	}

	@Test
	public void aFinishDialogButtonOfEqualSizeJoinsTheButtonsThere() throws Exception {
		ColdyInfo info = new ColdyInfo(app, true, 200, 100, "Weiter");
		info.setButtonAlleGleicheGrosse(2, "Menü");
		Objekt[] button = (Objekt[]) get(info, "button");
		assertTrue(button[1].zusatz[1] && button[2].zusatz[1]);
	}

	@Test
	public void everyWorld1LevelBuildsAndDraws_framedLikeTheLevelsBuiltFromCode() throws Exception {
		// 1-12 is built from a level code by ladeLvl, which sets the camera limits itself.
		float codeBuilt = einzug(frameOf(start(12), 1)).y;
		for (int n = 1; n <= 25; n++) {
			GameActivity a = start(n);
			Game g = game(a);
			Bitmap shot = Screens.frames(g, 2);
			assertTrue("level " + n, texts.contains("Level " + n + " - Welt 1"));
			assertTrue("level " + n, Screens.colours(shot) > 20);
			assertNull("level " + n + " has Coldy", shadowOf(a).getNextStartedActivity());
			assertNotNull("level " + n + " has a finish", get(g, "finish"));
			assertEquals("level " + n + " vertical camera", codeBuilt, einzug(g).y, 0);
		}
	}

	@Test
	public void teleportsStarsMovingBlocksAndDirectionArrowsActAsTheCodeSays() throws Exception {
		// 1-8: one swipe right runs through both teleporter pairs, over all three stars, into
		// the finish; the HUD star turns from faint to full. (Walls fly in on the first frames.)
		Game g = game(start(8));
		int faint = Screens.frames(g, 60).getPixel(40, 5);
		move(g, 2);
		assertCell(coldy(g), 9, 13);
		int full = Screens.frames(g, 1).getPixel(40, 5);
		Screens.frames(g, 60);
		assertTrue(texts.contains(app.getString(R.string.didIt_coldtastisch)));
		assertTrue(Color.blue(faint) > 150 && Color.blue(full) < 100);

		// 1-16: Coldy runs into the block at (5,2) and stops; the block slides on to the wall.
		g = game(start(16));
		Screens.frames(g, 1);
		move(g, 2);
		Screens.frames(g, 100);
		assertCell(coldy(g), 2 + 2, 2);
		GraphicObject block = (GraphicObject) ((List<?>) get(g, "_move")).get(0);
		assertEquals(8 * b, block.x, 0.5f);

		// 1-25: from a swipe down, each arrow sets Coldy on its cell and turns it its way.
		g = game(start(25));
		Screens.frames(g, 1);
		Coldy c = coldy(g);
		swipe(g, 3);
		List<String> turns = new ArrayList<>();
		for (int i = 0, dir = 3; i < 600 && turns.size() < 4; i++, Screens.frames(g, 1))
			if (c.direction != dir) {
				dir = c.direction;
				turns.add(dir + "@" + Math.round(c.x / b) + "," + Math.round(c.y / h));
			}
		assertEquals(List.of("2@2,4", "1@8,4", "4@8,2", "3@5,2"), turns);
	}

	@Test
	public void theReplayIconRestartsTheLevel_onlyAfterTheFirstSecond() throws Exception {
		GameActivity a = start(5);
		Game g = game(a);
		Screens.frames(g, 1);
		tapNow(g, 12, 12);
		assertNull(shadowOf(a).getNextStartedActivity());
		Thread.sleep(1050);
		Screens.frames(g, 1);
		tapNow(g, 12, 12);
		assertRestart(a, 5);
	}

	@Test
	public void finishMenuAndReplaySave_aBetterRunReplacesTheRecord_aWorseOneKeepsIt() throws Exception {
		// No stars, Menu: saved, 1-2 unlocked, the level page opens at world 1.
		GameActivity a = start(1);
		Game g = game(a);
		toFinish(g);
		assertTrue(texts.contains(app.getString(R.string.didIt_nichtSchlecht)));
		finishButton(g, 2);
		assertArrayEquals(new int[] {0, 0, 0, 0}, saved(1));
		assertEquals(0, saved(2)[0]);
		assertLevelPage(a);

		// Three stars, Replay (after the first second): saved and restarted.
		a = start(1);
		g = game(a);
		Screens.frames(g, 1);
		Thread.sleep(1050);
		move(g, 3);
		move(g, 2);
		move(g, 3);
		Screens.frames(g, 60);
		finishButton(g, 3);
		assertArrayEquals(new int[] {0, 1, 1, 1}, saved(1));
		assertRestart(a, 1);

		// One star, Menu: the three-star record stays.
		a = start(1);
		g = game(a);
		Screens.frames(g, 1);
		move(g, 3);
		toFinish(g);
		finishButton(g, 2);
		assertArrayEquals(new int[] {0, 1, 1, 1}, saved(1));
		assertLevelPage(a);
	}

	@Test
	public void nextAfterTheLastLevel_andPreviousFromTheFirst_openTheLevelPage() throws Exception {
		GameActivity a = start(25);
		Game g = game(a);
		toFinish(g);
		finishButton(g, 1);
		assertArrayEquals(new int[] {0, 0, 0, 0}, saved(25));
		assertLevelPage(a);

		a = start(1);
		a.onBackPressed();
		click(ShadowDialog.getLatestDialog(), R.id.game_prevlvl);
		assertLevelPage(a);
	}

	@Test
	public void timeInThePauseDialogDoesNotCount() throws Exception {
		GameActivity a = start(1);
		Game g = game(a);
		Screens.frames(g, 1);
		a.onBackPressed();
		Thread.sleep(1100);
		click(ShadowDialog.getLatestDialog(), R.id.game_zuruck);
		Screens.frames(g, 1);
		assertTrue(texts.contains("0 sec."));
	}

	@Test
	public void tipsShowOnTheirLevels_1_3sOnlyWithItsGift_andAShownTipStaysAway() throws Exception {
		tutorial(true);
		int[] levels = {1, 2, 3, 8, 16, 25};
		int[] tips = {R.string.tut_game_5, R.string.tut_game_6, R.string.tut_game_7, R.string.tut_game_8,
				R.string.tut_game_9, R.string.tut_game_10};
		for (int i = 0; i < levels.length; i++) {
			frameOf(start(levels[i]), 60);
			assertTrue("tip of 1-" + levels[i], texts.contains(app.getString(tips[i]).split("-")[0]));
		}

		// 1-4 has no tip: Coldy takes a swipe at once.
		Game g = game(start(4));
		Screens.frames(g, 60);
		assertEquals("only the HUD's time and name", 2, texts.size());
		move(g, 2);
		assertCell(coldy(g), 5, 2);

		// 1-3 with its gift already unlocked: no tip, and it counts as shown.
		app.getSharedPreferences("coldy_freigeschalten", 0).edit().putBoolean("farbe_blau", true).commit();
		frameOf(start(3), 60);
		assertFalse(texts.contains(app.getString(R.string.tut_game_7).split("-")[0]));
		assertTrue(app.getSharedPreferences("tutorial_fortschritt", 0).getBoolean("GAME13", false));

		// A tip saved as shown is not shown again.
		app.getSharedPreferences("tutorial_fortschritt", 0).edit().putBoolean("GAME11", true).commit();
		g = game(start(1));
		Screens.frames(g, 60);
		assertEquals("only the HUD's time and name", 2, texts.size());
		move(g, 3);
		assertCell(coldy(g), 2, 7);
	}

	@Test
	public void giftsLieIn_1_3_1_11_1_17_1_23_andAreSavedOnlyWhenTaken() throws Exception {
		int[] levels = {3, 11, 17, 23};
		String[] parts = {"farbe_blau", "augen_eckig", "mund_lachen", "sonstiges_schleife"};
		SpeichernLaden data = new SpeichernLaden(app);
		for (int i = 0; i < levels.length; i++) {
			Game g = game(start(levels[i]));
			Screens.frames(g, 1);
			assertEquals(parts[i], data.geschenk_getString(g.geschenk.id, 2));
			// Finishing without taking the gift unlocks nothing.
			toFinish(g);
			assertFalse(unlocked(parts[i]));
		}
	}

	// ----------------------------------------------------------------------------- helpers

	private void tutorial(boolean on) {
		app.getSharedPreferences("settings", 0).edit().putBoolean("tutorial", on).commit();
	}

	private GameActivity start(int level) {
		Intent i = new Intent(app, GameActivity.class).putExtra("UNTERLVL", level).putExtra("OBERLVL", 1);
		return Robolectric.buildActivity(GameActivity.class, i).setup().get();
	}

	private static Game game(Activity a) {
		return (Game) Screens.content(a);
	}

	private Game frameOf(Activity a, int n) {
		Game g = game(a);
		Screens.frames(g, n);
		return g;
	}

	/** Puts Coldy on the finish and plays until the finish dialog has slid in. */
	private void toFinish(Game g) throws Exception {
		GraphicObject f = (GraphicObject) get(g, "finish");
		Coldy c = coldy(g);
		c.x = f.x;
		c.y = f.y;
		Screens.frames(g, 60);
	}

	/** A press and release with no frame between. */
	private static void tapNow(Game g, float x, float y) {
		Screens.touch(g, android.view.MotionEvent.ACTION_DOWN, x, y);
		Screens.touch(g, android.view.MotionEvent.ACTION_UP, x, y);
	}

	private static void assertRestart(Activity a, int level) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(level, i.getIntExtra("UNTERLVL", 0));
		assertEquals(1, i.getIntExtra("OBERLVL", 0));
		assertTrue(a.isFinishing());
	}

	/** Swipes two tiles from Coldy's centre, then plays until it stops (at most 400 frames). */
	private void move(Game g, int dir) throws Exception {
		swipe(g, dir);
		for (int i = 0; i < 400 && coldy(g).direction != 0; i++)
			Screens.frames(g, 1);
	}

	private void swipe(Game g, int dir) throws Exception {
		Coldy c = coldy(g);
		Koordinate e = einzug(g);
		float x = c.x + b / 2f + e.x, y = c.y + h / 2f + e.y;
		int[] dx = {0, 0, 2 * b, 0, -2 * b}, dy = {0, -2 * h, 0, 2 * h, 0};
		Screens.swipe(g, x, y, x + dx[dir], y + dy[dir]);
	}

	private void assertCell(Coldy c, int x, int y) {
		assertEquals("column", x * b, c.x, 0.5f);
		assertEquals("row", y * h, c.y, 0.5f);
	}

	/** Taps finish-dialog button 1 (next), 2 (menu) or 3 (replay) where it is drawn. */
	private void finishButton(Game g, int i) throws Exception {
		Objekt button = ((Objekt[]) get(get(g, "SHOW_FINISH"), "button"))[i];
		Koordinate e = einzug(g);
		Screens.tap(g, button.xBMH() + e.x, button.yBMH() + e.y);
	}

	private static boolean visible(Dialog d) {
		return d.isShowing() && d.getWindow().getDecorView().getVisibility() == View.VISIBLE;
	}

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertLevelPage(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(UnterMenuActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(1, i.getIntExtra("MENU_HAUPTLVL", 0));
		assertTrue(a.isFinishing());
	}

	/** The saved record of level 1-n (time, star 1, 2, 3), or null when none is saved. */
	private int[] saved(int n) throws Exception {
		try (InputStream in = app.openFileInput("coldy_LvlMenu_1_" + n)) {
			int[] r = new int[4];
			for (int i = 0; i < 4; i++)
				r[i] = in.read();
			return r;
		} catch (java.io.FileNotFoundException e) {
			return null;
		}
	}

	private boolean unlocked(String part) {
		return app.getSharedPreferences("coldy_freigeschalten", 0).getBoolean(part, false);
	}

	private static Coldy coldy(Game g) throws Exception {
		return ((Coldy[]) get(g, "coldy"))[0];
	}

	private static Koordinate einzug(Game g) throws Exception {
		return (Koordinate) get(g, "einzug");
	}

	private static com.lorderix.Coldy.Threads.GameThread thread(Game g) throws Exception {
		return (com.lorderix.Coldy.Threads.GameThread) get(g, "_thread");
	}

	private static Object get(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
