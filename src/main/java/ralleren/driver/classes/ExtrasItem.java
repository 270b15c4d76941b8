package ralleren.driver.classes;

/**
 * One extra that a trip may be charged, with its rate.
 */
public class ExtrasItem {

    public String item;
    public float rate;

    public ExtrasItem(String item, float rate) {
        this.item = item;
        this.rate = rate;
    }
}
