/*
 * Dialog for picking one date. It reads the starting date from its arguments and shows a
 * DatePicker set to that date. DateChangeListener records each change in selectedDate. On OK,
 * DialogClickListener with code 0 passes selectedDate to the target fragment.
 */
package app.loan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.utilities.mortgagecalculator.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {

    public Date selectedDate;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // Precondition: the arguments must hold a Date under this key. With no Date, setTime
        // receives null and throws.
        this.selectedDate = (Date) getArguments().getSerializable("com.utilities.mortgagecalculator.date");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.selectedDate);

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based (January is 0), the same numbering DatePicker.init
        // expects, so no adjustment is needed.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_dates_frequency, null);
        DatePicker dp = (DatePicker) v.findViewById(R.id.datePicker);
        dp.init(year, month, day, new DateChangeListener(this));

        // The OK button's listener holds this fragment and reads selectedDate only when it is
        // clicked, so it sends the latest pick.
        return new AlertDialog.Builder(getActivity()).setView(v).setTitle(R.string.date).setPositiveButton(android.R.string.ok, new DialogClickListener(0, this)).create();
    }
}
