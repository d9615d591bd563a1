/*
 * Holds initialization options: two flags, an x/y position, and game and source ids. There is no
 * constructor logic, so the flags start false, the coordinates start at 0 and the ids start null.
 */
package cn.draritro.sdk.entry;

public class KkkinitInfo {
    private boolean isUion;
    private boolean isLandS;
    private int xLocation;
    private int yLocation;
    private String gameId;
    private String fromId;

    public String getFromId() {
        return this.fromId;
    }

    public String getGameId() {
        return this.gameId;
    }

    public int getxLocation() {
        return this.xLocation;
    }

    public int getyLocation() {
        return this.yLocation;
    }

    /**
     * The boolean accessors drop the "is" prefix of the field name, so under JavaBeans naming the
     * properties are landS and uion rather than isLandS and isUion.
     */
    public boolean isLandS() {
        return this.isLandS;
    }

    public boolean isUion() {
        return this.isUion;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLandS(boolean landS) {
        this.isLandS = landS;
    }

    public void setUion(boolean uion) {
        this.isUion = uion;
    }

    public void setxLocation(int xLocation) {
        this.xLocation = xLocation;
    }

    public void setyLocation(int yLocation) {
        this.yLocation = yLocation;
    }
}
