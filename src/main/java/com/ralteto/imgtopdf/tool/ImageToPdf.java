package com.ralteto.imgtopdf.tool;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

public class ImageToPdf {

	public static void tool(String imageStream, String pdfStream) {

		Document document = new Document();

		try {
			@SuppressWarnings("unused")
			PdfWriter writer = PdfWriter.getInstance(document, 
					new FileOutputStream(pdfStream));

			document.open();

			//adding image
			Image image1 = Image.getInstance(imageStream);
			Rectangle pageSize = document.getPageSize();
			// Only oversized images are scaled down; smaller ones keep their own size.
			if (image1.getScaledWidth() > pageSize.getWidth() ||
					image1.getScaledHeight() > pageSize.getHeight()) {
				scaleToFit(image1,document);
			}
			document.add(image1);

			// The PDF is complete only after close(). On any exception this is skipped and only a
			// stack trace is printed.
			document.close();			

		} catch (Exception e) {
			e.printStackTrace();
		}	

	}


	private static void scaleToFit(Image img, Document document) {
		Rectangle pageSize = document.getPageSize();
		// The width excludes the left and right margins; the height uses the full page.
		img.scaleToFit(pageSize.getWidth() - document.rightMargin() - document
				.leftMargin(), pageSize.getHeight());
	} 

}
