package ralleren.driver.common;

public class StaticClasses {

    public enum TripStatus {
        DISPATCHED, CANCELLED, DROPPED, NOSHOW
    }
}
