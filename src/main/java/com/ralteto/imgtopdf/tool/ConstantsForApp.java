/*
 * Holds string constants shared by the app: folder names under external storage, plus store texts
 * used for links and sharing; interface fields are implicitly public static final.
 */
package com.ralteto.imgtopdf.tool;

public interface ConstantsForApp {

	String CAMERA_FOTOS_KLASOR_ADI = "image_to_pdf_images";

	//folder to find created pdf files 
	String KLASOR_ADI = "image_to_Pdf";
	
	String DIGER_UYGULAMALAR = "market://search?q=pub:\"Ayla Demir\"";
	
	String SHARE_MESSAGE = "Convert images to PDF files android app https://play.google.com/store/apps/details?id=com.ralteto.imgtopdf";	
}
