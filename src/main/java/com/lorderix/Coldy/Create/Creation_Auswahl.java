/*
 * Draws a bottom sheet of 17 item tiles grouped under up to three headers, lets the user drag or
 * tap it open and closed, and tracks which single tile is selected. TOUCH turns each touch event
 * into a target position and a tile selection. RUN steps panelY toward that target once per frame,
 * and DRAW lays out and paints the tiles from the current panelY. The selected index is read back
 * through getDrawID or getDrawBitmap. DRAW must have run once before TOUCH can hit tiles, since
 * tile positions are only assigned during layout.
 */
package com.lorderix.Coldy.Create;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

/**
 * Bottom sheet of 17 selectable items in up to three categories. panelY is its current top edge and
 * zielPanelY the target it animates towards. Larger values are lower on screen.
 */
public class Creation_Auswahl {
    private SpeichernLaden DATA;
    private Allgemein general;


    private Paint paint = new Paint();
    private Paint p_rand = new Paint();


    public Objekt hintergrund;
    public Objekt[] element = new Objekt[17];

    public int auswahl = element.length - 1;

    private Context context;
    private float panelY = 0, zielPanelY;

    /**
     * Recomputed by every RUN from the target, not the current position, so it turns true as soon
     * as the opening animation starts.
     */
    public boolean AUSGEFAHREN = false;
    /**
     * Gates the animation in RUN: set by the position getters when called with true and by a drag,
     * cleared when the panel snaps onto its target.
     */
    private boolean POS_MOVING = false;

    /**
     * Offsets passed into DRAW; DRAW adds them to drawn positions and TOUCH subtracts them when
     * hit-testing, so touches line up with what was last drawn.
     */
    private float einzugX, einzugY;

    private static final float SCROLL_GESCHWINDIGKEIT = 2;
    private static final float SCROLL_GESCHWINDIGKEIT_SPEED = 4;
    /**
     * touchY is the latest event's y and startTY the y of the last ACTION_DOWN, used to tell an
     * upward gesture from a downward one.
     */
    private float touchY, startTY;
    private boolean TOUCH;

    /**
     * Indices into element, in display order, for each category; every index from 0 to 16 appears
     * in exactly one of the three lists.
     */
    private static final int stelle_1[] = {0, 1, 3, 2, 12};
    private static final int stelle_2[] = {13, 6, 7, 8, 4, 9, 10, 11, 5};
    private static final int stelle_3[] = {14, 15, 16};

    public Creation_Auswahl(Context con) {
        context = con;
        DATA = new SpeichernLaden(context);
        general = new Allgemein(context);


        p_rand.setARGB(255, 0, 0, 0);
        p_rand.setStrokeWidth(general.height / 100f * 0.1f);
        p_rand.setStyle(Paint.Style.STROKE);

        paint.setARGB(255, 150, 150, 150);

        paint.setAntiAlias(true);
        p_rand.setAntiAlias(true);


        // Starts collapsed with no animation pending, since the target equals the position.
        panelY = getPosZusammengeklappt(false);
        zielPanelY = panelY;


        // x at 5% and width 90% of the screen center the panel horizontally; einzugX and einzugY
        // are still zero here.
        hintergrund = new Objekt(general.width / 100f * 5 + einzugX,
                panelY + einzugY,
                general.width / 100f * 90,
                general.height / 100f * 80);

        for (int i = 0; i < element.length; i++) {
            // Tiles are square, a fifth of the panel width each, so five fill a row exactly.
            element[i] = new Objekt(0, 0,
                    hintergrund.breite / 100f * 20,
                    hintergrund.breite / 5f);

            element[i].bitmap = DATA.cre_getBitmap(i, general.b, general.h);
            element[i].text = DATA.cre_getString(i);
        }

        // Tile 1 starts selected, matching the fallback in getDrawID.
        element[1].ausgewahlt = true;
    }

    public void RUN() {
        if (zielPanelY != panelY) {
            // While the finger is on the panel, the drag in TOUCH sets panelY and the animation
            // pauses.
            if (!TOUCH || !hintergrund.TMPbeTOUCHed) {
                if (POS_MOVING) {

                    // slower while the panel is being touched
                    float speed = SCROLL_GESCHWINDIGKEIT_SPEED;
                    if (hintergrund.beTOUCHed) {
                        speed = SCROLL_GESCHWINDIGKEIT;
                    }

                    // Each call moves one step of speed percent of the screen height; on a 2000 px
                    // screen at speed 4 a step is 80 px, so going from 1980 to 800 the panel
                    // reaches 860 after 14 steps, where the remaining 60 px is under one step and
                    // the check below snaps it to 800.
                    if (panelY > zielPanelY) {
                        panelY -= general.height / 100f * speed;
                    }
                    if (panelY < zielPanelY) {
                        panelY += general.height / 100f * speed;
                    }


                    // Snaps once panelY is within one step above the target. The next check does the
                    // same below, and then the animation stops.
                    if (zielPanelY - panelY > -(general.height / 100f * speed) && zielPanelY - panelY < 0) {
                        panelY = zielPanelY;
                        POS_MOVING = false;
                    }
                    if (panelY - zielPanelY > -(general.height / 100f * speed) && panelY - zielPanelY < 0) {
                        panelY = zielPanelY;
                        POS_MOVING = false;
                    }
                }
                // Keeps a drag or overshoot from leaving the panel below the collapsed position,
                // even when POS_MOVING is false.
                if (panelY > getPosZusammengeklappt(false)) {
                    panelY = getPosZusammengeklappt(false);
                }
            }
        }
        if (zielPanelY == getPosAusgefahren(false)) {
            AUSGEFAHREN = true;
        } else {
            AUSGEFAHREN = false;
        }
    }

