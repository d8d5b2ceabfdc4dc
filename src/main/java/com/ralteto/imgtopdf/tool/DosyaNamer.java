/*
 * Creates the PDF folder on external storage if it is absent and returns the first free name of
 * the form imageToPdf plus n plus .pdf, counting n up from 1.
 */
package com.ralteto.imgtopdf.tool;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DosyaNamer {

	public String produceName(){
		final String klasorPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ConstantsForApp.KLASOR_ADI;
		File klasor = new File(klasorPath);
		if (!klasor.exists())
			klasor.mkdirs();

		int i = 1; //dosyalarin isminden anlasiliyor.
		String baseName = "imageToPdf";
		String[] fileNames = klasor.list();
		if(fileNames != null){
			List<String> list =  Arrays.asList(fileNames);

			// If imageToPdf1.pdf and imageToPdf2.pdf exist, the loop stops at 3; the lowest gap in
			// the numbering is reused.
			while(list.contains(baseName+i+".pdf")){
				i = i + 1;
			}

		}		
		return baseName+i+".pdf";            
	}	

}
