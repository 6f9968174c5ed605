package q5;

/** One site group of the sites answer: its id (the key), title and optional location. */
public final class SiteGroup {
    public final String id;
    public final String title;
    public final GeoLocation geoLocation;

    public SiteGroup(String id, String title, GeoLocation geoLocation) {
        this.id = id;
        this.title = title;
        this.geoLocation = geoLocation;
    }

    public static final class GeoLocation {
        public final double lat;
        public final double lon;
        public final Float altitude;

        public GeoLocation(double lat, double lon, Float altitude) {
            this.lat = lat;
            this.lon = lon;
            this.altitude = altitude;
        }
    }
}