    public void DRAW(Canvas canvas, float TMPeX, float TMPeY) {
        einzugX = TMPeX;
        einzugY = TMPeY;

        general.paint.setARGB(255, 150, 150, 150);
        hintergrund.setXY(general.width / 100f * 5 + einzugX, panelY + einzugY);
        canvas.drawRect(hintergrund.getRectF(), general.paint);

        // Each category starts where the previous one's last tile row ends, so hiding the third
        // category only drops its block at the bottom.
        float STELLE_Y = hintergrund.y;
        STELLE_Y = menuKategorie(canvas, stelle_1, STELLE_Y, general.ResString(R.string.allgemein));

        STELLE_Y = menuKategorie(canvas, stelle_2, STELLE_Y, general.ResString(R.string.spezial));

        // Setting 2 decides both whether the third category is drawn and, in getPosAusgefahren,
        // how high the panel opens.
        if (DATA.getCreationSettings(2)) {
            menuKategorie(canvas, stelle_3, STELLE_Y, general.ResString(R.string.fortgeschritten));
        }


        // The selection outline is drawn after all tiles so no tile covers it.
        for (int i = 0; i < element.length; i++) {
            if (element[i].ausgewahlt) {
                p_rand.setARGB(255, 64, 158, 255);
                p_rand.setStrokeWidth(general.width / 100f * 0.8f);

                canvas.drawRect(element[i].getRectF(), p_rand);
            }
        }

        // Resets p_rand to a thin black stroke and draws the panel border last, on top of the
        // tiles.
        p_rand.setARGB(255, 0, 0, 0);
        p_rand.setStrokeWidth(general.width / 100f * 0.1f);
        canvas.drawRect(hintergrund.getRectF(), p_rand);
    }

    /**
     * Draws one header bar 5% of the screen height tall at STELLE_Y, then the given tiles below it
     * in rows of five, and returns the bottom edge of its last tile for the next category.
     */
    public float menuKategorie(Canvas canvas, int[] objekte, float STELLE_Y, String text) {
        float xPos;
        int zeile;

        general.paint.setARGB(255, 210, 210, 210);
        canvas.drawRect(hintergrund.x, STELLE_Y, hintergrund.xBit(), STELLE_Y + general.height / 100f * 5, general.paint);

        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize(general.height / 100f * 3.5f);
        paint.setTextAlign(Paint.Align.LEFT);

        // The title's x comes from the first tile's x, which this call only assigns further down,
        // so it uses the position from the previous frame (zero on the very first).
        canvas.drawText(text, element[objekte[0]].x + general.width / 100f * 3,
                general.height / 100f * 4 + STELLE_Y, paint);


        p_rand.setARGB(255, 0, 0, 0);
        p_rand.setStrokeWidth(general.height / 100f * 0.1f);
        canvas.drawLine(hintergrund.x, STELLE_Y + general.height / 100f * 5, hintergrund.xBit(), STELLE_Y + general.height / 100f * 5, p_rand);


        for (int i = 0; i < objekte.length; i++) {

            zeile = 0;

            // Row from position in the category: 0 to 4 in row 0, 5 to 9 in row 1, 10 and up in
            // row 2.
            if (i >= 5) {
                zeile = 1;
            }
            if (i >= 10) {
                zeile = 2;
            }


            // Tiles chain left to right from the previous tile's xBit(); only index 5 goes back to
            // the panel's left edge, which covers all three lists since none has more than nine
            // entries.
            xPos = hintergrund.x;
            if (i != 0) {
                xPos = element[objekte[i - 1]].xBit();
            }
            if (i == 5) {
                xPos = hintergrund.x;
            }

            element[objekte[i]].x = xPos;
            // E.g. the ninth entry of stelle_2 (i = 8) lands in row 1, one tile height below the
            // header bottom, in the fourth column.
            element[objekte[i]].y = general.height / 100f * 5 + STELLE_Y + element[objekte[i]].hohe * zeile;

            //hintergrund
            paint.setARGB(255, 240, 240, 240);
            canvas.drawRect(element[objekte[i]].getRectF(), paint);
            //bitmap
            canvas.drawBitmap(element[objekte[i]].bitmap, element[objekte[i]].xBMH() - element[objekte[i]].bitmap.getWidth() / 2, element[objekte[i]].yBMH() - element[objekte[i]].bitmap.getHeight() / 1.5f, paint);
            //text

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setARGB(255, 150, 150, 150);
            paint.setTextSize(general.width / 100f * 3);

            canvas.drawText(element[objekte[i]].text, element[objekte[i]].xBMH(),
                    element[objekte[i]].yBMH() + element[objekte[i]].bitmap.getHeight() / 100f * 70, paint);

        }

        // The last entry sits in the lowest row, so its yBit() is where the next category starts.
        return element[objekte[objekte.length - 1]].yBit();
    }

