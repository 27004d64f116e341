/*
 * One step of a walk path, holding a cell and an index and linking back to the step it came from,
 * so following getPreviousConnection retraces the path.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

public final class WalkPathPos {
    private WalkPathPos previousConnection;
    private int index;
    private int x, y;

    public WalkPathPos(WalkPathPos previousConnection, int x, int y, int index) {
        this.previousConnection = previousConnection;
        this.x = x;
        this.y = y;
        this.index = index;
    }

    /**
     * Leaves previousConnection null, marking the first step of a chain.
     */
    public WalkPathPos(int x, int y, int index) {
        this.x = x;
        this.y = y;
        this.index = index;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public WalkPathPos getPreviousConnection() {
        return previousConnection;
    }

    public int getIndex() {
        return index;
    }
}
