package com.ralteto.imgtopdf.tool;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

public class ImageToPdf {

	public static boolean convert(String imagePath, String pdfPath) {

		Document document = new Document();

		try (FileOutputStream out = new FileOutputStream(pdfPath)) {
			PdfWriter.getInstance(document, out);

			document.open();

			//adding image
			Image image1 = Image.getInstance(imagePath);
			Rectangle pageSize = document.getPageSize();
			// Only oversized images are scaled down; smaller ones keep their own size.
			if (image1.getScaledWidth() > pageSize.getWidth() ||
					image1.getScaledHeight() > pageSize.getHeight()) {
				scaleToFit(image1,document);
			}
			document.add(image1);

			// The PDF is complete only after close(). On any exception the stream is closed and
			// the unfinished file deleted.
			document.close();			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			new File(pdfPath).delete();
			return false;
		}	

	}


	private static void scaleToFit(Image img, Document document) {
		Rectangle pageSize = document.getPageSize();
		// Both sides exclude the page margins.
		img.scaleToFit(pageSize.getWidth() - document.rightMargin() - document
				.leftMargin(), pageSize.getHeight() - document.topMargin() - document.bottomMargin());
	} 

}
