package ralleren.driver.classes;

/**
 * One tier of fare rates, read from a trip's FareJson and keyed by _TieredRange.
 */
public class ClassOfService {

    public double _APF;
    public double _PUM;
    public double _PUT;
    public double _ADU;
    public double _ADC;
    public double _ATU;
    public double _ATC;
    public double _AST;
    public double _APC;
    public double _CPC;
    public double _InitialExtra;
    public double _ExtrasJump;
    public double _TieredRange;
}