    public boolean TOUCH(MotionEvent event) {//verschieben

        touchY = event.getY();

        // A hit on the panel (with a margin of 3% of the height) opens it, unless the finger is
        // below the gesture's start while an animation is armed, which collapses it; any touch
        // outside the panel collapses it.
        if (hintergrund.TOUCH(event, (int) (general.height / 100f * 3), false, false, -einzugX, -einzugY)) {
            if (startTY < touchY) {
                if (POS_MOVING) {
                    zielPanelY = getPosZusammengeklappt(true);
                }
            } else {

                zielPanelY = getPosAusgefahren(true);
            }
        } else {
            zielPanelY = getPosZusammengeklappt(true);
        }


        // Every tile is hit-tested; a hit clears all others, so at most one stays selected, and if
        // several are hit the highest index wins.
        for (int i = 0; i < element.length; i++) {
            element[i].TOUCH(event, 0, true, true, -einzugX, -einzugY);

            if (element[i].TMPbeTOUCHed) {
                for (int x = 0; x < element.length; x++) {
                    element[x].ausgewahlt = false;
                }

                element[i].ausgewahlt = true;
            }
        }

        // startTY is set after the checks above, so the comparison at the top of this method sees
        // the new value only from the next event on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TOUCH = true;
            startTY = touchY;
        }

        //wenn beruehrt
        if (event.getAction() == MotionEvent.ACTION_MOVE && hintergrund.TMPbeTOUCHed) {


            // The panel follows the finger only when the gesture started within 10% of the screen
            // height below the panel's top, or when the panel is below 60% of the screen height.
            if (startTY < hintergrund.y + general.height / 100f * 10 || (panelY > general.height / 100f * 60)) {

                // The finger's y becomes the panel's top, clamped so it can't rise past the open
                // position; setting POS_MOVING lets RUN settle it onto the chosen target after
                // release.
                panelY = touchY;

                if (panelY <= getPosAusgefahren(false)) {
                    panelY = getPosAusgefahren(false);
                }
                POS_MOVING = true;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            TOUCH = false;
        }
        // Reports whether the panel took this event.
        return hintergrund.TMPbeTOUCHed;
    }

    /**
     * With animieren true this also sets POS_MOVING so RUN animates, while false leaves it unchanged.
     * The top edge is at 40% of the height with the third category and 55% without, e.g. 800 or
     * 1100 px on a 2000 px screen.
     */
    public float getPosAusgefahren(boolean animieren) {
        if (animieren) {
            POS_MOVING = animieren;
        }
        float returnThis = general.height / 100f * 40;
        if (!DATA.getCreationSettings(2)) {
            returnThis = general.height / 100f * 55;
        }
        return returnThis;
    }

    /**
     * 99% of the screen height, so a strip of 1% stays visible, e.g. top at 1980 px on a 2000 px
     * screen.
     */
    public float getPosZusammengeklappt(boolean animieren) {
        if (animieren) {
            POS_MOVING = animieren;
        }
        return general.height / 100f * 99;
    }

    public void setZusammengeklappt() {
        zielPanelY = getPosZusammengeklappt(true);
    }

    public void setAusgefahren() {
        zielPanelY = getPosAusgefahren(true);
    }

    /**
     * True while the target is below the open position, i.e. collapsed or collapsing, regardless
     * of where the panel currently is.
     */
    public boolean istEingezogen() {
        boolean bool = false;
        if (zielPanelY > getPosAusgefahren(false)) {
            bool = true;
        }
        return bool;
    }

    /**
     * Returns the highest selected index; when none is selected the default 1 is returned and tile
     * 1 is marked selected again, so the selection is never empty afterwards.
     */
    public int getDrawID() {
        int drawID = 1;


        for (int i = 0; i < element.length; i++) {
            if (element[i].ausgewahlt) {
                drawID = i;
            }
        }
        if (drawID == 1) {
            element[1].ausgewahlt = true;
        }
        return drawID;
    }

    /**
     * Fetches the bitmap for the selected index from SpeichernLaden at general.b by general.h, the
     * same call the constructor uses for the tiles.
     */
    public Bitmap getDrawBitmap() {
        return DATA.cre_getBitmap(getDrawID(), general.b, general.h);
    }
}
