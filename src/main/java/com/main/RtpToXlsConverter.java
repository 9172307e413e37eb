/*
 * Batch entry point that lists report files in a fixed source directory, parses each one into
 * customer rows with RTPFileProcessor, and writes one .xlsx per report into a fixed output
 * directory with XLSFileProcessor, named after the report's base name. Files are handled one after
 * another inside a single try, so the first exception stops all remaining files and is reported
 * through printException.
 */
package com.main;

import com.beans.XLSData;
import com.service.RTPFileProcessor;
import com.service.XLSFileProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class RtpToXlsConverter {
	public static final String RTP_DIR = "C:/jdoe/rtp/";
	public static final String XLS_DIR = "C:/jdoe/xls/";

	public static void main(String[] args) {

		System.out.println("SYSTEM ON");
		System.out.println("SOURCE LOCATION: "+RTP_DIR);
		System.out.println("OUTPUT LOCATION: "+XLS_DIR);
		
		RTPFileProcessor rtpProcessor=new RTPFileProcessor();
		XLSFileProcessor xlsFileProcessor=new XLSFileProcessor();
		try {
			File[] files=rtpProcessor.findRtpFile(RTP_DIR);
			System.out.println("NO OF FILE TO PROCESS: "+files.length);
			
			if(files.length>0) {
				
				if (files !=null) {
					for(File file:files) {
						System.out.println("READING FILE: "+RTP_DIR+file.getName());
						List<XLSData> xlsDatas=rtpProcessor.getXlsData(file);
						
						// Drops the extension by its length, e.g. "jan.rpt" (7 chars) minus 4
						// gives "jan"; this assumes the name ends with FILE_EXTENSION.
						String fileName=file.getName().substring(0, file.getName().length()-RTPFileProcessor.FILE_EXTENSION.length());
						
						xlsFileProcessor.createXlsFile(XLS_DIR, fileName, xlsDatas);
						System.out.println("XLS Generated: "+XLS_DIR+fileName+".xlsx");
					}
					
				}
				
			}else {
				System.out.println("Sorry no file found in source location: "+RTP_DIR);
			}
			
		} catch (IllegalStateException e) {
			// getCustName throws IllegalStateException when a heading line lacks the name tokens,
			// and that exception is caught here.
			printException("NO RTP FILES FOUND IN DIR: "+RTP_DIR, e);
		} catch (FileNotFoundException e) {
			printException("FILE NOT FOUND", e);
		} catch (IOException e) {
			printException("CANT READ FILE FROM: "+RTP_DIR, e);
		}
		
		System.out.println("SYSTEM OFF");
		
	}

	private static void printException(String msg,Exception e) {
		System.err.println("ERROR......");
		System.err.println(msg);
		if(e!=null) {
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
	}

}
