/*
 * Writes customer rows to a new single-sheet .xlsx workbook with Apache POI: a heading row at
 * index 0, then one row per XLSData holding name, account number and PAN in columns 0 to 2.
 */
package com.service;

import com.beans.XLSData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class XLSFileProcessor {

	public void createXlsFile(String dir,String fileName,List<XLSData> xlsDatas) throws IOException {
		XSSFWorkbook workbook=new XSSFWorkbook();
		XSSFSheet sheet=workbook.createSheet("sheet1");
		createHeading(sheet);
		// Data starts at row 1 because createHeading owns row 0.
		int rownum=1;
		
		for (XLSData xlsData : xlsDatas) {
			Row row=sheet.createRow(rownum++);
			Cell cell=row.createCell(0);
			cell.setCellValue(xlsData.getCustomerName());
			 cell=row.createCell(1);
			cell.setCellValue(xlsData.getAccNo());
			 cell=row.createCell(2);
			cell.setCellValue(xlsData.getPanNo());
		}
		
		// dir must end with a separator; an existing file with this name is overwritten, and the
		// workbook is closed even if writing fails.
		String fullFileName=dir+fileName+".xlsx";
		try(FileOutputStream out=new FileOutputStream(new File(fullFileName))) {
			workbook.write(out);
			out.flush();
		}finally {
			workbook.close();
		}
		
		
	}

	private void createHeading(XSSFSheet sheet) {
		Row row=sheet.createRow(0);
		Cell cell=row.createCell(0);
		cell.setCellValue("CUSTOMER NAME");
		
		cell=row.createCell(1);
		cell.setCellValue("ACCOUNT NUMBER");
		
		cell=row.createCell(2);
		cell.setCellValue("PAN");
		
		cell=row.createCell(3);
		cell.setCellValue("INT AMNT");
		
		cell=row.createCell(4);
		cell.setCellValue("TDS AMNT");
		
		cell=row.createCell(5);
		cell.setCellValue("TRAN DATE");
		
	}

}
