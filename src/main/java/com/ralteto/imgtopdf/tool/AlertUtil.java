/*
 * Builds, but does not show, a dialog with an edit field that is prefilled and fully selected,
 * plus confirm and cancel buttons; the caller must call show on the returned dialog.
 */
package com.ralteto.imgtopdf.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class AlertUtil {
	
	public static AlertDialog buildRenamerAlert(Context context) {
		    	
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle("Onay");
        alertBuilder.setMessage("Notunuza isim verebilirsiniz. ");

        // The field is final so the button listener can read it when clicked.
        final EditText input = new EditText(context);

        alertBuilder.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                        String value = input.getText().toString();
                }
         });

        alertBuilder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                }
        });

        input.setText("deneme");
        // Selecting the whole prefilled text lets the first keystroke replace it.
        input.selectAll();  //to make use easier 
        alertBuilder.setView(input);

        return alertBuilder.create();
	}	

}
