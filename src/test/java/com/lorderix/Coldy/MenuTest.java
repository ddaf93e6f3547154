/*
 * Robolectric tests that drive MenuActivity through touches, drawn frames and saved preferences,
 * and check what it starts, saves and draws. openMenu builds a new activity, keeps it in the menu
 * and screen fields, pins the tip number of the INFO bubble and draws two frames. After that the
 * tap, swipe and touch helpers of Screens send input to that view, and Screens.frames advances its
 * animation. Results are read back from the next started intent, from shared preferences, from
 * private fields read by reflection and from pixel colours. Preferences a test depends on are
 * written before openMenu, so the activity finds them when it is created.
 */
package com.lorderix.Coldy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorderix.Coldy.ActivitiesFree.CreationMenuActivity;
import com.lorderix.Coldy.ActivitiesFree.DesignerGesucht;
import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.SettingsActivity;
import com.lorderix.Coldy.ActivitiesFree.UberleitungActivity;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Zubehor.Sprechblase;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main menu's jobs driven from MenuActivity on Robolectric's 320x470 screen: world carousel,
 * slider panels, settings gear, menu tutorial and tips, Coldy customiser; and UberleitungActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	// Places on the 320x470 menu at rest: centred world card, thumbnail row, slider band, gear,
	// Coldy; bubbles (tutorial and tip) hang above Coldy from x 128 to 288.
	private static final float CARD_Y = 100, THUMB_Y = 230, SLIDER_Y = 290, BUBBLE_X = 200, BUBBLE_Y = 380;

	/**
	 * Preferences written through this context stay in place across several openMenu calls within
	 * one test.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Replaced by each openMenu, so started() only sees intents from the newest menu.
	 */
	private Activity menu;
	private View screen;

	@Before
	public void setUp() {
		// Runs before every test and before any activity is built.
		Screens.setUp();
	}

	/**
	 * Opens the same preference file the app reads by this name, so tests can seed or inspect it.
	 */
	private SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Marks the menu tutorial as shown, as a finished tutorial leaves it. */
	private void tutorialDone() {
		// commit writes synchronously, so the activity built next already reads MENU as true and
		// skips the tutorial.
		prefs("tutorial_fortschritt").edit().putBoolean("MENU", true).commit();
	}

	/** Starts MenuActivity (world extra if not null), pins its random tip if it has one, draws it. */
	private void openMenu(Integer world, int tip) {
		Intent intent = new Intent(app, MenuActivity.class);
		// Without a world the extra is left out entirely, so the activity falls back to its own
		// default world.
		if (world != null)
			intent.putExtra("MENU_HAUPTLVL", world);
		// setup() runs create, start and resume, so the view exists before it is read.
		menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		screen = Screens.content(menu);
		// INFO can be null, which is why the check below is needed; setting its text number fixes
		// which tip shows (tip 3 leads to the Pro link).
		Sprechblase info = (Sprechblase) field(screen, "INFO");
		if (info != null)
			info.setTextZiffer(tip);
		// Two frames are drawn before any touch is sent.
		Screens.frames(screen, 2);
	}

	private static Object field(Object owner, String name) {
		try {
			// getDeclaredField only finds fields declared on the owner's own class, not inherited
			// ones.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			// Wraps reflection failures so a missing field fails the test without a throws clause.
			throw new AssertionError(e);
		}
	}

	private Intent started() {
		// Consumes the intent, so a second call returns the next one, or null when nothing more
		// was started.
		return shadowOf(menu).getNextStartedActivity();
	}

	private Intent next() {
		Intent next = started();
		// Fails here when a tap that should start something did not.
		assertNotNull("nothing was started", next);
		return next;
	}

	/** Taps the centred world card and returns the world of the level page it starts. */
	private int tapCentredCard() {
		// x 160 is the horizontal centre of the 320-px screen.
		Screens.tap(screen, 160, CARD_Y);
		Intent next = next();
		assertEquals(UnterMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(menu.isFinishing());
		// -1 marks a missing extra, so it can never pass for a real world.
		return next.getIntExtra("MENU_HAUPTLVL", -1);
	}

	// ---- 1. World carousel -------------------------------------------------------------------

	@Test
	public void carouselSwipeMovesOneWorldAndTheCentredCardOpensIt() {
		tutorialDone();
		openMenu(2, 0);
		// A 150-px drag to the left steps one world forward, from 2 to 3; the 30 frames that
		// follow let the carousel settle.
		Screens.swipe(screen, 250, CARD_Y, 100, CARD_Y);
		assertNull("a drag on a card opened it", started());
		Screens.frames(screen, 30);
		// The finishing activity's view still takes touches, so the same menu can be used again
		// afterwards.
		assertEquals(3, tapCentredCard());
	}

	@Test
	public void thumbnailJumpsAndTheNextSwipeStepsFromThere() {
		tutorialDone();
		openMenu(null, 0);
		// x 184 on the thumbnail row lands on world 3's thumbnail.
		Screens.tap(screen, 184, THUMB_Y);
		assertEquals(3, tapCentredCard());
		Screens.swipe(screen, 250, CARD_Y, 100, CARD_Y);
		Screens.frames(screen, 30);
		assertEquals("the swipe stepped from the old world", 4, tapCentredCard());
	}

	@Test
	public void aThumbnailTakesTheTouchWhereItIsDrawnWhileTheMenuScrolls() {
		tutorialDone();
		openMenu(null, 0);
		// A 60-px upward drag at Coldy starts the menu scrolling on its own, so the thumbnails
		// move away from their start place.
		Screens.swipe(screen, 160, 440, 160, 380); // the menu goes on up by itself
		Object minilvl = field(screen, "minilvl");
		GraphicObject thumb = ((GraphicObject[]) field(minilvl, "obj_minilvl"))[3];
		assertTrue("the menu is scrolling", thumb.y < thumb.startY);
		// Touching at xBMH/yBMH aims at where the thumbnail is drawn now, not at its start
		// position.
		Screens.touch(screen, MotionEvent.ACTION_DOWN, thumb.xBMH(), thumb.yBMH());
		Screens.touch(screen, MotionEvent.ACTION_MOVE, thumb.xBMH(), thumb.yBMH());
		// Index 3 of obj_minilvl jumps to world 3.
		assertEquals(3, field(minilvl, "JUMPTOHAUPTLVL"));
	}

	@Test
	public void carouselStaysWithinWorldsOneToFourAndAShortSwipeStays() {
		tutorialDone();
		openMenu(4, 0);
		// From world 4 a forward swipe stays on 4; from world 1 a backward swipe stays on 1.
		Screens.swipe(screen, 250, CARD_Y, 100, CARD_Y);
		Screens.frames(screen, 30);
		assertEquals(4, tapCentredCard());
		openMenu(1, 0);
		Screens.swipe(screen, 100, CARD_Y, 250, CARD_Y);
		Screens.frames(screen, 30);
		assertEquals(1, tapCentredCard());
		// An 18-px drag is too short to step, so world 1 stays; the full 150-px drag afterwards
		// reaches world 2.
		Screens.swipe(screen, 180, CARD_Y, 162, CARD_Y);
		Screens.frames(screen, 30);
		assertEquals(1, tapCentredCard());
		Screens.swipe(screen, 250, CARD_Y, 100, CARD_Y);
		Screens.frames(screen, 30);
		assertEquals(2, tapCentredCard());
	}

	// ---- 2. Slider and DesignerGesucht ---------------------------------------------------------

	@Test
	public void sliderPanelsStartCreationMenuFacebookAndDesigner() {
		tutorialDone();
		openMenu(null, 0);
		// Panel order at rest is creation menu, Facebook, then designer.
		Screens.tap(screen, 160, SLIDER_Y);
		Intent create = next();
		assertEquals(CreationMenuActivity.class.getName(), create.getComponent().getClassName());
		assertTrue(menu.isFinishing());

		// A 50-px drag already moves one panel but starts nothing; the 20 frames let it settle.
		Screens.swipe(screen, 220, SLIDER_Y, 170, SLIDER_Y);
		assertNull("a swipe on the slider started something", started());
		Screens.frames(screen, 20);
		Screens.tap(screen, 160, SLIDER_Y);
		Intent facebook = next();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals(app.getString(R.string.facebook_name), facebook.getDataString());

		Screens.swipe(screen, 250, SLIDER_Y, 100, SLIDER_Y);
		Screens.frames(screen, 20);
		Screens.tap(screen, 160, SLIDER_Y);
		Intent designer = next();
		// An implicit action is used, so the test resolves it through the package manager and then
		// builds the activity it resolves to.
		assertEquals("com.lorderix.Coldy.Activities.DESIGNER", designer.getAction());
		assertEquals(DesignerGesucht.class.getName(),
				app.getPackageManager().resolveActivity(designer, 0).activityInfo.name);
		Activity shown = Robolectric.buildActivity(DesignerGesucht.class, designer).setup().get();
		TextView text = shown.findViewById(R.id.textView1);
		assertEquals(app.getString(R.string.designer), text.getText().toString());
		assertTrue(text.isShown());
	}

	@Test
	public void sliderWrapsAroundBothWaysAndAdvancesByItself() {
		tutorialDone();
		openMenu(null, 0);
		// Dragging right from the first panel wraps around to the last panel, the designer.
		Screens.swipe(screen, 100, SLIDER_Y, 250, SLIDER_Y);
		Screens.frames(screen, 40);
		Screens.tap(screen, 160, SLIDER_Y);
		assertEquals("com.lorderix.Coldy.Activities.DESIGNER", next().getAction());
		// After 400 frames of advancing by itself, the slider has come back to the creation panel.
		Screens.frames(screen, 400);
		Screens.tap(screen, 160, SLIDER_Y);
		assertEquals(CreationMenuActivity.class.getName(), next().getComponent().getClassName());
	}

	// ---- 3. Gear --------------------------------------------------------------------------------

	@Test
	public void gearStartsSettings() {
		tutorialDone();
		openMenu(null, 0);
		// The gear sits in the top-left corner.
		Screens.tap(screen, 15, 15);
		Intent next = next();
		assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	// ---- 4. Menu tutorial and tips -------------------------------------------------------------

	/** The text the menu tutorial's bubble holds now. */
	private String tutorialText() {
		// Reads the text of the tutorial's bubble through two private fields.
		return ((Sprechblase) field(field(screen, "tutorial"), "bubble")).text;
	}

	@Test
	public void menuTutorialRunsItsStepsOnceThenATipOpensThePro() throws Exception {
		// MENU is not seeded here, so the tutorial starts.
		openMenu(null, 0);
		Bitmap frame = Screens.frames(screen, 60);
		Screens.save(frame, "menu");
		int[] steps = { R.string.tut_menu_1, R.string.tut_menu_2, R.string.tut_menu_3, R.string.tut_menu_4 };
		for (int step : steps) {
			assertEquals(app.getString(step), tutorialText());
			// Each tap on the bubble, followed by 60 frames, moves the tutorial to the next of the
			// four steps.
			Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
			Screens.frames(screen, 60);
		}
		// After step 4 the bubble is empty and MENU is saved, so the next menu shows a tip instead
		// of the tutorial.
		assertEquals("", tutorialText());
		assertTrue("MENU not saved as shown", prefs("tutorial_fortschritt").getBoolean("MENU", false));

		openMenu(null, 3);
		frame = Screens.frames(screen, 60);
		Screens.save(frame, "menu_tip");
		assertEquals("", tutorialText());
		Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
		Intent pro = next();
		assertEquals(Intent.ACTION_VIEW, pro.getAction());
		assertEquals(app.getString(R.string.google_pro), pro.getDataString());
	}

	@Test
	public void tutorialStepsOneAndTwoBlockTheMenuAndOnlyASettledBubbleCounts() {
		openMenu(null, 0);
		// This tap comes before any frames, while the bubble is still growing, so it must not
		// advance.
		Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
		Screens.frames(screen, 60);
		assertEquals("a tap on the growing bubble counted", app.getString(R.string.tut_menu_1), tutorialText());
		// In step 1 both the gear and the card are blocked.
		Screens.tap(screen, 15, 15);
		Screens.tap(screen, 160, CARD_Y);
		assertNull("step 1 let a touch through", started());
		Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
		Screens.frames(screen, 60);
		Screens.tap(screen, 15, 15);
		assertNull("step 2 let a touch through", started());
		Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
		Screens.frames(screen, 60);
		assertEquals(app.getString(R.string.tut_menu_3), tutorialText());
		// From step 3 on the gear works, and MENU is still unsaved because the tutorial did not
		// finish.
		Screens.tap(screen, 15, 15);
		assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
		assertFalse(prefs("tutorial_fortschritt").getBoolean("MENU", false));
	}

	@Test
	public void withTheTutorialOffTheMenuShowsATipAtOnce() {
		// With the tutorial setting off, no tutorial object is made and the tip shows at once.
		prefs("settings").edit().putBoolean("tutorial", false).commit();
		openMenu(null, 3);
		assertNull(field(screen, "tutorial"));
		Screens.frames(screen, 60);
		Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
		assertEquals(app.getString(R.string.google_pro), next().getDataString());
	}

	@Test
	public void aTipScrolledAwayWithTheMenuTakesNoTouchAtItsOldPlace() {
		tutorialDone();
		openMenu(null, 3);
		Screens.frames(screen, 60);
		// After the customiser opens, the bubble's old place must no longer open the Pro link.
		openCustomiser();
		Screens.tap(screen, BUBBLE_X, BUBBLE_Y);
		assertNull("the customiser's tap opened the Pro link", started());
	}

	@Test
	public void aTipTappedInTheScrolledMenuShrinksWhereItIsDrawn() {
		tutorialDone();
		openMenu(null, 2);
		Screens.frames(screen, 60);
		openCustomiser();
		Sprechblase info = (Sprechblase) field(screen, "INFO");
		float scrolled = (float) field(screen, "offsetY");
		// Aims 30 px above the tip's anchor, shifted by the current scroll offset, and 80 px right
		// of its x.
		Screens.tap(screen, info.x + 80, info.y + scrolled - 30);
		assertTrue("the tap took", info.minimize);
		RectF drawn = new RectF();
		info.path.computeBounds(drawn, true);
		// The bounds of the drawn path end at the scrolled anchor, within 1 px, so the bubble
		// shrinks where it is drawn.
		assertEquals("the tail's tip", info.y + scrolled, drawn.bottom, 1);
	}

	// ---- 5. Coldy customiser -------------------------------------------------------------------

	private static final int GREEN = Color.rgb(86, 172, 84), BLUE = Color.rgb(51, 181, 229);
	// Colour row of the customiser once the menu is dragged up; parts sit 56 px apart.
	private static final float COLOUR_ROW_Y = 300, PART = 56;

	/** Drags the menu up at Coldy and lets it settle on the customiser. */
	private void openCustomiser() {
		// A 340-px drag up from Coldy is long enough to page the menu up to the customiser.
		Screens.swipe(screen, 160, 440, 160, 100);
		Screens.frames(screen, 10);
	}

	/** Drags the colour row by the given number of parts to the left. */
	private void dragColours(int parts) {
		// For one part the drag goes from x 250 to 194.
		Screens.swipe(screen, 250, COLOUR_ROW_Y, 250 - parts * PART, COLOUR_ROW_Y);
		Screens.frames(screen, 2);
	}

	/**
	 * Counts the pixels that exactly match the colour, checking every pixel of the frame.
	 */
	private static int count(Bitmap frame, int colour) {
		int n = 0;
		for (int x = 0; x < frame.getWidth(); x++)
			for (int y = 0; y < frame.getHeight(); y++)
				if (frame.getPixel(x, y) == colour)
					n++;
		return n;
	}

	@Test
	public void customiserSavesAnUnlockedColourThatMenuAndGameShow() throws Exception {
		tutorialDone();
		// Unlocks blue; dragging one part selects colour 2, which is saved because it is unlocked.
		prefs("coldy_freigeschalten").edit().putBoolean("farbe_blau", true).commit();
		openMenu(null, 0);
		openCustomiser();
		dragColours(1);
		Screens.save(Screens.frames(screen, 1), "customiser");
		assertEquals(2, prefs("coldy_details").getInt("farbe", 1));

		openMenu(null, 0);
		Bitmap frame = Screens.frames(screen, 2);
		// The pixel at (65, 465) lies on the menu's Coldy.
		assertEquals("the new menu's Coldy is not blue", BLUE, frame.getPixel(65, 465));
		Intent level = new Intent(app, GameActivity.class).putExtra("OBERLVL", 1).putExtra("UNTERLVL", 1);
		View game = Screens.content(Robolectric.buildActivity(GameActivity.class, level).setup().get());
		frame = Screens.frames(game, 5);
		Screens.save(frame, "customiser_game");
		// Level 1-1 draws Coldy, and more than 100 blue pixels show that the saved colour reached
		// the game.
		assertTrue("the in-game Coldy is not blue", count(frame, BLUE) > 100);
	}

	@Test
	public void customiserKeepsLockedAndProOnlyColoursUnsaved() {
		tutorialDone();
		// Red and the laughing mouth are unlocked, and mouth 2 is already saved.
		prefs("coldy_freigeschalten").edit().putBoolean("farbe_rot", true).putBoolean("mund_lachen", true).commit();
		prefs("coldy_details").edit().putInt("mund", 2).commit();
		openMenu(null, 0);
		openCustomiser();
		dragColours(1);
		// Blue is locked, so nothing is saved, while mouth 2 stays as it was.
		assertFalse("locked blue was saved", prefs("coldy_details").contains("farbe"));
		assertEquals(2, prefs("coldy_details").getInt("mund", 1));
		dragColours(1);
		// Red stays unsaved even though its unlock flag is set.
		assertFalse("Pro-only red was saved", prefs("coldy_details").contains("farbe"));
		assertEquals(2, prefs("coldy_details").getInt("mund", 1));
		openMenu(null, 0);
		// With no colour saved, the reopened menu draws Coldy in default green.
		assertEquals(GREEN, Screens.frames(screen, 2).getPixel(65, 465));
	}

	@Test
	public void menuPagesUpToTheCustomiserOnlyOnALongDragAndBackDown() {
		tutorialDone();
		openMenu(null, 0);
		// A 20-px drag is too short to page up, so the card below still opens world 1.
		Screens.swipe(screen, 160, 440, 160, 420);
		Screens.frames(screen, 10);
		assertEquals(1, tapCentredCard());
		openCustomiser();
		Screens.tap(screen, 160, CARD_Y);
		assertNull("a card was tapped behind the customiser", started());
		// A 250-px downward drag and 60 frames bring the menu back down to the carousel.
		Screens.swipe(screen, 160, 200, 160, 450);
		Screens.frames(screen, 60);
		assertEquals(1, tapCentredCard());
	}

	// ---- 6. UberleitungActivity -----------------------------------------------------------------

	@Test
	public void uberleitungOpensTheMenuAtItsWorld() {
		// UberleitungActivity passes its world on to MenuActivity and finishes.
		Intent two = new Intent(app, UberleitungActivity.class).putExtra("MENU_HAUPTLVL", 2);
		Activity over = Robolectric.buildActivity(UberleitungActivity.class, two).setup().get();
		Intent next = shadowOf(over).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("MENU_HAUPTLVL", -1));
		assertTrue(over.isFinishing());

		over = Robolectric.buildActivity(UberleitungActivity.class).setup().get();
		next = shadowOf(over).getNextStartedActivity();
		// Without the extra, the world passed on is 0.
		assertEquals(0, next.getIntExtra("MENU_HAUPTLVL", -1));
		assertTrue(over.isFinishing());
	}
}
