/*
 * Left-edge drawer that slides out to 350 px and holds one option row toggling the grid flag
 * opt_raster. TOUCH classifies each gesture on ACTION_DOWN as dragging the edge or tapping outside
 * to dismiss, moves the edge while dragging and decides open or closed on ACTION_UP. RUN then
 * snaps the edge to 0 or 350 once no touch is active, and DRAW paints the drawer at the current
 * edge position.
 */
package com.lorderix.Coldy.Create;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

public class Creation_Options {
    private Paint paint = new Paint();
    private Paint p_rand = new Paint();


    /**
     * einzug is the drawer's right edge in pixels: 0 closed, 350 open, or the finger's x while
     * dragging; bild_Y is the panel's bottom.
     */
    private float bild_X, bild_Y, einzug;
    /**
     * x of the ACTION_DOWN that grabbed an open drawer's edge, used on release to recognise a tap
     * without movement.
     */
    private float TMP_STARTX;
    private float touchX, touchY;

    public boolean ausgezogen = false;
    public boolean TOUCH = false;
    public boolean opt_raster = true;
    /**
     * Kind of the current gesture: empty, "Verschieben" or "Wegklicken"; cleared on ACTION_UP.
     */
    public String TMP_TOUCH = "";


    private Context context;

    private int width;
    private int height;
    private float einzugX, einzugY;

    public Creation_Options(Context con) {
        context = con;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // The open drawer's panel runs down to the screen bottom.
        bild_Y = height;
        paint.setAntiAlias(true);

        p_rand.setARGB(255, 0, 0, 0);
        p_rand.setStrokeWidth(height / 100f * 0.31f);
        p_rand.setStyle(Paint.Style.STROKE);

        p_rand.setAntiAlias(true);
    }

    public void RUN() {
        ausgezogen_AKT();
    }

    public void ausgezogen_AKT() {
        // While a finger is down the drag controls einzug; after release it snaps to fully closed
        // or fully open.
        if (TOUCH == false) {
            if (ausgezogen == false) {
                einzug = 0;
            } else {
                einzug = 350;
            }
        }
    }

    public void DRAW(Canvas canvas, float TMPeX, float TMPeY) {
        einzugX = TMPeX;
        einzugY = TMPeY;

        // Spans from x 20 to 3 past the edge and from 10 px below the top to 10 px above bild_Y,
        // shifted by the passed offsets.
        RectF optionen = new RectF(20 - einzugX, einzugY + 10, +3 + einzug + einzugX, bild_Y - 10+ einzugY);
        paint.setARGB(255, 200, 200, 200);
        canvas.drawRoundRect(optionen, 8, 8, paint);
        canvas.drawRoundRect(optionen, 8, 8, p_rand);

        o_zeile1(canvas);
    }

    public void o_zeile1(Canvas canvas) {
        RectF o_zeile1 = new RectF(20 - einzugX, 10 + einzugY, +3 + einzug + einzugX, 90+ einzugY);
        paint.setARGB(255, 230, 230, 230);
        canvas.drawRoundRect(o_zeile1, 8, 8, paint);
        canvas.drawRoundRect(o_zeile1, 8, 8, p_rand);

        //option raster

        if (opt_raster) {
            paint.setARGB(255, 200, 180, 0);
        } else {
            paint.setARGB(255, 100, 100, 100);
        }
        // The 50 px checkbox and its label are placed relative to the edge, so they slide with the
        // drawer and sit at x 20 to 70 and from 120 on when fully open.
        RectF kontrollk = new RectF(einzug + einzugX - 330, einzugY + 30, einzug + einzugX - 280, einzugY + 80);
        canvas.drawRoundRect(kontrollk, 8, 8, paint);
        canvas.drawRoundRect(kontrollk, 8, 8, p_rand);

        paint.setARGB(255, 0, 0, 0);
        paint.setTextSize(30);
        canvas.drawText("Raster anzeigen", einzug - 230 + einzugX, 70 + einzugY, paint);
    }

    public void TOUCH(MotionEvent event) {//verschieben

        touchX = event.getX();
        touchY = event.getY();

        if (event.getAction() == event.ACTION_DOWN) {

            // A closed drawer is grabbed in the leftmost 30 px; an open one from 30 px left to 70
            // px right of its edge.
            if (touchX < 30 && ausgezogen == false) {
                TMP_TOUCH = "Verschieben";
            } else {
                if (touchX > einzug - 30 && touchX < einzug + 70 && ausgezogen) {
                    TMP_TOUCH = "Verschieben";
                    TMP_STARTX = touchX;
                }
            }
            // Any other down touch right of an open drawer's edge is a dismiss tap.
            if (touchX > einzug && ausgezogen && TMP_TOUCH == "") {
                TMP_TOUCH = "Wegklicken";
            }

            TOUCH = true;
        }

        if (event.getAction() == event.ACTION_MOVE) {

            if (TMP_TOUCH == "Verschieben") {
                einzug = touchX;
            }
            // Caps the drag at the open width; there is no lower bound here, and RUN resets the
            // value after release.
            if (einzug > 350) {
                einzug = 350;
            }
        }

        if (event.getAction() == event.ACTION_UP) {

            if (TMP_TOUCH == "Verschieben") {

                // A closed drawer opens once dragged to at least 75 px, e.g. released at 120 it
                // opens and RUN moves the edge to 350, released at 60 it stays closed and falls
                // back to 0. An open drawer closes if its handle was tapped past the edge without
                // moving, or if it is released left of 300.
                if (einzug >= 75 && ausgezogen == false) {
                    ausgezogen = true;
                } else {
                    if (ausgezogen && TMP_STARTX == touchX && TMP_STARTX > einzug) {
                        ausgezogen = false;
                    } else {
                        if (ausgezogen && touchX < 300) {
                            ausgezogen = false;
                        }
                    }
                }
            }

            // A dismiss tap closes only if the finger is still right of the edge on release.
            if (TMP_TOUCH == "Wegklicken") {
                if (touchX > einzug) {
                    ausgezogen = false;
                }
            }
            TMP_TOUCH = "";
            TOUCH = false;
        }

        // Runs last, so on ACTION_DOWN it sees the gesture kind just classified and ignores
        // touches that grabbed the edge.
        option_RASTER(event);
    }

    public void option_RASTER(MotionEvent event) {
        if (event.getAction() == event.ACTION_DOWN) {
            // A down touch in the top row (y 10 to 90, x below 350) of an open drawer toggles the
            // grid, unless it grabbed the drawer's edge.
            if (ausgezogen && touchX < 350 && touchY < 90 && touchY > 10 && TMP_TOUCH == "") {
                if (opt_raster) {
                    opt_raster = false;
                } else {
                    opt_raster = true;
                }
            }
        }
        if (event.getAction() == event.ACTION_MOVE) {

        }
        if (event.getAction() == event.ACTION_UP) {

        }
    }


}
