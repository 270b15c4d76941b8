package ralleren.driver.interfaces;

/**
 * Handed in by the caller to be told of parse failures.
 */
public interface ExceptionListener {

    void callBackExceptionListener(String exception, boolean flag);
}
