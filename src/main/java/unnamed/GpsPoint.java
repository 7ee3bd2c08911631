/*
 * Holds one position report as the server sends it. Setters store values as given, with no range
 * checks. Fields stay at zero or null until they are set.
 */
package unnamed;

/**
 * One reported position of a member, as the locator server sends it.
 */
public class GpsPoint {

    private double latitude;
    private double longitude;
    /**
     * A plain int with no bounds enforced here.
     */
    private int battery;
    private float altitude;
    private float speed;
    /**
     * Kept as raw text. DateParser.parse turns it into a UTC Date and throws ParseException when
     * it is not in that pattern.
     */
    private String createdAt;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    /** Speed in m/s. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** The server's created_at, in the form DateParser reads. */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
