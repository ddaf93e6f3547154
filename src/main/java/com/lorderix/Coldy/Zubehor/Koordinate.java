/*
 * Holds a float position with a copy of its starting point, a size (breite, hohe) and min/max
 * bounds. It converts between the position and an end edge: the getEnd methods add or subtract the
 * size, with each term's sign flipped by its flag, and the setEnd methods place x or y so that x +
 * breite or y + hohe lands on the given end.
 */
package com.lorderix.Coldy.Zubehor;

public class Koordinate {
    public Koordinate(float x, float y) {
        this.x = x;
        this.y = y;
        // startX and startY keep the construction position, and nothing in this class updates them
        // afterwards.
        startX = x;
        startY = y;
    }

    public float breite = 0;
    public float hohe = 0;
    public float x, y;
    public float startX, startY;
    public float minX, minY, maxX, maxY;

    public void set(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public void setBH(float breite, float hohe) {
        this.breite = breite;
        this.hohe = hohe;
    }

    /**
     * Example: x = 10 and breite = 4 give 14 with both flags false, 6 with only secondN set, and
     * -14 with both set.
     */
    public float getEndX(boolean firstN, boolean secondN) {
        int first = 1;
        int second = 1;
        if (firstN) {
            first = -1;
        }
        if (secondN) {
            second = -1;
        }
        return first * x + second * breite;
    }

    public float getEndY(boolean firstN, boolean secondN) {
        int first = 1;
        int second = 1;
        if (firstN) {
            first = -1;
        }
        if (secondN) {
            second = -1;
        }
        return first * y + second * hohe;
    }

    public void setEndX(float endX) {
        x = endX - breite;
    }

    public void setEndY(float endY) {
        y = endY - hohe;
    }
}
