/*
 * Draws an animated speech bubble with a tail whose tip sits at (x, y), and reports taps on it.
 * set and jumpToSize move breite and hohe one step toward a target size per call and rebuild the
 * Path each time. DRAW fills and outlines that path, shifted by the caller's offset, and writes
 * the text only once the size has settled. TOUCH fits the helper Objekt to the bubble's rectangle
 * and reports a finished tap. A negative hohe opens the bubble below the tip and a negative breite
 * to its left, and both DRAW and TOUCH handle these cases.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.lorderix.Coldy.Objects.Objekt;

public class Sprechblase {
    private Context context;
    private Allgemein helper;

    public Path path;
    public float x, y;
    public int breite = 0;
    public int hohe = 0;
    public String text = "";
    private int COLOR = 1;
    public boolean minimize = false;

    private int zielBreite, zielHohe;
    private int einzugX, einzugY;
    private float zapf;
    /**
     * Field initialisers run in order, so both start at the default 0 of einzugX and einzugY;
     * afterwards they hold the offset last applied to path.
     */
    float startEinzugX = einzugX, startEinzugY = einzugY;
    private boolean ISMOVING = true;
    /**
     * Line count of the last drawn text; getOptimalHOHE reads it, so before the first DRAW it is
     * 0.
     */
    private int TEXT_ZEILEN;

    private Objekt obj_touch;
    private int ZIFFER;

    public Sprechblase(Context context, int x, int y) {
        this.context = context;
        helper = new Allgemein(context);

        this.x = x;
        this.y = y;
        // Placeholder 100 x 100 hit area; TOUCH resizes it to the bubble's rectangle before every
        // check.
        obj_touch = new Objekt(x, y, 100f, 100f);

        // The text size is 4.5% of helper.width, so it scales with the screen.
        helper.paint.setTextSize(helper.width / 100f * 4.5f);

        path();
    }

    public void set(String text, int width, int height, int speed) {
        this.text = text;
        // A height of 0 asks for the height that fits the text, and -1 asks for that same height
        // negated so the bubble opens downward; any other value is used as given.
        if (height == 0) {
            height = getOptimalHOHE();
        } else if (height == -1) {
            height = -getOptimalHOHE();
        }
        jumpToSize(width, height, speed);
    }

    public void setSize(int breite, int hohe) {
        this.breite = breite;
        this.hohe = hohe;

        path();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBackgroundColor(int color) {
        COLOR = color;
    }

    /**
     * Writes the colour into p; a COLOR other than 1 or 2 leaves p unchanged.
     */
    public void getBackgroundColor(Paint p) {
        switch (COLOR) {
            case 1:
                p.setARGB(250, 245, 245, 245);
                break;
            case 2:
                p.setARGB(250, 233, 233, 124);
                break;
        }
    }

    public void xy(float x, float y) {
        this.x = x;
        this.y = y;

        path();
    }

    public void jumpToSize(int breite, int hohe, int jSpeed) {
        // ISMOVING becomes false only on a call that finds the size already at the target, so the
        // text appears one call after the animation ends.
        if (breite == this.breite && hohe == this.hohe) {
            ISMOVING = false;
        } else {
            toSize(breite, hohe, jSpeed);
            ISMOVING = true;
        }
    }

    public void minimize() {
        jumpToSize(0, 0, 0);
        text = "";
    }

    /**
     * A jSpeed of 0 selects the default step of 1.5% of helper.width. Each call moves breite and
     * hohe one step toward the target and snaps to it on an overshoot smaller than a step. Growing
     * to a target of 100 with a step of 30 goes 0, 30, 60, 90, then 120, which snaps to 100.
     * Shrinking from 100 to 0 goes 70, 40, 10, then -20, which snaps to 0.
     */
    private void toSize(int breite, int hohe, int jSpeed) {
        int jump_speed = (int) (helper.width / 100f * 1.5f);

        if (jSpeed != 0) {
            jump_speed = jSpeed;
        }
        zielBreite = breite;
        zielHohe = hohe;

        if (this.breite > breite) {
            this.breite -= jump_speed;
        }
        if (this.breite < breite) {
            this.breite += jump_speed;
        }
        // These two tests catch an overshoot in either direction after the step above.
        if (breite - this.breite > -jump_speed && breite - this.breite < 0) {
            this.breite = breite;
        }
        if (this.breite - breite > -jump_speed && this.breite - breite < 0) {
            this.breite = breite;
        }

        if (this.hohe > hohe) {
            this.hohe -= jump_speed;
        }
        if (this.hohe < hohe) {
            this.hohe += jump_speed;
        }
        if (hohe - this.hohe > -jump_speed && hohe - this.hohe < 0) {
            this.hohe = hohe;
        }
        if (this.hohe - hohe > -jump_speed && this.hohe - hohe < 0) {
            this.hohe = hohe;
        }

        path();
    }

    public int getOptimalHOHE() {
        // Text lines plus two for padding, times the text size: 3 lines at size 20 give 100.
        return (int) ((TEXT_ZEILEN + 2) * helper.paint.getTextSize());
    }

    public void path() {
        path = new Path();

        // The tail length is 5% of helper.height and takes the sign of hohe, so a downward bubble
        // has its tail pointing up to the tip.
        if (hohe < 0) {
            zapf = -helper.height / 100f * 5;
        } else {
            zapf = helper.height / 100f * 5;
        }

        // Starts at the tail tip and runs along the body edge nearest the tip. It then goes around
        // rounded corners that bulge 10% of breite beyond each side and returns to the tail at x +
        // 0.1 * breite.
        path.moveTo(x, y);
        path.lineTo(x + breite * 0.5f, y - zapf);
        path.lineTo(x + breite, y - zapf);
        path.quadTo(x + breite * 1.1f, y - zapf, x + breite * 1.1f, y - zapf
                - hohe * 0.2f);
        path.lineTo(x + breite * 1.1f, y - zapf - hohe * 0.8f);
        path.quadTo(x + breite * 1.1f, y - zapf - hohe, x + breite, y - zapf
                - hohe);
        path.lineTo(x, y - zapf - hohe);
        path.quadTo(x - breite * 0.1f, y - zapf - hohe, x - breite * 0.1f, y
                - zapf - hohe * 0.8f);
        path.lineTo(x - breite * 0.1f, y - zapf - hohe * 0.2f);
        path.quadTo(x - breite * 0.1f, y - zapf, x, y - zapf);
        path.lineTo(x + breite * 0.1f, y - zapf);
        path.close();
        // Drawn where the last DRAW put it: DRAW offsets it only by later changes.
        path.offset(startEinzugX, startEinzugY);
    }

    public void DRAW(Canvas canvas, float einzugX, float einzugY) {
        this.einzugX = (int) einzugX;
        this.einzugY = (int) einzugY;

        if (this.breite != 0 && this.hohe != 0) {
            // hintergrund
            if (obj_touch.hover) {
                helper.paint.setARGB(250, 255, 255, 255);
            } else {
                getBackgroundColor(helper.paint);
            }
            // Shifts the existing path by the change in offset since the last draw instead of
            // rebuilding it.
            path.offset(einzugX - startEinzugX, einzugY - startEinzugY);
            startEinzugY = einzugY;
            startEinzugX = einzugX;
            canvas.drawPath(path, helper.paint);
            canvas.drawPath(path, helper.p_rand);

            // text
            TEXT_ZEILEN = helper.getStrings(text, "-").length;
            if (!ISMOVING) {
                helper.paint.setARGB(255, 0, 0, 0);
                float textX = x;
                float textY = y;
                // True only for a negative hohe: the text then starts one text line plus 1% of
                // helper.height below the body's upper edge at y - zapf.
                if (y > y + hohe) {
                    textY = y + hohe - zapf + helper.paint.getTextSize()
                            + helper.height / 100f * 1;
                }
                // For a negative breite the text starts at the bubble's left end.
                if (x > x + breite) {
                    textX = x + breite;
                }

                TEXT_ZEILEN = helper.drawTexte(canvas, einzugX + textX, einzugY + textY
                        - hohe, helper.paint, text, "-");
            }
        }
    }

    public boolean TOUCH(MotionEvent event) {
        boolean touched = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down cuts any running animation short by jumping straight to the target
            // size.
            if (breite != zielBreite || hohe != zielHohe) {
                breite = zielBreite;
                hohe = zielHohe;
                path();
            }
        }

        float links = x;
        float unten = y;
        float oben = y - hohe;
        float rechts = x + breite;

        // Orders the edges so that oben < unten and links < rechts even when hohe or breite is
        // negative.
        if (y < y - hohe) {
            unten = y - hohe;
            oben = y;
        }
        if (x > x + breite) {
            links = x + breite;
            rechts = x;
        }

        // The rectangle gets the same tail shift and the offset stored by the last DRAW, so TOUCH
        // relies on an earlier DRAW for its offset.
        obj_touch.setPositionEND(einzugX + links, oben - zapf + einzugY, einzugX
                + rechts, unten - zapf + einzugY);

        // Taps are ignored while the bubble is still resizing.
        if (!ISMOVING) {
            obj_touch.TOUCH(event, 0, false, true, 0, 0);

            if (MotionEvent.ACTION_UP == event.getAction()) {
                if (obj_touch.beTOUCHed) {
                    touched = true;
                }
            }
        }
        return touched;
    }

    public boolean getBeTouched() {
        return obj_touch.beTOUCHed;
    }

    public boolean getTMPBeTouched() {
        return obj_touch.TMPbeTOUCHed;
    }

    public void setTextZiffer(int DISPLAY) {
        this.ZIFFER = DISPLAY;
    }

    public int getTextZiffer() {
        return ZIFFER;
    }

}
