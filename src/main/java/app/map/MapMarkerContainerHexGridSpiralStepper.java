/*
 * Each call returns the cell worked out by the previous call and then steps one cell along the
 * current ring side, switching side after ring steps and opening a wider ring after six sides. The
 * walk runs in axial coordinates (q, r), converted from the start cell once in the constructor and
 * back to grid positions for each result. It has no last cell: the caller decides when to stop.
 */
package app.map;

/**
 * Walks the cells of the marker hex grid in a spiral around a start cell: first the start cell,
 * then the six cells of the first ring around it, then the twelve of the second ring, and so on.
 * The container uses it to find the nearest cell that takes a marker.
 *
 * Rows of the grid are staggered: odd rows are shifted left by half a cell. In axial hex
 * coordinates (q, r) a cell of row r and column x has q = x - floor((r + 1) / 2).
 */
public class MapMarkerContainerHexGridSpiralStepper {

    /**
     * The six neighbour directions in axial coordinates, in the order a ring is walked.
     */
    private static final int[][] DIRECTIONS = {
            {1, 0}, {1, -1}, {0, -1}, {-1, 0}, {-1, 1}, {0, 1}
    };

    private final MapMarkerContainerHexGrid.MapMarkerGridPosition initialPosition;
    private final int initialQ;
    private final int initialR;

    /**
     * Zero only until the first call, which returns the start cell itself; afterwards it is the
     * ring now being walked, 1 or more.
     */
    private int ring = 0;
    /**
     * Index into DIRECTIONS of the side being walked; step counts the cells already taken on it,
     * from 0 to ring - 1.
     */
    private int side = 0;
    private int step = 0;
    /**
     * Axial coordinates of the cell the next call returns.
     */
    private int q;
    private int r;

    public MapMarkerContainerHexGridSpiralStepper(MapMarkerContainerHexGrid.MapMarkerGridPosition initialPosition) {
        this.initialPosition = initialPosition;
        this.initialR = initialPosition.y;
        // floorDiv rounds down for negative rows too: y = -2 gives floorDiv(-1, 2) = -1, where -1
        // / 2 would give 0. With x = 3, y = 2 the start is q = 3 - 1 = 2, r = 2.
        this.initialQ = initialPosition.x - Math.floorDiv(initialPosition.y + 1, 2);
    }

    /**
     * Returns the next cell of the spiral; the first call returns the start cell.
     */
    public MapMarkerContainerHexGrid.MapMarkerGridPosition stepAndGetNextNodeInSpiral() {
        if (ring == 0) {
            // Start cell; the next call begins the first ring.
            ring = 1;
            beginRing();
            return initialPosition;
        }

        // The cell is kept before moving, so a ring's start cell is returned first; the six sides
        // sum to no movement, so the last step lands on the start again, which beginRing
        // overwrites, and no cell comes twice.
        int cellQ = q;
        int cellR = r;

        // Advance along the ring: each of the six sides has ring cells.
        q += DIRECTIONS[side][0];
        r += DIRECTIONS[side][1];
        step++;
        // Ring 2 therefore yields 6 sides times 2 steps, 12 cells, before ring 3 begins.
        if (step >= ring) {
            step = 0;
            side++;
            if (side >= DIRECTIONS.length) {
                ring++;
                beginRing();
            }
        }

        return toGridPosition(cellQ, cellR);
    }

    /**
     * A ring starts ring cells away from the centre in the direction opposite to the one its first
     * side walks towards the end (axial direction 4).
     */
    private void beginRing() {
        side = 0;
        step = 0;
        // Direction 4 is (-1, 1), so ring k starts at (initialQ - k, initialR + k).
        q = initialQ + DIRECTIONS[4][0] * ring;
        r = initialR + DIRECTIONS[4][1] * ring;
    }

    /**
     * Builds the cell through the grid's own move, which corrects the column for staggered rows
     * when the row offset is odd.
     */
    private MapMarkerContainerHexGrid.MapMarkerGridPosition toGridPosition(int cellQ, int cellR) {
        // From start x = 3, y = 2 (q = 2), the first ring cell q = 1, r = 3 gives x = 1 + 2 = 3,
        // so yOffset = 1 and xOffset = 0 before the row correction.
        int x = cellQ + Math.floorDiv(cellR + 1, 2);
        int yOffset = cellR - initialPosition.y;
        int xOffset = x - initialPosition.x;
        if ((yOffset & 1) != 0) {
            // For an odd row offset the column offset moves by one, down for an even start row and
            // up for an odd one; the earlier example becomes getMovedPosition(-1, 1).
            xOffset -= (initialPosition.y & 1) != 0 ? -1 : 1;
        }
        return initialPosition.getMovedPosition(xOffset, yOffset);
    }
}
