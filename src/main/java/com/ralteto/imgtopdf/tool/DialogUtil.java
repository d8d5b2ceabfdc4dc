/*
 * Builds and at once shows an upgrade dialog whose positive button opens another package's store
 * entry through a market URI, while the negative button only dismisses it.
 */
package com.ralteto.imgtopdf.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class DialogUtil {

	public static void createdialog(final Context context){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("+ Convert multiple images into one PDF file.\n"
				+"+ Ad-free").setTitle("UPGRADE");
		builder.setPositiveButton("Let me see", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent moreAppIntent = new Intent(Intent.ACTION_VIEW);
				moreAppIntent.setData(Uri.parse("market://details?id=com.ralteto.imgtopdfpro"));
				// The context is final so the listener can use it; if no app handles market URIs,
				// startActivity throws ActivityNotFoundException.
				context.startActivity(moreAppIntent);
			}
		});
		builder.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// cancel
			}
		});
		builder.create().show();	
	}

}
