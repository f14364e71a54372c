package app.loan.ui;

/**
 * Plain holder of five strings, with no logic or validation.
 */
public final class MortgageFields {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
