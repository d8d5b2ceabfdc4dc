package com.ralteto.imgtopdf.tool;

import android.app.Activity;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralteto.imgtopdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UtilBox {

	/** False, touching nothing, when a file named newName is already there or the rename fails. */
	public static boolean rename(String originalName, String newName, String klasorPath) {
		File yeniDosya = new File(klasorPath, newName);
		return !yeniDosya.exists() && new File(klasorPath, originalName).renameTo(yeniDosya);
	}

	/** Shows the sorted names of the PDF files in KLASOR_ADI in the activity's list. */
	public static void listeyiTazele(Activity activity) {
		String[] fileNames = new File(Environment.getExternalStorageDirectory(), ConstantsForApp.KLASOR_ADI).list();
		List<String> pdfler = new ArrayList<String>();
		if (fileNames != null)
			for (String name : fileNames)
				if (name.endsWith(".pdf"))
					pdfler.add(name);
		Collections.sort(pdfler);
		ListView liste = activity.findViewById(R.id.liste);
		liste.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, pdfler));
	}

}
