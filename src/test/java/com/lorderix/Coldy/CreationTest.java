/*
 * Drives the creation menu, the level editor and own levels in play under Robolectric, sending
 * touches through the Screens helpers and checking started intents, stored level codes and private
 * fields. start builds and resumes each activity and records its controller, so that stopThreads
 * can pause every unfinished one after each test. saveLevel puts a level into storage through the
 * editor's own save button, and the menu and game tests then load it by name. The get, set and
 * field helpers reach private fields through reflection, walking up superclasses, and next pops
 * the intents the shadow activity recorded.
 */
package com.lorderix.Coldy;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorderix.Coldy.ActivitiesFree.CreationActivity;
import com.lorderix.Coldy.ActivitiesFree.CreationMenuActivity;
import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Create.Creation_Auswahl;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Zubehor.ColdyInfo;
import com.lorderix.Coldy.Zubehor.Koordinate;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Own levels: the creation menu behind its Pro panel, the level editor, own levels in play.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {

	/** Coldy at cell 1,1, a star at 3,1, the finish at 5,1 and a wall at 8,1. */
	private static final String LEVEL = "(0,1,1)(3,3,1)(2,5,1)(1,8,1)";

	/**
	 * Turning the tutorial off here means the editor and game start without a tip bubble, unless a
	 * test sets the preference back to true, as the editor tutorial test does.
	 */
	private Context app;
	/**
	 * Holds every controller made by start, in creation order, so that playOwnLevel can pick out
	 * the newest one and stopThreads can pause them all.
	 */
	private List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void setUp() {
		Screens.setUp();
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("settings", 0).edit().putBoolean("tutorial", false).commit();
	}

	/**
	 * Activities that already called finish(), for example through the editor's leave, are
	 * skipped.
	 */
	@org.junit.After
	public void stopThreads() {
		// A resumed screen thread spins while no surface exists: pausing stops it.
		for (ActivityController<?> c : started)
			if (!c.get().isFinishing()) c.pause();
	}

	private <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() runs create, start and resume, so each activity is in the resumed state when the
		// test sees it.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		started.add(c);
		return c.get();
	}

	private Intent editor(String name, String code, boolean neu) {
		// The three extras CreationActivity reads: a non-empty code is loaded whatever neu says;
		// an empty code with neu false loads the level saved under the name; an empty code with
		// neu true starts empty.
		return new Intent(app, CreationActivity.class).putExtra("EIGENES_LVL", name).putExtra("CODE", code).putExtra("neu", neu);
	}

	/** The creation menu with its Pro panel cleared, as the Pro edition would show it. */
	private CreationMenuActivity creationMenu() {
		CreationMenuActivity a = start(CreationMenuActivity.class, new Intent(app, CreationMenuActivity.class));
		set(Screens.content(a), "SHOW_PRO", null);
		Screens.frames(Screens.content(a), 2);
		return a;
	}

	/** Saves LEVEL (or another code) under a name through the editor's save button. */
	private void saveLevel(String name, String code) {
		CreationActivity editor = start(CreationActivity.class, editor(name, code, true));
		editor.onBackPressed();
		// After the save, leave starts the creation menu; the loop below pops every intent
		// recorded so far, so a later next() call sees only the intents its own test caused.
		ShadowDialog.getLatestDialog().findViewById(R.id.cre_speichern).performClick();
		while (next(editor) != null) ; // the editor returned to the creation menu
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(Object o, String name) {
		try {
			Field f = field(o.getClass(), name);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void set(Object o, String name, Object value) {
		try {
			field(o.getClass(), name).set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Private fields declared on a parent class are found by retrying on each superclass; once the
	 * superclass is null the original NoSuchFieldException is rethrown.
	 */
	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			if (c.getSuperclass() == null) throw e;
			return field(c.getSuperclass(), name);
		}
	}

	/**
	 * Taps the centre of the object's box: for x 10 and breite 40, the tap falls at x 30.
	 */
	private static void tap(View screen, Objekt o) {
		Screens.tap(screen, o.x + o.breite / 2, o.y + o.hohe / 2);
	}

	private static void tap(View screen, GraphicObject o) {
		Screens.tap(screen, o.xBMH(), o.yBMH());
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
	 * started activities, and a null result means none are left.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * setzen hides an overwritten object by setting nix instead of removing it from objects, so
	 * only objects without nix count as shown.
	 */
	private static List<GraphicObject> shown(Creation editor) {
		List<GraphicObject> list = new ArrayList<>();
		for (GraphicObject o : CreationTest.<ArrayList<GraphicObject>>get(editor, "objects"))
			if (!o.nix) list.add(o);
		return list;
	}

	@Test
	public void creationMenuShowsItsProPanelWhoseButtonOpensTheProLink() throws Exception {
		CreationMenuActivity a = start(CreationMenuActivity.class, new Intent(app, CreationMenuActivity.class));
		View screen = Screens.content(a);
		// Without creationMenu's clearing, the Pro panel is present; button[1] is its link button,
		// which must start an ACTION_VIEW intent on the google_pro string.
		Screens.save(Screens.frames(screen, 3), "creation_pro");
		ColdyInfo pro = get(screen, "SHOW_PRO");
		assertNotNull(pro);
		Objekt[] button = get(pro, "button");
		tap(screen, button[1]);
		Intent link = next(a);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(app.getString(R.string.google_pro), link.getDataString());

		a.onBackPressed();
		assertEquals(MenuActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void newLevelDialogIgnoresAnEmptyNameHintsATakenOneAndOpensTheEditor() {
		saveLevel("Berg", LEVEL);
		CreationMenuActivity a = creationMenu();
		View screen = Screens.content(a);
		Objekt[] slot = get(screen, "slot");
		// One saved level plus the final row for a new level gives two slots.
		assertEquals(2, slot.length);
		tap(screen, slot[1]); // the last row: new level
		assertTrue(a.dialogIsActive);
		View commit = a.dialog.findViewById(R.id.NEUES_LVL_COMMIT);

		// With the name field empty, commit starts nothing and the dialog stays open.
		commit.performClick();
		assertTrue(a.dialogIsActive);
		assertNull(next(a));

		a.et_name.setText("Berg");
		commit.performClick();
		assertEquals(app.getString(R.string.ownlvl_fehler_nameBereitsVorhanden), a.hinweis.getText().toString());
		assertNull(next(a));

		// A free name together with a pasted code opens the editor with that code and neu set to
		// true.
		a.et_name.setText("Tal");
		a.et_code.setText(LEVEL);
		commit.performClick();
		Intent edit = next(a);
		assertEquals(CreationActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("Tal", edit.getStringExtra("EIGENES_LVL"));
		assertEquals(LEVEL, edit.getStringExtra("CODE"));
		assertTrue(edit.getBooleanExtra("neu", false));
	}

	@Test
	public void listRowsPlayAndEditTheirLevel() throws Exception {
		saveLevel("Berg", LEVEL);
		CreationMenuActivity a = creationMenu();
		View screen = Screens.content(a);
		Screens.save(Screens.frames(screen, 1), "creation_list");
		Objekt[] slot = get(screen, "slot");
		assertEquals("Berg", slot[0].text);

		// A tap on the row itself plays the level; the edit icon of row 0 opens the editor with
		// neu false, so the saved level is loaded.
		tap(screen, slot[0]);
		Intent play = next(a);
		assertEquals(GameActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("Berg", play.getStringExtra("EIGENES_LVL"));
		assertTrue(play.getBooleanExtra("CREATE", false) && play.getBooleanExtra("EIGLVL", false));

		a = creationMenu();
		screen = Screens.content(a);
		GraphicObject[] edit = get(screen, "obj_edit");
		tap(screen, edit[0]);
		Intent editor = next(a);
		assertEquals(CreationActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals("Berg", editor.getStringExtra("EIGENES_LVL"));
		assertFalse(editor.getBooleanExtra("neu", true));

		// A mode left by back or by the add icon leaves the edit icon to itself again.
		for (String cancel : new String[] { "back", "add" }) {
			a = creationMenu();
			screen = Screens.content(a);
			tap(screen, (GraphicObject) get(screen, "obj_delete"));
			if (cancel.equals("back")) a.onBackPressed();
			else tap(screen, (GraphicObject) get(screen, "obj_add"));
			tap(screen, ((GraphicObject[]) get(screen, "obj_edit"))[0]);
			assertEquals(cancel, CreationActivity.class.getName(), next(a).getComponent().getClassName());
			// A second intent here would mean that the same tap also played the row.
			assertNull(cancel + ": the row played as well", next(a));
		}
	}

	@Test
	public void exportSharesThePickedCodesAndDeleteRemovesThePickedLevels() {
		saveLevel("Berg", LEVEL);
		saveLevel("Tal", "(0,2,2)");
		CreationMenuActivity a = creationMenu();
		View screen = Screens.content(a);
		Objekt[] slot = get(screen, "slot");
		// The test does not depend on the order of the slots, so it looks up which slot holds Tal.
		int tal = slot[0].text.equals("Tal") ? 0 : 1;
		GraphicObject exportIcon = get(screen, "obj_export"), deleteIcon = get(screen, "obj_delete");

		// The first tap on an icon enters its mode, a tap on a row picks that level, and a second
		// tap on the icon acts on the picked levels.
		tap(screen, exportIcon);
		a.onBackPressed(); // leaves the mode first
		assertNull(next(a));
		tap(screen, exportIcon);
		tap(screen, slot[tal]);
		tap(screen, exportIcon); // second tap sends
		Intent chooser = next(a);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(app.getString(R.string.ownlvl_exportText) + " (0,2,2)", send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull("only the picked level is sent", next(a));

		tap(screen, deleteIcon);
		tap(screen, slot[tal]);
		tap(screen, deleteIcon);
		// After deleting Tal, only Berg's file is left in the levels directory.
		String[] left = new File(new SpeichernLaden(app).getDirectory()).list();
		assertEquals(1, left.length);
		assertEquals("Berg.cldy", left[0]);
		ActivityController<?>[] c = new ActivityController<?>[1];
		// Playing the deleted name finds no level to load and so shows the same minimum hint as a
		// level without Coldy.
		playOwnLevel("Tal", c);
		assertEquals("the deleted level still plays", app.getString(R.string.ownLvl_minimum), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void creationMenuScrollsOnlyForDragsBelowTheHeader() {
		// Eight levels plus the new-level row make nine slots, slot[0] to slot[8].
		for (int i = 0; i < 8; i++) saveLevel("L" + i, "(0,1,1)");
		CreationMenuActivity a = creationMenu();
		View screen = Screens.content(a);
		// The header is 12 % of the 470 px screen height, 56.4 px, which is also the first row's
		// start offset.
		float header = 470 / 100f * 12f;
		Screens.swipe(screen, 165, 50, 165, 10); // in the header, between the back arrow and the icons
		assertEquals(header, (float) get(screen, "scrollOffset"), 0.01f);
		Screens.swipe(screen, 100, 300, 100, 260);
		// A 40 px upward drag below the header moves the list by 40: 56.4 - 40 = 16.4.
		assertEquals(header - 40, (float) get(screen, "scrollOffset"), 0.01f);
		// A 300 px drag would overshoot, so the offset stops where the last row's bottom meets the
		// screen's bottom edge at 470.
		Screens.swipe(screen, 100, 400, 100, 100);
		Objekt last = CreationTest.<Objekt[]>get(screen, "slot")[8];
		assertEquals("the last row ends at the bottom", 470, last.yBit(), 0.01f);
	}

	@Test
	public void editorPlacesPaletteElementsOnCellsAndSavesThem() throws Exception {
		CreationActivity a = start(CreationActivity.class, editor("Neu", "", true));
		Creation editor = (Creation) Screens.content(a);
		// 10.42 % of 320 is 33.3 and 6.25 % of 470 is 29.4, which give cells of 33 by 29 px.
		int b = 33, h = 29; // cells of 10.42 % x 6.25 % of 320 x 470
		Screens.frames(editor, 1);
		// Taps at 1.5 b and 2.5 b fall in cells 1,2 and 2,2, so walls go on both.
		Screens.tap(editor, 1.5f * b, 2.5f * h); // the wall is picked at first
		Screens.tap(editor, 2.5f * b, 2.5f * h);

		Creation_Auswahl palette = get(editor, "auswahl");
		Screens.tap(editor, 160, 468); // the palette's edge opens it
		Screens.frames(editor, 20);
		Screens.save(Screens.frames(editor, 1), "editor_palette");
		tap(editor, palette.element[0]); // Coldy
		Screens.tap(editor, 160, 100); // closes the palette, places nothing
		Screens.frames(editor, 20);
		Screens.tap(editor, 1.5f * b, 4.5f * h);
		// The second Coldy at cell 3,4 exceeds its limit of one, so setzen drops it.
		Screens.tap(editor, 3.5f * b, 4.5f * h); // only one Coldy
		Screens.tap(editor, 160, 468);
		Screens.frames(editor, 20);
		tap(editor, palette.element[12]); // eraser
		Screens.tap(editor, 160, 100);
		Screens.frames(editor, 20);
		// The 66 px drag is more than b/2, so it moves the view rather than counting as a tap.
		Screens.swipe(editor, 100, 200, 100 + 2 * b, 200); // moves the view two cells right
		// With einzug.x at 66, the level x is 4.5 × 33 − 66 = 82.5, and floor(82.5 / 33) = 2 gives
		// cell 2,2, so the eraser clears the second wall.
		Screens.tap(editor, 4.5f * b, 2.5f * h); // the wall of cell 2,2
		Screens.save(Screens.frames(editor, 1), "editor");

		a.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.cre_speichern).performClick();
		// Left are the wall at 1,2 and Coldy at 1,4, each written as (id,x,y).
		assertEquals("(1,1,2)(0,1,4)", new SpeichernLaden(app).lvlFileLaden("Neu"));
		assertTrue(new File(new SpeichernLaden(app).getDirectory(), "Neu.cldy").exists());
		assertEquals(CreationMenuActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void editorLoadsAPastedCodeOrTheSavedLevelAndKeepsExtraValues() {
		// The second and third entries carry more than three numbers, and the saved code must keep
		// them unchanged.
		String code = "(0,1,1)(9,2,2,3,5)(4,3,3,2)";
		Creation pasted = (Creation) Screens.content(start(CreationActivity.class, editor("Code", code, true)));
		assertEquals(3, shown(pasted).size());
		pasted.speichern();
		assertEquals(code, new SpeichernLaden(app).lvlFileLaden("Code"));

		Creation reopened = (Creation) Screens.content(start(CreationActivity.class, editor("Code", "", false)));
		assertEquals(3, shown(reopened).size());
		// Neu true with an empty code ignores the level saved under the same name.
		assertEquals(0, shown((Creation) Screens.content(start(CreationActivity.class, editor("Code", "", true)))).size());
	}

	@Test
	public void editorDialogResumesPlaysLeavesAndSwitchesGridAndAdvanced() {
		CreationActivity a = start(CreationActivity.class, editor("Berg", LEVEL, true));
		Creation editor = (Creation) Screens.content(a);
		a.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cre_zuruck).performClick();
		assertFalse(dialog.isShowing());

		SpeichernLaden data = new SpeichernLaden(app);
		CheckBox grid = dialog.findViewById(R.id.checkBox_grid), advanced = dialog.findViewById(R.id.checkBox_advanced);
		// The grid box starts checked from the stored setting, and one click clears both the
		// stored value and the view's flag.
		assertTrue(grid.isChecked() && editor.options.opt_raster);
		grid.performClick();
		assertFalse(data.getCreationSettings(1) || editor.options.opt_raster);
		// A drag from the left edge pulls out the options drawer; its grey panel at 100,300 shows
		// that it is open.
		Screens.swipe(editor, 10, 200, 200, 200); // pulls the drawer out
		assertEquals("its panel", Color.rgb(200, 200, 200), Screens.frames(editor, 1).getPixel(100, 300));
		Screens.tap(editor, 100, 50); // its grid switch
		assertTrue(editor.options.opt_raster);
		// LEVEL has four objects, so the count shows that the drawer touches placed nothing.
		assertEquals("drawer touches place nothing", 4, shown(editor).size());
		assertFalse(advanced.isChecked());
		advanced.performClick();
		assertTrue(data.getCreationSettings(2));

		a.onBackPressed();
		dialog.findViewById(R.id.cre_nicht_speichern).performClick();
		// Leaving without saving writes nothing, because the editor was opened from a code with
		// neu true.
		assertEquals("", data.lvlFileLaden("Berg"));
		assertEquals(CreationMenuActivity.class.getName(), next(a).getComponent().getClassName());

		a = start(CreationActivity.class, editor("Berg", LEVEL, true));
		a.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.cre_play).performClick();
		assertEquals(LEVEL, data.lvlFileLaden("Berg"));
		Intent play = next(a);
		assertEquals(GameActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("Berg", play.getStringExtra("EIGENES_LVL"));
		assertTrue(play.getBooleanExtra("CREATE", false) && play.getBooleanExtra("EIGLVL", false));
	}

	@Test
	public void editorTutorialStepsThroughItsFiveTipsAndIsSavedAsShown() {
		// This test alone turns the tutorial on, so Creation builds its Tutorial for "CREATE".
		app.getSharedPreferences("settings", 0).edit().putBoolean("tutorial", true).commit();
		Creation editor = (Creation) Screens.content(start(CreationActivity.class, editor("Neu", "", true)));
		Object tutorial = get(editor, "tutorial");
		Object bubble = get(tutorial, "bubble");
		for (int stufe = 1; stufe <= 5; stufe++) {
			Screens.frames(editor, 80);
			assertEquals(app.getString(app.getResources().getIdentifier("tut_cre_" + stufe, "string", app.getPackageName())), get(bubble, "text"));
			float x = get(bubble, "x"), y = get(bubble, "y"), zapf = get(bubble, "zapf");
			int breite = get(bubble, "breite"), hohe = get(bubble, "hohe");
			// The bubble's body lies above y by the tip height zapf, so its centre is at y − zapf
			// − hohe/2.
			Screens.tap(editor, x + breite / 2f, y - zapf - hohe / 2f);
		}
		Screens.frames(editor, 80);
		// After the fifth tap, the CREATE tutorial is stored as shown.
		assertTrue(new SpeichernLaden(app).getStufeBereitsGezeigt("CREATE"));
		assertEquals("a tap on the bubble places nothing", 0, shown(editor).size());
	}

	private Game playOwnLevel(String name, ActivityController<?>[] holder) {
		GameActivity a = start(GameActivity.class, new Intent(app, GameActivity.class)
				.putExtra("EIGENES_LVL", name).putExtra("CREATE", true).putExtra("EIGLVL", true));
		// start has just added this activity's controller, so the last entry of started is the one
		// the caller needs for next().
		holder[0] = started.get(started.size() - 1);
		return (Game) Screens.content(a);
	}

	@Test
	public void ownLevelPlaysToItsFinishWhoseEditButtonReopensTheEditor() throws Exception {
		saveLevel("Berg", LEVEL);
		ActivityController<?>[] c = new ActivityController<?>[1];
		Game game = playOwnLevel("Berg", c);
		Screens.frames(game, 2);
		Screens.save(Screens.frames(game, 1), "own_level");
		Koordinate einzug = get(game, "einzug");
		com.lorderix.Coldy.Objects.Coldy[] coldy = get(game, "coldy");
		com.lorderix.Coldy.Objects.Coldy player = coldy[0];
		// Coldy's position is in level coordinates, so einzug is added to get the screen point
		// where the swipe starts.
		float x = player.xBMH() + einzug.x, y = player.yBMH() + einzug.y;
		// A 60 px swipe right sends Coldy from cell 1,1 over the star at 3,1 into the finish at
		// 5,1, before the wall at 8,1.
		Screens.swipe(game, x, y, x + 60, y);
		// The loop plays at most 150 frames, stopping as soon as the finish info appears.
		for (int i = 0; i < 150 && get(game, "SHOW_FINISH") == null; i++) Screens.frames(game, 1);
		ColdyInfo finish = get(game, "SHOW_FINISH");
		assertNotNull("Coldy reaches the finish", finish);
		Screens.frames(game, 30);
		Screens.save(Screens.frames(game, 1), "own_level_finish");

		Objekt[] button = get(finish, "button");
		// button[2] of the finish info opens the editor on the same level, which must then show
		// LEVEL's four objects.
		tap(game, button[2]);
		Screens.frames(game, 3);
		Intent edit = next(c[0].get());
		assertEquals(CreationActivity.class.getName(), edit.getComponent().getClassName());
		assertNull("the tap leaves once", next(c[0].get()));
		assertEquals("Berg", edit.getStringExtra("EIGENES_LVL"));
		assertEquals(4, shown((Creation) Screens.content(start(CreationActivity.class, edit))).size());
	}

	@Test
	public void ownLevelWithoutColdyShowsTheMinimumHintAndReturnsToTheCreationMenu() {
		// This code holds only a wall, with no Coldy, so the game shows the minimum hint and sends
		// the player back to the creation menu.
		saveLevel("Leer", "(1,1,1)");
		ActivityController<?>[] c = new ActivityController<?>[1];
		playOwnLevel("Leer", c);
		assertEquals(app.getString(R.string.ownLvl_minimum), ShadowToast.getTextOfLatestToast());
		assertEquals(CreationMenuActivity.class.getName(), next(c[0].get()).getComponent().getClassName());
	}

	@Test
	public void ownLevelPauseDialogResumesEditsAndReturnsToTheCreationMenu() {
		saveLevel("Berg", LEVEL);
		ActivityController<?>[] c = new ActivityController<?>[1];
		playOwnLevel("Berg", c);
		GameActivity a = (GameActivity) c[0].get();
		a.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// In an own level the pause dialog has no next-level button.
		assertNull(dialog.findViewById(R.id.game_nextlvl));
		dialog.findViewById(R.id.game_zuruck).performClick();
		assertFalse(dialog.isShowing());

		a.onBackPressed();
		dialog.findViewById(R.id.game_bearbeiten).performClick();
		assertEquals(CreationActivity.class.getName(), next(a).getComponent().getClassName());

		playOwnLevel("Berg", c);
		a = (GameActivity) c[0].get();
		a.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.game_create_menu).performClick();
		assertEquals(CreationMenuActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void thePaletteDraggedPartWayUpSettlesOpen() {
		Creation editor = (Creation) Screens.content(start(CreationActivity.class, editor("Neu", "", true)));
		Screens.frames(editor, 1);
		Creation_Auswahl palette = get(editor, "auswahl");
		float open = palette.getPosAusgefahren(false);
		// The drag ends 61 px below the open position, short of it; after 60 frames the panel must
		// have settled at the open position.
		Screens.swipe(editor, 160, 468, 160, open + 61);
		Screens.frames(editor, 60);
		assertEquals(open, (float) get(palette, "panelY"), 0.01f);
	}

	@Test
	public void anArrowThatHitsColdyRestartsTheOwnLevelOnce() throws Exception {
		// The bomber at 3,1 shoots left at Coldy at 1,1, and the hit must queue exactly one
		// GameActivity restart.
		saveLevel("Pfeil", "(0,1,1)(5,3,1,0,0,0,1,0)(1,8,1)"); // the bomber shoots left at Coldy
		ActivityController<?>[] c = new ActivityController<?>[1];
		Game game = playOwnLevel("Pfeil", c);
		Screens.frames(game, 1);
		Thread.sleep(1050);
		Screens.frames(game, 150);
		assertEquals(GameActivity.class.getName(), next(c[0].get()).getComponent().getClassName());
		assertNull("restarted again", next(c[0].get()));
	}
}
