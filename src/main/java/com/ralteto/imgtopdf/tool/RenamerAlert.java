/*
 * Builds, but does not show, a rename dialog for a PDF in the app folder; the field starts with
 * the name minus its extension, and OK renames the file to the typed text plus .pdf, then calls
 * UtilBox.listeyiTazele, or shows a toast if the rename fails.
 */
package com.ralteto.imgtopdf.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

public class RenamerAlert {

	public static  AlertDialog buildRenamerAlert(final Activity context,final String originalName) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle("Rename");
		alertBuilder.setMessage("Type new name: ");

		final EditText input = new EditText(context);

		final String klasorPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ConstantsForApp.KLASOR_ADI;

		alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String value = input.getText().toString();

				if(UtilBox.rename(originalName,value + ".pdf",klasorPath ))
					UtilBox.listeyiTazele(context);        
				else {
					Toast.makeText(context, "Rename failed.",Toast.LENGTH_LONG).show();
				}			

			}
		});

		alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}
		});
		
		// Assumes a four-character suffix such as .pdf, so report.pdf becomes report; names
		// shorter than four characters throw StringIndexOutOfBoundsException.
		String pureName = originalName.substring(0, originalName.length() - 4);  // rid .pdf suffix
		input.setText(pureName);
		input.selectAll();  //to make use easier 
		alertBuilder.setView(input);

		return alertBuilder.create();

	}	

}
