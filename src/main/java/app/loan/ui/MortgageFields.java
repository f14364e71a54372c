/*
 * Plain holder of five strings: date, interest, balance, total and principal text.
 */
package app.loan.ui;

public final class MortgageFields {
    public String date;
    public String interest;
    public String balance;
    public String total;
    public String principal;
}
