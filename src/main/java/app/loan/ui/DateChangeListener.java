package app.loan.ui;

import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {

    public final DatePickerDialogFragment dialog;

    public DateChangeListener(final DatePickerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateChanged(final DatePicker view, final int year, int monthOfYear, final int dayOfMonth) {
        // monthOfYear is 0-based, as GregorianCalendar expects, so it is passed unchanged; the
        // time is midnight.
        Calendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        dialog.selectedDate = cal.getTime();

        // Written back under the key onCreateDialog reads, so a rebuilt dialog starts from the latest
        // pick.
        dialog.getArguments().putSerializable("com.utilities.mortgagecalculator.date", dialog.selectedDate);
    }
}
