/*
 * Runs a step-by-step tutorial through a single Sprechblase for one screen, chosen by the ort
 * string "MENU", "GAME" or "CREATE". Each RUN call picks the hint text, width and anchor for the
 * current state and calls bubble.set, which advances the size animation only one step, so RUN has
 * to be called repeatedly. MENU and CREATE walk through STUFE, which TOUCH increments whenever the
 * bubble reports a tap. GAME chooses by welt and level instead and drops a hint, once it is
 * tapped, by setting level to 0. Shown hints are stored through SpeichernLaden, so a finished
 * tutorial or level hint is skipped on later runs.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.R;

public class Tutorial {
    private Context context;
    private Allgemein helper;
    private Sprechblase bubble;
    private SpeichernLaden DATA;
    private String ORT;

    /**
     * Current game level; 0 means no hint is active or the active one was dismissed.
     */
    public int level = 0;
    /**
     * The level whose hint was last dismissed; the level 0 case uses it to build the key it marks
     * as shown. It starts at 0, and for 0 no key is written.
     */
    public int vorLevel = level;
    public int welt = 1;
    /**
     * Stage counter for MENU and CREATE, starting at 1; the GAME branch parks it at -100.
     */
    public int STUFE = 1;
    public float xZIEL, yZIEL;
    public boolean TOUCH_ENABLED = true;

    public Tutorial(Context context, String ort) {
        this.context = context;
        helper = new Allgemein(context);
        DATA = new SpeichernLaden(context);

        ORT = ort;
        // The initial tail tip is at 40% of the width and 90% of the height; the MENU branch never
        // moves it, while GAME hints and CREATE move it to each RUN's coordinates.
        bubble = new Sprechblase(context, (int) (helper.width * 0.4f),
                (int) (helper.height / 100f * 90f));
    }

    public void DRAW(Canvas canvas, float einzugX, float einzugY) {
        if (bubble.breite != 0 && bubble.hohe != 0) {
            // The horizontal offset is passed negated and the vertical one unchanged, and both are
            // cut to int.
            bubble.DRAW(canvas, (int) -einzugX, (int) einzugY);
        }
    }

    /**
     * neuX and neuY become the tail tip for the GAME and CREATE hints.
     */
    public void RUN(float neuX, float neuY) {
        xZIEL = neuX;
        yZIEL = neuY;

        if (ORT.equals("MENU")) {
            // Once the MENU flag is stored, RUN only keeps TOUCH_ENABLED true.
            if (!DATA.getStufeBereitsGezeigt(ORT)) {
                switch (STUFE) {
                    case 1:
                        // A height of 0 makes set use the height that fits the text, and a speed
                        // of 0 uses the default step.
                        bubble.set(helper.ResString(R.string.tut_menu_1),
                                (int) (helper.width / 2f), 0, 0);
                        // Stages 1 and 2 clear TOUCH_ENABLED, while stages 3 and 4 set it.
                        TOUCH_ENABLED = false;
                        break;
                    case 2:
                        bubble.set(helper.ResString(R.string.tut_menu_2),
                                (int) (helper.width / 2f), 0, 0);
                        TOUCH_ENABLED = false;
                        break;
                    case 3:
                        bubble.set(helper.ResString(R.string.tut_menu_3),
                                (int) (helper.width / 1.8f), 0, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 4:
                        bubble.set(helper.ResString(R.string.tut_menu_4),
                                (int) (helper.width / 2f), 0, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 5:
                        // minimize shrinks the bubble one step per call, so the flag is written
                        // only on the call that finds it fully collapsed; until then STUFE stays 5
                        // and this case repeats.
                        bubble.minimize();

                        if (bubble.breite == 0 && bubble.hohe == 0) {
                            DATA.setStufeBereitsGezeigt("MENU", true);
                        }
                        break;
                }
            } else {
                TOUCH_ENABLED = true;
            }
        } else if (ORT.equals("GAME")) {
            // The key is ORT, welt and level joined as text, so world 2 level 7 checks "GAME27".
            // During a hint this is the level's own key. After a tap level is 0, so "GAME20" is
            // checked while the vorLevel key gets written.
            if (!DATA.getStufeBereitsGezeigt(ORT + welt + level)) {

                // level 0 hides the bubble and marks the tip of vorLevel as shown
                switch (welt) {
                    case 1:
                        switch (level) {
                            // Reached through setLevelNull after a tap, or directly with
                            // setLevel(0). The bubble shrinks over several calls, and when it
                            // reaches 0 x 0 the dismissed level's key is marked so that hint is
                            // not shown again.
                            case 0:
                                bubble.minimize();
                                if (bubble.breite == 0 && bubble.hohe == 0) {
                                    if (vorLevel != 0) {
                                        DATA.setStufeBereitsGezeigt(ORT + welt
                                                + vorLevel, true);
                                    }
                                }
                                STUFE = -100;
                                TOUCH_ENABLED = true;
                                break;
                            case 1:
                                // The bubble follows the anchor passed to this call before set is
                                // applied.
                                bubble.xy(neuX, neuY);
                                bubble.set(helper.ResString(R.string.tut_game_5),
                                        (int) (helper.width / 100f * 60f), 0, 0);
                                TOUCH_ENABLED = false;

                                // getTMPBeTouched comes from the bubble's Objekt. When it reports
                                // a touch, the hint is dismissed by dropping level to 0 while
                                // vorLevel keeps this level.
                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 2:
                                bubble.xy(neuX, neuY);
                                // A height of -1 gives the fitting height negated, so the bubble
                                // opens below the tail tip.
                                bubble.set(helper.ResString(R.string.tut_game_6),
                                        (int) (helper.width / 100f * 65f), -1,
                                        0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;

                            case 3:
                                // Here the context must be a GameActivity, or the cast throws
                                // ClassCastException. When getGeschenk returns false, the level
                                // skips straight to dismissal, and its key is marked once the
                                // bubble is collapsed, without the hint ever appearing.
                                if (((GameActivity) context).getGeschenk()) {
                                    bubble.xy(neuX, neuY);
                                    bubble.set(
                                            helper.ResString(R.string.tut_game_7),
                                            (int) (helper.width / 100f * 50f),
                                            0,
                                            0);
                                    TOUCH_ENABLED = false;

                                    if (bubble.getTMPBeTouched()) {
                                        setLevelNull(level);
                                    }
                                } else {
                                    setLevelNull(level);
                                }
                                break;
                            case 8:
                                bubble.xy(neuX, neuY);
                                bubble.set(helper.ResString(R.string.tut_game_8),
                                        (int) (helper.width / 100f * 60f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 16:
                                bubble.xy(neuX, neuY);
                                bubble.set(helper.ResString(R.string.tut_game_9),
                                        (int) (helper.width / 100f * 60f), -1,
                                        0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 25:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_10),
                                        (int) (helper.width / 100f * 60f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            // Levels without a hint collapse the bubble but mark nothing, and they
                            // leave TOUCH_ENABLED as the last branch set it.
                            default:
                                bubble.minimize();
                                break;
                        }
                        break;
                    // World 2 follows the same pattern as world 1, with its own hint levels and
                    // mostly downward bubbles.
                    case 2:
                        switch (level) {
                            case 0:
                                bubble.minimize();
                                if (bubble.breite == 0 && bubble.hohe == 0) {
                                    if (vorLevel != 0) {
                                        DATA.setStufeBereitsGezeigt(ORT + welt
                                                + vorLevel, true);
                                    }
                                }
                                // As in world 1, STUFE is parked at -100 and touch is re-enabled
                                // while the hint collapses.
                                STUFE = -100;
                                TOUCH_ENABLED = true;
                                break;
                            case 5:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_daIstMeinName),
                                        (int) (helper.width / 100f * 60f), -1, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 7:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_schleuse),
                                        (int) (helper.width / 100f * 60f), -1, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 12:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_grip),
                                        (int) (helper.width / 100f * 65f), -1, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;

                            case 17:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_breakable),
                                        (int) (helper.width / 100f * 45f), -1,
                                        0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 21:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_vorsichtBreakable),
                                        (int) (-helper.width / 100f * 45f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            default:
                                bubble.minimize();
                                break;
                        }
                        break;
                    // Hint levels for world 3. Other worlds have no case, so RUN leaves the bubble
                    // and TOUCH_ENABLED untouched for them.
                    case 3:
                        switch (level) {
                            case 0:
                                bubble.minimize();
                                if (bubble.breite == 0 && bubble.hohe == 0) {
                                    if (vorLevel != 0) {
                                        DATA.setStufeBereitsGezeigt(ORT + welt
                                                + vorLevel, true);
                                    }
                                }
                                STUFE = -100;
                                TOUCH_ENABLED = true;
                                break;
                            case 1:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_bomber),
                                        (int) (helper.width / 100f * 60f), -1, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 2:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_bomberLangHaltenTipp),
                                        (int) (helper.width / 100f * 55f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 4:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_bomberNutzlich),
                                        (int) (helper.width / 100f * 45f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 6:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_strom),
                                        (int) (helper.width / 100f * 50f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            case 14:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_strom_move),
                                        (int) (-helper.width / 100f * 45f), 0, 0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;

                            case 15:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_strom_undBedingung),
                                        (int) (-helper.width / 100f * 40f), -1,
                                        0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;

                            case 20:
                                bubble.xy(neuX, neuY);
                                bubble.set(
                                        helper.ResString(R.string.tut_game_doppler),
                                        (int) (-helper.width / 100f * 45f), -1,
                                        0);
                                TOUCH_ENABLED = false;

                                if (bubble.getTMPBeTouched()) {
                                    setLevelNull(level);
                                }
                                break;
                            default:
                                bubble.minimize();
                                break;
                        }
                        break;
                }
            } else {
                // Keys that are already stored skip the whole switch and only re-enable touch.
                TOUCH_ENABLED = true;
            }
        } else if (ORT.equals("CREATE")) {
            // CREATE works like MENU, but it moves the tail tip to each RUN's anchor and sets
            // TOUCH_ENABLED true at every text stage.
            if (!DATA.getStufeBereitsGezeigt(ORT)) {
                switch (STUFE) {
                    case 1:
                        bubble.xy(neuX, neuY);
                        // Widths are fractions of helper.width; here width / 1.6 is about 62%.
                        bubble.set(helper.ResString(R.string.tut_cre_1),
                                (int) (helper.width / 1.6f), -1, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 2:
                        bubble.xy(neuX, neuY);
                        bubble.set(helper.ResString(R.string.tut_cre_2),
                                (int) (helper.width / 1.7f), -1, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 3:
                        bubble.xy(neuX, neuY);
                        bubble.set(helper.ResString(R.string.tut_cre_3),
                                (int) (helper.width / 1.7f), -1, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 4:
                        bubble.xy(neuX, neuY);
                        bubble.set(helper.ResString(R.string.tut_cre_4),
                                (int) (helper.width / 1.9f), -1, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 5:
                        bubble.xy(neuX, neuY);
                        bubble.set(helper.ResString(R.string.tut_cre_5),
                                (int) (helper.width / 1.6f), -1, 0);
                        TOUCH_ENABLED = true;
                        break;
                    case 6:
                        // As in MENU, the last stage keeps calling minimize until the bubble is
                        // gone and then stores the CREATE flag.
                        bubble.minimize();

                        if (bubble.breite == 0 && bubble.hohe == 0) {
                            DATA.setStufeBereitsGezeigt("CREATE", true);
                        }
                        break;
                }
            } else {
                TOUCH_ENABLED = true;
            }
        }
    }

    public boolean TOUCH(MotionEvent event) {
        // The bubble returns true only for an ACTION_UP that its Objekt marks as touched while the
        // bubble is not resizing; each such tap advances STUFE by one.
        boolean touched = bubble.TOUCH(event);

        if (touched) {
            STUFE++;
        }
        return touched;
    }

    /**
     * Forwards the bubble's TMP touch state, the same state RUN checks to dismiss game hints.
     */
    public boolean getTMPBetouched() {
        return bubble.getTMPBeTouched();
    }

    /**
     * Sets both level and vorLevel, so the record of the last dismissed level is replaced.
     */
    public void setLevel(int lvl) {
        level = lvl;
        vorLevel = lvl;
    }

    /**
     * Dismisses the current hint: vorLevel keeps the level to mark as shown, and level 0 sends the
     * next RUN into the collapse case.
     */
    public void setLevelNull(int vor) {
        vorLevel = vor;
        level = 0;
    }
}
