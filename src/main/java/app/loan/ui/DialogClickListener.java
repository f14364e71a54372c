/*
 * Single dialog button handler that switches on a code given at construction. Code 0 returns a
 * picked date and code 1 returns an entered amount, each to the dialog's target fragment. Code 2
 * and every other code open the app's store page, from a fragment and from a context respectively.
 * target must be the type that its code casts to.
 */
package app.loan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import rating.RateAppClickListener;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the action; the clicked button index passed to onClick is not used.
     */
    public final int which;
    public final Object target;

    public DialogClickListener(final int which, final Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {

        switch (which) {

            // Nothing is sent when no target fragment was set. The result goes straight to its
            // onActivityResult with RESULT_OK and the original request code.
            case 0: {

                DatePickerDialogFragment datePicker = (DatePickerDialogFragment) target;

                if (datePicker.getTargetFragment() != null) {
                    final Intent result = new Intent();
                    result.putExtra("com.utilities.mortgagecalculator.date", datePicker.selectedDate);
                    datePicker.getTargetFragment().onActivityResult(datePicker.getTargetRequestCode(), Activity.RESULT_OK, result);
                }
            }

            break;


            case 1: {

                LoanCalculatorDialog loanCalculatorDialog = (LoanCalculatorDialog) target;

                if (loanCalculatorDialog.getTargetFragment() != null) {

                    final Intent result = new Intent();

                    // An empty display keeps the amount the dialog already had. Text that does not
                    // parse, such as "abc", sets 0.0, while "12.5" gives 12.5.
                    if (!loanCalculatorDialog.display.getText().toString().equals("")) {
                        try {
                            loanCalculatorDialog.amount = Double.parseDouble(loanCalculatorDialog.display.getText().toString());
                        } catch (final NumberFormatException e) {
                            loanCalculatorDialog.amount = 0.0;
                        }
                    }

                    // whichValue goes back with the amount, so one target fragment can tell which
                    // of its fields the number is for.
                    result.putExtra("LoanCalculator.AMOUNT", loanCalculatorDialog.amount);
                    result.putExtra("LoanCalculator.WHICHVALUE", loanCalculatorDialog.whichValue);
                    loanCalculatorDialog.getTargetFragment().onActivityResult(loanCalculatorDialog.getTargetRequestCode(), Activity.RESULT_OK, result);
                }
            }

            break;

            case 2:

                // Reaches the hosting fragment through the rate listener's owning menu listener.
                MenuClickListener menuListener = ((RateClickListener) target).owner;

                try {
                    final String appPackageName = menuListener.host.getActivity().getPackageName();
                    // Any exception, for example when no installed app handles the market scheme,
                    // is caught and shown as a toast instead.
                    menuListener.host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (Exception ex) {
                    Toast.makeText(menuListener.host.getActivity().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                }
                break;

            // Any code other than 0, 1 or 2 takes this path, with a target that holds a Context
            // directly.
            default:

                RateAppClickListener rateListener = (RateAppClickListener) target;

                try {
                    final String appPackageName = rateListener.context.getPackageName();
                    rateListener.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (Exception ex) {
                    Toast.makeText(rateListener.context.getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
