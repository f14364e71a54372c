/*
 * Plain mutable holder for one saved mortgage's name, row id, amount, length, interest, start date
 * and by-year flag.
 */
package app.loan.ui;

import java.util.Date;

public final class MortgageData {
    public double interest;
    public double loanAmount;
    public double loanLength;
    public String name;
    public long rowId;
    public boolean showByYear;
    public Date startDate;
}
