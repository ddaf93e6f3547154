package com.lorderix.Coldy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.SettingsActivity;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen (SettingsActivity, Settings) driven as its thread and the system would: the
 * tutorial and sound switches, the reset of progress behind its confirmation, the links and back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	// Centres of the panels on Robolectric's 320 x 470 screen, from Settings.initialisieren: all
	// panels span x 25.6..288; Pro y 9..66, Music 73..148, Sound 155..230, Tutorial 237..303,
	// Resetten 310..392; the logo x 80..240, y 400..470. X = 270 lies right of the confirmation
	// buttons.
	private static final float X = 270, PRO = 40, MUSIC = 110, SOUND = 190, TUTORIAL = 270, RESET = 350, LOGO = 440;
	// BestatigenButton's Ok (x 64..134) and Cancel (x 144..240), both y 266..304.
	private static final float OK = 100, CANCEL = 190, BUTTONS = 285;

	private Context app;
	private SettingsActivity activity;
	private View screen;

	@Before
	public void setUp() {
		Screens.setUp();
		app = RuntimeEnvironment.getApplication();
	}

	private void open() {
		activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		screen = Screens.content(activity);
		Screens.frames(screen, 2);
	}

	private void tap(float x, float y) {
		Screens.tap(screen, x, y);
	}

	private SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The address of the next activity the screen started, or null. */
	private String link() {
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null)
			return null;
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		return next.getDataString();
	}

	/** The texts a frame of the view draws. */
	private static List<String> texts(View view) {
		Screens.frames(view, 1);
		return Screens.texts;
	}

	/** Whether a frame of the view draws every line of the string (lines break at "-"). */
	private boolean shows(View view, int string) {
		return texts(view).containsAll(Arrays.asList(app.getString(string).split("-")));
	}

	/** Whether the activity, started and run for 80 frames, shows the string (a bubble grows in 60). */
	private boolean shows(Class<? extends Activity> cls, Intent intent, int string) {
		View view = Screens.content(Robolectric.buildActivity(cls, intent).setup().get());
		Screens.frames(view, 80);
		return shows(view, string);
	}

	/** Whether the menu shows its first tutorial step and level 1-1 its tutorial tip. */
	private void assertTutorialShown(boolean shown) {
		Intent level = new Intent(app, GameActivity.class).putExtra("UNTERLVL", 1).putExtra("OBERLVL", 1);
		assertEquals("menu", shown, shows(MenuActivity.class, new Intent(app, MenuActivity.class), R.string.tut_menu_1));
		assertEquals("level 1-1", shown, shows(GameActivity.class, level, R.string.tut_game_5));
	}

	@Test
	public void tutorialPanelSwitchesTheTutorial() throws Exception {
		open();
		tap(X, TUTORIAL);
		Bitmap off = Screens.frames(screen, 1);
		Screens.save(off, "settings");
		assertFalse(prefs("settings").getBoolean("tutorial", true));
		assertTrue(shows(screen, R.string.settings_tutorial_aus));
		int colour = off.getPixel(280, 245);
		assertTrue("panel not red", Color.red(colour) > Color.green(colour) + 50);
		assertTutorialShown(false);

		tap(X, TUTORIAL);
		Bitmap on = Screens.frames(screen, 1);
		assertTrue(prefs("settings").getBoolean("tutorial", false));
		assertTrue(shows(screen, R.string.settings_tutorial_an));
		colour = on.getPixel(280, 245);
		assertTrue("panel not green", Color.green(colour) > Color.red(colour) + 50);
		assertTutorialShown(true);
	}

	private MediaPlayer click() throws Exception {
		Object sound = field(screen, "soundButton");
		return (MediaPlayer) field(sound, "sound_button_click");
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void soundPanelSwitchesTheClick() throws Exception {
		open();
		ShadowMediaPlayer click = shadowOf(click());
		tap(X, SOUND);
		assertFalse(prefs("settings").getBoolean("sound", true));
		assertEquals(app.getString(R.string.facebook_name), link());
		tap(X, TUTORIAL); // a tap that plays the click
		assertEquals(ShadowMediaPlayer.State.PREPARED, click.getState());

		tap(X, SOUND);
		assertTrue(prefs("settings").getBoolean("sound", false));
		assertEquals(app.getString(R.string.facebook_name), link());
		tap(X, TUTORIAL);
		assertEquals(ShadowMediaPlayer.State.STARTED, click.getState());
	}

	/** Before the sound panel was ever tapped (no saved key) the click plays. */
	@Test
	public void soundIsOnByDefault() throws Exception {
		open();
		tap(X, TUTORIAL);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(click()).getState());
	}

	private static final String[] LEVELS = { "coldy_LvlMenu_1_1", "coldy_LvlMenu_1_2", "coldy_LvlMenu_2_1" };

	/** Progress as the game saves it, settings, a creation setting and an own level "Berg". */
	private void play() throws Exception {
		SpeichernLaden data = new SpeichernLaden(app);
		data.lvl[1][1] = new int[] { 0, 1, 1, 0 };
		data.lvl[1][2] = new int[] { 0, 0, 0, 0 };
		data.lvl[2][1] = new int[] { 0, 1, 0, 0 };
		data.speichern_unterlvl(1, 1);
		data.speichern_unterlvl(1, 2);
		data.speichern_unterlvl(2, 1);
		data.speichern_coldy_freigeschaltet("farbe_blau", true);
		prefs("coldy_details").edit().putInt("farbe", 2).commit();
		data.setStufeBereitsGezeigt("MENU", true);
		data.setSettings("sound", false);
		data.setCreationSettings(1);
		File dir = new File(data.getDirectory());
		dir.mkdirs();
		new File(dir, "Berg.cldy").createNewFile();
		try (FileOutputStream out = app.openFileOutput("Berg", Context.MODE_PRIVATE)) {
			out.write("(0,1,1)(2,3,3)".getBytes());
		}
	}

	private boolean progressKept() {
		for (String level : LEVELS)
			if (!new File(app.getFilesDir(), level).exists())
				return false;
		return prefs("coldy_freigeschalten").getBoolean("farbe_blau", false)
				&& prefs("coldy_details").getInt("farbe", 1) == 2
				&& prefs("tutorial_fortschritt").getBoolean("MENU", false);
	}

	@Test
	public void resetDeletesProgressOnlyWhenConfirmed() throws Exception {
		play();
		open();
		tap(X, RESET);
		Bitmap asking = Screens.frames(screen, 1);
		Screens.save(asking, "settings_confirm");
		assertTrue(shows(screen, R.string.settings_loschen_bestatigen));
		tap(CANCEL, BUTTONS);
		assertFalse(shows(screen, R.string.settings_loschen_bestatigen));
		assertTrue(progressKept());
		assertEquals(0, ShadowToast.shownToastCount());

		tap(X, RESET);
		tap(OK, BUTTONS);
		assertFalse(shows(screen, R.string.settings_loschen_bestatigen));
		assertEquals(app.getString(R.string.settings_fortschritt_geloscht), ShadowToast.getTextOfLatestToast());
		for (String level : LEVELS)
			assertFalse(level, new File(app.getFilesDir(), level).exists());
		assertTrue(prefs("coldy_freigeschalten").getAll().isEmpty());
		assertTrue(prefs("coldy_details").getAll().isEmpty());
		assertTrue(prefs("tutorial_fortschritt").getAll().isEmpty());
		// settings and own levels stay
		assertFalse(prefs("settings").getBoolean("sound", true));
		assertFalse(prefs("creation_settings").getBoolean("grid", true));
		assertEquals("(0,1,1)(2,3,3)", new SpeichernLaden(app).lvlFileLaden("Berg"));
		assertTrue(new File(new SpeichernLaden(app).getDirectory(), "Berg.cldy").exists());
	}

	@Test
	public void linksOpenTheirPages() {
		open();
		tap(X, PRO);
		assertEquals(app.getString(R.string.google_pro), link());
		tap(X, MUSIC);
		assertEquals(app.getString(R.string.facebook_name), link());
		tap(160, LOGO);
		assertEquals(app.getString(R.string.facebook_reon_name), link());
		assertNull(link());
	}

	@Test
	public void backClosesTheConfirmationFirst() {
		open();
		tap(X, RESET);
		activity.onBackPressed();
		assertFalse(shows(screen, R.string.settings_loschen_bestatigen));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		Intent menu = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/** After a confirmed reset only level 1-1 opens from the level page. */
	@Test
	public void afterResetOnlyLevelOneOneIsOpen() throws Exception {
		play();
		open();
		tap(X, RESET);
		tap(OK, BUTTONS);

		Activity page = Robolectric.buildActivity(UnterMenuActivity.class,
				new Intent(app, UnterMenuActivity.class).putExtra("MENU_HAUPTLVL", 1)).setup().get();
		UnterMenu levels = (UnterMenu) Screens.content(page);
		Screens.frames(levels, 2);
		RectF two = levels.LvlDesign(1, 2).getRectF(), one = levels.LvlDesign(1, 1).getRectF();
		Screens.tap(levels, two.centerX(), two.centerY());
		assertNull(shadowOf(page).getNextStartedActivity());
		Screens.tap(levels, one.centerX(), one.centerY());
		Intent game = shadowOf(page).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("UNTERLVL", 0));
	}

	/** While the confirmation shows, taps on the panels beneath do nothing and leave it open. */
	@Test
	public void panelsBeneathTheConfirmationTakeNoTap() {
		open();
		tap(X, RESET);
		tap(X, PRO);
		tap(X, SOUND);
		tap(X, TUTORIAL);
		tap(160, LOGO);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(prefs("settings").getAll().isEmpty());
		assertTrue(shows(screen, R.string.settings_loschen_bestatigen));
	}

	/** A panel takes a tap only when it is both pressed and released on it. */
	@Test
	public void aTapMustStartAndEndOnThePanel() {
		open();
		Screens.touch(screen, MotionEvent.ACTION_DOWN, X, TUTORIAL);
		Screens.frames(screen, 1);
		Screens.touch(screen, MotionEvent.ACTION_UP, 5, TUTORIAL);
		Screens.touch(screen, MotionEvent.ACTION_DOWN, 5, PRO);
		Screens.frames(screen, 1);
		Screens.touch(screen, MotionEvent.ACTION_UP, X, PRO);
		assertTrue(prefs("settings").getAll().isEmpty());
		assertNull(link());
	}

	/** One Ok deletes once: progress saved after it survives the next taps, and no second toast. */
	@Test
	public void okDeletesOnlyOnce() throws Exception {
		play();
		open();
		tap(X, RESET);
		tap(OK, BUTTONS);
		SpeichernLaden data = new SpeichernLaden(app);
		data.speichern_unterlvl(1, 1);
		tap(X, MUSIC);
		assertTrue(new File(app.getFilesDir(), LEVELS[0]).exists());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
