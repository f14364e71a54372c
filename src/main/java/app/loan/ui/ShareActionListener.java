/*
 * Handles the share buttons of AmortizationFragment. Modes 0 and 1 open the fragment's print or
 * PDF address with buildQuery() appended in an app that can view it. Any other mode mails the
 * fragment's text report plus a web link built the same way.
 */
package app.loan.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class ShareActionListener implements View.OnClickListener {

	public final int mode;
	public final AmortizationFragment fragment;

	// mode selects the action: print page, pdf page or e-mail
	public ShareActionListener(AmortizationFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {

		case 0:
			Uri uri = Uri.parse(fragment.printUrl + fragment.buildQuery());
			Intent browser = new Intent(Intent.ACTION_VIEW, uri);
			fragment.startActivity(browser);
			break;

		case 1:
			Uri uri2 = Uri.parse(fragment.pdfUrl + fragment.buildQuery());
			Intent browser2 = new Intent(Intent.ACTION_VIEW, uri2);
			fragment.startActivity(browser2);
			break;

		default:

			// start email
			String mailText = fragment.report + " \n\n Web Version:\n "
					+ fragment.calculatorUrl + fragment.buildQuery();
			Intent mailIntent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type limits the chooser to apps that handle e-mail.
			mailIntent.setType("message/rfc822");
			String subject = "Auto Loan Calculator";
			mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			mailIntent.putExtra(Intent.EXTRA_TEXT, mailText);
			try {
				fragment.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(fragment.getActivity(),
						"There are no email clients installed.",
						Toast.LENGTH_SHORT).show();
			}

			break;

		}
	}
}
